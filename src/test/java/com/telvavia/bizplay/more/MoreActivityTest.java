/*
 * Checks the More screen against the test backend: what it shows of the signed-in user and
 * company, where its menus and partner-app grid lead, and how a Biple pay menu pick follows the
 * pay-service state. The pay checks go through pickPayMenu, which asks for the service status,
 * waits on the static MallViewModel.svsStatus and then selects a menu. Before each pick the test
 * edits the server's BPAY job times to choose whether a job is running. Started screens are read
 * from the activity's shadow one at a time, so each getNextStartedActivity call consumes one
 * intent.
 */
package com.telvavia.bizplay.more;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.ui.more.MoreActivity;
import com.telvavia.bizplay.ui.more.biple_pay.BiplePayActivity;
import com.telvavia.bizplay.ui.more.contact_us.ContactUsActivity;
import com.telvavia.bizplay.ui.profile.ProfileActivity;

import app.databinding2.MoreBinding;
import app.ui.more.MallViewModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The More screen: the user and company, the menus, the partner apps and the Biple pay check. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreActivityTest extends WithBackend {

    /**
     * Builds the screen and runs it through setup with its own createIntent; callers sign in first
     * so the screen has a user to show.
     */
    MoreActivity open() {
        return Robolectric.buildActivity(MoreActivity.class, MoreActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /**
     * The pay-service status as the screen's view model takes it (R012; the tree has its reply
     * handler but no sender), then a pay menu as the view model's selectMenu takes it (no view
     * calls it in the tree).
     */
    void pickPayMenu(MoreActivity more, int index) throws Exception {
        more.viewModel.paymentHelper.requestWithSession("BPCD_MBL_R012", new JSONObject(), true);
        // svsStatus is static and outlives a screen, so a value left from an earlier pick would
        // end this wait at once.
        assertTrue(Waits.until(() -> MallViewModel.svsStatus != null));
        more.viewModel.selectMenu(index);
    }

    @Test
    public void moreShowsTheUserCompanyAndMenus() throws Exception {
        Screens.signIn("kim01", "pass1234");
        MoreActivity more = open();
        assertEquals("Kim Minsu", more.binding.userNameText.getText().toString());
        assertEquals("Hanbit Trading Seoul 소속", more.binding.businessNameText.getText().toString());
        assertEquals("Hanbit Trading Seoul", more.binding.labelLogoText.getText().toString());
        assertTrue(more.binding.labelLogoText.isShown());

        // The partner apps of the gate: a tap on one that is not installed opens its store page.
        GridView apps = more.moreViewRecom.findViewById(R.id.gv_main_view);
        // The adapter builds the view for position 0 so its label can be read; that position is
        // the first partner.
        assertEquals("Coupang", ((TextView) apps.getAdapter().getView(0, null, apps).findViewById(R.id.grid_text)).getText().toString());
        apps.performItemClick(null, 0, 0);
        // Robolectric's package manager has no partner app installed, so the tap falls through to
        // the store link for the partner's package.
        assertEquals("market://details?id=com.coupang.mobile", shadowOf(more).getNextStartedActivity().getDataString());

        ((MoreBinding) more.binding).menuLayoutTwo.performClick();
        // Each tap's intent is taken right after the tap, so intents do not pile up for the checks
        // that follow.
        assertEquals(ProfileActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        GridView menus = more.moreView.findViewById(R.id.gv_main_view);
        menus.performItemClick(null, 0, 0);
        assertEquals(ContactUsActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());

        // Biple mall: the service is open, the user approved, no job running (its window closed,
        // whatever the hour): the mall page opens.
        JsonObject job = server.data.getAsJsonObject("mallJobs").getAsJsonObject("BPAY");
        // Copying the start time into the end time leaves a window of zero length, for example
        // 0900 to 0900, so no hour falls inside it.
        job.addProperty("JOB_END_TM", job.get("JOB_STRT_TM").getAsString());
        pickPayMenu(more, 0);
        // The mall page starts only after the status reply and the menu check, so the test waits
        // for the intent instead of reading it at once.
        assertTrue(Waits.until(() -> shadowOf(more).peekNextStartedActivity() != null));
        Intent pay = shadowOf(more).getNextStartedActivity();
        assertEquals(BiplePayActivity.class.getName(), pay.getComponent().getClassName());
        // The gate URL carries the channel, the business in use (UI0001) and the user ID as query
        // parameters.
        assertEquals(server.base + "/bp_mall_gate.act?CHNL_ID=CHNL01&USE_INTT_ID=UI0001&USER_ID=kim01", pay.getStringExtra("URL"));
    }

    @Test
    public void payMenuFollowsTheServiceState() throws Exception {
        // Lee's business has not yet approved her: the pending notice instead of the page.
        Screens.signIn("lee02", "secret99");
        MoreActivity lee = open();
        pickPayMenu(lee, 0);
        // Lee's pick ends in a notice dialog whose message view holds the popup_14 text, and no
        // screen is started.
        Dialog pending = ShadowDialog.getLatestDialog();
        assertEquals(lee.getString(R.string.popup_14), ((TextView) pending.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(null, shadowOf(lee).getNextStartedActivity());

        // While the pay service's settlement job runs, the mall answers with its message.
        JsonObject job = server.data.getAsJsonObject("mallJobs").getAsJsonObject("BPAY");
        // 0000 to 2400 covers the whole day, so the job is running whatever the test clock says.
        job.addProperty("JOB_STRT_TM", "0000");
        job.addProperty("JOB_END_TM", "2400");
        // Cleared so that pickPayMenu waits for Kim's own status reply and not for the value left
        // by Lee's.
        MallViewModel.svsStatus = null;
        Screens.signIn("kim01", "pass1234");
        MoreActivity kim = open();
        pickPayMenu(kim, 1);
        Dialog busy = Screens.alert();
        assertNotNull(busy);
        // The busy dialog's btn_right view is compared with the server's JOB_MSG text.
        assertEquals(job.get("JOB_MSG").getAsString(), ((TextView) busy.findViewById(R.id.btn_right)).getText().toString());
        assertEquals(null, shadowOf(kim).getNextStartedActivity());
    }
}
