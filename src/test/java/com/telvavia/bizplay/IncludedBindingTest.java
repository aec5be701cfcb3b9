/*
 * Inflates the card choice screen's binding and runs its pending bindings. It then lets the main
 * looper run at most five queued tasks, and checks that the looper is idle with no bindings
 * pending. A binding that keeps posting a new rebind would leave tasks behind after five rounds
 * and fail the first assertion. It extends NewProcess so process-wide statics start fresh.
 */
package com.telvavia.bizplay;

import android.os.Looper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.databinding2.CardSelectBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A binding whose executeBindings runs its included binding's pending bindings (the card choice screen). */
@RunWith(RobolectricTestRunner.class)
public class IncludedBindingTest extends NewProcess {

    @Test
    public void theIncludedBindingRunsOnceAndTheLooperIdles() {
        CardSelectBinding binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.activity_select_card, null, false);
        binding.executePendingBindings();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The cap of five keeps a rebind that reposts itself from looping forever; it fails the
        // test instead.
        for (int i = 0; i < 5 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        assertTrue("a rebind is still posted", looper.isIdle());
        assertFalse(binding.hasPendingBindings());
    }
}
