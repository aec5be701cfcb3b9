/*
 * Lets the user pick expense items from a grouped, expandable list, shows the picks as removable
 * chips in selectedItemsLayout, and returns them to the caller. onCreate reads the launch extras
 * into ReceiptItemSelectViewModel and this screen's fields. The viewModel then reports changes
 * through its error LiveData, and the subtitle decides whether to add a chip, drop a chip or
 * rebuild the adapter's groups. Row taps go from the adapter through ItemClickHandler and
 * selectionListener to viewModel.toggleItemSelection, and search text goes through onTextChanged,
 * which rebuilds the groups from the search word. The chips are kept in the same order as
 * viewModel.getSelectedItems(), because removal uses a chip's child index as the list index.
 */
package com.telvavia.bizplay.ui.receipt.detail.expense;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.h.l.f_2;
import androidx.lifecycle.Observer;

import app.model.receipt.TextPair;
import app.databinding2.ToolbarListBinding;
import app.receipt.detail.itemselect.DoneClickListener;
import app.receipt.detail.itemselect.ExpenseGroupClickListener;
import app.receipt.detail.itemselect.ExpenseItemAdapter;
import app.receipt.detail.itemselect.ReceiptItemSelectViewModel;
import app.receipt.detail.itemselect.ScrollToEndRunnable;
import app.receipt.detail.itemselect.SearchKeyListener;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.item.ITEM_REC;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

import java.util.ArrayList;

public class ExpenseItemSelectionActivity
        extends BaseActivity
        implements FlexibleToolBar.OnToolBarClickListener,
                   TextWatcher {

    public ReceiptItemSelectViewModel viewModel;
    public ToolbarListBinding itemBinding;
    public ExpenseItemAdapter adapter;
    public ExpandableListView listView;
    /**
     * searchLayout serves as the bar holding the chips. It is made visible only outside a search
     * and in multi-select mode, and it is hidden while searching and when the last pick is
     * removed.
     */
    public LinearLayout searchLayout,
                         selectedItemsLayout,
                         emptyLayout;
    public EditText searchEdit;
    /**
     * searching mirrors whether the search box holds text. When clearPending is true, the next
     * emptying of the search box asks the viewModel to reload the list instead of rebuilding it
     * locally, and the flag is then reset.
     */
    public boolean singleSelect = false,
                    searching = false,
                    clearPending = false;
    public FlexibleToolBar toolBar;
    public String title, highItemNo, itemCode;
    /**
     * Row position of the latest tap, or -1 when none is pending; the CREATE_SELECTED_ITEM_VIEW
     * branch reads it to find the item to show as a chip and then resets both to -1.
     */
    public int selectedGroup = -1, selectedChild = -1;
    /** On the nested (lower level) screen an item with lower levels is picked itself. */
    public boolean directSelect;
    public ExpenseItemAdapter.ChildClickCallback selectionListener = new ExpenseItemAdapter.ChildClickCallback() {
        @Override
        public void onChildClick(int group, int child) {
            // The tapped position is stored before the toggle so the observer's
            // CREATE_SELECTED_ITEM_VIEW branch can look up the same row.
            ExpenseItemSelectionActivity.this.selectedGroup = group;
            ExpenseItemSelectionActivity.this.selectedChild = child;

            ExpenseItemSelectionActivity.this.viewModel.toggleItemSelection(group, child);
            // After every toggle, confirm is enabled only while the selection list is non-null and
            // non-empty.
            ExpenseItemSelectionActivity.this.itemBinding.confirmButton.setEnabled(
                    (ExpenseItemSelectionActivity.this.viewModel.getSelectedItems() != null) &&
                    (ExpenseItemSelectionActivity.this.viewModel.getSelectedItems()
                                                                 .size() != 0));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        viewModel = new ReceiptItemSelectViewModel(getApplication());

        initBinding(R.layout.activity_item_selection, viewModel, 70);
        itemBinding = (ToolbarListBinding) binding;

        observeLoading();
        setContext(this);

        toolBar = itemBinding.toolbar;

        toolBar.setToolBarButtonImage(0,
                         R.drawable.common_app_bar_main_back_icon_grey_00,
                         0,
                         0);
        toolBar.setOnToolBarClickListener(this);

        f_2.a(this, itemBinding.centerLayout);

        this.searchLayout = itemBinding.leftLayout;
        this.selectedItemsLayout = itemBinding.rightLayout;
        this.emptyLayout = itemBinding.toolbarBinding.emptyLayout;
        this.listView = itemBinding.listView;

        this.adapter = new ExpenseItemAdapter();
        this.adapter.listener = new ItemClickHandler(this);

        this.listView.setAdapter(this.adapter);
        this.listView.setOnGroupClickListener(new ExpenseGroupClickListener(this));

        this.searchEdit = itemBinding.toolbarBinding.searchEdit;

        Intent intent = getIntent();

        if (intent != null) {
            // The viewModel restores its state from the whole extras bundle before the single
            // fields below are read; the chip loop further down iterates whatever selection this
            // leaves in the viewModel.
            viewModel.restoreState(intent.getExtras());

            if (intent.hasExtra("IS_SINGLE_SELECT")) {
                this.adapter.setSelectMode(intent.getBooleanExtra("IS_SINGLE_SELECT", false));
            }

            if (intent.hasExtra("TITLE")) {
                this.title = intent.getStringExtra("TITLE");

                toolBar.setToolBarTitleMaxLength(this.title.length());
                toolBar.setToolBarTitle(this.title);
            }

            if (intent.hasExtra("HIGH_ITEM_NO")) {
                this.highItemNo = intent.getStringExtra("HIGH_ITEM_NO");
                // A HIGH_ITEM_NO extra marks the nested screen: it sets directSelect, hides the
                // search UI and the empty view below, and skips the initial item-list request.
                this.directSelect = true;
            }

            if (intent.hasExtra("ITEM_CD")) {
                this.itemCode = intent.getStringExtra("ITEM_CD");
            }

            if (intent.hasExtra("IS_SINGLE_SELECT")) {
                this.singleSelect = intent.getBooleanExtra("IS_SINGLE_SELECT", false);
            }
        }

        // Applied again from singleSelect so the adapter gets false when IS_SINGLE_SELECT is
        // absent.
        this.adapter.setSelectMode(this.singleSelect);

        if (this.highItemNo != null) {
            this.searchLayout.setVisibility(View.GONE);
            this.searchEdit.setVisibility(View.GONE);
            this.emptyLayout.setVisibility(View.GONE);
        } else {
            //Render any selections was carried in from previous activity
            for (ITEM_REC selItem : viewModel.getSelectedItems()) {
                addSelectedItemView(selItem);
            }

            // The search key and text listeners are attached only on the top-level screen, so
            // onTextChanged never runs on the nested screen.
            searchEdit.setOnKeyListener(new SearchKeyListener(this));
            searchEdit.addTextChangedListener(this);
        }

        if (this.highItemNo == null) {
            viewModel.requestItemList();
        }

        itemBinding.confirmButton.setOnClickListener(new DoneClickListener(this));

        // Confirm starts disabled when nothing was carried in; selectionListener and
        // onActivityResult enable it later.
        if ((viewModel.getSelectedItems() == null) || (viewModel.getSelectedItems()
                                                                    .size() == 0)) {
            itemBinding.confirmButton.setEnabled(false);
        }

        viewModel.getErrorLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object data) {
                TextPair result = (TextPair) data;

                // A message with a non-empty title is ignored here unless its subtitle is
                // BPCD_MBL_P006, which falls through to the final notifyDataSetChanged; untitled
                // messages are routed by subtitle.
                if ((result != null) &&
                    (result.title != null) &&
                    !TextUtils.isEmpty(result.title)) {
                    if (!result.subtitle.equals("BPCD_MBL_P006")) {
                        return;
                    }
                } else {
                    switch (result.subtitle) {
                        case "CREATE_SELECTED_ITEM_VIEW":
                            ExpenseItemSelectionActivity.this.adapter.notifyDataSetChanged();

                            // The chip is built from the row stored by selectionListener, so this
                            // depends on selectedGroup and selectedChild still holding that tap.
                            addSelectedItemView(ExpenseItemSelectionActivity.this.adapter
                                                        .getChild(ExpenseItemSelectionActivity.this.selectedGroup,
                                                                  ExpenseItemSelectionActivity.this.selectedChild));

                            selectedGroup = -1;
                            selectedChild = -1;
                            return;

                        case "REMOVE_SELECTED_ITEM_VIEW":
                            ExpenseItemSelectionActivity.this.adapter.notifyDataSetChanged();

                            // The viewModel supplies the index of the chip to remove, which is the
                            // item's position in its selection list; the index is set back to -1
                            // afterwards.
                            int selectedIndex = ExpenseItemSelectionActivity.this.viewModel.getSelectedIndex();

                            ExpenseItemSelectionActivity.this.selectedItemsLayout.removeViewAt(selectedIndex);
                            ExpenseItemSelectionActivity.this.selectedItemsLayout.invalidate();

                            if (ExpenseItemSelectionActivity.this.viewModel.getSelectedItems()
                                                                             .size() == 0) {
                                ExpenseItemSelectionActivity.this.searchLayout.setVisibility(View.GONE);
                            }

                            viewModel.setSelectedIndex(-1);
                            return;

                        case "SELECTED_ITEM":
                            break;

                        // These codes rebuild the adapter's groups and filter code from the
                        // viewModel, redraw, and re-expand every group.
                        case "BPCD_MBL_L012":
                        case "BPCD_MBL_P006":
                        case "NOTIFY_SUB_LIST":
                            ExpenseItemSelectionActivity.this.adapter.groups = ExpenseItemSelectionActivity.this.viewModel
                                    .buildGroups();
                            ExpenseItemSelectionActivity.this.adapter.filterCode = ExpenseItemSelectionActivity.this.viewModel
                                    .getItemCode();

                            ExpenseItemSelectionActivity.this.adapter.notifyDataSetChanged();
                            expandAllGroups();
                            return;

                        // Any other untitled subtitle is ignored.
                        default:
                            return;
                    }
                }

                ExpenseItemSelectionActivity.this.adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Appends one chip labelled with the item name to the end of selectedItemsLayout; tapping the
     * chip calls removeItemInSelectListLayout. Callers must add chips in selection-list order.
     */
    public final void addSelectedItemView(final ITEM_REC originObj) {
        // Show the selected-items bar if it is hidden and neither single selection nor search is active
        if ((this.searchLayout.getVisibility() != View.VISIBLE) &&
            !this.singleSelect &&
            !this.searching) {
            this.searchLayout.setVisibility(View.VISIBLE);
        }

        final View itemView = LayoutInflater
                .from(this)
                .inflate(R.layout.expense_selected_item_layout, null);

        LinearLayout select_item = itemView.findViewById(R.id.ll_participant_select_item);

        ((TextView) itemView.findViewById(R.id.tv_name)).setText(originObj.getItemName());

        select_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeItemInSelectListLayout(itemView);
            }
        });

        selectedItemsLayout.addView(itemView);

        if (itemBinding.selectedScrollView != null) {
            // The scroll is posted so it runs after the new chip is laid out, keeping the newest
            // chip in view.
            itemBinding.selectedScrollView.post(new ScrollToEndRunnable(this,
                                                              itemBinding.selectedScrollView));
        }
    }

    @Override
    public void onTextChanged(CharSequence s,
                              int start,
                              int before,
                              int count) {
        // Empty text ends the search: the bar comes back if multi-select picks exist, and the
        // groups are rebuilt without a search word. For example, deleting from "ab" to "a" still
        // searches, and deleting the "a" lands here.
        if (s.length() == 0) {
            viewModel.setSearchWord("");

            if (!this.singleSelect && (viewModel.getSelectedItems()
                                                          .size() > 0)) {
                this.searchLayout.setVisibility(View.VISIBLE);
            }

            this.searching = false;
            this.adapter.searchKeyword = "";

            viewModel.setSearchWord("");
            viewModel.setSearching(false);

            // With clearPending set, the list is requested again and the method returns before the
            // notify and expand steps below.
            if (this.clearPending) {
                viewModel.requestItemList();
                this.clearPending = false;
                return;
            } else {
                this.adapter.groups = viewModel.buildGroups();
                this.adapter.filterCode = viewModel.getItemCode();
            }
        } else {
            // Non-empty text hides the chip bar. The viewModel gets the word as typed, while the
            // adapter gets it trimmed, so " tax " becomes searchKeyword "tax".
            this.searchLayout.setVisibility(View.GONE);
            this.searching = true;

            viewModel.setSearching(true);
            viewModel.setSearchWord(s.toString());

            this.adapter.groups = viewModel.buildGroups();
            this.adapter.filterCode = viewModel.getItemCode();
            this.adapter.searchKeyword = s.toString().trim();
        }

        this.adapter.notifyDataSetChanged();
        expandAllGroups();
    }

    @Override
    public void beforeTextChanged(CharSequence s,
                                  int start,
                                  int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void onToolBarClick(int position, View view) {
        // 0 : left back
        if(position == 0) {
            this.onBackPressed();
        }
    }

    /**
     * Back sends RESULT_CANCELED with the full item list and the current selection, so a caller
     * can keep the picks made here even though nothing was confirmed.
     */
    @Override
    public void onBackPressed() {
        Intent result = new Intent();

        result.putExtra("ALL_LIST", this.viewModel.getAllItems());
        result.putExtra("SELECTED_LIST", this.viewModel.getSelectedItems());
        setResult(RESULT_CANCELED, result);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent data) {
        // A RESULT_OK reply to request 4136 is passed straight on to this screen's caller, and
        // this screen closes too. Any other reply restores both lists, but only when ALL_LIST and
        // SELECTED_LIST are both present, in the same form onBackPressed sends them.
        if (requestCode == 4136) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            } else {
                if (data != null) {
                    ArrayList<ITEM_REC> allList = data.getParcelableArrayListExtra("ALL_LIST");
                    ArrayList<ITEM_REC> selList = data.getParcelableArrayListExtra("SELECTED_LIST");

                    if ((allList != null) && (selList != null)) {
                        viewModel.setItems(allList, selList);
                    }

                    // Only the top-level screen redraws chips: all of them are removed and rebuilt
                    // in the restored selection order, and confirm is enabled only if any picks
                    // remain.
                    if (this.highItemNo == null) {
                        this.selectedItemsLayout.removeAllViews();

                        if (viewModel.getSelectedItems()
                                                      .size() > 0) {
                            for (ITEM_REC item : viewModel.getSelectedItems()) {
                                addSelectedItemView(item);
                            }

                            itemBinding.confirmButton.setEnabled(true);
                        } else {
                            this.searchLayout.setVisibility(View.GONE);
                            itemBinding.confirmButton.setEnabled(false);
                        }
                    }
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The tapped chip's child index is used as the selection-list index, which holds only while
     * chips and selections stay in the same order; the index is read before the view is removed.
     * With three chips, tapping the second removes selection 1.
     */
    public void removeItemInSelectListLayout(final View view) {
        int selectedIndex = this.selectedItemsLayout.indexOfChild(view);

        viewModel.removeSelectedAt(selectedIndex);
        this.adapter.notifyDataSetChanged();

        expandAllGroups();
        this.selectedItemsLayout.removeView(view);

        if (viewModel.getSelectedItems()
                                      .size() == 0) {
            this.searchLayout.setVisibility(View.GONE);

            itemBinding.confirmButton.setEnabled(false);
        }
    }

    /**
     * Expands every group index from 0 to getGroupCount() - 1; it is called after each change to
     * the adapter's data.
     */
    public final void expandAllGroups() {
        for (int i = 0; i < this.adapter.getGroupCount(); i++) {
            this.listView.expandGroup(i);
        }
    }

    /**
     * The adapter's row callback: hands a picked row to selectionListener and gives the rows this
     * screen.
     */
    public static class ItemClickHandler implements ExpenseItemAdapter.ChildClickCallback {
        public final ExpenseItemSelectionActivity activity;

        public ItemClickHandler(ExpenseItemSelectionActivity activity) {
            this.activity = activity;
        }

        public ExpenseItemSelectionActivity getActivity() {
            return activity;
        }

        @Override
        public void onChildClick(int group, int child) {
            activity.selectionListener.onChildClick(group, child);
        }
    }
}
