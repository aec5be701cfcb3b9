/*
 * Exposes the Handler of an AnimatorHelper for posting work.
 */
package common.handler;

import android.os.Handler;

import app.animation.AnimatorHelper;

/**
 * Gives the main-thread handler of an AnimatorHelper, on which delayed search-panel work is
 * posted.
 */
public class HandlerHelper {
    public static Handler getHandler(AnimatorHelper helper) {
        return helper.getHandler();
    }
}
