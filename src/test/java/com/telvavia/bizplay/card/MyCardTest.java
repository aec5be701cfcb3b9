/*
 * Checks the MyCard screen against the backend: the card list and page counter, the selected
 * card's usage total, the card pages' layout, and the bottom sheet's rename, delete and
 * simple-receipt rows. open reaches MyCard the way the main screen's card menu does, and openWith
 * waits until the screen has both its card list and the first card's amount before a test reads
 * them. Tests change the backend's cards or approvals before opening the screen, so the values
 * they assert come from the data the screen loads. The layout checks compare window positions
 * through assertBeside, and storedLogins reads the card database directly to see whether a card's
 * site login row is still there.
 */
package com.telvavia.bizplay.card;

import android.content.Intent;

import app.fennolio.FennoLioInfo;
import app.fennolio.FennoLioRepository;
import app.card.mycard.ui.CardPagerAdapter;

import backend.Cards;
import backend.Receipts;

import com.google.gson.JsonObject;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.ui.card.myCard.MyCardActivity;
import com.telvavia.bizplay.db.FennoLioInfoDatabase;
import com.telvavia.bizplay.ui.card.card_registration.edit_card.EditCardActivity;
import com.telvavia.bizplay.ui.main.MainActivity;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My cards (13.1): the list, each card's usage and limit, the sheet's actions and the card tap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCardTest extends WithBackend {

    @Before
    public void start() throws Exception {
        Screens.signIn("kim01", "pass1234");
    }

    /** MyCard as the main screen's card menu opens it. */
    static MyCardActivity open() throws Exception {
        // The main activity is only built, not created, since it is needed just as the starting
        // context for openMyCard.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        MainActivity.openMyCard(main);
        // The Intent openMyCard started is taken back from the shadow and used to open MyCard
        // itself.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return openWith(intent);
    }

    /** MyCard opened by the intent, once its list and the first card's usage are in. */
    static MyCardActivity openWith(Intent intent) throws Exception {
        MyCardActivity screen = Screens.open(intent);
        // Both fields are set asynchronously once the screen's requests answer, so reading them
        // earlier could find null.
        Waits.until(() -> screen.cardInfos != null && screen.amount != null);
        return screen;
    }

    /** The card numbers MyCard lists. */
    static java.util.List<String> numbers(MyCardActivity screen) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Keeps the list's order, so index 0 is the first page's card.
        for (app.card.CardInfo card : screen.cardInfos) {
            out.add(card.cardNo);
        }
        return out;
    }

    /** The usage is the sum of the card's approvals, a cancellation (APV_CAN_YN "B") counted negative. */
    @Test
    public void listsTheCardsWithTheSelectedCardsUsage() throws Exception {
        MyCardActivity before = open();
        // The usage already on record is taken as a baseline, so the test checks only the change
        // its two approvals make.
        long sum = Long.parseLong(before.amount);
        Receipts.approvals(server).add(approval("20261213", "91", "10000", "N"));
        // APV_CAN_YN "B" marks this approval as a cancellation, which is subtracted from the
        // total.
        Receipts.approvals(server).add(approval("20261213", "92", "4000", "B"));
        // A fresh MyCard is opened so the screen loads the approvals just added.
        MyCardActivity screen = open();
        int count = 0;
        for (com.google.gson.JsonElement card : Cards.cards(server)) {
            // Counts the server's cards whose USER_ID is kim01, the number MyCard should list.
            count += card.getAsJsonObject().get("USER_ID").getAsString().equals("kim01") ? 1 : 0;
        }
        assertEquals(count, screen.cardInfos.size());
        // The page title shows the first page's position over the card count, for example 1/3 with
        // three cards.
        assertEquals("1/" + screen.cardInfos.size(), screen.binding.pageTitle.getText().toString());
        // Worked total: the baseline plus 10000 minus the 4000 cancellation, so sum + 6000.
        assertEquals(String.valueOf(sum + 6000), screen.amount);
        assertEquals(b.h.l.f_2.k(String.valueOf(sum + 6000)), screen.binding.dateLabel.getText().toString());
    }

    @Test
    public void cardTapOpensItsReceiptList() throws Exception {
        MyCardActivity screen = open();
        // The tap on searchContainer hands the first card's number to the receipt list as CARD_NO.
        screen.binding.searchContainer.performClick();
        Intent list = Screens.next(screen);
        assertEquals(ReceiptListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(screen.cardInfos.get(0).cardNo, list.getStringExtra("CARD_NO"));
    }

    /** The sheet's nickname row opens EditCard (13.10), whose U005 is shown back on MyCard. */
    @Test
    public void renamedCardShowsItsNewNickname() throws Exception {
        MyCardActivity screen = open();
        // label3 is the sheet's nickname row, and tapping it starts EditCard for the current card.
        screen.binding.toolbarInclude.label3.performClick();
        EditCardActivity edit = Screens.open(Screens.next(screen));
        edit.editCardBinding.inputField.setText("Travel card");
        edit.editCardBinding.confirmButton.performClick();
        // After the rename is confirmed, EditCard starts MyCard again rather than only finishing.
        Intent back = Screens.next(edit);
        assertEquals(MyCardActivity.class.getName(), back.getComponent().getClassName());
        // openWith waits for the reloaded list, so the nickname read next is the one the backend
        // now returns.
        MyCardActivity shown = openWith(back);
        assertEquals("Travel card", shown.cardInfos.get(0).cardNickname);
        // the page shows the nickname on the card's face (its colour behind the white text)
        CardPagerAdapter.CardPagerViewHolder page = (CardPagerAdapter.CardPagerViewHolder)
                ((androidx.recyclerview.widget.RecyclerView) shown.cdViewPager.getChildAt(0)).findViewHolderForAdapterPosition(0);
        assertEquals("Travel card", page.binding.label4.getText().toString());
        int[] card = new int[2];
        int[] name = new int[2];
        page.binding.cardView.getLocationInWindow(card);
        page.binding.label4.getLocationInWindow(name);
        // The nickname's top must be at or below the card's top and its bottom at or above the
        // card's bottom, so it lies entirely within the card view vertically.
        assertTrue(name[1] >= card[1] && name[1] + page.binding.label4.getHeight() <= card[1] + page.binding.cardView.getHeight());
    }

    /** A card with an all-digit nickname and a short name still gets its page filled in, its name in the nickname's place. */
    @Test
    public void numericNicknameShowsTheCardName() throws Exception {
        // Changes the backend's first card before the screen opens, so the screen loads the
        // all-digit nickname and the short name.
        Cards.cards(server).get(0).getAsJsonObject().addProperty("CARD_NICK_NM", "2024");
        Cards.cards(server).get(0).getAsJsonObject().addProperty("CARD_NM", "Team Card");
        MyCardActivity screen = open();
        // The nickname comes through unchanged in the data, and only the page's label shows
        // something else.
        assertEquals("2024", screen.cardInfos.get(0).cardNickname);
        CardPagerAdapter.CardPagerViewHolder page = (CardPagerAdapter.CardPagerViewHolder)
                ((androidx.recyclerview.widget.RecyclerView) screen.cdViewPager.getChildAt(0)).findViewHolderForAdapterPosition(0);
        // With an all-digit nickname the label shows the card's name in its place.
        assertEquals(screen.cardInfos.get(0).cardName, page.binding.label4.getText().toString());
    }

    /** The card page's captions each stand beside their own value, as the binding and the adapter set them. */
    @Test
    public void cardPageCaptionsStandBesideTheirValues() throws Exception {
        MyCardActivity screen = open();
        app.databinding2.CardItemBinding2 page = (app.databinding2.CardItemBinding2) ((CardPagerAdapter.CardPagerViewHolder)
                ((androidx.recyclerview.widget.RecyclerView) screen.cdViewPager.getChildAt(0)).findViewHolderForAdapterPosition(0)).binding;
        // Each pair is a caption and the value it labels, checked with the same rule as the
        // amounts.
        assertBeside(page.label8, page.label10); // 카드사, the card company
        assertBeside(page.companyLabel, page.label9); // 회사, the company
        assertBeside(page.label1, page.label4); // 카드 구분, the card's name
        assertBeside(page.cardLabel, page.pickerSecond); // 카드 번호, the number
    }

    /** The sheet's rows say what they do (the nickname's change, the delete) and the page's caption names the nickname beside it. */
    @Test
    public void sheetRowsAndCaptionNameWhatTheyStandFor() throws Exception {
        MyCardActivity screen = open();
        String nickname = screen.getString(R.string.personal_card_alias);
        // Both sheet rows are checked with contains, so they may carry more words than the strings
        // they must include.
        assertTrue(screen.binding.toolbarInclude.label3.getText().toString().contains(nickname));
        assertTrue(screen.binding.toolbarInclude.label2.getText().toString().contains(screen.getString(R.string.alert_17)));
        app.databinding2.CardItemBinding2 page = (app.databinding2.CardItemBinding2) ((CardPagerAdapter.CardPagerViewHolder)
                ((androidx.recyclerview.widget.RecyclerView) screen.cdViewPager.getChildAt(0)).findViewHolderForAdapterPosition(0)).binding;
        // The page's label1 caption is the nickname string exactly, the same string the sheet's
        // rename row contains.
        assertEquals(nickname, page.label1.getText().toString());
    }

    /** The usage and the limit left stand beside the words the card's receipt list gives them (on a screen tall enough to show them). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w1080dp-h1920dp")
    public void amountsStandBesideTheirWords() throws Exception {
        MyCardActivity screen = open();
        // Both captions are found by their exact words; the taller screen configuration makes room
        // for them to be laid out.
        assertBeside(Screens.withText(screen.getWindow().getDecorView(), "이용금액"), screen.binding.dateLabel);
        assertBeside(Screens.withText(screen.getWindow().getDecorView(), "잔여한도"), screen.binding.countLabel);
    }

    /** The word is on the value's line, before it. */
    static void assertBeside(android.view.View word, android.view.View value) {
        // Window coordinates are used so that views with different parents can be compared.
        int[] at = new int[2];
        int[] to = new int[2];
        word.getLocationInWindow(at);
        value.getLocationInWindow(to);
        // The word must end at or before the value's left edge, and their vertical centres must
        // differ by less than half the word's height. For example, a word at y=10 with height 40
        // has its centre at 30; a value at y=15 with height 20 has its centre at 25; 5 < 20
        // passes. The divisions are integer divisions.
        assertTrue(at[0] + word.getWidth() <= to[0] && Math.abs(at[1] + word.getHeight() / 2 - to[1] - value.getHeight() / 2) < word.getHeight() / 2);
    }

    /** The personal card's page shows its own kind, not the corporate page's 법인 before it; the sheet's delete asks about deleting. */
    @Test
    public void personalPageShowsItsKindAndDeleteAsksToDelete() throws Exception {
        MyCardActivity screen = open();
        // Jumps to the second page without animation, so the card type is updated at once for the
        // assertion that follows.
        screen.cdViewPager.setCurrentItem(1, false);
        assertEquals(screen.getString(R.string.receipt_search_004), screen.tvCardType.getText().toString());
        screen.binding.toolbarInclude.label2.performClick();
        // label2 is the sheet's delete row, and its alert must ask about deleting, the my_card_43
        // text.
        assertEquals(screen.getString(R.string.my_card_43), ((android.widget.TextView) Screens.alert().findViewById(R.id.alert_message)).getText().toString());
    }

    /** The sheet's delete: D005, the card's FennoLio row goes too, and the list is asked again. */
    @Test
    public void deletedCardLeavesTheList() throws Exception {
        MyCardActivity screen = open();
        app.card.CardInfo first = screen.cardInfos.get(0);
        FennoLioInfo row = new FennoLioInfo();
        // The login row is keyed by the first card's company code and number, the same pair
        // storedLogins queries.
        row.cardCorpCd = first.cardCorpCode;
        row.cardNo = first.cardNo;
        row.regId = "site";
        row.regPwd = "pw";
        new FennoLioRepository(screen.getApplication()).insert(row);
        // The insert goes through the repository, so the test waits until the row can be read
        // before deleting.
        assertTrue(Waits.until(() -> storedLogins(screen, first) == 1));
        int count = screen.cardInfos.size();
        screen.binding.toolbarInclude.label2.performClick();
        // Accepting the delete alert sends the D005 request for the current card.
        Screens.press(Screens.alert(), R.id.btn_right);
        // The list is requested again after the delete, so it shrinks by exactly one.
        assertTrue(Waits.until(() -> screen.cardInfos.size() == count - 1));
        assertFalse(numbers(screen).contains(first.cardNo));
        // The card's login row is removed as well, and the wait covers that step if it finishes
        // after the list updates.
        assertTrue(Waits.until(() -> storedLogins(screen, first) == 0));
    }

    /**
     * A later visit sets MyCard up once, so its one list observer takes the first list before any
     * page was chosen (no stored card or position): later lists still come, here the delete's reload.
     */
    @Test
    public void laterVisitTakesTheListReloadedAfterADelete() throws Exception {
        // This first call gives the later visit, and MyCard is then opened again through open as a
        // second visit.
        MainActivity.openMyCard(Robolectric.buildActivity(MainActivity.class).get());
        MyCardActivity screen = open();
        int count = screen.cardInfos.size();
        screen.binding.toolbarInclude.label2.performClick();
        Screens.press(Screens.alert(), R.id.btn_right);
        // The screen's one list observer must still receive the list reloaded after the delete,
        // not only the first one.
        assertTrue(Waits.until(() -> screen.cardInfos.size() == count - 1));
    }

    /** The rows of the card's site login in the card database (tb_cards), read as they are now. */
    static int storedLogins(MyCardActivity screen, app.card.CardInfo card) {
        // The query binds the company code and number as arguments, and try-with-resources closes
        // the cursor once it is counted.
        try (android.database.Cursor rows = FennoLioInfoDatabase.getInstance(screen.getApplication())
                .query("SELECT * FROM tb_cards WHERE card_corp_cd = ? AND card_no = ?", new Object[] {card.cardCorpCode, card.cardNo})) {
            // The count of rows matching that company code and number.
            return rows.getCount();
        }
    }

    /** The sheet's simple-receipt row of a card whose company offers it: P011 (TX_GB 2) asks whether it is linked. */
    @Test
    public void simpleReceiptRowAsksTheLinkStatus() throws Exception {
        JsonObject link = new JsonObject();
        link.addProperty("USER_ID", "kim01");
        link.addProperty("CARD_CORP_CD", "30000001");
        // Adds a link record for kim01 and corp code 30000001 to the server data, so the card's
        // company shows the simple-receipt row.
        server.data.getAsJsonArray("simpleReceiptLinks").add(link);
        MyCardActivity screen = open();
        // The row is visible only for a card whose company offers the simple receipt, as set up
        // above.
        assertEquals(android.view.View.VISIBLE, screen.binding.toolbarInclude.layoutFirst.getVisibility());
        screen.binding.toolbarInclude.layoutFirst.performClick();
        Screens.press(Screens.alert(), R.id.btn_right);
        // The P011 answer arrives asynchronously, so the test waits until the point LiveData holds
        // a value.
        assertTrue(Waits.until(() -> screen.viewModel.getPointLiveData().getValue() != null));
        // regStatus "Y" reflects the link record added at the start of the test.
        assertEquals("Y", screen.viewModel.getPointLiveData().getValue().regStatus);
    }

    static JsonObject approval(String date, String seq, String amount, String cancel) {
        JsonObject a = new JsonObject();
        // Every approval built here is for the same card number, with all fields as strings.
        a.addProperty("CARD_NO", "4518420012345678");
        a.addProperty("APV_DT", date);
        a.addProperty("APV_SEQ", seq);
        a.addProperty("APV_AMT", amount);
        a.addProperty("APV_CAN_YN", cancel);
        return a;
    }
}
