/*
 * Handles a tap on one form row: it records the row as the host activity's selected position, then
 * either opens a picker on the spot or starts a screen for result with request code 4201 (text),
 * 4208 (content selection) or 4209 (employee selection). Two lists are read at the same index: the
 * adapter's live rows and a fresh parse of the activity's orgListSelect JSON. The chosen values
 * come back to the activity, and a date picked in the dialog goes to DatePickedListener.
 */
package app.document.biztrip.receipt;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.item.BP_EMPL_REC;
import com.telvavia.bizplay.model.receipt.detail.item.ChildItem;
import com.telvavia.bizplay.model.receipt.detail.usage.r003.MGMT_REC;
import com.telvavia.bizplay.ui.document.create_biztrip.CreateBizTripDocumentActivity;
import com.telvavia.bizplay.ui.receipt.detail.content.ContentSelectionActivity;
import com.telvavia.bizplay.ui.receipt.detail.content.ContentTextActivity;
import com.telvavia.bizplay.ui.receipt.detail.employee.EmployeeSelectionActivity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.approval.ApprovalItem;
import app.dialog.DateTimeDialog;
import app.model.extra.ExtraParams;
import app.network.api.GsonUtil;
import b.h.l.f_2;

/**
 * Click listener attached to every row in the document-fill-out form.  When the
 * user taps a field, this listener opens the input control that matches the
 * field's {@link ApprovalItem#inputType}:
 *
 * <ul>
 *   <li>{@code "3"}         — period picker (date only)</li>
 *   <li>{@code "4"}         — {@link DateTimeDialog}</li>
 *   <li>{@code "7"}         — period picker (time only)</li>
 *   <li>{@code "8"}, {@code "10"} — content-selection screen ({@code ContentSelectionActivity})</li>
 *   <li>{@code "11"}, {@code "12"} — employee picker ({@code EmployeeSelectionActivity}, multi)</li>
 *   <li>anything else       — text composer ({@code ContentTextActivity})</li>
 * </ul>
 */
public class ReceiptItemClickListener2 implements View.OnClickListener {
    /**
     * Row index used to read both the live rows and the parsed copy.
     */
    public final DocumentInputAdapter adapter;
    public final int position;
    public final ApprovalItem item;

    public ReceiptItemClickListener2(DocumentInputAdapter adapter, int position, ApprovalItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The adapter's selection listener must be a BizTripPickerHost; the cast is outside the
        // try, so any other type throws to the caller.
        DocumentInputAdapter.SelectionListener selectionListener = adapter.selectionListener;
        int position = this.position;
        String inputType = item.inputType;
        BizTripPickerHost host = (BizTripPickerHost) selectionListener;
        // Recorded before any screen or dialog opens, so that the later result can be applied to
        // this row.
        CreateBizTripDocumentActivity.setSelectedPositionStatic(host.activity, position);
        // Its bundle, with the mode set per case, is attached only to the employee-selection
        // intents.
        ExtraParams extras = new ExtraParams(host.activity);
        CreateBizTripDocumentActivity activity = host.activity;
        ArrayList<ApprovalItem> items = activity.itemAdapter.items;
        // Second copy of the rows, parsed from the activity's JSON
        ArrayList<ApprovalItem> originalItems = (ArrayList<ApprovalItem>) GsonUtil.fromJson(activity.orgListSelect,
                new TypeToken<ArrayList<ApprovalItem>>() {}.getType());
        try {
            Intent intent;
            switch (inputType) {
                // Existing employees are preselected only when the row already has a value;
                // CREATE_DOCUMENT_REQ is "Y" when none are selected and their JSON otherwise.
                case "12": {
                    ArrayList<BP_EMPL_REC> selected = new ArrayList<>();
                    try {
                        if (items.get(position).inputTypeValue != null && !items.get(position).inputTypeValue.isEmpty()) {
                            selected = items.get(position).employees;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    extras.options.setMode(12);
                    intent = new Intent(host.activity, EmployeeSelectionActivity.class);
                    intent.putExtra("TITLE", items.get(position).itemName);
                    intent.putExtra("ITEM_CD", "13");
                    intent.putExtra("IS_SINGLE_SELECT", false);
                    intent.putParcelableArrayListExtra("SELECTED_LIST", selected);
                    intent.putExtra("CREATE_DOCUMENT_REQ", selected.isEmpty() ? "Y" : GsonUtil.toJson(selected));
                    intent.putExtras(extras.bundle);
                    break;
                }
                case "3":
                    CreateBizTripDocumentActivity.openPeriodPickerStatic(host.activity,
                            host.activity.itemAdapter.items.get(position).itemName,
                            "START_END_DATE_ONLY", items.get(position).inputTypeValue);
                    return;
                // An empty value opens the dialog with a null date; any other value is parsed with
                // f_2.m first.
                case "4": {
                    Date date = !items.get(position).inputTypeValue.equals("")
                            ? f_2.m(items.get(position).inputTypeValue) : null;
                    new DateTimeDialog(host.activity, null, date, true).listener = new DatePickedListener(host, position);
                    return;
                }
                case "7":
                    CreateBizTripDocumentActivity.openPeriodPickerStatic(host.activity,
                            host.activity.itemAdapter.items.get(position).itemName,
                            "START_END_TIME_ONLY", items.get(position).inputTypeValue);
                    return;
                // Builds one fixed validation record under key "00" (no limit, length 10, type 2,
                // not numeric, not required), and only that record is sent.
                case "8":
                case "10": {
                    ArrayList<ChildItem> childItems = new ArrayList<>();
                    Map<String, MGMT_REC> validation = new HashMap<>();
                    MGMT_REC rec = new MGMT_REC();
                    rec.limitYn = "N";
                    rec.limitLength = "10";
                    rec.mgmtType = "2";
                    rec.numberYn = "N";
                    rec.requiredYn = "N";
                    validation.put("00", rec);
                    // Choices come from the parsed copy's value, not the live row; empty pieces
                    // are skipped, and each choice carries that copy's item sequence number.
                    for (String value : host.activity.itemAdapter.splitInput(originalItems.get(position).inputTypeValue)) {
                        if (!value.isEmpty()) {
                            ChildItem childItem = new ChildItem();
                            childItem.text = value;
                            childItem.itemNo = originalItems.get(position).itemSeqNo;
                            childItems.add(childItem);
                        }
                    }
                    Intent selectionIntent = new Intent(host.activity, ContentSelectionActivity.class);
                    selectionIntent.putExtra("TITLE", items.get(position).itemName);
                    selectionIntent.putExtra("ITEM_NO", items.get(position).itemSeqNo);
                    // The live row's current value is sent as ITEM_NM.
                    selectionIntent.putExtra("ITEM_NM", items.get(position).inputTypeValue);
                    selectionIntent.putExtra("MGMT_VALIDATE_ITEM", (Parcelable) validation.get("00"));
                    selectionIntent.putExtra("LIST_ITEM", childItems);
                    selectionIntent.putExtra("CREATE_DOCUMENT", "Y");
                    host.activity.startActivityForResult(selectionIntent, 4208);
                    return;
                }
                // Both the live value and the parsed copy's value are split into placeholder
                // employees with only a name and status "1"; pieces "A", "" and "B" give two
                // records. The live ones are preselected, and the copy's ones are sent as JSON.
                case "11": {
                    ArrayList<BP_EMPL_REC> selected = new ArrayList<>();
                    for (String value : host.activity.itemAdapter.splitInput(items.get(position).inputTypeValue)) {
                        if (!value.isEmpty()) {
                            BP_EMPL_REC rec = new BP_EMPL_REC();
                            rec.employeeNo = "";
                            rec.name = value;
                            rec.status = "1";
                            rec.department = "";
                            selected.add(rec);
                        }
                    }
                    ArrayList<BP_EMPL_REC> original = new ArrayList<>();
                    for (String value : host.activity.itemAdapter.splitInput(originalItems.get(position).inputTypeValue)) {
                        if (!value.isEmpty()) {
                            BP_EMPL_REC rec = new BP_EMPL_REC();
                            rec.employeeNo = "";
                            rec.name = value;
                            rec.status = "1";
                            rec.department = "";
                            original.add(rec);
                        }
                    }
                    extras.options.setMode(11);
                    intent = new Intent(host.activity, EmployeeSelectionActivity.class);
                    intent.putExtra("TITLE", items.get(position).itemName);
                    intent.putParcelableArrayListExtra("SELECTED_LIST", selected);
                    intent.putExtra("ITEM_CD", "13");
                    intent.putExtra("IS_SINGLE_SELECT", false);
                    intent.putExtra("CREATE_DOCUMENT", GsonUtil.toJson(original));
                    intent.putExtras(extras.bundle);
                    break;
                }
                // Every other input type opens the text composer with the MGMT flags fixed to "N".
                default: {
                    Intent textIntent = new Intent(host.activity, ContentTextActivity.class);
                    textIntent.putExtra("TITLE", items.get(position).itemName);
                    textIntent.putExtra("CONTENT", items.get(position).inputTypeValue);
                    textIntent.putExtra("HINT", host.activity.getResources().getString(R.string.receipt_detail_09));
                    textIntent.putExtra("MGMT_LMT_YN", "N");
                    textIntent.putExtra("MGMT_NUM_YN", "N");
                    textIntent.putExtra("MGMT_LMT_LEN", "N");
                    host.activity.startActivityForResult(textIntent, 4201);
                    return;
                }
            }
            // Only cases 11 and 12 reach this call; every other case returns after opening its own
            // screen or dialog.
            host.activity.startActivityForResult(intent, 4209);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
