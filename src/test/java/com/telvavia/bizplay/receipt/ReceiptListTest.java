/*
 * Drives the receipt list screen under Robolectric against the test backend. Each test signs in,
 * opens a list through the Lists helpers, then checks its sections, totals and the intents it
 * starts. The helpers held and newest read the backend's stored approvals, so the assertions
 * compare the screen with the server's data rather than with fixed counts. Some tests change the
 * backend before opening the list, either by adding a receipt or by wrapping a transaction
 * handler. The list must therefore be opened after that change.
 */
package com.telvavia.bizplay.receipt;

import android.app.Dialog;
import android.view.View;

import app.receipt.card.CardApprovalRecord;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.ui.card.card_registration.personal_card.InputCardIDPwdActivity;
import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;

import backend.BackendServer;
import backend.Receipts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The receipt list of one card (L024) and of all receipts (L002 INQ_CD 0). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceiptListTest extends WithBackend {
    /**
     * The card number whose approvals the one-card tests list and compare with held and newest.
     */
    static final String CORP_CARD = "4518420012345678";

    @Before
    public void start() throws Exception {
        // Runs before each test, so every list opens with a signed-in session.
        Screens.signIn("kim01", "pass1234");
    }

    /**
     * Counts the backend's stored approvals whose CARD_NO equals the card exactly. The paging test
     * expects the list to end with exactly this many distinct rows.
     */
    long held(String cardNo) {
        long n = 0;
        for (JsonElement e : Receipts.approvals(server)) {
            n += e.getAsJsonObject().get("CARD_NO").getAsString().equals(cardNo) ? 1 : 0;
        }
        return n;
    }

    /**
     * Finds the latest APV_DT among the card's stored approvals by string comparison, which orders
     * fixed-width digit dates the same way as time. The first match always beats the starting
     * value, and that starting value is returned when the card has no approvals.
     */
    String newest(String cardNo) {
        String newest = "";
        for (JsonElement e : Receipts.approvals(server)) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("CARD_NO").getAsString().equals(cardNo) && a.get("APV_DT").getAsString().compareTo(newest) > 0) {
                newest = a.get("APV_DT").getAsString();
            }
        }
        return newest;
    }

    @Test
    public void cardListShowsTheSummaryAndOpensAnApproval() throws Exception {
        // A single card's list on its first load: one section holding exactly one page of rows,
        // with the newest approval first.
        ReceiptListActivity list = Lists.card("30000001", CORP_CARD, "1", "");
        assertEquals(1, list.sections.size());
        assertEquals(Receipts.PAGE, list.sections.get(0).items.size());
        assertEquals(newest(CORP_CARD), list.sections.get(0).items.get(0).apvDt);
        // The footer with the totals is shown for a card list. The two amounts are this card's
        // figures from the backend, formatted with thousands separators.
        assertEquals(View.VISIBLE, list.binding.footerLayout.getVisibility());
        assertTrue(list.binding.totalText.getText().toString().contains("427,700"));
        assertTrue(list.binding.titleText.getText().toString().contains("2,572,300"));

        // Tapping the first row starts the detail screen for a result, passing the card, that
        // row's approval date and the list's receipt type unchanged.
        list.onChildClick(0, 0);
        ShadowActivity.IntentForResult detail = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(ReceiptDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals(4169, detail.requestCode);
        assertEquals(CORP_CARD, detail.intent.getStringExtra("CARD_NO"));
        assertEquals(newest(CORP_CARD), detail.intent.getStringExtra("APV_DT"));
        assertEquals("1", detail.intent.getStringExtra("RECEIPT_TYPE"));
    }

    /** Each page starts where the last one's cursor points: no row twice, none left out, and the last page says so. */
    @Test
    public void pagingCursorWalksEveryApprovalOnce() throws Exception {
        ReceiptListActivity list = Lists.card("30000001", CORP_CARD, "1", "");
        // The card holds more approvals than one page, so a cursor to the next page must exist
        // before any paging.
        assertTrue(list.viewModel.hasNextApvSeq());
        // Each round asks for the next page and waits until rows are appended. A page that adds no
        // rows fails the assertion on the wait.
        while (list.viewModel.hasNextApvSeq()) {
            int before = list.viewModel.records.size();
            // What the list's scroll listener does at the end of the list.
            list.viewModel.requestInquiry(true, "N");
            assertTrue(Waits.until(() -> list.viewModel.records.size() > before));
        }
        // The key joins date, sequence and approval number, so a row served on two pages makes
        // HashSet.add return false.
        Set<String> keys = new HashSet<>();
        // Higher than any eight-digit date, so the first row always passes the newest-first order
        // check.
        String last = "99999999";
        for (CardApprovalRecord r : list.viewModel.records) {
            assertTrue(keys.add(r.apvDt + r.apvSeq + r.apvNo));
            assertTrue(r.apvDt.compareTo(last) <= 0);
            last = r.apvDt;
        }
        // A distinct row count equal to the backend's count means no approval was skipped between
        // pages.
        assertEquals(held(CORP_CARD), keys.size());
    }

    @Test
    public void personalCardSwitchesToOverseasBillingAndAsksForTheCardSiteLogin() throws Exception {
        // A personal card opened with other type arguments. The list shows the radio group and
        // first loads only rows whose prvcdOvrsGb is "1".
        ReceiptListActivity list = Lists.card("30000008", "9410610011112222", "3", "1");
        assertEquals(View.VISIBLE, list.radioGroup.getVisibility());
        for (CardApprovalRecord r : list.viewModel.records) {
            assertEquals("1", r.prvcdOvrsGb);
        }

        // Choosing the other radio reloads the list. The wait watches the first row's flag, so the
        // checks that follow run on the reloaded rows and not the earlier ones.
        list.findViewById(R.id.radio_document1).performClick();
        assertTrue(Waits.until(() -> !list.viewModel.records.isEmpty() && "2".equals(list.viewModel.records.get(0).prvcdOvrsGb)));
        for (CardApprovalRecord r : list.viewModel.records) {
            assertEquals("2", r.prvcdOvrsGb);
        }
        assertTrue(Lists.find(list.sections, "Amazon.com", null) != null);

        // "Refresh from the card company" without stored card-site credentials.
        list.backButton.performClick();
        // With no stored card-site credentials an alert comes first. Confirming it with the right
        // button starts the card-site login screen for a result.
        Dialog alert = Screens.alert();
        assertNotNull(alert);
        Screens.press(alert, R.id.btn_right);
        ShadowActivity.IntentForResult login = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(InputCardIDPwdActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(4215, login.requestCode);
    }

    @Test
    public void otherReceiptsOpenTheCreateOrTheDetailScreen() throws Exception {
        // A photo receipt is added to the backend before the list opens, so the first inquiry
        // already includes it. Its image URL points under the test server's files path.
        JsonObject photo = new JsonObject();
        photo.addProperty("TX_GB", "2");
        photo.addProperty("RCPT_IMG_URL", server.base + "/files/none/receipt.jpg");
        // TX_SEQ is the backend's key for the new receipt, and it is later expected in the create
        // screen's intent.
        String txSeq = Receipts.addEtc(server, backend.Session.user(server, "kim01"), photo).get("TX_SEQ").getAsString();

        // The all-receipts list allows multiple selection. Its first section, "0000", holds the
        // receipt that is not yet registered, with etcRegYn "N".
        ReceiptListActivity list = Lists.others();
        assertTrue(list.adapter.multiSelect);
        assertEquals("0000", list.sections.get(0).name);
        assertEquals("N", list.sections.get(0).items.get(0).etcRegYn);
        assertEquals("2612", list.sections.get(1).name);

        // An unregistered receipt opens the create screen with its TX_SEQ instead of the detail
        // screen.
        list.onChildClick(0, 0);
        ShadowActivity.IntentForResult create = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(CreateNewReceiptActivity.class.getName(), create.intent.getComponent().getClassName());
        assertEquals(txSeq, create.intent.getStringExtra("TX_SEQ"));

        // A tap on the row as the person makes it: the row's own view takes it.
        View root = list.getWindow().getDecorView();
        // The window is measured and laid out at a phone size so the rows get real bounds. A
        // performed click then goes through the row's own listener rather than through
        // onChildClick.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View row = Screens.withText(root, "Mapo Galbi");
        // The found text view may not take clicks itself, so the walk climbs parents until it
        // reaches a clickable container.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        // A registered receipt opens the detail screen with receipt type "2".
        row.performClick();
        ShadowActivity.IntentForResult detail = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(ReceiptDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals("2", detail.intent.getStringExtra("RECEIPT_TYPE"));
    }

    /** A receipt the backend sends without a group is listed under the group of the receipt above it. */
    @Test
    public void receiptWithoutAGroupStaysInTheList() throws Exception {
        BackendServer.Tran inquiry = server.trans.get("BPCD_MBL_L002");
        // The original handler is read before the replacement is stored, so the wrapper calls that
        // handler and not itself. It then blanks INQ_GRP on the matching rows of the reply.
        server.trans.put("BPCD_MBL_L002", call -> {
            JsonObject out = inquiry.run(call);
            for (JsonElement e : out.getAsJsonArray("INQ_ITRN_SUB")) {
                if ("20261202".equals(e.getAsJsonObject().get("APV_DT").getAsString())) {
                    e.getAsJsonObject().addProperty("INQ_GRP", "");
                }
            }
            return out;
        });
        ReceiptListActivity list = Lists.others();
        // Lists.find gives the section and child index of the row, and null when the row is
        // absent.
        int[] at = Lists.find(list.sections, "Hanwoo Grill", "20261202");
        assertNotNull("Hanwoo Grill of 20261202 is not listed", at);
        assertEquals("2612", list.sections.get(at[0]).name);
    }

    /** A cancelled approval ("B") takes its amount off the selection's total. */
    @Test
    public void aCancellationCountsNegative() throws Exception {
        ReceiptListActivity list = Lists.others();
        int[] paid = Lists.find(list.sections, "Hanwoo Grill", "20261202");
        int[] cancelled = Lists.find(list.sections, "Hanwoo Grill", "20261204");
        int[] other = Lists.find(list.sections, "Mapo Galbi", null);
        // Checking the paid row and one other row gives 72000. Adding the cancelled row brings the
        // total to 47000, so the cancellation subtracts its 25000 instead of adding it.
        list.onCheckChanged(paid[0], paid[1], true);
        list.onCheckChanged(other[0], other[1], true);
        assertEquals(72000d, list.viewModel.getTotalAmount(), 0);
        list.onCheckChanged(cancelled[0], cancelled[1], true);
        assertEquals(47000d, list.viewModel.getTotalAmount(), 0);
        // Once rows are checked, the selection summary text is filled.
        assertFalse(list.binding.summaryText.getText().toString().isEmpty());
    }
}
