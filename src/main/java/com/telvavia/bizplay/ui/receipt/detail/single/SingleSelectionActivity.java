/*
 * Shows a searchable, expandable list from which a single item is picked, backed by
 * SingleSelectionViewModel. onCreate builds the view model first, binds the layout to it, and
 * wires the search field, confirm button, toolbar and list adapter. It then loads the intent
 * extras into the view model. Later the view model signals through its event LiveData with a
 * TextPair whose subtitle says what changed, and the observer either installs freshly filtered
 * groups or just redraws the list. A back press hands the full item list back to the caller.
 */
package com.telvavia.bizplay.ui.receipt.detail.single;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.lifecycle.Observer;

import app.databinding2.ToolbarListBinding;
import app.model.receipt.TextPair;
import app.receipt.selection.ConfirmClickListener;
import app.receipt.selection.EnterKeyListener;
import app.receipt.selection.GroupClickIgnorer;
import app.receipt.selection.SelectionListAdapter;
import app.shared.core.ui.receipt.detail.single.SelectionSearchWatcher;
import app.shared.core.ui.receipt.detail.single.SingleSelectionViewModel;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.item.ChildItem;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

import java.util.ArrayList;

public class SingleSelectionActivity extends BaseActivity implements FlexibleToolBar.OnToolBarClickListener {
    public SelectionListAdapter adapter;
    public ToolbarListBinding itemSelectionBinding;
    public ExpandableListView expandableList;
    public FlexibleToolBar toolBar;
    /**
     * Read by onContentsCheckChanged to choose between the filtered and the unfiltered
     * all-selected check.
     */
    public boolean searchActive;
    public EditText searchEditText;
    public SelectionListAdapter.SelectionCallback selectionCallback = new SelectionListAdapter.SelectionCallback() {
        public void onGroupSelectChanged(int i, int i2) {
        }

        public void onClickWithContentsInfo(ArrayList<? extends ChildItem> arrayList, ChildItem childItem) {
        }

        // Runs when a row's check state changes. While searching it checks selection against the
        // filtered list, then recomputes the confirm button state and redraws every row so the
        // marks follow the view model.
        public void onContentsCheckChanged(int i, int i2) {
            boolean z;
            if (!SingleSelectionActivity.this.searchActive) {
                SingleSelectionActivity.this.viewModel.isAllSelected();
            } else {
                SingleSelectionActivity.this.viewModel.isAllSelectedWithFilter();
            }
            // The confirm button is enabled only when something is selected, so a count of zero gives
            // false and any selection enables it.
            if (SingleSelectionActivity.this.viewModel.getSelectedCount() > 0) {
                z = true;
            } else {
                z = false;
            }
            SingleSelectionActivity.this.itemSelectionBinding.confirmButton.setEnabled(z);
            SingleSelectionActivity.this.adapter.notifyDataSetChanged();
        }
    };
    public int selectedCount;
    public SingleSelectionViewModel viewModel;
    public int expandedCount;

    /**
     * Expands each group from index 0 to getGroupCount() - 1, so the children of newly installed
     * groups are visible; with zero groups the loop does nothing.
     */
    public static void expandAllGroups(SingleSelectionActivity singleSelectionActivity) {
        for (int i = 0; i < singleSelectionActivity.adapter.getGroupCount(); i++) {
            singleSelectionActivity.expandableList.expandGroup(i);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        // The view model must exist before initBinding, which binds it as variable id 70, and the
        // binding field can only be cast after that call.
        this.viewModel = new SingleSelectionViewModel(getApplication());
        initBinding(R.layout.activity_item_selection, this.viewModel, 70);
        this.itemSelectionBinding = (ToolbarListBinding) this.binding;
        observeLoading();
        setContext(this);
        this.toolBar = this.itemSelectionBinding.toolbar;
        this.toolBar.setLeftButton(0, R.drawable.common_app_bar_main_back_icon_grey_00, 0, 0);
        this.toolBar.setOnToolBarClickListener(this);
        b.h.l.f_2.a(this, this.itemSelectionBinding.centerLayout);
        this.itemSelectionBinding.leftLayout.setVisibility(View.GONE);
        this.expandableList = this.itemSelectionBinding.listView;
        this.searchEditText = this.itemSelectionBinding.toolbarBinding.searchEditText;
        this.searchEditText.setOnKeyListener(new EnterKeyListener(this));
        this.searchEditText.addTextChangedListener(new SelectionSearchWatcher(this));
        this.itemSelectionBinding.confirmButton.setOnClickListener(new ConfirmClickListener(this));
        // The callback is assigned before setAdapter, so it is in place before the list first asks
        // the adapter for rows.
        this.adapter = new SelectionListAdapter();
        this.adapter.callback = new SelectionEventHandler(this);
        this.expandableList.setAdapter(this.adapter);
        this.expandableList.setOnGroupClickListener(new GroupClickIgnorer(this));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Arguments are read before the getSelectedItem check below, so a preselected item
            // from the extras skips disabling the confirm button. The title's own length is given
            // as the toolbar maximum so the whole title fits.
            this.viewModel.readArguments(extras);
            this.toolBar.setToolBarTitleMaxLength(extras.getString("TITLE").length());
            this.toolBar.setToolBarTitle(extras.getString("TITLE"));
        }
        // With no preselected item the confirm button starts disabled.
        if (this.viewModel.getSelectedItem() == null) {
            this.itemSelectionBinding.confirmButton.setEnabled(false);
        }
        // Events are dispatched on TextPair.subtitle. With a non-empty title, only BPCD_MBL_P006
        // goes on to a redraw. With an empty title, ALL_LIST installs the filtered groups and
        // keyword and expands everything, while SELECTED_ITEM and BPCD_MBL_P006 only redraw. Any
        // other subtitle is ignored.
        this.viewModel.getEventLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object obj) {
                TextPair textPair = (TextPair) obj;
                if (textPair != null && textPair.title != null && !TextUtils.isEmpty(textPair.title)) {
                    if (!textPair.subtitle.equals("BPCD_MBL_P006")) {
                        return;
                    }
                } else {
                    // A string switch on subtitle: the hash comparisons only narrow the choice and
                    // equals decides. c keeps 65535 when nothing matches, which returns without a
                    // redraw.
                    char c = 65535;
                    int hashCode = textPair.subtitle.hashCode();
                    if (hashCode != -1684755300) {
                        if (hashCode != 307081783) {
                            if (hashCode == 791889630 && textPair.subtitle.equals("BPCD_MBL_P006")) {
                                c = 2;
                            }
                        } else if (textPair.subtitle.equals("SELECTED_ITEM")) {
                            c = 1;
                        }
                    } else if (textPair.subtitle.equals("ALL_LIST")) {
                        c = 0;
                    }
                    if (c == 0) {
                        // Groups and keyword are set before notifyDataSetChanged so the redraw
                        // uses both. Expanding comes last because it needs the new group count.
                        SingleSelectionActivity.this.adapter.group_list = SingleSelectionActivity.this.viewModel.getFilteredGroups();
                        SingleSelectionActivity.this.adapter.keyword = SingleSelectionActivity.this.viewModel.getSearchKeyword();
                        SingleSelectionActivity.this.adapter.notifyDataSetChanged();
                        SingleSelectionActivity.expandAllGroups(SingleSelectionActivity.this);
                        return;
                    }
                    if (c != 1 && c != 2) {
                        return;
                    }
                }
                SingleSelectionActivity.this.adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onToolBarButtonClick(int i, View view) {
        // Only id 0 is handled, the id the back icon was given in setLeftButton.
        if (i == 0) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The whole item list is returned with RESULT_CANCELED on every back press, so the caller
        // reads ALL_LIST rather than the result code.
        intent.putParcelableArrayListExtra("ALL_LIST", this.viewModel.getAllItems());
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * The adapter's callback: gives the row click handlers this screen, whose view model they
     * update.
     */
    public static class SelectionEventHandler implements SelectionListAdapter.SelectionCallback {
        public final SingleSelectionActivity activity;

        public SelectionEventHandler(SingleSelectionActivity activity) {
            this.activity = activity;
        }
    }
}
