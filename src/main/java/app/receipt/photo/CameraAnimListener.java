/*
 * Plays a shutter flash when the camera callback fires: it shows the activity's shutterEffect view
 * and fades it out.
 */
package app.receipt.photo;

import android.view.View;

import c.e.a.a.h_2;

import com.telvavia.bizplay.ui.receipt.photo.CameraActivity;

/**
 * 셔터 이펙트 표시를 담당한다
 */
public class CameraAnimListener implements h_2.d_2 {
    public final CameraActivity activity;

    public CameraAnimListener(CameraActivity activity) {
        this.activity = activity;
    }

    public void a() {
        // 셔터 이펙트 표시 (300ms 페이드 아웃)
        activity.shutterEffect.setVisibility(View.VISIBLE);
        // FadeOutAnimatorListener hides the view and restores its alpha when the fade ends.
        activity.shutterEffect.animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(new FadeOutAnimatorListener(activity));
    }
}
