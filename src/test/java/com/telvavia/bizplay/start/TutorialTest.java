/*
 * Opens the tutorial screen under Robolectric and jumps the pager straight to its last page. It
 * then checks the page dots, the last page's title and its start control. Last, it clicks that
 * control and expects the login screen to be started and the tutorial to finish.
 */
package com.telvavia.bizplay.start;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.telvavia.bizplay.NewProcess;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.ui.login.LoginActivity;
import com.telvavia.bizplay.ui.tutorial.TutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The onboarding pages (job 1.4). */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest extends NewProcess {

    @Test
    public void swipingToTheLastPageAndItsButtonOpenTheLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TutorialActivity tutorial = Screens.open(new Intent(app, TutorialActivity.class));
        ViewPager pager = tutorial.onboardingBinding.viewPager;
        LinearLayout dots = tutorial.onboardingBinding.contentLayout;
        // Five pages make index 4 the last page, which is the one the jump below targets.
        assertEquals(5, pager.getAdapter().getCount());
        assertTrue(dots.getChildAt(0).isSelected());

        // Passing false moves the pager at once, without a smooth scroll. The idle on the main
        // looper then runs any work queued on the main thread, so the dots are read after the page
        // change has been handled.
        pager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dots.getChildAt(4).isSelected());
        assertFalse(dots.getChildAt(0).isSelected());
        View page = tutorial.pages.get(4).getView();
        assertEquals(app.getResources().getStringArray(R.array.tutorial_titles)[4],
                ((android.widget.TextView) page.findViewById(R.id.tv_tutorial_text_01)).getText().toString());
        View start = page.findViewById(R.id.view_temp);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.GONE, tutorial.onboardingBinding.confirmButton.getVisibility());
        // Page 3, the one before last, keeps its start control hidden, so the control shows on the
        // last page but not on the page before it.
        assertEquals(View.GONE, tutorial.pages.get(3).getView().findViewById(R.id.view_temp).getVisibility());

        start.performClick();
        // getNextStartedActivity takes the next intent the tutorial started, so this is the screen
        // launched by the click.
        assertEquals(LoginActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tutorial.isFinishing());
    }
}
