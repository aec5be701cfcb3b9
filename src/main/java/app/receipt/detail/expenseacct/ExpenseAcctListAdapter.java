/*
 * Shows customer groups in an expandable list, with BP_CUST_REC rows under each group. A row is
 * either a customer header (bpMagrNo "0", drawn in layoutExtra) or a contact-person entry (drawn
 * in layoutMain), and singleSelect switches the selection controls between radio buttons and
 * checkboxes. Row taps go to the activity's onCustomerClick through clickListener, and
 * toggleCustomerSelection asks selectionHandler to update an item. highlightText, selectionHandler
 * and clickListener are public fields that callers must set before rows are drawn or tapped.
 */
package app.receipt.detail.expenseacct;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.databinding.DataBindingUtil;

import app.databinding2.CustomerReceiptBinding;
import app.databinding2.SingleTextBinding3;
import receipt.detail.group.ReceiptItemGroup;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.item.BP_CUST_REC;

import java.util.ArrayList;

public class ExpenseAcctListAdapter extends BaseExpandableListAdapter {
    public interface ExpenseAcctItemClickListener {
    }

    public boolean singleSelect;
    public ArrayList<ReceiptItemGroup> groups = new ArrayList<>();
    /**
     * Must not be null once child rows are built, since getChildView calls isEmpty on it.
     */
    public String highlightText;
    public ExpenseAcctSelectViewModel selectionHandler;
    /**
     * Has no methods of its own; row clicks cast it to ExpenseAcctItemClickHandler to reach the
     * activity, so it must hold that type.
     */
    public ExpenseAcctItemClickListener clickListener;

    @Override
    public int getGroupCount() {
        return groups.size();
    }
    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getChildItems().size();
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChildItems().get(childPosition);
    }
    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, so they identify a row only while groups keeps its order.
        return groupPosition;
    }
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }
    @Override
    public boolean hasStableIds() {
        return true;
    }
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A fresh binding is inflated on every call and convertView is ignored, so no state from a
        // recycled row carries over.
        SingleTextBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.expense_acct_list_group, parent, false);

        binding.titleText.setText(groups.get(groupPosition).getTitle());

        return binding.getRoot();
    }
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Every child in groups must be a BP_CUST_REC, or this cast fails.
        final BP_CUST_REC item = (BP_CUST_REC) getChild(groupPosition, childPosition);

        CustomerReceiptBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.expense_acct_list_child, parent, false);

        binding.setCustomer(item);
        // The layout receives both the record and this adapter.
        binding.setItem(this);

        // bpMagrNo "0" marks a customer header: layoutExtra is shown and both layoutMain and the
        // attachment image are hidden; any other value does the reverse.
        binding.layoutExtra.setVisibility(item.bpMagrNo.equals("0") ? View.VISIBLE : View.GONE);
        binding.layoutMain.setVisibility(item.bpMagrNo.equals("0") ? View.GONE : View.VISIBLE);
        binding.imageAttach.setVisibility(item.bpMagrNo.equals("0") ? View.GONE : View.VISIBLE);
        // In single-select mode only the two radio buttons are shown; otherwise only the two
        // checkboxes.
        binding.radioSecond.setVisibility(singleSelect ? View.VISIBLE : View.GONE);
        binding.radioFirst.setVisibility(singleSelect ? View.VISIBLE : View.GONE);
        binding.checkOptionAlt.setVisibility(singleSelect ? View.GONE : View.VISIBLE);
        binding.checkOption.setVisibility(singleSelect ? View.GONE : View.VISIBLE);
        // Both checks are on exactly when bpCustBkGb is "0", whatever the row type.
        binding.checkSelect.setChecked(item.bpCustBkGb.equals("0"));
        binding.checkAll.setChecked(item.bpCustBkGb.equals("0"));

        // Header rows use radioSecond or checkOptionAlt with labelTitle and labelDate; contact
        // rows use radioFirst or checkOption with labelNote and labelStatus.
        if (item.bpMagrNo.equals("0")) {
            if (singleSelect) {
                binding.radioSecond.setChecked(item.isChecked());
            } else {
                binding.checkOptionAlt.setChecked(item.isChecked());
            }

            if (!item.getItemName().isEmpty()) {
                // Without a highlight word the name is shown as is; otherwise the name and
                // highlightText are passed to a helper and its result is shown.
                if (highlightText.isEmpty()) {
                    binding.labelTitle.setText(item.getItemName());
                } else {
                    binding.labelTitle.setText(b.h.l.f_2.a(parent.getContext(), highlightText, item.getItemName()));
                }
            } else {
                binding.labelTitle.setText("");
            }

            // An empty memo hides the label instead of leaving a blank line, and clears any old
            // text.
            if (!item.bpMemo.isEmpty()) {
                binding.labelDate.setText(item.bpMemo);
                binding.labelDate.setVisibility(View.VISIBLE);
            } else {
                binding.labelDate.setText("");
                binding.labelDate.setVisibility(View.GONE);
            }
        } else {
            if (singleSelect) {
                binding.radioFirst.setChecked(item.isChecked());
            } else {
                binding.checkOption.setChecked(item.isChecked());
            }

            if (!item.bpMagrNm.isEmpty()) {
                if (highlightText.isEmpty()) {
                    binding.labelNote.setText(item.bpMagrNm);
                } else {
                    binding.labelNote.setText(b.h.l.f_2.a(parent.getContext(), highlightText, item.bpMagrNm));
                }
            } else {
                binding.labelNote.setText("");
            }

            if (!item.bpMemo.isEmpty()) {
                binding.labelStatus.setText(item.bpMemo);
                binding.labelStatus.setVisibility(View.VISIBLE);
            } else {
                binding.labelStatus.setText("");
                binding.labelStatus.setVisibility(View.GONE);
            }
        }

        // Both ERP code labels are filled for every row, header or contact.
        binding.labelTotal.setText(item.bpErpCd);
        binding.labelAmount.setText(item.bpMagrErpCd);

        // Both click areas report the same group and child positions, captured from this bind.
        binding.layoutExtra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ExpenseAcctItemClickHandler) clickListener).activity.onCustomerClick(groupPosition, childPosition);
            }
        });

        binding.layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ExpenseAcctItemClickHandler) clickListener).activity.onCustomerClick(groupPosition, childPosition);
            }
        });

        return binding.getRoot();
    }

    /**
     * Sends "2" when bpCustBkGb is "0" and "1" otherwise; for example, a record with status "0" is
     * sent with "2".
     */
    public void toggleCustomerSelection(BP_CUST_REC target) {
        selectionHandler.requestItemUpdate(target, target.bpCustBkGb.equals("0") ? "2" : "1");
    }
}
