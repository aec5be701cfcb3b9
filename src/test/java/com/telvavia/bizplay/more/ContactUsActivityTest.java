/*
 * Drives the contact-us screen against the test backend through the shared send helper, which
 * opens the screen, types a text, taps send and accepts the confirm dialog. A real text is stored
 * on the server with the user's ID and business name, and the screen then closes toward More. A
 * blank text is refused with an alert, the screen stays, and nothing is stored.
 */
package com.telvavia.bizplay.more;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.ui.more.MoreActivity;
import com.telvavia.bizplay.ui.more.contact_us.ContactUsActivity;

import app.databinding2.ContactBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The inquiry: written, confirmed, stored by the replacement, back to More. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactUsActivityTest extends WithBackend {

    @Before
    public void start() throws Exception {
        // Runs before each test so the screen opens with a session; the stored USER_ID and BSNN_NM
        // come from this user.
        Screens.signIn("kim01", "pass1234");
    }

    ContactUsActivity send(String text) throws Exception {
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class,
                ContactUsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        contact.binding.searchInput.setText(text);
        ((ContactBinding) contact.binding).actionLayout.performClick();
        // The confirm prompt comes before any check of the text, so even a blank text gets as far
        // as the right-hand button press; the screen is returned so the caller can read what
        // followed.
        Dialog ask = Screens.alert();
        assertEquals("문의 내용을 보내시겠습니까?", Screens.message(ask));
        Screens.press(ask, R.id.btn_right);
        return contact;
    }

    @Test
    public void inquiryIsStoredAndLeadsBackToMore() throws Exception {
        ContactUsActivity contact = send("Can I add a second card?");
        // The sender line joins name and ID with no space: "Kim Minsu" and "kim01" give "Kim
        // Minsu(kim01)".
        assertEquals("Kim Minsu(kim01)", contact.binding.emptyText.getText().toString());
        assertTrue(Waits.until(contact::isFinishing));
        Intent next = shadowOf(contact).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), next.getComponent().getClassName());
        // The server keeps inquiries in an array under data, and index 0 is this test's only one.
        JsonObject stored = server.data.getAsJsonArray("inquiries").get(0).getAsJsonObject();
        assertEquals("kim01", stored.get("USER_ID").getAsString());
        assertEquals("Hanbit Trading Seoul", stored.get("BSNN_NM").getAsString());
        assertEquals("Can I add a second card?", stored.get("INQR_TXT").getAsString());
    }

    @Test
    public void emptyInquiryIsRefusedAndTheScreenStays() throws Exception {
        // Two spaces count as empty: the refusal alert follows the confirmed send, and the
        // inquiries key is never created on the server.
        ContactUsActivity contact = send("  ");
        assertEquals("Please write your inquiry.", Screens.message(Screens.alert()));
        assertFalse(contact.isFinishing());
        assertFalse(server.data.has("inquiries"));
    }
}
