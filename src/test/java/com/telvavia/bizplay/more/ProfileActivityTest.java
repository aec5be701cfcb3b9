/*
 * Covers the profile screen for one signed-in user. The screen loads the user's details for the
 * business in use, switches to another joined business through a list dialog, and logs out through
 * a confirm dialog. The switch is checked in three places: the shared StateStore, the shown
 * business name and the stored preference. The logout is checked through the started login screen,
 * the emptied password and the server's empty session map.
 */
package com.telvavia.bizplay.more;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.brilalin.sws.pref.PreferenceDelegator;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.ui.login.LoginActivity;
import com.telvavia.bizplay.ui.profile.ProfileActivity;

import app.cache.StateStore;
import app.databinding2.ProfileBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile: the business switch (P001 with the joined business) and the logout (P002). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileActivityTest extends WithBackend {

    @Before
    public void start() throws Exception {
        Screens.signIn("kim01", "pass1234");
    }

    @Test
    public void switchesBusinessAndLogsOut() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)).setup().get();
        ProfileBinding binding = profile.binding;
        // The screen refreshes the user's details for the business in use (P001).
        assertTrue(Waits.until(() -> profile.viewModel.getName().getValue() != null));
        // The P001 reply arrives after setup, so the labels are read only once the name LiveData
        // holds a value.
        assertEquals("Kim Minsu", binding.userName.getText().toString());
        assertEquals("Hanbit Trading Seoul", binding.businessUserName.getText().toString());

        // A tap on the profile layout opens the business list dialog.
        binding.profileLayout.performClick();
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = pick.getListView();
        // Kim has joined two businesses; picking row 1 makes UI0002 (Hanbit Trading Busan) the
        // business in use.
        assertEquals(2, list.getCount());
        list.performItemClick(list.getChildAt(1), 1, 1);
        // StateStore changes only when the switch reply has been handled, so the test polls it
        // before reading the screen.
        assertTrue(Waits.until(() -> "UI0002".equals(StateStore.getInstance().getString("USE_INTT_ID"))));
        // This label wraps the business name in brackets, while businessUserName shows it bare.
        assertEquals("(Hanbit Trading Busan)", binding.businessName.getText().toString());
        assertEquals("UI0002", PreferenceDelegator.getInstance(profile).getString("JOIN_USE_INTT_ID"));

        binding.expandLayout.performClick();
        Dialog ask = Screens.alert();
        assertEquals("로그아웃 하시겠습니까?", Screens.message(ask));
        Screens.press(ask, R.id.btn_right);
        assertTrue(Waits.until(profile::isFinishing));
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        // After logout the saved password is empty and the server holds no session at all.
        assertEquals("", PreferenceDelegator.getInstance(profile).getString("USER_PW"));
        assertTrue(server.sessions.isEmpty());
    }
}
