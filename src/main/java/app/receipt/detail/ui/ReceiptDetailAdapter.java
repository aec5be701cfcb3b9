/*
 * Binds the receipt detail rows of a RecyclerView. items and menuRecords are parallel lists
 * indexed by position: items gives each row's setting and menuRecords its current value. Each bind
 * resets the recycled row to a base layout, then shapes it by the item code and by editMode, which
 * decides whether rows show edit cues and accept input. Input leaves through helper listeners
 * built with the adapter and the row position, such as AmountTextWatcher and
 * ReceiptItemClickListener.
 */
package app.receipt.detail.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.StateStore;
import app.databinding2.SettingsBaseBinding;
import app.receipt.detail.BudgetLimitResult;
import app.receipt.request.detail.ReceiptDetail;
import app.receipt.request.setting.BusinessTripItem;
import app.receipt.request.setting.ItemOption;
import app.receipt.request.setting.ReceiptSettingDetail;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.usage.r002.MGMT_METH_REC;

import java.util.ArrayList;

public class ReceiptDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ReceiptItemClickCallback itemClickCallback;
    /**
     * Its size is the row count, so it must be set before the list is shown, and menuRecords needs
     * an entry at every index it has.
     */
    public ArrayList<ItemOption> items;
    /**
     * Bind reads value and code here and may prefix value with "-" in place.
     */
    public ArrayList<MGMT_METH_REC> menuRecords;
    /**
     * The picked entries joined into the text of the "27" row; setSelections replaces the
     * contents.
     */
    public ArrayList<BusinessTripItem> selections;
    /**
     * Starts as an empty result so the "11" row can bind before the observer delivers one.
     */
    public BudgetLimitResult data;
    public ReceiptDetail filterState;
    /**
     * Read for accountInputYn by the "26" row and bizTripInputYn by the "27" row, so it must be
     * set before those rows bind.
     */
    public ReceiptSettingDetail detail;
    public boolean accountChecked;
    public ReceiptViewListener viewListener;
    public ReceiptActionListener actionListener;
    public ReceiptItemChangeListener changeListener;
    /**
     * When true, the "00" row shows label5.
     */
    public boolean showTotal = false;
    /**
     * When true, rows get the arrow, the item hint and the color_4286f5 background, and the "07"
     * field is enabled.
     */
    public boolean editMode;
    public AccountPickerListener pickerListener;

    public ReceiptDetailAdapter(Context context) {
        this.context = context;
        data = new BudgetLimitResult();
        selections = new ArrayList<>();
    }

    /**
     * Keeps the same list object and swaps its contents, then rebinds every row rather than only
     * the "27" row.
     */
    public void setSelections(ArrayList<BusinessTripItem> newSelections) {
        if (this.selections.size() != 0) {
            this.selections.clear();
        }
        this.selections.addAll(newSelections);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReceiptItemViewHolder viewHolder = (ReceiptItemViewHolder) holder;
        SettingsBaseBinding binding = viewHolder.binding;
        TextView titleText = binding.label4;
        TextView amountText = binding.label1;
        TextView statusText = binding.label5;
        CheckBox checkBox = binding.checkBox;
        EditText nameEdit = binding.nameEdit;
        EditText amountEdit = binding.amountEdit;
        LinearLayout toggleLayout = binding.layoutThird;
        LinearLayout addBankInfoLayout = binding.layoutSecond;
        LinearLayout linearLayout1 = binding.layoutFirst;
        ImageView colorView = binding.iconImage;

        try {
            ItemOption settingItem = items.get(position);
            MGMT_METH_REC mgmtRec = menuRecords.get(position);

            viewHolder.binding.setSettings(settingItem);
            // A recycled holder may still carry the watcher of the row it showed before; removing
            // it first keeps the setText below from reporting this row's text to that old
            // position.
            if (viewHolder.amountWatcher != null) {
                amountEdit.removeTextChangedListener(viewHolder.amountWatcher);
                viewHolder.amountWatcher = null;
            }
            // Recycled rows keep the visibility of their last bind, so every optional part is
            // hidden and the base title row shown before the item code adds its own parts.
            checkBox.setVisibility(View.GONE);
            toggleLayout.setVisibility(View.GONE);
            addBankInfoLayout.setVisibility(View.GONE);
            amountEdit.setVisibility(View.GONE);

            linearLayout1.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.VISIBLE);

            if (!editMode) {
                titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                titleText.setHint("");
                titleText.setText(mgmtRec.value);
                colorView.setBackgroundResource(R.color.color_dbdbdb);
            } else {
                titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_more, 0);
                titleText.setHint(settingItem.itemHint);
                titleText.setText(mgmtRec.value);
                colorView.setBackgroundResource(R.color.color_4286f5);
            }
            // A record code of "1" drops the arrow even in edit mode.
            if ("1".equals(mgmtRec.code)) {
                titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            // label3 gets the red star drawable only when completeYn is "Y", in any case.
            if (!settingItem.completeYn.equalsIgnoreCase("Y")) {
                viewHolder.binding.label3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                viewHolder.binding.label3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.red_star_icon, 0);
            }

            if (settingItem.itemCode.equals("00")) {
                if (showTotal) {
                    statusText.setVisibility(View.VISIBLE);
                } else {
                    statusText.setVisibility(View.GONE);
                }
            }

            // An empty bgtLmtAmt is written back into data as "0" before formatting, so the text
            // always has an amount; label2 is visible only in edit mode.
            if (settingItem.itemCode.equals("11") && "Y".equalsIgnoreCase(data.dispYn)) {
                viewHolder.binding.label2.setVisibility(editMode ? View.VISIBLE : View.GONE);
                data.bgtLmtAmt = TextUtils.isEmpty(data.bgtLmtAmt) ? "0" : data.bgtLmtAmt;
                String limitAmount = b.h.l.f_2.l(data.bgtLmtAmt);
                viewHolder.binding.label2.setText(context.getResources().getString(R.string.receipt_detail_46, limitAmount));
            }

            // For "07", the text field replaces the title and is editable only in edit mode.
            if (settingItem.itemCode.equals("07")) {
                titleText.setVisibility(View.GONE);
                amountEdit.setEnabled(editMode);
                String apvCanYn = StateStore.getInstance().getString("APV_CAN_YN");

                // When the stored APV_CAN_YN is "B", the field is locked and gray, and both the
                // value and the hint get a leading minus once. For example, "1000" becomes
                // "-1000", and a later bind sees the "-" and leaves it. The change is written into
                // mgmtRec and settingItem, not only into the view.
                if (!"B".equalsIgnoreCase(apvCanYn)) {
                    amountEdit.setTextColor(context.getResources().getColor(R.color.color_3e4449));
                } else {
                    amountEdit.setEnabled(false);
                    amountEdit.setTextColor(Color.GRAY);
                    if (!mgmtRec.value.startsWith("-")) {
                        mgmtRec.value = "-" + mgmtRec.value;
                    }
                    if (!settingItem.itemHint.startsWith("-")) {
                        settingItem.itemHint = "-" + settingItem.itemHint;
                    }
                }
                amountEdit.setHint(settingItem.itemHint);
                amountEdit.setText(mgmtRec.value);
                amountEdit.setVisibility(View.VISIBLE);
                // The holder keeps this watcher so the next bind can remove it before rebinding.
                viewHolder.amountWatcher = new AmountTextWatcher(this, amountEdit, position);
                amountEdit.addTextChangedListener(viewHolder.amountWatcher);
            }

            // The check box shows only in edit mode and only when accountInputYn is "Y"; its
            // checked state then swaps the title for the layoutThird inputs.
            if (settingItem.itemCode.equals("26")) {
                if (this.detail.accountInputYn.equalsIgnoreCase("Y")) {
                    checkBox.setChecked(accountChecked);
                    checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
                    checkBox.setOnClickListener(new ClearFieldClickListener(this, nameEdit, position));
                }

                toggleLayout.setVisibility(checkBox.isChecked() ? View.VISIBLE : View.GONE);
                titleText.setVisibility(checkBox.isChecked() ? View.GONE : View.VISIBLE);

                // The value has the form "first|second": "X|123" puts X in label1 and 123 in
                // nameEdit, and a value with no "|" sets only label1.
                String bankInfo = menuRecords.get(position).value;
                String[] infoParts = bankInfo.split("\\|");

                if (infoParts != null) {
                    if (infoParts.length > 0) {
                        amountText.setText(infoParts[0]);
                    }
                    if (infoParts.length > 1) {
                        nameEdit.setText(infoParts[1]);
                    }
                }

                amountText.setOnClickListener(new SelectionClickListener(this, nameEdit, position));
                nameEdit.addTextChangedListener(new RemarkTextWatcher(this, nameEdit, position));
                nameEdit.setOnFocusChangeListener(new PositionFocusListener(this, position));
            }

            // Names are joined with commas and no trailing one, so A, B and C give "A,B,C", and an
            // empty list gives "".
            if (settingItem.itemCode.equals("27")) {
                if (selections != null) {
                    StringBuilder combinedString = new StringBuilder();
                    for (int i = 0; i < selections.size(); i++) {
                        BusinessTripItem selection = selections.get(i);
                        combinedString.append(i == selections.size() - 1 ? selection.itemName : selection.itemName + ",");
                    }
                    titleText.setText(combinedString.toString());
                    amountEdit.setText(combinedString.toString());
                }
                // A bizTripInputYn of "N" drops the arrow even in edit mode.
                if (detail.bizTripInputYn.equals("N")) {
                    titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                if (!editMode) {
                    titleText.setHint("");
                    amountEdit.setHint("");
                }
            }

            // An empty item code marks the toggle row: layoutSecond replaces the title row, and
            // the switch is on when itemHint is "N".
            if (settingItem.itemCode.isEmpty()) {
                addBankInfoLayout.setVisibility(View.VISIBLE);
                linearLayout1.setVisibility(View.GONE);
                viewHolder.binding.switchToggle.setClickable(editMode);
                // Detaching first stops the setChecked below from firing the listener left by this
                // or an earlier bind.
                viewHolder.binding.switchToggle.setOnCheckedChangeListener(null);
                viewHolder.binding.switchToggle.setChecked(settingItem.itemHint.equalsIgnoreCase("N"));
                viewHolder.binding.switchToggle.setOnCheckedChangeListener(new ReceiptCheckedListener(this));
            }
            viewHolder.itemView.setOnClickListener(new ReceiptItemClickListener(this, position));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SettingsBaseBinding binding = (SettingsBaseBinding) c.b.a.a.a_2.a(parent, R.layout.activity_receipt_detail_item, parent, false);
        // The holder starts with no amount watcher; only a "07" bind installs one.
        return new ReceiptItemViewHolder(binding, null);
    }

    /**
     * These three interfaces declare no methods and only give the listener fields their types.
     */
    public interface ReceiptViewListener {}

    public interface ReceiptActionListener {}

    public interface ReceiptItemClickCallback {}

    /** Told which row of the detail list was tapped. */
    public interface OnItemClickListener extends ReceiptItemClickCallback {
        void onItemClick(int position);
    }

    /** Told the new value typed into a row (item code, value, row position). */
    public interface ReceiptItemChangeListener {
        void onItemChanged(String itemCode, String newValue, int position);
    }

    /**
     * Holds the row binding and the amount watcher of its last bind, which the next bind removes.
     */
    public class ReceiptItemViewHolder extends RecyclerView.ViewHolder {
        public SettingsBaseBinding binding;
        private AmountTextWatcher amountWatcher;

        public ReceiptItemViewHolder(@NonNull SettingsBaseBinding binding, AmountTextWatcher watcher) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** Asked to show or hide the bank picker for the account row at position. */
    public interface AccountPickerListener {
        void showAccountPicker(boolean shouldShow, int position);
    }

    /** Redraws one row. */
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }
}
