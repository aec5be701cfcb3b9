/*
 * Robolectric tests walk a personal card through linking a simple receipt, against the backend
 * that WithBackend provides. Each test signs in as kim01, opens one screen with the card extras
 * that card() builds, clicks its views and checks the intent it starts with Screens.next. Some
 * tests also read the card stored on the server through Cards. Any backend state a test needs goes
 * into server.data before the screen opens. askCode is shared by both identity-check tests and
 * returns only once the code-entry part of the form is showing, so the code can be typed only
 * after it returns.
 */
package com.telvavia.bizplay.card;

import android.content.Intent;
import android.widget.EditText;

import backend.Cards;
import backend.Session;

import com.google.gson.JsonObject;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.ui.card.card_registration.personal_card.InputCardIDPwdActivity;
import com.telvavia.bizplay.ui.card.myCard.MyCardActivity;
import com.telvavia.bizplay.ui.kakaopay.ChooseReceiptCollectionTypeActivity;
import com.telvavia.bizplay.ui.kakaopay.RegisterKakaoPayServiceActivity;
import com.telvavia.bizplay.ui.kakaopay.UserAuthenticationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The simple-receipt link of a personal card (14.1-14.3): the choice, the service's terms, the identity check, C012. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimpleReceiptTest extends WithBackend {
    /**
     * One card number feeds both the intent extras and the backend lookups, so the assertions find
     * the card the screens registered.
     */
    static final String CARD = "9410998877665544";

    @Before
    public void start() throws Exception {
        // Every test runs signed in as kim01; the Session.user(server, "kim01") lookups depend on
        // this user.
        Screens.signIn("kim01", "pass1234");
    }

    /** The extras PersonalCard hands on for a Shinhan card (a company with the service). */
    static Intent card(Class<?> screen) {
        // A fresh intent is built on each call, so any of the three screens can be opened with
        // identical card data; the nickname set here is what the identity test later expects on
        // the stored card.
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("CARD_CORP_CD", "30000008").putExtra("CARD_ORG_NM", "Shinhan Card")
                .putExtra("CARD_NO", CARD).putExtra("CARD_NICK_NM", "Shinhan travel").putExtra("USE_HANDO", "500000");
    }

    @Test
    public void chooseSimpleReceiptOrSiteCredentials() throws Exception {
        ChooseReceiptCollectionTypeActivity choose = Screens.open(card(ChooseReceiptCollectionTypeActivity.class));
        // Each choice is checked right after its click, before the next click starts another
        // screen.
        choose.findViewById(R.id.ll_id_pwd).performClick();
        assertEquals(InputCardIDPwdActivity.class.getName(), Screens.next(choose).getComponent().getClassName());
        choose.findViewById(R.id.ll_kakao_pay).performClick();
        Intent next = Screens.next(choose);
        assertEquals(RegisterKakaoPayServiceActivity.class.getName(), next.getComponent().getClassName());
        // The card number must travel on to the terms screen.
        assertEquals(CARD, next.getStringExtra("CARD_NO"));
    }

    /** A company already linked for the user (R016 "Y"): the card is registered (C012) at once. */
    @Test
    public void linkedCompanyRegistersTheCardAtOnce() throws Exception {
        JsonObject link = new JsonObject();
        link.addProperty("USER_ID", "kim01");
        link.addProperty("CARD_CORP_CD", "30000008");
        // The link record is added before the screen opens, so the backend already reports this
        // user and company as linked and the click skips the terms and identity steps.
        server.data.getAsJsonArray("simpleReceiptLinks").add(link);
        ChooseReceiptCollectionTypeActivity choose = Screens.open(card(ChooseReceiptCollectionTypeActivity.class));
        choose.findViewById(R.id.ll_kakao_pay).performClick();
        assertEquals(MyCardActivity.class.getName(), Screens.next(choose).getComponent().getClassName());
        // EDI_REG_YN "Y" on the stored card is the sign that registration happened.
        assertEquals("Y", Cards.card(server, Session.user(server, "kim01"), "30000008", CARD).get("EDI_REG_YN").getAsString());
    }

    @Test
    public void serviceTermsBothTickedLeadToTheIdentityCheck() throws Exception {
        RegisterKakaoPayServiceActivity screen = Screens.open(card(RegisterKakaoPayServiceActivity.class));
        screen.binding.checkBox1.setChecked(true);
        // One ticked box is not enough; the connect button enables only when both are ticked.
        assertFalse(screen.findViewById(R.id.btn_connect_receipt).isEnabled());
        screen.binding.checkBox2.setChecked(true);
        assertTrue(screen.findViewById(R.id.btn_connect_receipt).isEnabled());
        screen.findViewById(R.id.btn_goto_register).performClick();
        // The register button sends the person to a store listing through a market URI.
        assertEquals("market://details?id=com.kakao.talk", Screens.next(screen).getDataString());
        screen.findViewById(R.id.btn_register_method).performClick();
        // The SERVICE extra must point under the test server's base URL.
        assertTrue(Screens.next(screen).getStringExtra("SERVICE").startsWith(server.base + "/"));
        screen.findViewById(R.id.btn_connect_receipt).performClick();
        assertEquals(UserAuthenticationActivity.class.getName(), Screens.next(screen).getComponent().getClassName());
    }

    /** Fills the identity form as the person types it and asks for the code (P009). */
    UserAuthenticationActivity askCode() throws Exception {
        UserAuthenticationActivity screen = Screens.open(card(UserAuthenticationActivity.class));
        screen.binding.amountEdit4.setText("Kim Minsu");
        screen.binding.amountEdit2.setText("900101");
        screen.binding.amountEdit3.setText("1");
        screen.binding.spinnerFirst.setSelection(2);
        // Digits are appended one at a time, so any text watcher on the phone field runs once per
        // digit rather than once for a whole setText.
        for (char c : "01012345678".toCharArray()) {
            screen.binding.searchEdit.append(String.valueOf(c));
        }
        // button1 stays disabled until this consent box is ticked.
        screen.binding.checkBox.setChecked(true);
        assertTrue(screen.binding.button1.isEnabled());
        screen.binding.button1.performClick();
        // The code request is answered in the background; the code-entry layout becoming visible
        // is the sign that the code was sent and that Cards.sentCode can read it.
        Waits.until(() -> screen.binding.layoutThird.getVisibility() == android.view.View.VISIBLE);
        return screen;
    }

    @Test
    public void identityCheckLinksTheCardWhichMyCardThenShows() throws Exception {
        UserAuthenticationActivity screen = askCode();
        // The code the backend recorded for this phone number.
        screen.binding.amountEdit1.setText(Cards.sentCode(server, "01012345678"));
        // The same button1 now submits the typed code.
        screen.binding.button1.performClick();
        // Only after the alert's right button is pressed does button2 become enabled.
        Screens.press(Screens.alert(), R.id.btn_right);
        assertTrue(Waits.until(() -> screen.binding.button2.isEnabled()));
        screen.binding.button2.performClick();
        Intent myCard = Screens.next(screen);
        assertEquals(MyCardActivity.class.getName(), myCard.getComponent().getClassName());
        JsonObject card = Cards.card(server, Session.user(server, "kim01"), "30000008", CARD);
        assertEquals("Y", card.get("EDI_REG_YN").getAsString());
        assertEquals("Shinhan travel", card.get("CARD_NICK_NM").getAsString());
        // MyCard, opened with the intent this screen started, must list the new card.
        assertTrue(MyCardTest.numbers(MyCardTest.openWith(myCard)).contains(CARD));
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        UserAuthenticationActivity screen = askCode();
        String code = Cards.sentCode(server, "01012345678");
        // This code always differs from the sent one: "111111" if the sent code is "000000",
        // otherwise "000000".
        screen.binding.amountEdit1.setText(code.equals("000000") ? "111111" : "000000");
        screen.binding.button1.performClick();
        assertEquals("The verification code does not match.", Screens.message(Screens.alert()));
        // After a refused code the finishing button stays disabled.
        assertFalse(screen.binding.button2.isEnabled());
    }
}
