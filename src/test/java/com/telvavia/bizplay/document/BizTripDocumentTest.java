/*
 * Drives the trip-style document form opened from picked receipts against the test backend: its
 * item rows and their pickers, the attachment sheet, and finally the approval request. fill stands
 * in for a row tap: it lays the list out so holders exist, clicks the row, and answers the started
 * picker through receiveResult with a hand-built intent. layout runs again before each check of
 * the send button, because binding rows is what re-checks the required items. attach opens the
 * sheet behind the attachment frame and picks one of its two choices, and entertainment opens a
 * three-row form for the last tests.
 */
package com.telvavia.bizplay.document;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.pickers.Pick;
import com.telvavia.bizplay.model.extras.ExtraAPPR_DOCU_REC;
import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;
import com.telvavia.bizplay.ui.document.create_biztrip.CreateBizTripDocumentActivity;
import com.telvavia.bizplay.ui.document.list.AttachedReceiptActivity;
import com.telvavia.bizplay.ui.document.list.FileDocumentListCopyActivity;
import com.telvavia.bizplay.ui.receipt.detail.content.ContentTextActivity;
import com.telvavia.bizplay.ui.receipt.detail.employee.EmployeeSelectionActivity;
import com.telvavia.bizplay.ui.receipt.detail.period.PeriodUseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The document form on a paper (AP.L002): its items and pickers, the attachments (CD.L017, upload), then the approval request. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BizTripDocumentTest extends WithBackend {

    @Before
    public void start() throws Exception {
        Screens.signIn("kim01", "pass1234");
        // Grants storage permission before any screen opens, so code that checks it finds it
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /** Taps a form row and answers the picker it opens as the picker would. */
    static void fill(CreateBizTripDocumentActivity doc, int row, Intent answer, Class<?> picker) {
        layout(doc);
        // The row's wrapper is the view clicked. The next activity started for a result is the
        // picker, and its class name is checked before the answer is delivered.
        doc.binding.mListB.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ll_doc_wrapper).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(doc).getNextStartedActivityForResult();
        assertEquals(picker.getName(), opened.intent.getComponent().getClassName());
        // Delivers the answer as that picker's OK result against the very intent that started it,
        // so the form's result handling runs as it would after a real pick.
        shadowOf(doc).receiveResult(opened.intent, Activity.RESULT_OK, answer);
    }

    /** Lays the form's rows out, so they bind (each bind re-checks the required items). */
    static void layout(CreateBizTripDocumentActivity doc) {
        RecyclerView list = doc.binding.mListB;
        // The width is fixed at 1080 and the height capped at 4000 so every form row fits and gets
        // bound. With a smaller cap, later rows could stay unbound and their holders null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
    }

    /** The attach sheet's choice (tv_original_document or tv_file_attachment). */
    static void attach(CreateBizTripDocumentActivity doc, int choice) {
        doc.binding.mFrameA.performClick();
        // The sheet is found as the showing dialog that holds the file-attachment view, which is
        // the same whichever choice is clicked next.
        Dialog sheet = DocumentListTest.shown(R.id.tv_file_attachment);
        sheet.findViewById(choice).performClick();
    }

    @Test
    public void formAttachmentsAndLinesLeadToTheApprovalRequest() throws Exception {
        // Stores paper 601 as a trip document, and the form then loads five items.
        Docs.paper("601", "Card expense report", true);
        CreateBizTripDocumentActivity doc = Screens.open(Docs.receipts("Mapo Galbi", "Office Depot Seocho"));
        assertTrue(Waits.until(() -> doc.itemAdapter.items.size() == 5));
        assertEquals("Card expense report", doc.binding.mTextD.getText().toString());
        assertEquals(2, doc.receiptAdapter.getItemCount());
        // Purpose and the trip period are required: the send button waits for them.
        layout(doc);
        // Neither required row is filled yet, so even after a rebind the send button stays off.
        assertFalse(doc.binding.mButtonC.isEnabled());
        fill(doc, 0, new Intent().putExtra("TEXT_ITEM", "Client visit in Busan"), ContentTextActivity.class);
        layout(doc);
        assertFalse(doc.binding.mButtonC.isEnabled());
        // The period comes back as two 14-digit stamps. The form shows only the date part of each,
        // dot-separated and joined with a tilde.
        fill(doc, 2, new Intent().putExtra("START_DATE", "20261201000000").putExtra("END_DATE", "20261203000000"), PeriodUseActivity.class);
        assertEquals("2026.12.01 ~ 2026.12.03", doc.itemAdapter.items.get(2).inputTypeValue);
        layout(doc);
        // Both required rows now hold values, and the rebind after layout turns the send button
        // on.
        assertTrue(doc.binding.mButtonC.isEnabled());
        assertEquals("2026.12.01 ~ 2026.12.03", ((android.widget.TextView) doc.binding.mListB.findViewHolderForAdapterPosition(2)
                .itemView.findViewById(R.id.tv_doc_desc)).getText().toString());

        // A companion through the employee picker, which hands back the form's mode with the pick:
        // the form then keeps the employee records that the request sends.
        layout(doc);
        doc.binding.mListB.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ll_doc_wrapper).performClick();
        Intent companions = shadowOf(doc).getNextStartedActivityForResult().intent;
        // Docs.delivered copies the intent through a parcel, so the picker works on its own copy
        // of the lists rather than the form's objects.
        EmployeeSelectionActivity picker = Screens.open(Docs.delivered(companions));
        // The picker loads four employees for this paper.
        assertTrue(Waits.until(() -> picker.employeeViewModel.allItems.size() == 4));
        Pick.tap(picker.listView, "Lee Jiyoung", R.id.chk_check);
        picker.selectionBinding.confirmButton.performClick();
        // The pick goes back against the same started intent. The form stores employee records on
        // item 3, so its first employee number is the one picked.
        shadowOf(doc).receiveResult(companions, Activity.RESULT_OK, Pick.result(picker));
        assertEquals("E002", doc.itemAdapter.items.get(3).employees.get(0).itemNo);

        // A basic document from the list (CD.L017), then a file from the system's picker, uploaded.
        attach(doc, R.id.tv_original_document);
        // The basic-document list is started without a result. Even so, saving in it puts the
        // chosen document on the form's attachments, as the assertion after the save checks.
        Intent copy = shadowOf(doc).getNextStartedActivity();
        assertEquals(FileDocumentListCopyActivity.class.getName(), copy.getComponent().getClassName());
        FileDocumentListCopyActivity docs = Screens.open(Docs.delivered(copy));
        // The list shows three basic documents, and the first one is picked.
        assertTrue(Waits.until(() -> docs.adapter.getCount() == 3));
        docs.listView.performItemClick(null, 0, 0);
        docs.listBinding.saveButton.performClick();
        assertEquals("BD-2026-0012", doc.attachedDocuments.get(0).basicDocuNo);
        attach(doc, R.id.tv_file_attachment);
        // The file choice starts the system's content picker for a result.
        ShadowActivity.IntentForResult pick = shadowOf(doc).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri file = Uri.parse("content://com.android.providers.downloads.documents/document/hotel-invoice.pdf");
        // Registers bytes for the content URI so the form can read the file through the content
        // resolver when it uploads it.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(file, new ByteArrayInputStream("%PDF-1.4 invoice".getBytes(StandardCharsets.UTF_8)));
        shadowOf(doc).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(file));
        // The upload finishes after the result is handled, so the test waits for the second
        // attachment to appear.
        assertTrue(Waits.until(() -> doc.attachedDocuments.size() == 2));
        ExtraAPPR_DOCU_REC basic = doc.attachedDocuments.get(0);
        ExtraAPPR_DOCU_REC upload = doc.attachedDocuments.get(1);
        // Attachments are told apart by addnKind: 1 for a basic document and 2 for an uploaded
        // file. An uploaded file takes the URI's last segment as its name, and its URL points
        // under the test server's files path.
        assertEquals("1", basic.addnKind);
        assertEquals("2", upload.addnKind);
        assertEquals("hotel-invoice.pdf", upload.basicDocuName);
        assertTrue(upload.addnFileUrl.startsWith(server.base + "/files/"));

        // No approval line is saved yet: the overlay offers to set one up, which opens the request.
        shadowOf(doc).clearNextStartedActivities(); // the pickers' starts above, so the request is the next one
        // With no saved line, send shows the overlay frame instead of going on to the request.
        doc.binding.mButtonC.performClick();
        assertTrue(Waits.until(() -> doc.binding.mFrameB.getVisibility() == View.VISIBLE));
        doc.binding.mButtonB.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150)); // the overlay's delayed step
        // The request screen receives the attachments and the items as serialized strings, and
        // both carry the values entered above.
        Intent request = Screens.next(doc);
        assertEquals(RequestApprovalActivity.class.getName(), request.getComponent().getClassName());
        assertTrue(request.getStringExtra("APPR_DOCU_REC").contains("hotel-invoice.pdf"));
        assertTrue(request.getStringExtra("ITEM_REC").contains("Client visit in Busan"));
    }

    /** The count over the attached files and basic documents calls them attachments, not receipts. */
    @Test
    public void attachmentCountDoesNotCallThemReceipts() throws Exception {
        Docs.paper("601", "Card expense report", true);
        CreateBizTripDocumentActivity doc = Screens.open(Docs.receipts("Mapo Galbi"));
        // The form is ready only once all five items have loaded; attaching earlier would run
        // against an empty form.
        assertTrue(Waits.until(() -> doc.itemAdapter.items.size() == 5));
        attach(doc, R.id.tv_original_document);
        FileDocumentListCopyActivity docs = Screens.open(Docs.delivered(shadowOf(doc).getNextStartedActivity()));
        assertTrue(Waits.until(() -> docs.adapter.getCount() == 3));
        docs.listView.performItemClick(null, 0, 0);
        docs.listBinding.saveButton.performClick();
        String count = doc.binding.mTextB.getText().toString();
        // The message given to assertTrue is the count text itself, so a failure shows exactly
        // what the form wrote.
        assertTrue(count, count.contains("1") && !count.contains(doc.getString(R.string.attached_receipt_title)));
    }

    /** The companions picker finds people: its search hint does not speak of documents. */
    @Test
    public void companionsSearchHintNamesNoDocuments() throws Exception {
        Docs.paper("601", "Card expense report", true);
        CreateBizTripDocumentActivity doc = Screens.open(Docs.receipts("Mapo Galbi"));
        assertTrue(Waits.until(() -> doc.itemAdapter.items.size() == 5));
        layout(doc);
        // Row 3 is the companions row on this paper, as in the trip flow above.
        doc.binding.mListB.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ll_doc_wrapper).performClick();
        EmployeeSelectionActivity picker = Screens.open(Docs.delivered(shadowOf(doc).getNextStartedActivityForResult().intent));
        // String.valueOf turns a null hint into the word null, which contains no document text, so
        // the assertion also holds when there is no hint.
        String hint = String.valueOf(picker.searchEdit.getHint());
        assertFalse(hint, hint.contains(picker.getString(R.string.document_01)));
    }

    /** The client entertainment paper (602) with one receipt: its client, attendees and meeting date. */
    static CreateBizTripDocumentActivity entertainment() throws Exception {
        // Paper 602 loads three items, by row: client, attendees, meeting date.
        Docs.paper("602", "Client entertainment report", true);
        CreateBizTripDocumentActivity doc = Screens.open(Docs.receipts("Mapo Galbi"));
        assertTrue(Waits.until(() -> doc.itemAdapter.items.size() == 3));
        // Laid out before returning so the tests can reach every row's holder straight away.
        layout(doc);
        return doc;
    }

    static View row(CreateBizTripDocumentActivity doc, int row) {
        // Throws if the row at that position has no holder, so layout must have run since the rows
        // last changed.
        return doc.binding.mListB.findViewHolderForAdapterPosition(row).itemView;
    }

    @Test
    public void clientIsANameTypedInPlace() throws Exception {
        CreateBizTripDocumentActivity doc = entertainment();
        ((EditText) row(doc, 0).findViewById(R.id.et_doc_input)).setText("Hanil Foods");
        assertEquals("Hanil Foods", doc.itemAdapter.items.get(0).inputTypeValue);
    }

    @Test
    public void attendeesArePickedByNameFromThePapersList() throws Exception {
        CreateBizTripDocumentActivity doc = entertainment();
        row(doc, 1).findViewById(R.id.ll_doc_wrapper).performClick();
        Intent attendees = shadowOf(doc).getNextStartedActivityForResult().intent;
        EmployeeSelectionActivity picker = Screens.open(Docs.delivered(attendees));
        // The attendee picker lists five people for this paper and is checked right after opening,
        // with no wait.
        assertEquals(5, picker.employeeViewModel.allItems.size());
        Pick.tap(picker.listView, "최유나", R.id.chk_check);
        picker.selectionBinding.confirmButton.performClick();
        shadowOf(doc).receiveResult(attendees, Activity.RESULT_OK, Pick.result(picker));
        // For attendees the form keeps the picked name as the item's text value, unlike
        // companions, which keep employee records.
        assertEquals("최유나", doc.itemAdapter.items.get(1).inputTypeValue);
    }

    @Test
    public void meetingDateRowShowsThePickedDay() throws Exception {
        CreateBizTripDocumentActivity doc = entertainment();
        row(doc, 2).findViewById(R.id.ll_doc_wrapper).performClick();
        // The date row opens a dialog rather than an activity, and the latest dialog is that
        // picker.
        Dialog date = ShadowDialog.getLatestDialog();
        ((DatePicker) date.findViewById(R.id.datepicker)).updateDate(2026, 11, 9);
        date.findViewById(R.id.btnSet).performClick();
        // Lays out again so the row rebinds and shows the value set through the dialog.
        layout(doc);
        assertEquals("2026.12.09", ((TextView) row(doc, 2).findViewById(R.id.tv_doc_desc)).getText().toString());
    }
}
