/*
 * Routes a tap on a receipt detail row to the editor for that row's field. onItemClick first asks
 * the screen whether taps are allowed and records the tapped position. It then reads the row's
 * ItemOption code and turns it into a branch number with a hash-then-equals switch. A matched code
 * opens a selection or input screen for a result, a date dialog whose listener writes back into
 * the view model, or the multi-select screen. An unmatched code clears the recorded position
 * again. All state lives in the screen and its view model, reached through holder.activity; this
 * class keeps only the observer and the row list.
 */
package app.receipt.detail.ui;

import android.content.Intent;
import android.text.TextUtils;

import app.dialog.DateTimeDialog;
import app.receipt.request.detail.ReceiptDetail;
import app.receipt.request.setting.ItemOption;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;
import com.telvavia.bizplay.ui.receipt.detail.content.ContentSelectionActivity;
import com.telvavia.bizplay.ui.receipt.detail.employee.EmployeeSelectionActivity;
import com.telvavia.bizplay.ui.receipt.detail.expense.ExpenseItemSelectionActivity;
import com.telvavia.bizplay.ui.receipt.detail.expense_acct.ExpenseAcctSelectActivity;
import com.telvavia.bizplay.ui.receipt.detail.multi.MultiSelectActivity;
import com.telvavia.bizplay.ui.receipt.detail.pay_acct.PayAcctSelectActivity;
import com.telvavia.bizplay.ui.receipt.detail.period.PeriodUseActivity;
import com.telvavia.bizplay.ui.receipt.detail.single.SingleSelectionActivity;
import com.telvavia.bizplay.ui.receipt.detail.usage.UsageSelectListActivity;

import java.util.ArrayList;
import java.util.Date;

/**
 * Adapter click callback for the receipt detail list. Beyond the references given to its
 * constructor it keeps no state, and its branches read current values from the screen's view model
 * at click time.
 */
public class ReceiptDetailItemClickListener implements ReceiptDetailAdapter.OnItemClickListener {
    /**
     * Observer whose activity field is the receipt detail screen; all navigation and view model
     * access in onItemClick goes through holder.activity.
     */
    public final ReceiptDetailDataObserver holder;
    /** The same observer as holder; the multi-select confirm reaches the screen through it. */
    public final ReceiptDetailDataObserver owner;
    /**
     * Rows of the list, cast to ItemOption at the tapped position. The list is kept by reference,
     * so changes made to it elsewhere are seen here. The position must stay a valid index, or get
     * throws IndexOutOfBoundsException.
     */
    public final ArrayList items;

    /**
     * Stores the same observer in both holder and owner, and keeps the caller's list itself
     * without copying it.
     */
    public ReceiptDetailItemClickListener(ReceiptDetailDataObserver holder, ArrayList items) {
        this.holder = holder;
        this.owner = holder;
        this.items = items;
    }

    /**
     * Handles one tap. The tapped position is recorded before any screen opens, and the default
     * branch sets it back to -1 when the code has no handler. Example: a row with code "13" passes
     * the guard, sets the position, maps to branch 12 and opens the employee selection with
     * request code 4116.
     */
    @Override
    public void onItemClick(int position) {
        // When the screen reports it is not clickable, the tap is ignored entirely and the
        // recorded position is left untouched.
        if (ReceiptDetailActivity.isClickable(holder.activity)) {
            ReceiptDetailActivity.setSelectedPosition(holder.activity, position);
            // The code must be non-null, since the switch below calls hashCode on it.
            String itemCode = ((ItemOption) items.get(position)).itemCode;
            // 65535 is Character.MAX_VALUE, which matches none of the branch cases 0 to 26, so a
            // code without a match falls through to default.
            char branch = 65535;

            // Maps the item code ("00".."27") to the branch handling it
            switch (itemCode.hashCode()) {
                // Each case is the String hashCode of a two-digit code, checked again with equals
                // so that another string with the same hash cannot match; for "01" the hash is 48
                // * 31 + 49 = 1537. There is no case for "07", so codes "08" to "27" map to one
                // less than their number, for example "10" to branch 9 and "27" to branch 26.
                case 1537:
                    if (itemCode.equals("01")) {
                        branch = 1;
                        break;
                    }
                    break;
                case 1538:
                    if (itemCode.equals("02")) {
                        branch = 2;
                        break;
                    }
                    break;
                case 1539:
                    if (itemCode.equals("03")) {
                        branch = 3;
                        break;
                    }
                    break;
                case 1540:
                    if (itemCode.equals("04")) {
                        branch = 4;
                        break;
                    }
                    break;
                case 1541:
                    if (itemCode.equals("05")) {
                        branch = 5;
                        break;
                    }
                    break;
                case 1542:
                    if (itemCode.equals("06")) {
                        branch = 6;
                        break;
                    }
                    break;
                case 1567:
                    if (itemCode.equals("10")) {
                        branch = 9;
                        break;
                    }
                    break;
                case 1568:
                    if (itemCode.equals("11")) {
                        branch = 10;
                        break;
                    }
                    break;
                case 1569:
                    if (itemCode.equals("12")) {
                        branch = 11;
                        break;
                    }
                    break;
                case 1570:
                    if (itemCode.equals("13")) {
                        branch = 12;
                        break;
                    }
                    break;
                case 1571:
                    if (itemCode.equals("14")) {
                        branch = 13;
                        break;
                    }
                    break;
                case 1572:
                    if (itemCode.equals("15")) {
                        branch = 14;
                        break;
                    }
                    break;
                case 1573:
                    if (itemCode.equals("16")) {
                        branch = 15;
                        break;
                    }
                    break;
                case 1574:
                    if (itemCode.equals("17")) {
                        branch = 16;
                        break;
                    }
                    break;
                case 1575:
                    if (itemCode.equals("18")) {
                        branch = 17;
                        break;
                    }
                    break;
                case 1576:
                    if (itemCode.equals("19")) {
                        branch = 18;
                        break;
                    }
                    break;
                case 1598:
                    if (itemCode.equals("20")) {
                        branch = 19;
                        break;
                    }
                    break;
                case 1599:
                    if (itemCode.equals("21")) {
                        branch = 20;
                        break;
                    }
                    break;
                case 1600:
                    if (itemCode.equals("22")) {
                        branch = 21;
                        break;
                    }
                    break;
                case 1601:
                    if (itemCode.equals("23")) {
                        branch = 22;
                        break;
                    }
                    break;
                case 1602:
                    if (itemCode.equals("24")) {
                        branch = 23;
                        break;
                    }
                    break;
                case 1603:
                    if (itemCode.equals("25")) {
                        branch = 24;
                        break;
                    }
                    break;
                case 1604:
                    if (itemCode.equals("26")) {
                        branch = 25;
                        break;
                    }
                    break;
                case 1605:
                    if (itemCode.equals("27")) {
                        branch = 26;
                        break;
                    }
                    break;
                // Case order inside a switch has no effect, so listing "00", "08" and "09" last
                // changes nothing.
                case 1536:
                    if (itemCode.equals("00")) {
                        branch = 0;
                        break;
                    }
                    break;
                case 1544:
                    if (itemCode.equals("08")) {
                        branch = 7;
                        break;
                    }
                    break;
                case 1545:
                    if (itemCode.equals("09")) {
                        branch = 8;
                        break;
                    }
                    break;
            }

            // For the custom items, "1" opens direct input, anything else the code selection
            switch (branch) {
                // Code "00": before the select request is bundled, the current usage item's name
                // and code are copied into its request info, so the bundle carries the present
                // choice. With no usage item, the request keeps whatever it already held. The
                // result comes back under request code 4097.
                case 0: {
                    Intent intent = new Intent(holder.activity, UsageSelectListActivity.class);
                    if (ReceiptDetailActivity.getViewModel(holder.activity).usageItem != null) {
                        ReceiptDetailActivity.getSelectRequest(holder.activity).requestInfo.setUsageName(ReceiptDetailActivity.getViewModel(holder.activity).usageItem.getName());
                        ReceiptDetailActivity.getSelectRequest(holder.activity).requestInfo.setUsageCode(ReceiptDetailActivity.getViewModel(holder.activity).usageItem.getCode());
                    }
                    intent.putExtras(ReceiptDetailActivity.getSelectRequest(holder.activity).toBundle());
                    holder.activity.startActivityForResult(intent, 4097);
                    return;
                }
                // Codes "01" to "06", "16" and "17" share one pattern. When the setting's InputYn
                // flag is exactly "1", a free-text editor opens with the item's name, an empty
                // second text, and the configured input type, length and guide. Otherwise a code
                // picker opens with the item code, the current code and name, the select option
                // and the allowed choices. Each path has its own request code, so "01" uses 4145
                // for direct input and 4098 for selection.
                case 1:
                    if (ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item01InputYn.equals("1")) {
                        ReceiptDetailActivity activity = holder.activity;
                        ReceiptDetailActivity.openDirectInput(activity, ReceiptDetailActivity.getViewModel(activity).item01.getName(), "", ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item01InputType, ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item01InputLength, ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item01InputGuide, 4145);
                        return;
                    } else {
                        ReceiptDetailActivity activity = holder.activity;
                        // The item code passed is the literal "01" rather than the row's itemCode,
                        // though both are equal once this branch is reached; "02" to "06" likewise
                        // pass their own literal.
                        ReceiptDetailActivity.openCodeSelection(activity, "01", ReceiptDetailActivity.getViewModel(activity).item01.getCode(), ReceiptDetailActivity.getViewModel(holder.activity).item01.getName(), ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item01SelectOption, ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item01Choices, 4098);
                        return;
                    }
                case 2:
                    if (ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item02InputYn.equals("1")) {
                        ReceiptDetailActivity activity = holder.activity;
                        ReceiptDetailActivity.openDirectInput(activity, ReceiptDetailActivity.getViewModel(activity).item02.getName(), "", ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item02InputType, ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item02InputLength, ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item02InputGuide, 4146);
                        return;
                    } else {
                        ReceiptDetailActivity activity = holder.activity;
                        ReceiptDetailActivity.openCodeSelection(activity, "02", ReceiptDetailActivity.getViewModel(activity).item02.getCode(), ReceiptDetailActivity.getViewModel(holder.activity).item02.getName(), ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item02SelectOption, ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item02Choices, 4099);
                        return;
                    }
                case 3:
                    if (ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item03InputYn.equals("1")) {
                        ReceiptDetailActivity activity = holder.activity;
                        ReceiptDetailActivity.openDirectInput(activity, ReceiptDetailActivity.getViewModel(activity).item03.getName(), "", ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item03InputType, ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item03InputLength, ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item03InputGuide, 4147);
                        return;
                    } else {
                        ReceiptDetailActivity activity = holder.activity;
                        ReceiptDetailActivity.openCodeSelection(activity, "03", ReceiptDetailActivity.getViewModel(activity).item03.getCode(), ReceiptDetailActivity.getViewModel(holder.activity).item03.getName(), ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item03SelectOption, ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item03Choices, 4100);
                        return;
                    }
                case 4:
                    // Code "04" puts the literal first, so a null flag selects the code picker
                    // here, while the other items in this group call equals on the flag itself.
                    if ("1".equals(ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item04InputYn)) {
                        ReceiptDetailActivity activity = holder.activity;
                        ReceiptDetailActivity.openDirectInput(activity, ReceiptDetailActivity.getViewModel(activity).item04.getName(), "", ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item04InputType, ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item04InputLength, ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item04InputGuide, 4148);
                        return;
                    } else {
                        ReceiptDetailActivity activity = holder.activity;
                        ReceiptDetailActivity.openCodeSelection(activity, "04", ReceiptDetailActivity.getViewModel(activity).item04.getCode(), ReceiptDetailActivity.getViewModel(holder.activity).item04.getName(), ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item04SelectOption, ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item04Choices, 4101);
                        return;
                    }
                case 5:
                    if (ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item05InputYn.equals("1")) {
                        ReceiptDetailActivity activity = holder.activity;
                        ReceiptDetailActivity.openDirectInput(activity, ReceiptDetailActivity.getViewModel(activity).item05.getName(), "", ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item05InputType, ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item05InputLength, ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item05InputGuide, 4149);
                        return;
                    } else {
                        ReceiptDetailActivity activity = holder.activity;
                        ReceiptDetailActivity.openCodeSelection(activity, "05", ReceiptDetailActivity.getViewModel(activity).item05.getCode(), ReceiptDetailActivity.getViewModel(holder.activity).item05.getName(), ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item05SelectOption, ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item05Choices, 4102);
                        return;
                    }
                case 6:
                    if (ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item06InputYn.equals("1")) {
                        ReceiptDetailActivity activity = holder.activity;
                        ReceiptDetailActivity.openDirectInput(activity, ReceiptDetailActivity.getViewModel(activity).item06.getName(), "", ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item06InputType, ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item06InputLength, ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item06InputGuide, 4150);
                        return;
                    } else {
                        ReceiptDetailActivity activity = holder.activity;
                        ReceiptDetailActivity.openCodeSelection(activity, "06", ReceiptDetailActivity.getViewModel(activity).item06.getCode(), ReceiptDetailActivity.getViewModel(holder.activity).item06.getName(), ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item06SelectOption, ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item06Choices, 4103);
                        return;
                    }
                // Code "08": a date-time dialog is built only when the receipt detail LiveData
                // already holds a value; otherwise the tap ends with the position still recorded.
                case 7:
                    try {
                        if (ReceiptDetailActivity.getViewModel(holder.activity).getReceiptDetail().getValue() != null) {
                            String usedDate = ReceiptDetailActivity.getViewModel(holder.activity).usedDate;
                            // A null or empty used date is normalised to "" before it is passed to
                            // m.
                            if (TextUtils.isEmpty(usedDate)) {
                                usedDate = "";
                            }
                            // The stored used date becomes the dialog's preselected value; the
                            // transaction date and time below give its other date argument.
                            Date selectedDate = b.h.l.f_2.m(usedDate);
                            // The position is set again here; it already holds this same value
                            // from the start of onItemClick.
                            ReceiptDetailActivity.setSelectedPosition(holder.activity, position);
                            // The transaction date and time strings are joined directly, with no
                            // separator, before being passed to m.
                            Date txDate = b.h.l.f_2.m(((ReceiptDetail) ReceiptDetailActivity.getViewModel(holder.activity).getReceiptDetail().getValue()).etcTxDate + ((ReceiptDetail) ReceiptDetailActivity.getViewModel(holder.activity).getReceiptDetail().getValue()).etcTxTime);
                            // The last argument is true when usedDateOnlyYn is "Y" in any letter
                            // case, which is the same test the listener applies on selection.
                            new DateTimeDialog(holder.activity, txDate, selectedDate, "Y".equalsIgnoreCase(ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().usedDateOnlyYn)).setListener(new DateTimeDialog.DateSelectListener() {

                                // Runs later, when a date is picked, so it is outside the
                                // surrounding try block and its exceptions are not caught there.
                                // The text is displayed, stored as usedDate and then the list is
                                // refreshed, so the stored value is already in place when
                                // refreshItems runs.
                                @Override
                                public void onDateSelected(Date date) {
                                    String dateText = b.h.l.f_2.c(date);
                                    if ("Y".equalsIgnoreCase(holder.activity.viewModel.getItemSetting().usedDateOnlyYn)) {
                                        // substring(0, 8) keeps the first eight characters of c's
                                        // text in date-only mode and needs at least eight,
                                        // otherwise it throws StringIndexOutOfBoundsException.
                                        dateText = dateText.substring(0, 8);
                                    }
                                    holder.activity.setUsedDateText(b.h.l.f_2.c(holder.activity, dateText));
                                    holder.activity.viewModel.usedDate = dateText;
                                    holder.activity.refreshItems();
                                }
                            });
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                // Code "09": a single-choice list titled with the row name, given the row code,
                // the current item09 code and name, and the full choice list, with the result
                // under 4112. Code "11" below follows the same pattern with item11 and 4114.
                case 8: {
                    Intent intent = new Intent(holder.activity, SingleSelectionActivity.class);
                    intent.putExtra("TITLE", ((ItemOption) items.get(position)).itemName);
                    intent.putExtra("ITEM_CD", ((ItemOption) items.get(position)).itemCode);
                    intent.putExtra("ITEM_NO", ReceiptDetailActivity.getViewModel(holder.activity).item09.getCode());
                    intent.putExtra("ITEM_NM", ReceiptDetailActivity.getViewModel(holder.activity).item09.getName());
                    intent.putParcelableArrayListExtra("ALL_LIST", ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item09Choices);
                    holder.activity.startActivityForResult(intent, 4112);
                    return;
                }
                // Code "10": a content list tied to an API key and scoped by the card company code
                // and card number from the select request, preselected with item10, with the
                // result under 4113. Only these fields are copied; the request itself is not
                // bundled.
                case 9: {
                    Intent intent = new Intent(holder.activity, ContentSelectionActivity.class);
                    intent.putExtra("TITLE", ((ItemOption) items.get(position)).itemName);
                    intent.putExtra("CARD_CORP_CD", ReceiptDetailActivity.getSelectRequest(holder.activity).requestInfo.getCardCorpCd());
                    intent.putExtra("CARD_NO", ReceiptDetailActivity.getSelectRequest(holder.activity).requestInfo.getCardNo());
                    intent.putExtra("ITEM_NO", ReceiptDetailActivity.getViewModel(holder.activity).item10.getCode());
                    intent.putExtra("ITEM_NM", ReceiptDetailActivity.getViewModel(holder.activity).item10.getName());
                    intent.putExtra("API_KEY", "BPCD_MBL_L009");
                    holder.activity.startActivityForResult(intent, 4113);
                    return;
                }
                case 10: {
                    Intent intent = new Intent(holder.activity, SingleSelectionActivity.class);
                    intent.putExtra("TITLE", ((ItemOption) items.get(position)).itemName);
                    intent.putExtra("ITEM_CD", ((ItemOption) items.get(position)).itemCode);
                    intent.putExtra("ITEM_NO", ReceiptDetailActivity.getViewModel(holder.activity).item11.getCode());
                    intent.putExtra("ITEM_NM", ReceiptDetailActivity.getViewModel(holder.activity).item11.getName());
                    intent.putParcelableArrayListExtra("ALL_LIST", ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item11Choices);
                    holder.activity.startActivityForResult(intent, 4114);
                    return;
                }
                // Code "12": the title is set on the shared select request before toBundle is
                // called, so the bundle built afterwards can include it. SELECTED_LIST is added
                // only when card selections exist. IS_SINGLE_SELECT is true only for
                // entrySelectType "1", so a null type means multi-select.
                case 11: {
                    Intent intent = new Intent(holder.activity, ExpenseAcctSelectActivity.class);
                    ReceiptDetailActivity.getSelectRequest(holder.activity).requestInfo.setTitle(((ItemOption) items.get(position)).itemName);
                    if (ReceiptDetailActivity.getViewModel(holder.activity).cardSelections != null) {
                        intent.putExtra("SELECTED_LIST", ReceiptDetailActivity.getViewModel(holder.activity).cardSelections);
                    }
                    intent.putExtra("IS_SINGLE_SELECT", "1".equals(((ItemOption) items.get(position)).entrySelectType));
                    intent.putExtras(ReceiptDetailActivity.getSelectRequest(holder.activity).toBundle());
                    holder.activity.startActivityForResult(intent, 4115);
                    return;
                }
                // Code "13": an employee picker given the current member selections as a
                // parcelable list (possibly null), the row code and the same single-select rule;
                // the result comes back under 4116.
                case 12: {
                    Intent intent = new Intent(holder.activity, EmployeeSelectionActivity.class);
                    intent.putExtra("TITLE", ((ItemOption) items.get(position)).itemName);
                    intent.putExtra("CARD_CORP_CD", ReceiptDetailActivity.getSelectRequest(holder.activity).requestInfo.getCardCorpCd());
                    intent.putExtra("CARD_NO", ReceiptDetailActivity.getSelectRequest(holder.activity).requestInfo.getCardNo());
                    intent.putParcelableArrayListExtra("SELECTED_LIST", ReceiptDetailActivity.getViewModel(holder.activity).memberSelections);
                    intent.putExtra("ITEM_CD", ((ItemOption) items.get(position)).itemCode);
                    intent.putExtra("IS_SINGLE_SELECT", "1".equals(((ItemOption) items.get(position)).entrySelectType));
                    holder.activity.startActivityForResult(intent, 4116);
                    return;
                }
                // Code "14": a period editor given the stored start and end dates. DATE_OR_TIME is
                // "START_END_DATE_ONLY" when periodDateOnlyYn is "Y" in any case, for example "y"
                // too, and "" otherwise.
                case 13: {
                    Intent intent = new Intent(holder.activity, PeriodUseActivity.class);
                    intent.putExtra("TITLE", ((ItemOption) items.get(position)).itemName);
                    intent.putExtra("START_DATE", ReceiptDetailActivity.getViewModel(holder.activity).startDate);
                    intent.putExtra("END_DATE", ReceiptDetailActivity.getViewModel(holder.activity).endDate);
                    intent.putExtra("DATE_OR_TIME", "Y".equalsIgnoreCase(ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().periodDateOnlyYn) ? "START_END_DATE_ONLY" : "");
                    holder.activity.startActivityForResult(intent, 4117);
                    return;
                }
                // Code "15": when item15ListYn is "Y" in any case, a content list opens
                // preselected with item15's code only. Otherwise free-text input opens under 4151,
                // with item15's code in both the first and second text positions and empty type,
                // length and guide.
                case 14: {
                    if (ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item15ListYn.equalsIgnoreCase("Y")) {
                        Intent intent = new Intent(holder.activity, ContentSelectionActivity.class);
                        intent.putExtra("TITLE", ((ItemOption) items.get(position)).itemName);
                        intent.putExtra("CARD_CORP_CD", ReceiptDetailActivity.getSelectRequest(holder.activity).requestInfo.getCardCorpCd());
                        intent.putExtra("CARD_NO", ReceiptDetailActivity.getSelectRequest(holder.activity).requestInfo.getCardNo());
                        intent.putExtra("ITEM_NO", ReceiptDetailActivity.getViewModel(holder.activity).item15.getCode());
                        intent.putExtra("API_KEY", "BPCD_MBL_L014");
                        holder.activity.startActivityForResult(intent, 4118);
                        return;
                    }
                    ReceiptDetailActivity activity = holder.activity;
                    ReceiptDetailActivity.openDirectInput(activity, ReceiptDetailActivity.getViewModel(activity).item15.getCode(), ReceiptDetailActivity.getViewModel(holder.activity).item15.getCode(), "", "", "", 4151);
                    return;
                }
                case 15:
                    // Codes "16" and "17" reuse the "01" to "06" pattern with their own settings;
                    // their request codes are 4152 and 4119 for "16", and 4153 and 4120 for "17".
                    if (ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item16InputYn.equals("1")) {
                        ReceiptDetailActivity activity = holder.activity;
                        ReceiptDetailActivity.openDirectInput(activity, ReceiptDetailActivity.getViewModel(activity).item16.getName(), "", ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item16InputType, ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item16InputLength, ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item16InputGuide, 4152);
                        return;
                    } else {
                        ReceiptDetailActivity activity = holder.activity;
                        ReceiptDetailActivity.openCodeSelection(activity, "16", ReceiptDetailActivity.getViewModel(activity).item16.getCode(), ReceiptDetailActivity.getViewModel(holder.activity).item16.getName(), ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item16SelectOption, ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item16Choices, 4119);
                        return;
                    }
                case 16:
                    if (ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item17InputYn.equals("1")) {
                        ReceiptDetailActivity activity = holder.activity;
                        ReceiptDetailActivity.openDirectInput(activity, ReceiptDetailActivity.getViewModel(activity).item17.getName(), "", ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item17InputType, ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item17InputLength, ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item17InputGuide, 4153);
                        return;
                    } else {
                        ReceiptDetailActivity activity = holder.activity;
                        ReceiptDetailActivity.openCodeSelection(activity, "17", ReceiptDetailActivity.getViewModel(activity).item17.getCode(), ReceiptDetailActivity.getViewModel(holder.activity).item17.getName(), ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item17SelectOption, ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item17Choices, 4120);
                        return;
                    }
                // Codes "18", "19" and "20" open the same expense item picker. They differ only in
                // the current selection list passed (partner, asset, budget) and in request codes
                // 4121, 4128 and 4129.
                case 17: {
                    Intent intent = new Intent(holder.activity, ExpenseItemSelectionActivity.class);
                    intent.putExtra("TITLE", ((ItemOption) items.get(position)).itemName);
                    intent.putExtra("CARD_CORP_CD", ReceiptDetailActivity.getSelectRequest(holder.activity).requestInfo.getCardCorpCd());
                    intent.putExtra("CARD_NO", ReceiptDetailActivity.getSelectRequest(holder.activity).requestInfo.getCardNo());
                    intent.putExtra("ITEM_CD", ((ItemOption) items.get(position)).itemCode);
                    intent.putExtra("SELECTED_LIST", ReceiptDetailActivity.getViewModel(holder.activity).partnerSelections);
                    intent.putExtra("IS_SINGLE_SELECT", "1".equals(((ItemOption) items.get(position)).entrySelectType));
                    holder.activity.startActivityForResult(intent, 4121);
                    return;
                }
                case 18: {
                    Intent intent = new Intent(holder.activity, ExpenseItemSelectionActivity.class);
                    intent.putExtra("TITLE", ((ItemOption) items.get(position)).itemName);
                    intent.putExtra("CARD_CORP_CD", ReceiptDetailActivity.getSelectRequest(holder.activity).requestInfo.getCardCorpCd());
                    intent.putExtra("CARD_NO", ReceiptDetailActivity.getSelectRequest(holder.activity).requestInfo.getCardNo());
                    intent.putExtra("ITEM_CD", ((ItemOption) items.get(position)).itemCode);
                    intent.putExtra("SELECTED_LIST", ReceiptDetailActivity.getViewModel(holder.activity).assetSelections);
                    intent.putExtra("IS_SINGLE_SELECT", "1".equals(((ItemOption) items.get(position)).entrySelectType));
                    holder.activity.startActivityForResult(intent, 4128);
                    return;
                }
                case 19: {
                    Intent intent = new Intent(holder.activity, ExpenseItemSelectionActivity.class);
                    intent.putExtra("TITLE", ((ItemOption) items.get(position)).itemName);
                    intent.putExtra("CARD_CORP_CD", ReceiptDetailActivity.getSelectRequest(holder.activity).requestInfo.getCardCorpCd());
                    intent.putExtra("CARD_NO", ReceiptDetailActivity.getSelectRequest(holder.activity).requestInfo.getCardNo());
                    intent.putExtra("ITEM_CD", ((ItemOption) items.get(position)).itemCode);
                    intent.putExtra("SELECTED_LIST", ReceiptDetailActivity.getViewModel(holder.activity).budgetSelections);
                    intent.putExtra("IS_SINGLE_SELECT", "1".equals(((ItemOption) items.get(position)).entrySelectType));
                    holder.activity.startActivityForResult(intent, 4129);
                    return;
                }
                // Code "21": the content list gets its choices directly as LIST_ITEM instead of an
                // API key. itemName serves as the empty default for ITEM_NO before it takes the
                // first entry's name. With an empty item21, ITEM_NO and ITEM_NM are both ""; with
                // one entry, both come from that entry.
                case 20: {
                    Intent intent = new Intent(holder.activity, ContentSelectionActivity.class);
                    intent.putExtra("TITLE", ((ItemOption) items.get(position)).itemName);
                    intent.putExtra("LIST_ITEM", ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item21Choices);
                    String itemName = "";
                    intent.putExtra("ITEM_NO", ReceiptDetailActivity.getViewModel(holder.activity).item21.size() > 0 ? ReceiptDetailActivity.getViewModel(holder.activity).item21.get(0).getCode() : itemName);
                    if (ReceiptDetailActivity.getViewModel(holder.activity).item21.size() > 0) {
                        itemName = ReceiptDetailActivity.getViewModel(holder.activity).item21.get(0).getName();
                    }
                    intent.putExtra("ITEM_NM", itemName);
                    holder.activity.startActivityForResult(intent, 4130);
                    return;
                }
                // Codes "22" and "23" use the same API key and differ only in API_ITEM_GB, "1" or
                // "2". The current value is sent only when a first entry exists; otherwise ITEM_NO
                // and ITEM_NM are left out.
                case 21: {
                    Intent intent = new Intent(holder.activity, ContentSelectionActivity.class);
                    intent.putExtra("TITLE", ((ItemOption) items.get(position)).itemName);
                    intent.putExtra("CARD_CORP_CD", ReceiptDetailActivity.getSelectRequest(holder.activity).requestInfo.getCardCorpCd());
                    intent.putExtra("CARD_NO", ReceiptDetailActivity.getSelectRequest(holder.activity).requestInfo.getCardNo());
                    intent.putExtra("API_ITEM_GB", "1");
                    if (ReceiptDetailActivity.getViewModel(holder.activity).item22.size() > 0) {
                        intent.putExtra("ITEM_NO", ReceiptDetailActivity.getViewModel(holder.activity).item22.get(0).getCode());
                        intent.putExtra("ITEM_NM", ReceiptDetailActivity.getViewModel(holder.activity).item22.get(0).getName());
                    }
                    intent.putExtra("API_KEY", "BPCD_MBL_L013");
                    holder.activity.startActivityForResult(intent, 4131);
                    return;
                }
                case 22: {
                    Intent intent = new Intent(holder.activity, ContentSelectionActivity.class);
                    intent.putExtra("TITLE", ((ItemOption) items.get(position)).itemName);
                    intent.putExtra("CARD_CORP_CD", ReceiptDetailActivity.getSelectRequest(holder.activity).requestInfo.getCardCorpCd());
                    intent.putExtra("CARD_NO", ReceiptDetailActivity.getSelectRequest(holder.activity).requestInfo.getCardNo());
                    intent.putExtra("API_ITEM_GB", "2");
                    if (!(ReceiptDetailActivity.getViewModel(holder.activity).item23 == null || ReceiptDetailActivity.getViewModel(holder.activity).item23.size() <= 0)) {
                        intent.putExtra("ITEM_NO", ReceiptDetailActivity.getViewModel(holder.activity).item23.get(0).getCode());
                        intent.putExtra("ITEM_NM", ReceiptDetailActivity.getViewModel(holder.activity).item23.get(0).getName());
                    }
                    intent.putExtra("API_KEY", "BPCD_MBL_L013");
                    holder.activity.startActivityForResult(intent, 4132);
                    return;
                }
                // Code "24": unlike "22" and "23", ITEM_NO and ITEM_NM are always sent, falling
                // back to "" when item24 is empty.
                case 23: {
                    Intent intent = new Intent(holder.activity, ContentSelectionActivity.class);
                    intent.putExtra("TITLE", ((ItemOption) items.get(position)).itemName);
                    intent.putExtra("CARD_CORP_CD", ReceiptDetailActivity.getSelectRequest(holder.activity).requestInfo.getCardCorpCd());
                    intent.putExtra("CARD_NO", ReceiptDetailActivity.getSelectRequest(holder.activity).requestInfo.getCardNo());
                    intent.putExtra("ITEM_NO", ReceiptDetailActivity.getViewModel(holder.activity).item24.size() > 0 ? ReceiptDetailActivity.getViewModel(holder.activity).item24.get(0).getCode() : "");
                    intent.putExtra("ITEM_NM", ReceiptDetailActivity.getViewModel(holder.activity).item24.size() > 0 ? ReceiptDetailActivity.getViewModel(holder.activity).item24.get(0).getName() : "");
                    intent.putExtra("API_KEY", "BPCD_MBL_L008");
                    holder.activity.startActivityForResult(intent, 4133);
                    return;
                }
                // Code "25": init runs first, handing the multi-select screen a handler built on
                // this listener together with the current item25 selection. The screen is then
                // started with startActivity, not for a result, so no request code is involved.
                // The title and single-select flag are set on the select request before it is
                // bundled.
                case 24: {
                    MultiSelectActivity.init(new MultiSelectClickHandler(this), ReceiptDetailActivity.getViewModel(holder.activity).item25);
                    ReceiptDetailActivity.getSelectRequest(holder.activity).requestInfo.setTitle(((ItemOption) items.get(position)).itemName);
                    ReceiptDetailActivity.getSelectRequest(holder.activity).requestInfo.setSingleSelect("1".equals(((ItemOption) items.get(position)).entrySelectType));
                    Intent intent = new Intent(holder.activity, MultiSelectActivity.class);
                    intent.putExtras(ReceiptDetailActivity.getSelectRequest(holder.activity).toBundle());
                    holder.activity.startActivity(intent);
                    return;
                }
                // Code "26": when the pay account is disabled, the tap does nothing further and
                // the position stays recorded. Otherwise the picker gets the bundled select
                // request, the row code and title, plus the optional extras below, under 4135.
                case 25:
                    if (!ReceiptDetailActivity.isPayAcctDisabled(holder.activity)) {
                        Intent intent = new Intent(holder.activity, PayAcctSelectActivity.class);
                        intent.putExtras(ReceiptDetailActivity.getSelectRequest(holder.activity).toBundle());
                        intent.putExtra("ITEM_CD", ((ItemOption) items.get(position)).itemCode);
                        intent.putExtra("TITLE", ((ItemOption) items.get(position)).itemName);
                        // PROC_USER_NO comes from the first item21 entry, the same list that code
                        // "21" edits, and is left out when that list is empty.
                        if (ReceiptDetailActivity.getViewModel(holder.activity).item21.size() > 0) {
                            intent.putExtra("PROC_USER_NO", ReceiptDetailActivity.getViewModel(holder.activity).item21.get(0).getCode());
                        }
                        // The customer record list becomes an array of its codes in list order, so
                        // three records give a three-element array. A null or empty list leaves
                        // BP_CUST_REC out.
                        if (!(((ReceiptDetail) ReceiptDetailActivity.getViewModel(holder.activity).getReceiptDetail().getValue()).bpCustRecList == null || ((ReceiptDetail) ReceiptDetailActivity.getViewModel(holder.activity).getReceiptDetail().getValue()).bpCustRecList.size() <= 0)) {
                            String[] custRecCodes = new String[((ReceiptDetail) ReceiptDetailActivity.getViewModel(holder.activity).getReceiptDetail().getValue()).bpCustRecList.size()];
                            for (int i = 0; i < ((ReceiptDetail) ReceiptDetailActivity.getViewModel(holder.activity).getReceiptDetail().getValue()).bpCustRecList.size(); i++) {
                                custRecCodes[i] = ((ReceiptDetail) ReceiptDetailActivity.getViewModel(holder.activity).getReceiptDetail().getValue()).bpCustRecList.get(i).getCode();
                            }
                            intent.putExtra("BP_CUST_REC", custRecCodes);
                        }
                        // The current customer account is sent as SELECTED_ITEM only when its code
                        // is neither null nor "".
                        if (!(ReceiptDetailActivity.getViewModel(holder.activity).custAcct.getCode() == null || ReceiptDetailActivity.getViewModel(holder.activity).custAcct.getCode().equals(""))) {
                            intent.putExtra("SELECTED_ITEM", ReceiptDetailActivity.getViewModel(holder.activity).custAcct);
                        }
                        holder.activity.startActivityForResult(intent, 4135);
                        return;
                    }
                    return;
                // Code "27": name and code come from the first trip item, or are both "" when the
                // list is null or empty. item27ListYn must equal "Y" exactly, case-sensitive
                // unlike the other Y flags here, to open the code picker with an empty select
                // option under 4212. Otherwise free-text input opens with the name and empty
                // remaining fields under 4213.
                case 26: {
                    String name;
                    String code;
                    if (ReceiptDetailActivity.getViewModel(holder.activity).tripItems == null || ReceiptDetailActivity.getViewModel(holder.activity).tripItems.size() <= 0) {
                        name = "";
                        code = name;
                    } else {
                        name = ReceiptDetailActivity.getViewModel(holder.activity).tripItems.get(0).itemName;
                        code = ReceiptDetailActivity.getViewModel(holder.activity).tripItems.get(0).itemCode;
                    }
                    if ("Y".equals(ReceiptDetailActivity.getViewModel(holder.activity).getItemSetting().item27ListYn)) {
                        ReceiptDetailActivity activity = holder.activity;
                        ReceiptDetailActivity.openCodeSelection(activity, "27", code, name, "", ReceiptDetailActivity.getViewModel(activity).getItem27Choices(), 4212);
                        return;
                    }
                    ReceiptDetailActivity.openDirectInput(holder.activity, name, "", "", "", "", 4213);
                    return;
                }
                // Reached for "07" and for any code without a case above; the position recorded at
                // the start of onItemClick is set back to -1.
                default:
                    ReceiptDetailActivity.setSelectedPosition(holder.activity, -1);
                    return;
            }
        }
    }
}
