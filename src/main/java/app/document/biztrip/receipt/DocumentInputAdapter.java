/*
 * Shows a list of ApprovalItem form rows in a RecyclerView and keeps what each row displays in
 * inputValues, a list parallel to items by position. setItems replaces the items and rebuilds
 * inputValues, setItemValue updates one position in both lists, and onBindViewHolder reads them
 * and, for types 8, 10 and 11, copies inputValues back into the item. Types 1, 2 and 5 get an
 * editable EditText, while date and time values are shown through formatDateRange.
 */
package app.document.biztrip.receipt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.approval.ApprovalItem;
import app.databinding2.EditTextBinding;

import com.telvavia.bizplay.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class DocumentInputAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Must be a BizTripSubmitEnabler before the first row binds, because onBindViewHolder casts it
     * and calls checkSubmitEnabled for every position; null or another type makes binding throw.
     */
    public InputListener inputListener;
    public SelectionListener selectionListener;
    public ArrayList<String> inputValues = new ArrayList<>();

    public ArrayList<ApprovalItem> items = new ArrayList<>();

    public DocumentInputAdapter(Context context) {
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        if (items != null)
            return items.size();
        return 0;
    }

    /**
     * Clears inputValues and refills it with one entry per item, so the indexes match items.
     */
    public void setItems(ArrayList<ApprovalItem> items, boolean isEdit) {
        try {
            inputValues.clear();
            // items is replaced before the loops, so a null list makes the loop throw; the
            // exception is caught below, items stays null (counted as 0 by getItemCount) and no
            // change is notified.
            this.items = items;
            // Edit mode copies values as they are, so null fields are kept here.
            if (isEdit) {
                for (ApprovalItem data : items) {
                    inputValues.add(data.inputTypeValue);
                }
            } else {
                for (int i = 0; i < items.size(); i++) {
                    ApprovalItem item = items.get(i);
                    items.get(i).inputTypeValue = item.inputTypeValue == null ? "" : item.inputTypeValue;
                    items.get(i).essentialYn = item.essentialYn == null ? "" : item.essentialYn;
                    items.get(i).userDefines = item.userDefines == null ? "" : item.userDefines;
                    items.get(i).inputSecuKind = item.inputSecuKind == null ? "" : item.inputSecuKind;
                    // Types 8, 10 and 11 start blank even when the item has a value: an item of
                    // type "8" holding "abc" gets "" here, and binding then writes that "" back
                    // into the item.
                    switch (item.inputType) {
                        case "8":
                        case "10":
                        case "11":
                            inputValues.add("");
                            break;
                        default:
                            inputValues.add(item.inputTypeValue);
                            break;
                    }
                }
            }
            this.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * position must be valid in both lists; model and shown value change together and every row is
     * rebound.
     */
    public void setItemValue(int position, String value) {
        items.get(position).inputTypeValue = value;
        inputValues.set(position, value);
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EditTextBinding binding = (EditTextBinding) c.b.a.a.a_2.a(parent, R.layout.document_input_list_layout, parent, false);
        return new DocumentInputViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DocumentInputViewHolder viewHolder = (DocumentInputViewHolder) holder;
        ApprovalItem item = items.get(position);

        // The holder is kept out of RecyclerView's reuse pool, so its views and the listeners
        // added below are not handed to another position.
        viewHolder.setIsRecyclable(false);

        // Every bind fades the row in over 300 ms, including the full rebinds that setItemValue
        // triggers.
        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        alpha.setDuration(300);
        viewHolder.itemView.startAnimation(alpha);

        EditText editText = viewHolder.binding.editText;
        EditTextBinding editTextBinding = viewHolder.binding;

        editTextBinding.textSecond.setText(item.itemName);
        editTextBinding.textFirst.setText(item.inputTypeValue);
        editTextBinding.textFirst.setHint(context.getResources().getString(R.string.receipt_detail_08));

        // Only an essentialYn of exactly "Y" shows the divider; null or any other value hides it.
        editTextBinding.divider.setVisibility("Y".equals(item.essentialYn) ? View.VISIBLE : View.GONE);

        editTextBinding.layout.setOnClickListener(new ReceiptItemClickListener2(this, position, item));

        ((BizTripSubmitEnabler) inputListener).checkSubmitEnabled(position);

        switch (item.inputType) {
            case "1":
            case "2":
            case "5":
                editTextBinding.textFirst.setVisibility(View.GONE);
                editTextBinding.editText.setVisibility(View.VISIBLE);
                editText.setText(item.inputTypeValue);
                editText.setSelection(editText.getText().toString().length()); //커서

                editTextBinding.layout.setOnClickListener(new EditTextFocusClickListener(this, editText));
                editText.setOnEditorActionListener(new EditorDoneListener(this, editText));
                editText.addTextChangedListener(new AmountTextWatcher(this, item, position, editText));
                break;
            case "8":
            case "10":
            case "11":
                // inputValues wins here: the text set from the item above is replaced, and the
                // item is overwritten with the stored entry.
                editTextBinding.textFirst.setText(inputValues.get(position));
                item.inputTypeValue = inputValues.get(position);
                break;
            case "4":
                // Type 4 is formatted as one yyyy.MM.dd date; types 3 and 7 are read as a
                // start~end pair, with 7 shown as HH:mm.
                editTextBinding.textFirst.setText(formatDateRange(item.inputTypeValue, "DATE_ONLY"));
                break;
            case "3": //날짜
                editTextBinding.textFirst.setText(formatDateRange(item.inputTypeValue, "START_END_DATE_ONLY"));
                break;
            case "7": //시간
                editTextBinding.textFirst.setText(formatDateRange(item.inputTypeValue, "START_END_TIME_ONLY"));
                break;
            case "6":
            case "9":
                editTextBinding.textFirst.setHint(context.getResources().getString(R.string.receipt_detail_09));
                break;

        }

        // A null inputTypeValue, possible in edit mode, is treated as empty.
        if (item.inputTypeValue == null || item.inputTypeValue.isEmpty()) {
            editTextBinding.textFirst.setTextColor(context.getResources().getColor(R.color.color_a3a3a3));
        }



    }

    /**
     * Removes all whitespace, then splits on runs of ';', '^' and ','; "a; b,,c" gives [a, b, c].
     * "" gives [""] and ",a" gives ["", "a"].
     */
    public ArrayList<String> splitInput(String inputStr) {
        if (inputStr == null) return new ArrayList<>();

        inputStr = inputStr.replaceAll("\\s+", "");
        return new ArrayList<>(Arrays.asList(inputStr.split("[;^,]+")));
    }

    /**
     * Returns empty input unchanged; the pattern is yyyy.MM.dd unless type is START_END_TIME_ONLY,
     * which uses HH:mm.
     */
    public final String formatDateRange(String dateRange, String type) {
        Date today = new Date();
        if (dateRange == null) {
            dateRange = b.h.l.f_2.m(c.e.b.u.e_2.a()).toString();
        }
        if (dateRange.isEmpty()) return dateRange;

        DateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());

        if ("START_END_TIME_ONLY".equals(type)) {
            format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        }
        Date date1, date2;
        // A single value that parses is formatted on its own; if parsing fails, the code falls
        // through to the range handling below. The picked day is stored as "yyyy.MM.dd", so it is
        // read as yyyyMMdd as well as yyyyMMddHHmm, like the ends of a period below.
        if ("DATE_ONLY".equals(type) || "TIME_ONLY".equals(type)) {
            date1 = b.h.l.f_2.m(dateRange);
            if (date1 != null) {
                return format.format(date1);
            }
        }


        ArrayList<String> dates = new ArrayList<>();
        dates.add("");
        dates.add("");
        if (!dateRange.isEmpty()) {
            // Drops every '.', whitespace character and '+', so "2024.01.01 ~ 2024.01.03" becomes
            // "20240101~20240103", which splits on '~' into two ends.
            dateRange = dateRange.replaceAll("[.\\s+]", "");

            ArrayList<String> splitDate = new ArrayList<>(Arrays.asList(dateRange.split("[-~]")));
            // Anything not giving exactly two parts keeps the empty strings: "2024-01-01" gives
            // three parts, and "20240101~" loses its empty trailing part and gives one.
            if (splitDate.size() == 2) {
                dates = splitDate;
            }
        }

        date1 = today;
        date2 = today;
        // If the second value fails to parse, the first keeps its parsed value and the second
        // stays today; for example "202401011200~bad" gives "2024.01.01 ~ " followed by today's
        // date.
        // The picked period is stored as "yyyy.MM.dd ~ yyyy.MM.dd", so the ends are read as
        // yyyyMMdd as well as yyyyMMddHHmm.
        Date first = b.h.l.f_2.m(dates.get(0));
        Date second = b.h.l.f_2.m(dates.get(1));
        // The second end is used only when the first yields a date; if the first yields none, both
        // ends show today.
        if (first != null) {
            date1 = first;
            if (second != null) {
                date2 = second;
            }
        }

        return format.format(date1) + " ~ " + format.format(date2);
    }

    public static class DocumentInputViewHolder extends RecyclerView.ViewHolder {
        public final EditTextBinding binding;

        public DocumentInputViewHolder(EditTextBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    public interface InputListener {
    }

    public interface SelectionListener {
    }

}
