/*
 * Robolectric tests of the two ways receipts reach a new expense document: ticking rows on the
 * all-receipts list and choosing a paper, and ticking a row on the resolution screen. Both end by
 * reading the intent started for CreateBizTripDocumentActivity and parsing its RCP_LIST through
 * receipts.
 */
package com.telvavia.bizplay.receipt;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;

import app.cache.StateStore;
import app.network.api.GsonUtil;
import app.receipt.card.CardApprovalRecord;

import com.google.gson.reflect.TypeToken;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.ui.document.create_biztrip.CreateBizTripDocumentActivity;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;
import com.telvavia.bizplay.ui.receipt.list.ReceiptResolutionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Receipts picked for an expense document: from the list with a paper (AP.L001) and on the resolution screen (L002 INQ_CD 1). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceiptDocumentTest extends WithBackend {

    @Before
    public void start() throws Exception {
        Screens.signIn("kim01", "pass1234");
    }

    /**
     * RCP_LIST is a JSON string, read back with a TypeToken so Gson keeps the element type
     * CardApprovalRecord.
     */
    static ArrayList<CardApprovalRecord> receipts(Intent intent) {
        return GsonUtil.fromJson(intent.getStringExtra("RCP_LIST"), new TypeToken<ArrayList<CardApprovalRecord>>() {}.getType());
    }

    @Test
    public void selectedReceiptsGoOnThePickedPaper() throws Exception {
        ReceiptListActivity list = Lists.others();
        int[] meal = Lists.find(list.sections, "Mapo Galbi", null);
        int[] bakery = Lists.find(list.sections, "Paris Baguette", null);
        // Rows are ticked through onCheckChanged with the {section, row} pairs from Lists.find,
        // not by touching the rows.
        list.onCheckChanged(meal[0], meal[1], true);
        list.onCheckChanged(bakery[0], bakery[1], true);
        list.binding.rightButton.performClick();

        // The papers in use of the expense category come after the default one.
        assertTrue(Waits.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.expense_grid) != null));
        Dialog papers = ShadowDialog.getLatestDialog();
        GridView grid = papers.findViewById(R.id.expense_grid);
        // Three papers are offered in the grid.
        assertEquals(3, grid.getAdapter().getCount());
        // Position and id 1 pick the second paper, the first one after the default; the view
        // argument is null since no row view is needed.
        grid.performItemClick(null, 1, 1);
        papers.findViewById(R.id.btn_exps_report_agree).performClick();

        // getNextStartedActivityForResult gives the document screen started after the agree
        // button, together with its request code.
        ShadowActivity.IntentForResult document = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(CreateBizTripDocumentActivity.class.getName(), document.intent.getComponent().getClassName());
        assertEquals(4210, document.requestCode);
        assertEquals(2, receipts(document.intent).size());
        // TOTAL_AMOUNT is the two ticked receipts summed and formatted with a comma.
        assertEquals("58,000", document.intent.getStringExtra("TOTAL_AMOUNT"));
        // The chosen paper and the trip flag are kept in StateStore rather than on the intent.
        assertEquals("601", StateStore.getInstance().getString("PAPER_SEQ_NO"));
        assertEquals("Y", StateStore.getInstance().getString("BIZ_TRIP_DOC"));
    }

    @Test
    public void resolutionListsTheReceiptsReadyForADocument() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiptResolutionActivity.class);
        ReceiptResolutionActivity resolution = Screens.open(intent);
        assertTrue(Waits.until(() -> resolution.viewModel.records.size() > 0));
        // Every listed record has rcptTxSts and pppApprSts of 1, so the screen lists only such
        // receipts.
        for (CardApprovalRecord r : resolution.viewModel.records) {
            assertEquals("1", r.rcptTxSts);
            assertEquals("1", r.pppApprSts);
        }
        // The toolbar keeps its title once laid out again (FlexibleToolBar.q).
        assertEquals(resolution.getString(R.string.receipt_resolution_01), resolution.binding.toolbar.titleView.getText().toString());
        // A tap on the row ticks its box.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Idled first so the rows are bound; the search then climbs from the merchant's text to
        // its first clickable ancestor, the row.
        android.view.View row = Screens.withText(resolution.listView, "Mapo Galbi");
        while (!row.isClickable()) row = (android.view.View) row.getParent();
        // the row's date and card are one line
        row.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), 0);
        // Width is measured EXACTLY at 1080 and height with spec 0, which is UNSPECIFIED, so the
        // row takes its own height before being laid out.
        row.layout(0, 0, 1080, row.getMeasuredHeight());
        android.view.View date = row.findViewById(R.id.tv_receipt_date);
        android.view.View card = row.findViewById(R.id.tv_receipt_nick_name);
        // Same parent, same top and the date ending left of the card's start mean the two sit side
        // by side on one line.
        assertTrue(date.getParent() == card.getParent() && date.getTop() == card.getTop() && date.getRight() <= card.getLeft());
        // Clicking the row, not the box, must tick chk_receipt and enable createButton.
        row.performClick();
        assertTrue(((android.widget.CheckBox) row.findViewById(R.id.chk_receipt)).isChecked());
        assertTrue(resolution.binding.createButton.isEnabled());
        resolution.binding.createButton.performClick();

        ShadowActivity.IntentForResult document = shadowOf(resolution).getNextStartedActivityForResult();
        assertEquals(CreateBizTripDocumentActivity.class.getName(), document.intent.getComponent().getClassName());
        assertEquals("Mapo Galbi", receipts(document.intent).get(0).mestNm);
        // With only Mapo Galbi ticked, TOTAL_AMOUNT is that one receipt's amount.
        assertEquals("47,000", document.intent.getStringExtra("TOTAL_AMOUNT"));
    }
}
