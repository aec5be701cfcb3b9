/*
 * Asks the package manager for the app's launch intent and checks that it names IntroActivity. It
 * then builds that activity from the same intent through the full setup lifecycle. The assertions
 * check that the binding is an IntroBinding and that its root is the content view's first child,
 * which shows the screen was set from the binding. Finally the version text must contain "1.0.0".
 */
package com.telvavia.bizplay;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.databinding2.IntroBinding;

import com.telvavia.bizplay.ui.intro.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The start: the manifest's launcher activity comes up with its bound screen. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest extends WithBackend {

    @Test
    public void launcherShowsIntroWithVersion() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // This proves the manifest's launcher entry resolves to IntroActivity before the activity
        // is built.
        assertEquals(IntroActivity.class.getName(), launch.getComponent().getClassName());

        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class, launch).setup().get();
        assertTrue(activity.binding instanceof IntroBinding);
        // assertSame requires the very same view object, not an equal layout inflated a second
        // time.
        assertSame(activity.binding.getRoot(), ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        TextView version = activity.findViewById(R.id.tv_app_version);
        assertTrue(version.getText().toString().contains("1.0.0"));
    }
}
