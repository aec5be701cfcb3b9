/*
 * Lets the user pick a usage kind from grouped lists requested through requestCardList, with
 * search and a confirm button. onCreate sets up the toolbar, observers, adapter and listeners, and
 * seeds the view model with the kind already on the receipt before asking for the list.
 * updateGroups marks the held selection in the adapter and installs the groups and search pattern.
 * It then sets the confirm button state and chooses which groups to open. The static helpers
 * expose the adapter and updateGroups to code outside this class.
 */
package com.telvavia.bizplay.ui.receipt.detail.usage;

import android.os.Bundle;

import app.databinding2.ExpandableListBinding4;
import app.form.state.ApprovalData;
import receipt.detail.group.ReceiptItemGroup;
import app.receipt.favorite.DoneClickListener;
import app.receipt.favorite.EmptyListObserver;
import app.receipt.favorite.KeyboardHideListener;
import app.receipt.favorite.ListItemListener;
import app.receipt.favorite.ListObserver;
import app.receipt.favorite.SearchTextWatcher;
import app.receipt.favorite.ToolbarBackListener;
import app.receipt.favorite.UsageExpandableAdapter;
import app.receipt.favorite.UsageSelectViewModel;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.L004_TRAN_KIND_REC;
import com.telvavia.bizplay.ui.base.BaseActivity;

import java.util.ArrayList;

public class UsageSelectListActivity extends BaseActivity {
    public UsageExpandableAdapter listAdapter;
    public ExpandableListBinding4 usageSelectBinding;
    public ApprovalData intentData;
    public UsageSelectViewModel viewModel;

    public static UsageExpandableAdapter getListAdapter(UsageSelectListActivity usageSelectListActivity) {
        return usageSelectListActivity.listAdapter;
    }

    public static void applyGroups(UsageSelectListActivity usageSelectListActivity, ArrayList arrayList, String str) {
        usageSelectListActivity.updateGroups(arrayList, str);
    }

    /**
     * The adapter's groups are assigned before the expansion loops because getGroup reads from
     * them. If anything throws part way, the catch-all keeps the adapter changes made so far and
     * only logs the stack trace.
     */
    public final void updateGroups(ArrayList<ReceiptItemGroup> arrayList, String str) {
        try {
            L004_TRAN_KIND_REC selectedRecord = this.viewModel.getSelectedRecord();
            if (selectedRecord != null) {
                // stop at the first group that holds the selected record
                groupLoop:
                for (int i = 0; i < arrayList.size(); i++) {
                    ReceiptItemGroup receiptItemGroup = arrayList.get(i);
                    // The test does not use i2, so each pass asks whether the whole group contains
                    // the record. Matching goes through equals in contains and indexOf, so whether
                    // a record built from the receipt's kind code matches depends on that equals.
                    for (int i2 = 0; i2 < receiptItemGroup.childItems.size(); i2++) {
                        if (receiptItemGroup.childItems.contains(this.viewModel.getSelectedRecord())) {
                            // The group and kind indices are copied from the held record before it
                            // is replaced by the list's own instance, and selectedContType becomes
                            // 1 only on a match.
                            this.listAdapter.selectedGroupCode = this.viewModel.getSelectedRecord().groupIndex;
                            this.listAdapter.selectedKindCode = this.viewModel.getSelectedRecord().kindIndex;
                            this.viewModel.setSelectedRecord((L004_TRAN_KIND_REC) receiptItemGroup.childItems.get(receiptItemGroup.childItems.indexOf(this.viewModel.getSelectedRecord())));
                            this.listAdapter.selectedContType = 1;
                            break groupLoop;
                        }
                        // -1 marks no selected group or kind. A group with no children skips the
                        // inner loop and leaves the codes as they were.
                        this.listAdapter.selectedGroupCode = -1;
                        this.listAdapter.selectedKindCode = -1;
                    }
                }
            } else {
                this.listAdapter.selectedGroupCode = -1;
                this.listAdapter.selectedKindCode = -1;
            }
            this.listAdapter.searchPattern = str;
            this.listAdapter.groups = arrayList;
            this.listAdapter.notifyDataSetChanged();
            // setConfirmEnabled takes true to disable, so the button stays greyed out while no
            // record is held.
            setConfirmEnabled(this.viewModel.getSelectedRecord() == null);
            // With an empty search only the groups titled usage_select_006 and usage_select_003
            // open; with a search term every group opens.
            if (str.isEmpty() && arrayList.size() > 0) {
                for (int i3 = 0; i3 < arrayList.size(); i3++) {
                    ReceiptItemGroup receiptItemGroup2 = (ReceiptItemGroup) this.listAdapter.getGroup(i3);
                    if (receiptItemGroup2.title.equals(getResources().getString(R.string.usage_select_006))) {
                        this.usageSelectBinding.mExpandableList.expandGroup(i3);
                    } else if (receiptItemGroup2.title.equals(getResources().getString(R.string.usage_select_003))) {
                        this.usageSelectBinding.mExpandableList.expandGroup(i3);
                    }
                }
            }
            if (!"".equals(str) && arrayList.size() > 0) {
                for (int i4 = 0; i4 < arrayList.size(); i4++) {
                    this.usageSelectBinding.mExpandableList.expandGroup(i4);
                }
            }
            // With four or fewer groups the last one also opens. For example, three groups with an
            // empty search open group 2 besides any titled ones.
            if (arrayList.size() <= 4) {
                this.usageSelectBinding.mExpandableList.expandGroup(arrayList.size() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        this.viewModel = new UsageSelectViewModel(getApplication());
        // The view model must exist before initBinding, which binds it as variable id 94.
        initBinding(R.layout.activity_usage_select, this.viewModel, 94);
        this.usageSelectBinding = (ExpandableListBinding4) this.binding;
        observeLoading();
        this.usageSelectBinding.toolBar.setLeftButton(0, R.drawable.app_bar_main_back_icon_grey, 0, 0);
        this.usageSelectBinding.toolBar.setToolBarTitleMaxLength(getResources().getString(R.string.usage_select_001).length());
        this.usageSelectBinding.toolBar.setToolBarTitleWithColor(getResources().getString(R.string.usage_select_001), R.color.color_747474);
        this.usageSelectBinding.toolBar.setOnToolBarClickListener(new ToolbarBackListener(this));
        this.viewModel.getEventLiveData().observe(this, new EmptyListObserver(this));
        this.viewModel.getResultLiveData().observe(this, new ListObserver(this));
        setContext(this);
        this.listAdapter = new UsageExpandableAdapter();
        this.listAdapter.groupListener = this.viewModel;
        this.listAdapter.itemListener = new ListItemListener(this);
        this.usageSelectBinding.setViewModel(this.listAdapter);
        this.usageSelectBinding.searchBinding.searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        this.usageSelectBinding.searchBinding.searchEditText.setOnKeyListener(new KeyboardHideListener(this));
        this.usageSelectBinding.confirmButton.setOnClickListener(new DoneClickListener(this));
        hideKeyboardOnTouch(this.usageSelectBinding.scrollView);
        if (getIntent() != null) {
            this.intentData = new ApprovalData(this, getIntent());
            this.intentData.receiptInfo.getKindCode();
            // A kind already on the receipt becomes the held selection before the list is
            // requested, so it is in place when updateGroups compares it against the groups. Only
            // its code and name are filled in.
            if (this.intentData.receiptInfo.getKindCode() != null && !this.intentData.receiptInfo.getKindCode().isEmpty()) {
                L004_TRAN_KIND_REC l004_tran_kind_rec = new L004_TRAN_KIND_REC();
                l004_tran_kind_rec.itemNo = this.intentData.receiptInfo.getKindCode();
                l004_tran_kind_rec.itemName = this.intentData.receiptInfo.getKindName();
                this.viewModel.setSelectedRecord(l004_tran_kind_rec);
            }
            this.viewModel.requestCardList(this.intentData);
        }
    }

    /**
     * true disables the button and paints it color_747474; false enables it with color_0c419a.
     */
    public final void setConfirmEnabled(boolean z) {
        if (z) {
            this.usageSelectBinding.confirmButton.setEnabled(false);
            this.usageSelectBinding.confirmButton.setBackgroundColor(getResources().getColor(R.color.color_747474));
            return;
        }
        this.usageSelectBinding.confirmButton.setEnabled(true);
        this.usageSelectBinding.confirmButton.setBackgroundColor(getResources().getColor(R.color.color_0c419a));
    }
}
