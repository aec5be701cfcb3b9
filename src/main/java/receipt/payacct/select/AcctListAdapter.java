/*
 * Feeds the account selection screen's expandable list from ReceiptItemGroup entries, each a
 * titled group whose children are account records. The observer hands it the view model's display
 * groups and the current search text. getChildView binds one record, using the search-aware text
 * when searchText is non-empty, and hides rows whose source field is empty. Tapping a row marks
 * that record selected in the view model, redraws the list and updates the activity's confirm
 * button, all through the activity held by actionListener.
 */
package receipt.payacct.select;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import app.databinding2.AccountItemBinding;
import app.databinding2.TextBinding;

import b.h.l.f_2;

import c.b.a.a.a_2;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.L011_RES_CUST_ACCT_REC;
import com.telvavia.bizplay.ui.receipt.detail.pay_acct.PayAcctSelectActivity;

import java.util.ArrayList;

import receipt.detail.group.ReceiptItemGroup;

public class AcctListAdapter extends BaseExpandableListAdapter {

    /**
     * Marker type only: the row click handler casts it to AcctActionHandler to reach the activity,
     * so that implementation is required here.
     */
    public interface AcctActionListener{
    }
    /**
     * The observer replaces this with the view model's display list, so the adapter and the view
     * model share one list object.
     */
    public ArrayList<ReceiptItemGroup> groups = new ArrayList<>();
    /**
     * A non-empty value switches getChildView to the search-aware text setters.
     */
    public String searchText;
    public AcctSelectViewModel viewModel;
    public AcctActionListener actionListener;

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).childItems.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).childItems.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
        TextBinding groupBinding = a_2.a(parent, R.layout.activity_payment_acct_group, parent, false);

        ReceiptItemGroup group = groups.get(groupPosition);
        groupBinding.textView.setText(group.title);

        return groupBinding.getRoot();
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        AccountItemBinding binding = a_2.a(parent, R.layout.activity_payment_acct_item, parent, false);
        L011_RES_CUST_ACCT_REC acct = (L011_RES_CUST_ACCT_REC) getChild(groupPosition, childPosition);
        binding.setAccount(acct);
        binding.setItem(this);

        // The group and child positions are stored on the radio button's tags under GROUP_POSITION
        // and CHILD_POSITION.
        binding.radioButton.setTag(R.id.GROUP_POSITION, groupPosition);
        binding.radioButton.setTag(R.id.CHILD_POSITION, childPosition);
        // The radio button follows the record's own selected flag. The checkbox is on only for
        // checkState "0", the same code the view model uses for checked accounts.
        binding.radioButton.setChecked(acct.selected);
        binding.checkBox.setChecked("0".equals(acct.checkState) ? true : false);

        // 코드값 그대로 두고, 알려진 유형만 문자열로 변환
        String temp = acct.payAcctType;
        // Codes "1" to "3" become localized labels, while any other code, such as "7", is shown as
        // it is. payAcctType must be non-null, since equals is called on it.
        if(acct.payAcctType.equals("1")){
            temp = parent.getContext().getResources().getString(R.string.pay_acct_01);
        }else if(acct.payAcctType.equals("2")){
            temp = parent.getContext().getResources().getString(R.string.pay_acct_02);
        }else if(acct.payAcctType.equals("3")){
            temp = parent.getContext().getResources().getString(R.string.pay_acct_03);
        }

        if (searchText != null && !searchText.isEmpty()) {
            binding.statusText.setText(f_2.a(parent.getContext(), searchText, acct.getEntrFrText()));
            binding.memoText.setText(f_2.a(parent.getContext(), searchText, temp));
            binding.nameText.setText(f_2.a(parent.getContext(), searchText, acct.entrText));

            // The date is set only for a non-empty entrCd; otherwise it stays unset and the
            // visibility block below hides it.
            if(!acct.entrCd.isEmpty()){
                binding.dateText.setText(f_2.a(parent.getContext(), searchText,f_2.i(acct.entrCd)));
            }

            binding.amountText.setText(f_2.a(parent.getContext(), searchText, acct.amount));
        } else {
            binding.statusText.setText(acct.getEntrFrText());
            binding.memoText.setText(temp);
            binding.nameText.setText(acct.entrText);

            if(!acct.entrCd.isEmpty()){
                binding.dateText.setText(f_2.i(acct.entrCd));
            }
            binding.amountText.setText(acct.amount);
        }

        // An empty payAcctType hides both the memo and its divider.
        if(acct.payAcctType.isEmpty()){
            binding.memoText.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        }else{
            binding.memoText.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
        }

        if(acct.entrText.isEmpty()){
            binding.nameText.setVisibility(View.GONE);
            binding.bottomDivider.setVisibility(View.GONE);
        }else{
            binding.nameText.setVisibility(View.VISIBLE);
            binding.bottomDivider.setVisibility(View.VISIBLE);
        }

        // This check runs after the entrText one, so bottomDivider ends up shown or hidden by
        // entrCd alone. For example, an empty entrText with a present entrCd leaves the divider
        // visible.
        if(acct.entrCd.isEmpty()){
            binding.dateText.setVisibility(View.GONE);
            binding.bottomDivider.setVisibility(View.GONE);
        }else{
            binding.dateText.setVisibility(View.VISIBLE);
            binding.bottomDivider.setVisibility(View.VISIBLE);
        }

        if(acct.amount.isEmpty()){
            binding.amountText.setVisibility(View.GONE);
        }else{
            binding.amountText.setVisibility(View.VISIBLE);
        }

        // The positions are captured as final parameters, and the record is looked up again
        // through the view model's display groups when the click happens.
        binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 선택한 계좌를 표시하고 확인 버튼 상태 갱신
                AcctActionHandler handler = (AcctActionHandler) actionListener;
                ((L011_RES_CUST_ACCT_REC) handler.activity.acctViewModel.getDisplayGroups().get(groupPosition).childItems.get(childPosition)).selected = true;
                AcctSelectViewModel selectViewModel = handler.activity.acctViewModel;
                // The record is flagged and stored as the selection, then the whole list is
                // redrawn so its radio button shows checked.
                selectViewModel.setSelectedAcct((L011_RES_CUST_ACCT_REC) selectViewModel.getDisplayGroups().get(groupPosition).childItems.get(childPosition));
                handler.activity.adapter.notifyDataSetChanged();
                PayAcctSelectActivity activity = handler.activity;
                // The flag is true when no account is selected; after this click it is false,
                // because a record was just set.
                PayAcctSelectActivity.updateConfirmButton(activity, activity.acctViewModel.getSelectedAcct() == null);
            }
        });

        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
