/*
 * Only forwards the helper to AnimationRunner.run and returns the Handler it gives back. The class
 * keeps no state.
 */
package app.databinding;

import android.os.Handler;

import app.animation.AnimatorHelper;
import c.b.a.a.AnimationRunner;

/**
 * Animation helper kept under this name by the screens that import it: starts the helper's
 * animation and returns a main-thread Handler to post the follow-up on.
 */
public final class DataBindingUtil {

    private DataBindingUtil() {
    }

    public static Handler getHandler(AnimatorHelper helper) {
        return AnimationRunner.run(helper);
    }
}
