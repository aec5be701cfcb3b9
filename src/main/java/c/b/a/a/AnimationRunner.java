/*
 * One static call starts the helper's animation first and only then creates the Handler; nothing
 * is kept between calls.
 */
package c.b.a.a;

import android.os.Handler;
import android.os.Looper;

import app.animation.AnimatorHelper;

/**
 * Starts a helper's animation and hands back a main-thread Handler, so the caller can post
 * what happens when the animation is over.
 */
public final class AnimationRunner {

    private AnimationRunner() {
    }

    public static Handler run(AnimatorHelper helper) {
        helper.startAnimation();
        // Each call returns a new Handler tied to the main looper, so posted work runs on the UI
        // thread whichever thread called run.
        return new Handler(Looper.getMainLooper());
    }
}
