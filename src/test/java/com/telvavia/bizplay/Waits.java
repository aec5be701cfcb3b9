/*
 * Polls a condition while running the main looper: up to 200 rounds of idle plus a 50 ms sleep,
 * about ten seconds, then one last idle; it returns the condition, false on timeout.
 */
package com.telvavia.bizplay;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper while replies from the backend replacement come back on other threads. */
public final class Waits {
    private Waits() {
    }

    public static boolean until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // With done already true the loop is skipped, so until(() -> true) just runs the main
        // looper once.
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }
}
