/*
 * Lists customers in groups and lets the user pick one or several. The picks live in
 * viewModel.getSelectedList(), and in multi-select mode each pick also has a chip in
 * listBinding.mHeader, kept in the same order as the list. onCreate wires up the adapter and
 * listeners, loads any SELECTED_LIST from the intent and starts a search with the current search
 * text. A customer created on another screen comes back as request 4177; it is turned into JSON
 * and handed to viewModel.onSuccess under the code BPCD_MBL_L010.
 */
package com.telvavia.bizplay.ui.receipt.detail.expense_acct;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.form.state.ApprovalData;
import receipt.detail.group.ReceiptItemGroup;
import app.databinding2.ImageTextBinding2;
import app.databinding2.ListScreenBinding;
import app.receipt.detail.expenseacct.CustomerListObserver;
import app.receipt.detail.expenseacct.ExpenseAcctGroupClickBlocker;
import app.receipt.detail.expenseacct.ExpenseAcctItemClickHandler;
import app.receipt.detail.expenseacct.ExpenseAcctListAdapter;
import app.receipt.detail.expenseacct.ExpenseAcctSearchKeyListener;
import app.receipt.detail.expenseacct.ExpenseAcctSelectToolbarListener;
import app.receipt.detail.expenseacct.ExpenseAcctSelectViewModel;
import app.receipt.detail.expenseacct.ExpenseSelectConfirmListener;
import app.receipt.detail.expenseacct.NewCustomerClickListener;
import app.receipt.detail.expenseacct.ScrollToEndRunnable;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.item.BP_CUST_REC;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpenseAcctSelectActivity extends BaseActivity {
    public ExpenseAcctSelectViewModel viewModel;
    public ListScreenBinding listBinding;
    public ExpenseAcctListAdapter adapter;
    /**
     * Read from IS_SINGLE_SELECT; in single mode a tap replaces the one pick and no chip is added.
     */
    public boolean singleSelect;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.applyStatusBarColor(this.getResources().getColor(R.color.color_ffffff));
        this.viewModel = new ExpenseAcctSelectViewModel(this.getApplication());
        this.initBinding(R.layout.activity_expense_acct_select, this.viewModel, 64);
        this.listBinding = (ListScreenBinding)this.binding;
        this.listBinding.setViewModel(this.viewModel);
        this.observeLoading();

        FlexibleToolBar toolBar = this.listBinding.mToolbar;
        toolBar.setToolBarButtonImage(0, R.drawable.app_bar_main_back_icon_grey, 0, 0);
        toolBar.setOnToolBarClickListener(new ExpenseAcctSelectToolbarListener(this));

        if (this.getIntent() != null && this.getIntent().hasExtra("TITLE")) {
            toolBar.setToolBarTitleMaxLength(this.getIntent().getStringExtra("TITLE").length());
            toolBar.setToolBarTitle(this.getIntent().getStringExtra("TITLE"));
        }

        this.viewModel.getErrorLiveData().observe(this, new CustomerListObserver(this));
        this.setContext(this);
        this.listBinding.mInclude.searchEdit.setHint(this.getString(R.string.expense_acc_select_01));
        this.hideKeyboardOnTouch(this.listBinding.getRoot());
        this.adapter = new ExpenseAcctListAdapter();
        // The adapter draws from the viewModel's sections and reports selections to the viewModel
        // itself.
        this.adapter.groups = this.viewModel.getSections();
        this.adapter.selectionHandler = this.viewModel;
        this.listBinding.setHandler(this.adapter);
        this.listBinding.mInclude.searchEdit.setOnKeyListener(new ExpenseAcctSearchKeyListener(this));
        this.listBinding.mListView.setOnGroupClickListener(new ExpenseAcctGroupClickBlocker(this));
        this.adapter.clickListener = new ExpenseAcctItemClickHandler(this);
        this.listBinding.mActionButton.setOnClickListener(new ExpenseSelectConfirmListener(this));
        this.listBinding.mFooter.setOnClickListener(new NewCustomerClickListener(this));

        if (this.getIntent() != null) {
            if (this.getIntent().hasExtra("IS_SINGLE_SELECT")) {
                this.singleSelect = this.getIntent().getExtras().getBoolean("IS_SINGLE_SELECT");
            }

            if (this.getIntent().hasExtra("SELECTED_LIST")) {
                this.viewModel.setSelectedList(this.getIntent().getParcelableArrayListExtra("SELECTED_LIST"));
            }

            // Card info is set before the first search, which uses whatever text the search box
            // holds.
            this.viewModel.setCardInfo(new ApprovalData(this, this.getIntent()));
            this.viewModel.requestSearch(this.listBinding.mInclude.searchEdit.getText().toString());
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // Only RESULT_OK replies are handled here, after super has seen every result.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Each returned customer becomes one JSON entry with BP_CUST_BK_GB fixed to "1". The array
        // goes under BP_CUST_REC beside CUST_REG_GB, taken from viewModel.getResultMessage(). An
        // empty list is skipped, and on a JSONException the trace is printed and nothing is
        // delivered.
        if (requestCode == 4177 && result != null && result.hasExtra("BP_CUST_REC")) {
            final ArrayList<BP_CUST_REC> customerList = result.getParcelableArrayListExtra("BP_CUST_REC");
            if (!customerList.isEmpty()) {
                try {
                    final JSONObject jsonObject = new JSONObject();
                    final JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < customerList.size(); ++i) {
                        final JSONObject jsonObject2 = new JSONObject();
                        jsonObject2.put("BP_CUST_BK_GB", "1");
                        jsonObject2.put("BP_CUST_NO", customerList.get(i).itemNo);
                        jsonObject2.put("BP_CUST_NM", customerList.get(i).getCustName());
                        jsonObject2.put("BP_MAGR_NO", customerList.get(i).bpMagrNo);
                        jsonObject2.put("BP_MAGR_NM", customerList.get(i).bpMagrNm);
                        jsonObject2.put("CLPH_NO", customerList.get(i).clphNo);
                        jsonObject2.put("BP_MEMO", customerList.get(i).bpMemo);
                        jsonObject2.put("BP_CUST_CD", customerList.get(i).bpCustCd);
                        jsonObject2.put("BP_ERP_CD", customerList.get(i).bpErpCd);
                        jsonObject2.put("BP_MAGR_ERP_CD", customerList.get(i).bpMagrErpCd);
                        jsonArray.put(jsonObject2);
                    }
                    jsonObject.put("CUST_REG_GB", this.viewModel.getResultMessage());
                    jsonObject.put("BP_CUST_REC", jsonArray);
                    this.viewModel.onSuccess("BPCD_MBL_L010", jsonObject);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Toggles the customer found at this group and child position in viewModel.getSections(), then
     * redraws the list.
     */
    public void onCustomerClick(final int groupPosition, final int position) {
        final BP_CUST_REC custrec = (BP_CUST_REC)((ReceiptItemGroup)this.viewModel.getSections().get(groupPosition)).childItems.get(position);
        // Single select keeps at most one entry: the old entry at index 0 is unmarked and
        // replaced. Tapping the customer already picked unmarks and then re-marks the same object,
        // so it stays picked.
        if (this.singleSelect) {
            if (this.viewModel.getSelectedList().size() > 0) {
                this.viewModel.getSelectedList().get(0).selected = false;
                custrec.selected = true;
                this.viewModel.getSelectedList().set(0, custrec);
            }
            else {
                custrec.selected = true;
                this.viewModel.getSelectedList().add(custrec);
            }
        }
        else if (custrec.selected) {
            custrec.selected = false;
            // Finds the selection entry with the same listIndex and removes both the chip and the
            // entry at that index i, which depends on chip order matching selection order. With
            // picks at listIndex 4, 9 and 2, untapping the customer with listIndex 9 removes chip
            // 1 and entry 1.
            int i = 0;
            while (i < this.viewModel.getSelectedList().size()) {
                if (custrec.listIndex == this.viewModel.getSelectedList().get(i).listIndex) {
                    this.listBinding.mHeader.removeViewAt(i);
                    this.listBinding.mHeader.invalidate();
                    this.viewModel.getSelectedList().remove(i);
                    break;
                }
                ++i;
            }
            // The header container and its scroll view are hidden once nothing is selected.
            if (this.viewModel.getSelectedList().size() == 0) {
                this.listBinding.mContainer.setVisibility(View.GONE);
                this.listBinding.mScrollView.setVisibility(View.GONE);
            }
        }
        else {
            custrec.selected = true;
            this.viewModel.getSelectedList().add(custrec);
            this.addSelectedCustomerView(custrec);
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Appends a chip for the customer to mHeader, first showing the header if it was hidden.
     */
    public final void addSelectedCustomerView(final BP_CUST_REC customer) {
        if (this.listBinding.mContainer.getVisibility() != View.VISIBLE) {
            this.listBinding.mContainer.setVisibility(View.VISIBLE);
            this.listBinding.mScrollView.setVisibility(View.VISIBLE);
        }
        final ImageTextBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.expense_acct_head_item, null, false);
        final LinearLayout layout = binding.layout;

        // A bpMagrNo of "0" shows the bare customer name; any other value adds the manager name in
        // brackets, as name(manager name).
        binding.textView.setText(
                customer.bpMagrNo.equals("0") ? customer.getCustName() : customer.getCustName() + "(" + customer.bpMagrNm + ")");

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The chip removes its customer by object equality: the customer is unmarked in
                // the customer list if present there, then dropped from the selection, and its
                // chip is removed.
                if (ExpenseAcctSelectActivity.this.viewModel.getCustomerList().contains(customer)) {
                    ExpenseAcctSelectActivity.this.viewModel.getCustomerList().get(ExpenseAcctSelectActivity.this.viewModel.getCustomerList().indexOf(customer)).selected = false;
                    ExpenseAcctSelectActivity.this.adapter.notifyDataSetChanged();
                }
                ExpenseAcctSelectActivity.this.viewModel.getSelectedList().remove(customer);
                ExpenseAcctSelectActivity.this.listBinding.mHeader.removeView(binding.getRoot());
                if (ExpenseAcctSelectActivity.this.viewModel.getSelectedList().size() == 0) {
                    ExpenseAcctSelectActivity.this.listBinding.mContainer.setVisibility(View.GONE);
                    ExpenseAcctSelectActivity.this.listBinding.mScrollView.setVisibility(View.GONE);
                }
            }
        });
        this.listBinding.mHeader.addView(binding.getRoot());

        if (this.listBinding.mScrollView != null) {
            // The scroll is posted so it runs after layout, bringing the new chip into view.
            this.listBinding.mScrollView.post(new ScrollToEndRunnable(this, listBinding.mScrollView));
        }
    }

    /**
     * Removes the pick shown by this chip, using the chip's child index in mHeader as the
     * selection index; the index is read before removeView. The customer-list row at listIndex is
     * unmarked only when listIndex is non-negative and the list view is visible.
     */
    public void removeUserInSelectListLayout(final View view) {
        if (this.viewModel.getSelectedList().get(this.listBinding.mHeader.indexOfChild(view)).listIndex >= 0 && this.listBinding.mListView.getVisibility() == View.VISIBLE) {
            if (this.viewModel.getSelectedList().get(this.listBinding.mHeader.indexOfChild(view)).listIndex != -1) {
                this.viewModel.getCustomerList().get(this.viewModel.getSelectedList().get(this.listBinding.mHeader.indexOfChild(view)).listIndex).selected = false;
            }
            this.adapter.notifyDataSetChanged();
        }
        this.viewModel.getSelectedList().remove(this.listBinding.mHeader.indexOfChild(view));
        this.listBinding.mHeader.removeView(view);
        if (this.viewModel.getSelectedList().size() == 0) {
            this.listBinding.mContainer.setVisibility(View.GONE);
            this.listBinding.mScrollView.setVisibility(View.GONE);
        }
    }

    public static boolean isSingleSelect(final ExpenseAcctSelectActivity activity) {
        return activity.singleSelect;
    }
}
