/*
 * Robolectric tests of personal card registration against the test backend, run as a signed-in
 * user. A test picks a card company in the screen's grid, types the card number into four fields
 * and presses register. Depending on the company, the next screen is either the site ID and
 * password input or the receipt collection type choice. On the ID and password screen, confirm
 * runs the scrape; its failure is logged to the backend and shown in an alert. fill opens and
 * fills the form for the other tests, and assertAbove and shown check the layout.
 */
package com.telvavia.bizplay.card;

import android.content.Intent;

import backend.Session;

import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.ui.card.card_registration.personal_card.InputCardIDPwdActivity;
import com.telvavia.bizplay.ui.card.card_registration.personal_card.PersonalCardActivity;
import com.telvavia.bizplay.ui.kakaopay.ChooseReceiptCollectionTypeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Personal card registration (13.7, 13.9): the company (L023) and number, then the card site's ID and password. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalCardTest extends WithBackend {

    /**
     * Each test starts signed in, because the card screens call the backend as that user.
     */
    @Before
    public void start() throws Exception {
        Screens.signIn("kim01", "pass1234");
    }

    /** PersonalCard with the company picked by the name its grid shows and the number typed in its four parts. */
    static PersonalCardActivity fill(String company, String number) throws Exception {
        PersonalCardActivity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), PersonalCardActivity.class));
        // The grid is built from the company list that the view model loads; until that list
        // arrives there is nothing to tap.
        Waits.until(() -> screen.viewModel.cardListLiveData.getValue() != null);
        // The grid item is found by its visible text, so the test follows what a user sees rather
        // than list positions.
        android.view.View shown = Screens.withText(screen.contentBinding.cardView, company);
        assertNotNull(company + " is not shown", shown);
        int position = screen.contentBinding.cardView.getPositionForView(shown);
        // The adapter position is passed as both position and id.
        screen.contentBinding.cardView.performItemClick(shown, position, position);
        // The number is split 4, 4, 4 and the rest across the four fields: "9410991122223333"
        // becomes 9410, 9911, 2222 and 3333.
        screen.contentBinding.nameEdit.setText(number.substring(0, 4));
        screen.contentBinding.phoneEdit.setText(number.substring(4, 8));
        screen.contentBinding.emailEdit.setText(number.substring(8, 12));
        screen.contentBinding.companyEdit.setText(number.substring(12));
        return screen;
    }

    /** The form stands under the screen's toolbar, each field under its word, with one 등록. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w1080dp-h1920dp")
    public void formStandsUnderItsToolbarWithItsWordsAndOneRegister() throws Exception {
        // The size qualifier gives a tall window, so every field is laid out on screen for the
        // position checks.
        PersonalCardActivity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), PersonalCardActivity.class));
        android.view.View root = screen.getWindow().getDecorView();
        assertAbove(screen.rootBinding.toolBar, Screens.withText(root, "카드사"));
        assertAbove(Screens.withText(root, "카드 번호"), screen.contentBinding.nameEdit);
        assertAbove(Screens.withText(root, "카드 별칭"), screen.contentBinding.addressEdit);
        assertAbove(Screens.withText(root, "사용 한도"), screen.contentBinding.memoEdit);
        // Counted over the whole decor view, so a second visible 등록 anywhere on the screen fails
        // the test.
        assertEquals(1, shown(root, "등록"));
    }

    static void assertAbove(android.view.View upper, android.view.View lower) {
        int[] at = new int[2];
        int[] to = new int[2];
        upper.getLocationInWindow(at);
        lower.getLocationInWindow(to);
        // Only the vertical order is checked: the upper view's bottom edge, in window coordinates,
        // may touch but must not pass the lower view's top.
        assertTrue(at[1] + upper.getHeight() <= to[1]);
    }

    /** How many views in sight show the text. */
    static int shown(android.view.View view, String text) {
        // A TextView counts only while isShown is true, which needs it and every parent visible;
        // the text must match exactly.
        int n = view instanceof android.widget.TextView && view.isShown() && text.equals(((android.widget.TextView) view).getText().toString()) ? 1 : 0;
        // Recurses into each child of a ViewGroup; a plain view has no children, so the loop ends
        // at once.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            n += shown(((android.view.ViewGroup) view).getChildAt(i), text);
        }
        return n;
    }

    /** The company grid folds under 카드사 once a company is picked; a tap on 카드사 opens it again. */
    @Test
    public void companyGridFoldsOnPickAndOpensAgainUnderItsWord() throws Exception {
        PersonalCardActivity screen = fill("Shinhan Card", "9410991122223333");
        // Idling the main looper for a second lets posted visibility changes finish before they
        // are read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(screen.contentBinding.lnCardCompany.isShown());
        assertEquals(false, screen.contentBinding.cardView.isShown());
        screen.contentBinding.lnCardCompany.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(screen.contentBinding.cardView.isShown());
    }

    @Test
    public void companyByItsSimpleReceiptOfferLeadsOn() throws Exception {
        PersonalCardActivity screen = fill("Hyundai Card", "5327991122223333");
        screen.contentBinding.registerButton.performClick();
        Intent next = Screens.next(screen);
        assertEquals(InputCardIDPwdActivity.class.getName(), next.getComponent().getClassName());
        // The company picked by name arrives on the next screen as its corp code, with the number
        // joined back from its four fields.
        assertEquals("30000002", next.getStringExtra("CARD_CORP_CD"));
        assertEquals("5327991122223333", next.getStringExtra("CARD_NO"));

        // A fresh screen with a different company leads to the collection type choice instead.
        screen = fill("Shinhan Card", "9410991122223333");
        screen.contentBinding.registerButton.performClick();
        assertEquals(ChooseReceiptCollectionTypeActivity.class.getName(), Screens.next(screen).getComponent().getClassName());
    }

    /**
     * The site's ID and password go to the scrape engine (CardInfoScraper); the engine's run fails
     * here, so its error is reported (P008) and shown, and no card is registered.
     */
    @Test
    public void siteCredentialsGoToTheScrapeWhoseErrorIsReported() throws Exception {
        PersonalCardActivity card = fill("Hyundai Card", "5327991122223333");
        card.contentBinding.registerButton.performClick();
        // The intent that register started is opened directly, so the ID and password screen gets
        // the company and number from it.
        InputCardIDPwdActivity screen = Screens.open(Screens.next(card));
        assertEquals("아이디", screen.formBinding.firstInput.getHint().toString());
        assertEquals("비밀번호", screen.formBinding.secondInput.getHint().toString());
        screen.formBinding.firstInput.setText("kimsite");
        screen.formBinding.secondInput.setText("sitepass1");
        screen.formBinding.confirmButton.performClick();
        String message = Screens.message(Screens.alert());
        // The first logged scrape error is taken to be the one this confirm produced, since the
        // test makes no earlier scrape.
        com.google.gson.JsonObject log = server.data.getAsJsonArray("scrapeErrors").get(0).getAsJsonObject();
        assertEquals("5327991122223333", log.get("CARD_NO").getAsString());
        assertEquals("8000F104", log.get("ERR_CD").getAsString()); // the engine's own code: the script server's cipher is unnamed here
        // The alert reads the logged code in brackets, followed by the logged message.
        assertEquals("[" + log.get("ERR_CD").getAsString() + "] " + log.get("ERR_MSG").getAsString(), message);
        // No card with this number exists for the user afterwards, so a failed scrape registers
        // nothing.
        assertEquals(null, backend.Cards.card(server, Session.user(server, "kim01"), "", "5327991122223333"));
    }
}
