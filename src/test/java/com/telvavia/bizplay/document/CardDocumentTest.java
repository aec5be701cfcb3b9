/*
 * Tests the card-receipt document flow against the backend that WithBackend provides. Each test
 * signs in as kim01 and prepares paper "101". Some tests then store approval lines by running a
 * backend transaction directly, open CreateDocumentActivity with the receipts that Docs.receipts
 * picks, and submit into the approval dialog. After the dialog sends, the tests read back what the
 * server stored: the document, its receipts and its progress. The last two tests open the
 * attached-receipt screen and the basic-document list directly by intent, then check their rows,
 * the detail navigation and the search.
 */
package com.telvavia.bizplay.document;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import app.ui.approval.ApprovalDialogFragment;
import app.ui.approval.OrganizationDialog;

import backend.BackendServer;
import backend.Documents;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.ui.document.create.CreateDocumentActivity;
import com.telvavia.bizplay.ui.document.list.AttachedReceiptActivity;
import com.telvavia.bizplay.ui.document.list.FileDocumentListActivity;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The card-receipt document (CreateDocumentActivity, started directly), its approval dialog (CD.L015, C007) and the document lists nothing launches. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardDocumentTest extends WithBackend {

    @Before
    public void start() throws Exception {
        Screens.signIn("kim01", "pass1234");
        // "101" is the PAPER_SEQ_NO that every approval-line user in these tests carries, so the
        // lines stored later belong to this paper.
        Docs.paper("101", "", false);
    }

    /** Stores an approval line of kim01 with the backend's own AP.U001. */
    void line() throws Exception {
        // The line has two users: jung06 with kind "1" and lee02 with kind "4". The first test
        // later finds jung06's name, Jung Daeho, in the document's progress.
        line("Team", "{\"APPR_USER_GB\":\"2\",\"APPR_USER_ID\":\"jung06\",\"APPRLINE_KIND\":\"1\",\"PAPER_SEQ_NO\":\"101\"},"
                + "{\"APPR_USER_GB\":\"2\",\"APPR_USER_ID\":\"lee02\",\"APPRLINE_KIND\":\"4\",\"PAPER_SEQ_NO\":\"101\"}");
    }

    /**
     * Builds the request JSON by hand and runs the BPAP_MBL_U001 handler straight from
     * server.trans, so the line exists on the server before any screen loads. `users` is spliced
     * into the array as-is, so it must be one or more comma-joined JSON objects with no trailing
     * comma. A name holding a quote would make parseString fail.
     */
    void line(String name, String users) throws Exception {
        BackendServer.Call call = new BackendServer.Call();
        // The call's user is kim01's session, so the stored line belongs to the user the tests
        // sign in as.
        call.user = backend.Session.user(server, "kim01");
        call.req = JsonParser.parseString("{\"APPRLINE_SEQ_NO\":\"\",\"APPRLINE_NM\":\"" + name + "\",\"APPRLINE_USER_REC\":[" + users + "]}").getAsJsonObject();
        server.trans.get("BPAP_MBL_U001").run(call);
    }

    /** The card document on two receipts, sent: the approval dialog (CD.L015) is in front. */
    static ApprovalDialogFragment approvalDialog(CreateDocumentActivity doc) throws Exception {
        doc.documentBinding.submitButton.performClick();
        // The tag is polled rather than read right after the click, since the dialog need not be
        // added within the click itself. assertTrue fails the test if Waits.until gives up.
        assertTrue(Waits.until(() -> doc.getSupportFragmentManager().findFragmentByTag("dialog") != null));
        return (ApprovalDialogFragment) doc.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    /**
     * Copies only RCP_LIST and TOTAL_AMOUNT from the intent Docs.receipts builds into a fresh
     * intent. The document screen is thus started directly, not from the receipt pick.
     */
    static CreateDocumentActivity document() throws Exception {
        Intent picked = Docs.receipts("Mapo Galbi", "Office Depot Seocho");
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), CreateDocumentActivity.class)
                .putExtra("RCP_LIST", picked.getStringExtra("RCP_LIST"))
                .putExtra("TOTAL_AMOUNT", picked.getStringExtra("TOTAL_AMOUNT")));
    }

    @Test
    public void cardDocumentGoesOutThroughTheApprovalDialog() throws Exception {
        line();
        CreateDocumentActivity doc = document();
        // The hint names the first receipt and counts the rest: with two receipts the count is 1.
        assertEquals("Mapo Galbi 외 1건", doc.documentBinding.amountEdit.getHint().toString());

        ApprovalDialogFragment dialog = approvalDialog(doc);
        assertEquals("Team", dialog.viewModel.getApprLines().get(0).apprLineName);
        // Clicking rejectButton is enough for the document to reach the server. The test waits for
        // the document screen to finish, then reads the stored document.
        dialog.binding.rejectButton.performClick();
        assertTrue(Waits.until(doc::isFinishing));

        JsonObject document = Documents.documents(server).get(0).getAsJsonObject();
        // TOTAL_AMT is stored as plain digits, with no grouping commas.
        assertEquals("79000", document.get("TOTAL_AMT").getAsString());
        String seq = document.get("APPR_SEQ_NO").getAsString();
        // The receipts are on the document, and its progress is what the payment info reads.
        assertEquals(seq, backend.Receipts.approval(server, "4518420012345678", "20261210", "14").get("APPR_SEQ_NO").getAsString());
        // The two-user line yields three progress entries, and the line's first user is read at
        // index 1, not at index 0.
        assertEquals(3, Documents.progress(server, seq).size());
        assertEquals("Jung Daeho", Documents.progress(server, seq).get(1).getAsJsonObject().get("APPR_USER_NM").getAsString());
    }

    /** The dialog's organization opener, by its word, lists the lines; the one chosen there is the one the document goes on. */
    @Test
    public void approvalDialogSendsOnTheLineChosenInItsOrganization() throws Exception {
        line();
        // A second, one-user line is stored after "Team", so the organization list below holds two
        // entries. "Finance review" is the one at adapter position 1.
        line("Finance review", "{\"APPR_USER_GB\":\"2\",\"APPR_USER_ID\":\"choi05\",\"APPRLINE_KIND\":\"1\",\"PAPER_SEQ_NO\":\"101\"}");
        CreateDocumentActivity doc = document();
        ApprovalDialogFragment dialog = approvalDialog(doc);
        View opener = Screens.withText(dialog.binding.getRoot(), doc.getString(R.string.approval_04));
        // The view carrying the approval_04 text is not itself clickable. The loop climbs to the
        // first clickable ancestor, which handles the tap. If none existed, the cast would fail
        // once the parent is no longer a View.
        while (!opener.isClickable()) {
            opener = (View) opener.getParent();
        }
        opener.performClick();
        assertTrue(Waits.until(() -> ShadowDialog.getLatestDialog() instanceof OrganizationDialog));
        OrganizationDialog organization = (OrganizationDialog) ShadowDialog.getLatestDialog();
        ListView lines = organization.findViewById(R.id.ll_organization);
        assertEquals(2, lines.getAdapter().getCount());
        // getView builds a fresh row for position 1 outside the list, and clicking that row
        // records the choice. No item click on the ListView is needed.
        lines.getAdapter().getView(1, null, lines).performClick();
        // Confirming with the alert_01 button hands the chosen line back, and the dialog's view
        // model then shows Choi Yuna as the first user.
        Screens.withText(organization.getWindow().getDecorView(), doc.getString(R.string.alert_01)).performClick();
        assertEquals("Choi Yuna", dialog.viewModel.getApprLines().get(0).apprUserName);

        dialog.binding.rejectButton.performClick();
        assertTrue(Waits.until(doc::isFinishing));
        String seq = Documents.documents(server).get(0).getAsJsonObject().get("APPR_SEQ_NO").getAsString();
        // The choice reaches the stored progress too, not just the dialog's view model.
        assertEquals("Choi Yuna", Documents.progress(server, seq).get(1).getAsJsonObject().get("APPR_USER_NM").getAsString());
    }

    @Test
    public void attachedReceiptsOpenTheirDetail() throws Exception {
        Intent picked = Docs.receipts("Mapo Galbi");
        // RECEIPT_LIST takes the RCP_LIST value that Docs.receipts produced, while TOTAL_AMOUNT is
        // given already formatted.
        AttachedReceiptActivity attached = Screens.open(new Intent(RuntimeEnvironment.getApplication(), AttachedReceiptActivity.class)
                .putExtra("RECEIPT_LIST", picked.getStringExtra("RCP_LIST")).putExtra("TOTAL_AMOUNT", "47,000"));
        assertEquals(1, attached.adapter.getCount());
        // The row's texts stand one under another: the amount below the merchant.
        View row = attached.adapter.getView(0, null, attached.receiptBinding.listView);
        // The row is measured at an exact width of 1080 px with an unspecified height, then laid
        // out at its own measured height. This gives getTop and getBottom real positions to
        // compare.
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, 1080, row.getMeasuredHeight());
        assertTrue(row.findViewById(R.id.tv_receipt_amount).getTop() >= row.findViewById(R.id.tv_receipt_name).getBottom());
        // A null view and id 0 are enough, because only the list's item listener for position 0 is
        // wanted.
        attached.receiptBinding.listView.performItemClick(null, 0, 0);
        assertEquals(ReceiptDetailActivity.class.getName(), shadowOf(attached).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void basicDocumentListSearches() throws Exception {
        FileDocumentListActivity list = Screens.open(new Intent(RuntimeEnvironment.getApplication(), FileDocumentListActivity.class)
                .putExtra("TITLE", "Basic documents")
                .putParcelableArrayListExtra("L017_RES_BASIC_SELECTED", new java.util.ArrayList<com.telvavia.bizplay.model.document.L017_RES_BASIC_DOCU_REC>()));
        // The list loads on opening. The poll waits until docsLiveData holds the first, unfiltered
        // result of three rows.
        assertTrue(Waits.until(() -> list.viewModel.docsLiveData.getValue() != null && list.viewModel.docsLiveData.getValue().size() == 3));
        // This search narrows the server's result to the single row BD-2025-0440.
        list.viewModel.search("1", "budget");
        assertTrue(Waits.until(() -> list.viewModel.docsLiveData.getValue().size() == 1));
        assertEquals("BD-2025-0440", list.viewModel.docsLiveData.getValue().get(0).basicDocuNo);

        // Typed, the list filters itself by name (no name holds "2026"); Enter asks the server, whose rows then show.
        list.searchEditText.setText("2026");
        // No wait is needed here: the adapter count drops as soon as the text is set.
        assertEquals(0, list.adapter.getCount());
        list.searchEditText.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        assertTrue(Waits.until(() -> list.viewModel.docsLiveData.getValue().size() == 2));
        assertEquals(2, list.adapter.getCount());

        // Enter again over those rows: the list lays out while the server is asked, on the emptied list.
        list.searchEditText.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        // listView.getCount reports the count the ListView took from its adapter, and the forced
        // layout makes it take the emptied one.
        list.listView.layout(list.listView.getLeft(), list.listView.getTop(), list.listView.getRight(), list.listView.getBottom());
        assertEquals(0, list.listView.getCount());
    }
}
