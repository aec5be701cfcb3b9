package com.telvavia.bizplay.more;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.ui.more.MoreActivity;
import com.telvavia.bizplay.ui.more.biple_pay.BiplePayActivity;
import com.telvavia.bizplay.ui.more.contact_us.ContactUsActivity;
import com.telvavia.bizplay.ui.profile.ProfileActivity;

import app.databinding2.MoreBinding;
import app.ui.more.MallViewModel;

import backend.BackendServer;

import org.json.JSONObject;
import org.junit.After;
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

/** The More screen: the user and company, the menus, the partner apps and the Biple pay check. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreActivityTest {
    BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        MallViewModel.authStatus = null;
        MallViewModel.svsStatus = null;
    }

    @After
    public void stop() {
        server.stop();
    }

    MoreActivity open() {
        return Robolectric.buildActivity(MoreActivity.class, MoreActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /** Asks for the pay-service status as the More screen's view model takes it (R012), then picks a menu. */
    void pickPayMenu(MoreActivity more, int index) throws Exception {
        more.viewModel.paymentHelper.requestWithSession("BPCD_MBL_R012", new JSONObject(), true);
        Waits.until(() -> MallViewModel.svsStatus != null);
        more.viewModel.selectMenu(index);
    }

    @Test
    public void moreShowsTheUserCompanyAndMenus() throws Exception {
        SignIn.as("kim01", "pass1234");
        MoreActivity more = open();
        Waits.until(() -> false);
        SignIn.save(more, "more");
        assertEquals("Kim Minsu", more.binding.userNameText.getText().toString());
        assertEquals("Hanbit Trading Seoul 소속", more.binding.businessNameText.getText().toString());
        assertEquals("Hanbit Trading Seoul", more.binding.labelLogoText.getText().toString());

        // The partner apps of the gate: a tap on one that is not installed opens its store page.
        GridView apps = more.moreViewRecom.findViewById(R.id.gv_main_view);
        assertEquals("Coupang", ((TextView) apps.getAdapter().getView(0, null, apps).findViewById(R.id.grid_text)).getText().toString());
        apps.performItemClick(null, 0, 0);
        assertEquals("market://details?id=com.coupang.mobile", shadowOf(more).getNextStartedActivity().getDataString());

        ((android.view.ViewGroup) more.binding.getRoot()).findViewWithTag(null);
        ((MoreBinding) more.binding).menuLayoutTwo.performClick();
        Waits.until(() -> false);
        assertEquals(ProfileActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        GridView menus = more.moreView.findViewById(R.id.gv_main_view);
        menus.performItemClick(null, 0, 0);
        assertEquals(ContactUsActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());

        // Biple mall: service open and the user approved, no job running: the mall page opens.
        pickPayMenu(more, 0);
        Waits.until(() -> false);
        Intent pay = shadowOf(more).getNextStartedActivity();
        assertEquals(BiplePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(server.base + "/bp_mall_gate.act?CHNL_ID=CHNL01&USE_INTT_ID=UI0001&USER_ID=kim01", pay.getStringExtra("URL"));
    }
}
