/*
 * Reaches the search screen through open, which opens the all-receipts list, taps its summary text
 * and launches the intent the list starts. Each test sets a keyword, a card type or a period and
 * presses resetButton, which is what sends the search here. It then checks either the records and
 * the detail intent, or the refusal dialog.
 */
package com.telvavia.bizplay.receipt;

import android.app.Dialog;

import app.receipt.card.CardApprovalRecord;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;
import com.telvavia.bizplay.ui.receipt.list.ReceiptSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The receipt search (L003), opened from the list's search bar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceiptSearchTest extends WithBackend {

    @Before
    public void start() throws Exception {
        Screens.signIn("kim01", "pass1234");
    }

    static ReceiptSearchActivity open() throws Exception {
        ReceiptListActivity list = Lists.others();
        list.sumText.performClick();
        // Screens.next takes the intent the list started and Screens.open launches it, so the
        // caller gets the live search screen.
        return Screens.open(Screens.next(list));
    }

    @Test
    public void searchFindsByWordCardTypeAndPeriod() throws Exception {
        ReceiptSearchActivity search = open();
        search.keywordEdit.setText("hanwoo");
        search.findViewById(R.id.radio_card2).performClick();
        search.findViewById(R.id.radio_period3).performClick();
        search.resetButton.performClick();

        // The lower-case keyword matches exactly two stored rows of one merchant, so the match
        // ignores case. The first of them is the cancelled one.
        assertTrue(Waits.until(() -> search.receiptListViewModel.records.size() == 2));
        for (CardApprovalRecord r : search.receiptListViewModel.records) {
            assertEquals("Hanwoo Grill", r.mestNm);
        }
        assertEquals("B", search.receiptListViewModel.records.get(0).apvCanYn);

        // The row is located in selectedItems, the search screen's own sections, and its indices
        // drive onChildClick.
        int[] at = Lists.find(search.selectedItems, "Hanwoo Grill", "20261202");
        search.onChildClick(at[0], at[1]);
        ShadowActivity.IntentForResult detail = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(ReceiptDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals("20261202", detail.intent.getStringExtra("APV_DT"));
    }

    /** Dates typed the wrong way round are refused with the server's message. */
    @Test
    public void aPeriodEndingBeforeItStartsIsRefused() throws Exception {
        ReceiptSearchActivity search = open();
        // With the fourth period option chosen, the start date is set after the end date before
        // searching.
        search.findViewById(R.id.radio_period4).performClick();
        search.searchCondition.setStartDate("20261210");
        search.searchCondition.setEndDate("20261201");
        search.resetButton.performClick();
        Dialog alert = Screens.alert();
        assertEquals("The start date is after the end date.", Screens.message(alert));
    }
}
