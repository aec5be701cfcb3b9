/*
 * Finishes the shutter flash that CameraAnimListener starts: when the fade ends, it hides the view
 * and sets its alpha back.
 */
package app.receipt.photo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.telvavia.bizplay.ui.receipt.photo.CameraActivity;

/**
 * 셔터 이펙트 페이드 아웃 애니메이션 완료 처리
 */
public class FadeOutAnimatorListener extends AnimatorListenerAdapter {
    public final CameraActivity activity;

    public FadeOutAnimatorListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.shutterEffect.setVisibility(View.GONE);
        // Resetting alpha to 0.8 means the next flash starts from that opacity instead of the 0
        // the fade left behind.
        activity.shutterEffect.setAlpha(0.8f);
    }
}
