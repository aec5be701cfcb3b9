/*
 * Drives the approval-line screens end to end against the backend replacement. Each test signs in,
 * opens RequestApprovalActivity with a form's items through openRequest, adds approvers through
 * the add screen with twoApprovers and pick, and saves them with saveLine. Results are checked
 * both on screen and in server.data, where the replacement keeps approvalLines and documents.
 * Tests that need a stored line make it first with savedLine, so a later request screen or the
 * line list loads it back. Results between screens are handed over by hand with receiveResult,
 * since Robolectric does not deliver them.
 */
package com.telvavia.bizplay.approval;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import app.approval.line.ApprovalItemCheckHandler;
import app.cache.StateStore;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.model.document.ApprovalLineItem;
import com.telvavia.bizplay.ui.document.approval.add.AddApprovalLineActivity;
import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;
import com.telvavia.bizplay.ui.document.approval.select.SelectApprovalLineActivity;

import backend.BackendServer;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Approval lines: the directory search (EMPL_INFO_L001, DVSN_INFO_L001), saving (AP.U001), picking (AP.L003/L004), deleting (AP.D001) and the trip submit (AP.C001). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApprovalLineTest extends WithBackend {

    @Before
    public void start() throws Exception {
        Screens.signIn("kim01", "pass1234");
        // These values are put after signIn, which starts from a new store and would otherwise
        // drop them.
        StateStore.getInstance().put("PAPER_SEQ_NO", "601");
        StateStore.getInstance().put("BIZ_TRIP_DOC", "Y");
    }

    /** Searches the directory on the add screen and ticks the first hit. */
    static void pick(AddApprovalLineActivity add, String word) throws Exception {
        // Setting the text does not search; the search is started through the editor action, as
        // the keyboard's search key does.
        add.lineBinding.searchInput.setText(word);
        add.lineBinding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits until the first result fits the search: its name contains the word for a person,
        // or its department equals it for a department, so a list left from the previous search is
        // not ticked; the wait's result is not checked.
        Waits.until(() -> !add.lineViewModel.getEmployeeLines().isEmpty() && add.lineViewModel.getEmployeeLines().get(0).userName.contains(word)
                || add.lineViewModel.getEmployeeLines().size() > 0 && add.lineViewModel.getEmployeeLines().get(0).deptName.equals(word));
        ((ApprovalItemCheckHandler) add.lineAdapter.listener).onItemChecked(0, true);
    }

    /** Two approvers: one found by name, one by department (the "inside" tab). */
    static ArrayList<ApprovalLineItem> twoApprovers(RequestApprovalActivity request) throws Exception {
        // rowLayoutOne starts the add screen for a result; the intent that opens it is kept to
        // hand the result back later.
        request.binding.rowLayoutOne.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(request).getNextStartedActivityForResult();
        AddApprovalLineActivity add = Screens.open(opened.intent);
        // Jung is found by name on the default tab and becomes the first approver; Finance, picked
        // after it, becomes the second.
        pick(add, "Jung");
        // Switching to rd_inside reloads the list; Finance is searched only after that reload has
        // ended and shows its one row, so pick does not act on a stale list.
        add.lineBinding.radioGroup.check(R.id.rd_inside);
        // The "inside" tab starts on the user's own department.
        assertTrue(Waits.until(() -> Boolean.FALSE.equals(add.lineViewModel.mHandleLoading.getValue())
                && add.lineViewModel.getEmployeeLines().size() == 1 && "Sales".equals(add.lineViewModel.getEmployeeLines().get(0).deptName)));
        pick(add, "Finance");
        assertTrue(add.confirmButton.isEnabled());
        add.confirmButton.performClick();
        // The add screen's result is delivered to the request screen with the intent that opened
        // it, and the same result carries the list this method returns.
        Intent result = shadowOf(add).getResultIntent();
        shadowOf(request).receiveResult(opened.intent, Activity.RESULT_OK, result);
        return result.getParcelableArrayListExtra("PAYMENT_LINE_LIST");
    }

    /** Drags an approver row onto another, as the list's touch helper does. */
    static void drag(RequestApprovalActivity request, int from, int to) {
        RecyclerView list = request.binding.recyclerView;
        // Rows must be laid out first, otherwise findViewHolderForAdapterPosition finds no holder.
        layout(list);
        RecyclerView.ViewHolder moved = list.findViewHolderForAdapterPosition(from);
        // onMove is called with the two holders the way the touch helper calls it during a drag.
        request.itemMoveCallback.onMove(list, moved, list.findViewHolderForAdapterPosition(to));
        // the drop: the rows are bound again once it settles
        request.itemMoveCallback.clearView(list, moved);
        // 200 ms of main-looper time lets the rebind posted at the drop run; the second layout
        // then binds the rows at their new places.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        layout(list);
    }

    /** Lays the approver rows out, so they bind. */
    static void layout(RecyclerView list) {
        // Exactly 1080 wide and at most 1920 high, a real size, so the list lays out rows instead
        // of none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
    }

    static RequestApprovalActivity openRequest() throws Exception {
        // Two essential items with values, Purpose and Trip period, so a send is not stopped for
        // missing items; tripDocumentWithoutItsRequiredItemsIsRefused passes "[]" instead.
        return openRequest("[{\"ITEM_SEQ_NO\":\"0\",\"ITNM\":\"Purpose\",\"INPUT_TYPE\":\"9\",\"ESSENTIAL_YN\":\"Y\","
                + "\"INPUT_TYPE_VALUE\":\"Client visit\"},{\"ITEM_SEQ_NO\":\"2\",\"ITNM\":\"Trip period\",\"INPUT_TYPE\":\"3\","
                + "\"ESSENTIAL_YN\":\"Y\",\"INPUT_TYPE_VALUE\":\"2026.12.01 ~ 2026.12.03\"}]");
    }

    /** The request screen as the document form opens it, with the form's items. */
    static RequestApprovalActivity openRequest(String items) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestApprovalActivity.class);
        intent.putExtra("APPR_SUBJ", "Busan client visit");
        // No approvers are handed in, so any the screen shows come from the add screen or a saved
        // line.
        intent.putExtra("LIST_SELECTED", "[]");
        intent.putExtra("ITEM_REC", items);
        return Screens.open(intent);
    }

    @Test
    public void findsApproversByNameAndByDepartment() throws Exception {
        RequestApprovalActivity request = openRequest();
        ArrayList<ApprovalLineItem> picked = twoApprovers(request);
        assertEquals(2, picked.size());
        assertEquals("jung06", picked.get(0).memberId);
        assertEquals("Head of Sales", picked.get(0).positionName);
        assertEquals("Finance", picked.get(1).deptName);
        // The request screen's list holds both once the result has been received.
        assertEquals(2, request.adapter.getItems().size());
    }

    /** The department tab's search hint names departments, not the saved lines. */
    @Test
    public void departmentTabHintNamesDepartments() throws Exception {
        RequestApprovalActivity request = openRequest();
        request.binding.rowLayoutOne.performClick();
        AddApprovalLineActivity add = Screens.open(shadowOf(request).getNextStartedActivityForResult().intent);
        // rd_department is the department tab; its hint is read right after the switch.
        add.lineBinding.radioGroup.check(R.id.rd_department);
        String hint = String.valueOf(add.lineBinding.searchInput.getHint());
        assertTrue(hint, hint.contains(add.getString(R.string.approval_tab_02)));
    }

    /** The line's save panel is headed by what it does. */
    @Test
    public void savePanelIsHeadedBySavingTheLine() throws Exception {
        RequestApprovalActivity request = openRequest();
        // rowLayoutTwo then countText is the same path saveLine takes to the save panel; dateText
        // serves as that panel's heading.
        request.binding.rowLayoutTwo.performClick();
        request.binding.countText.performClick();
        assertEquals(request.getString(R.string.approval_29), request.binding.dateText.getText().toString());
    }

    /** Saves the request screen's approvers as a line (edit mode, footer, name, AP.U001). */
    static void saveLine(RequestApprovalActivity request, String name) {
        // Order matters: edit mode first, then the footer opens the panel, and the name is typed
        // only after its box is ticked.
        request.binding.rowLayoutTwo.performClick();
        request.binding.countText.performClick();
        request.binding.nameCheckBox.setChecked(true);
        request.binding.nameEdit.setText(name);
        request.binding.saveButton.performClick();
    }

    /** Approvers added to an empty request go to the backend in order 1, 2 when the line is saved. */
    @Test
    public void addedApproversAreSentInOrderFromOne() throws Exception {
        // A one-element array, so the lambda can set it; it stays null until the save is sent.
        JsonArray[] sent = new JsonArray[1];
        // The stored handler is called after the capture, so the line is still saved and answered
        // as usual.
        BackendServer.Tran save = server.trans.get("BPAP_MBL_U001");
        server.trans.put("BPAP_MBL_U001", call -> {
            // A deep copy of the approver records as they arrived.
            sent[0] = call.req.getAsJsonArray("APPRLINE_USER_REC").deepCopy();
            return save.run(call);
        });
        RequestApprovalActivity request = openRequest();
        twoApprovers(request);
        saveLine(request, "Sales trips");
        assertTrue(Waits.until(() -> sent[0] != null));
        // APPR_ORD counts from "1", not 0, in the order the approvers were added: Jung, then
        // Finance.
        assertEquals("1", sent[0].get(0).getAsJsonObject().get("APPR_ORD").getAsString());
        assertEquals("2", sent[0].get(1).getAsJsonObject().get("APPR_ORD").getAsString());
    }

    @Test
    public void savesALineAndSubmitsATripDocumentWithIt() throws Exception {
        RequestApprovalActivity request = openRequest();
        // No line and no approver: the request can't be sent.
        Waits.until(() -> Boolean.FALSE.equals(request.viewModel.mHandleLoading.getValue()));
        // deleteButton is the button that sends the request, as the second half of this test
        // shows.
        assertFalse(request.deleteButton.isEnabled());
        twoApprovers(request);
        saveLine(request, "Sales trips");
        // Waiting on server.data's approvalLines, not on the screen, shows that AP.U001 reached
        // the replacement.
        assertTrue(Waits.until(() -> server.data.getAsJsonArray("approvalLines").size() == 1));
        JsonObject line = server.data.getAsJsonArray("approvalLines").get(0).getAsJsonObject();
        assertEquals("Sales trips", line.get("APPRLINE_NM").getAsString());
        // The screen comes back from the save: AP.U001's reply ends the loading.
        assertTrue(Waits.until(() -> Boolean.FALSE.equals(request.viewModel.mHandleLoading.getValue())));
        assertEquals("jung06", line.getAsJsonArray("USERS").get(0).getAsJsonObject().get("APPR_USER_ID").getAsString());

        // The next request picks the saved line (AP.L003) and its approvers (AP.L004), and sends the trip document (AP.C001).
        RequestApprovalActivity next = openRequest();
        // A new request screen loads the saved line by itself; two rows mean both of its approvers
        // came back.
        assertTrue(Waits.until(() -> next.adapter.getItems().size() == 2));
        assertTrue(next.deleteButton.isEnabled());
        next.deleteButton.performClick();
        // The message argument is evaluated first, so Screens.alert waits its full time when no
        // alert shows before isFinishing is waited on; any alert's text becomes the failure
        // message.
        assertTrue(String.valueOf(Screens.message(Screens.alert())), Waits.until(next::isFinishing));
        JsonArray docs = server.data.getAsJsonArray("documents");
        assertEquals(1, docs.size());
        JsonArray steps = docs.get(0).getAsJsonObject().getAsJsonArray("LINE");
        // The sent line starts with the submitter kim01, followed by the saved approver jung06.
        assertEquals("kim01", steps.get(0).getAsJsonObject().get("APPR_USER_ID").getAsString());
        assertEquals("jung06", steps.get(1).getAsJsonObject().get("APPR_USER_ID").getAsString());
        assertEquals("Y", StateStore.getInstance().getString("CREATE_DOC_SUCCESS"));
    }

    /** Saves a line of the user the way the request screen does (AP.U001). */
    JsonObject savedLine() throws Exception {
        RequestApprovalActivity request = openRequest();
        twoApprovers(request);
        saveLine(request, "Sales trips");
        // The wait's result is not checked; get(0) fails if the save never arrived.
        Waits.until(() -> server.data.getAsJsonArray("approvalLines").size() == 1);
        return server.data.getAsJsonArray("approvalLines").get(0).getAsJsonObject();
    }

    @Test
    public void tripDocumentWithoutItsRequiredItemsIsRefused() throws Exception {
        // The saved line is stored first so the request screen loads approvers, leaving the
        // missing items as the only thing to stop the send.
        savedLine();
        RequestApprovalActivity request = openRequest("[]");
        assertTrue(Waits.until(() -> request.adapter.getItems().size() == 2));
        request.deleteButton.performClick();
        assertEquals("Fill in Purpose.", Screens.message(Screens.alert()));
        assertEquals(0, server.data.getAsJsonArray("documents").size());
    }

    @Test
    public void editsAndDeletesASavedLine() throws Exception {
        JsonObject line = savedLine();
        SelectApprovalLineActivity select = Screens.open(new Intent(RuntimeEnvironment.getApplication(), SelectApprovalLineActivity.class));
        // Waits for the line list and also for the first line's two approvers, which are filled in
        // separately from the lines.
        assertTrue(Waits.until(() -> select.adapter.approverLists != null && !select.adapter.approverLists.isEmpty()
                && select.adapter.approverLists.get(0) != null && select.adapter.approverLists.get(0).size() == 2));
        assertTrue(select.approvalBinding.createButton.isEnabled());

        // Edit mode: the approvers are reordered, one's kind changes, and the line is saved.
        ((app.approval.lineselect.EditLineListener) select.adapter.listener).openEditor(0);
        // openEditor starts RequestApprovalActivity for a result in edit mode; this intent is kept
        // to return the result to the list.
        ShadowActivity.IntentForResult edit = shadowOf(select).getNextStartedActivityForResult();
        RequestApprovalActivity editor = Screens.open(edit.intent);
        assertTrue(editor.isEditMode);
        // Moving row 1 to 0 puts Finance first and jung06 second, so position 1 below is jung06.
        drag(editor, 1, 0);
        // The moved approver's type, tapped in edit mode, opens the type choice.
        editor.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_type).performClick();
        // The type choice is the newest dialog.
        Dialog types = ShadowDialog.getLatestDialog();
        // Lets the dialog show and lay out before its rows are searched by text.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        ((View) Screens.withText(types.getWindow().getDecorView(), "참조").getParent()).performClick();
        assertFalse(types.isShowing());
        // The name field shows only once its box is ticked, so a name typed in it is the one saved.
        editor.binding.countText.performClick();
        assertFalse(editor.binding.nameEdit.isShown());
        editor.binding.nameCheckBox.performClick();
        assertTrue(editor.binding.nameEdit.isShown());
        editor.binding.nameEdit.setText("Sales trips 2027");
        editor.binding.saveButton.performClick();
        // line is the object savedLine took from server.data, read again after the save: the
        // approver at index 1 gets kind "3" and is still jung06, matching the drag and the type
        // choice.
        assertTrue(Waits.until(() -> "3".equals(line.getAsJsonArray("USERS").get(1).getAsJsonObject().get("APPRLINE_KIND").getAsString())));
        assertEquals("jung06", line.getAsJsonArray("USERS").get(1).getAsJsonObject().get("APPR_USER_ID").getAsString());
        assertEquals("Sales trips 2027", line.get("APPRLINE_NM").getAsString());
        // The editor comes back to the line list with the line as saved.
        assertTrue(Waits.until(editor::isFinishing));
        // Hands the editor's own result code and intent back to the list screen, as the system
        // would on finish.
        shadowOf(select).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The list reloads and shows jung06 second, as saved.
        assertTrue(Waits.until(() -> select.adapter.approverLists.get(0) != null && select.adapter.approverLists.get(0).size() == 2
                && "jung06".equals(select.adapter.approverLists.get(0).get(1).apprUserId)));
        assertEquals("Sales trips 2027", select.approvalViewModel.getLineList().get(0).lineName);

        // Delete: the panel's confirm sends AP.D001 and the list drops the line.
        select.approvalBinding.deleteApprovalText.performClick();
        select.approvalBinding.confirmDeleteButton.performClick();
        // Both the stored line and the screen's list must end up empty.
        assertTrue(Waits.until(() -> server.data.getAsJsonArray("approvalLines").size() == 0));
        assertTrue(Waits.until(() -> select.approvalViewModel.getLineList().isEmpty()));
    }
}
