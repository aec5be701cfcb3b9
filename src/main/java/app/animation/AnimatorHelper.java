package app.animation;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;

public class AnimatorHelper {

    public AnimatorSet animatorSet;
    public long duration = 1000;

    public AnimatorHelper(Context context) {

    }


    /**
     * animatorSet must be assigned before this call; the duration and interpolator set here apply
     * to every child animator of the set.
     */
    public void startAnimation() {
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }
}
