/*
 * Lets the user choose employees from a grouped, searchable expandable list in single- or
 * multi-select mode. Each chosen employee is also shown as a removable view in a horizontal strip.
 * onCreate picks the search hint and the data request from the CREATE_DOCUMENT,
 * CREATE_DOCUMENT_REQ and ITEM_27 extras, restores the view model's state from the extras and
 * rebuilds a view for each item already selected. The view model reports list loads and selection
 * changes through its error LiveData as TextPair codes. The observer rebuilds the groups, adds a
 * view for the row tapped last, or removes the view at the view model's last removed index.
 */
package com.telvavia.bizplay.ui.receipt.detail.employee;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.receipt.TextPair;
import app.form.state.ResultData;
import app.databinding2.ToolbarListBinding;
import app.receipt.detail.employee.EmployeeConfirmListener;
import app.receipt.detail.employee.EmployeeKeyListener;
import app.receipt.detail.employee.EmployeeListAdapter;
import app.receipt.detail.employee.EmployeeSearchWatcher;
import app.receipt.detail.employee.EmployeeSelectionViewModel;
import app.receipt.detail.employee.GroupClickBlocker;
import app.receipt.detail.employee.ScrollToEndRunnable;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.item.BP_EMPL_REC;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class EmployeeSelectionActivity extends BaseActivity implements FlexibleToolBar.c_2 {
    public EmployeeSelectionViewModel employeeViewModel;
    public ToolbarListBinding selectionBinding;
    public FlexibleToolBar toolBar;
    public ExpandableListView listView;
    public EmployeeListAdapter adapter;
    public EditText searchEdit;
    /**
     * Left layout holding the strip. It is hidden in single-select mode and when the last
     * selection is removed.
     */
    public LinearLayout selectedContainer;
    /**
     * Holds one inflated view per selected employee, in the same order as the view model's
     * selected items. Removal relies on that order, since a view's index is used as the selection
     * index.
     */
    public LinearLayout selectedItemsLayout;
    public boolean isSingleSelect=false;
    public boolean isReadOnly=false;
    public ResultData helper;
    /**
     * The row of the last tap, set by itemListener. Both indexes are reset to -1 once
     * CREATE_SELECTED_ITEM_VIEW has added its view.
     */
    public int selectedGroup = -1;
    public int selectedChild = -1;
    public String searchHint = "";
    /** Whether a search word is typed (the list then shows search results). */
    public boolean searchActive;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));

        employeeViewModel = new EmployeeSelectionViewModel(getApplication());
        initBinding(R.layout.activity_item_selection, employeeViewModel, 70);
        selectionBinding = (ToolbarListBinding) binding;
        observeLoading();
        setContext(this);

        helper = new ResultData(this, getIntent());

        // 진입 경로에 따라 검색 힌트 결정
        String campage = getIntent().getStringExtra("CREATE_DOCUMENT");
        String campage_2 = getIntent().getStringExtra("CREATE_DOCUMENT_REQ");
        String fixedid = getIntent().getStringExtra("ITEM_27");
        // The employee hint is used only when none of the three extras is present; any one of them
        // switches to the document hint.
        searchHint = getString((campage == null && campage_2 == null && fixedid == null)
            ? R.string.comm_search_employee_hint
            : R.string.document_09);



        // 툴바 초기화
        toolBar = selectionBinding.toolbar;
        toolBar.a(0,
            R.drawable.common_app_bar_main_back_icon_grey_00,
            0,
            0);
        toolBar.setOnToolBarClickListener(EmployeeSelectionActivity.this);

        b.h.l.f_2.a(this, selectionBinding.centerLayout);

        selectedContainer = selectionBinding.leftLayout;
        selectedItemsLayout = selectionBinding.rightLayout;
        searchEdit = selectionBinding.toolbarBinding.searchInput;
        listView = selectionBinding.listView;

        searchEdit.setHint(searchHint);

        searchEdit.setOnKeyListener(new EmployeeKeyListener(this));
        searchEdit.addTextChangedListener(new EmployeeSearchWatcher(this));
        selectionBinding.confirmButton.setOnClickListener(new EmployeeConfirmListener(this));

        // listview 셋팅
        adapter = new EmployeeListAdapter();
        adapter.listener = itemListener;
        listView.setAdapter(adapter);
        listView.setOnGroupClickListener(new GroupClickBlocker(this));

        Bundle argumentBundle = getIntent().getExtras();
        if(argumentBundle != null){
            /**
             * 상태 복원
             */
            employeeViewModel.restoreState(argumentBundle);
            // Whenever there are extras, TITLE must be among them, because its length is read.
            toolBar.setToolBarTitleMaxLength(argumentBundle.getString("TITLE").length());
            toolBar.setToolBarTitle(argumentBundle.getString("TITLE"));

            // A missing IS_SINGLE_SELECT means multi-select, and the adapter is given the same
            // flag.
            isSingleSelect = argumentBundle.getBoolean("IS_SINGLE_SELECT", false);
            adapter.singleSelect = isSingleSelect;
        }

        // 저장된 데이터로 선택 항목 복원
        for (BP_EMPL_REC item : employeeViewModel.getSelectedItems()) {
            addSelectedEmployee(item);
        }
        // The final visibility depends only on the mode. Multi-select shows the strip even when it
        // is empty, and single-select hides it.
        selectedContainer.setVisibility(isSingleSelect ?  View.GONE : View.VISIBLE);

        if(employeeViewModel.getSelectedItems() == null || employeeViewModel.getSelectedItems().size() == 0){
            selectionBinding.confirmButton.setEnabled(false);
        }

        // With CREATE_DOCUMENT, the groups are built locally with checkboxes hidden and nothing is
        // requested. Otherwise, CREATE_DOCUMENT_REQ requests all cards, ITEM_27 equal to Y
        // requests the item list, and anything else requests the card items.
        if (campage == null) {
            if(campage_2 != null){
                employeeViewModel.requestAllCards();
            } else if (fixedid != null && fixedid.equals("Y")) {
                employeeViewModel.requestItemList();
            } else {
                employeeViewModel.requestCardItems();
            }
        } else {
            adapter.groups = employeeViewModel.buildGroups();
            adapter.hideCheckbox = true;
            adapter.notifyDataSetChanged();
            expandAllGroups();
        }

        employeeViewModel.getErrorLiveData().observe(this ,new Observer() {
            @Override
            public void onChanged(Object object) {
                TextPair errorPair = (TextPair) object;
                // A non-empty title is an error. Only BPCD_MBL_P006 errors redraw the list, and
                // other errors are dropped. With no title, the subtitle names the event.
                if (errorPair != null && errorPair.title != null) {
                    if (!TextUtils.isEmpty(errorPair.title)) {
                        if(!errorPair.subtitle.equals("BPCD_MBL_P006")){
                            return;
                        }
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
                switch (errorPair.subtitle){
                    case "BPCD_MBL_L007":
                    case "BPCD_MBL_L013":
                    case "BPCD_MBL_P006":
                        // These codes replace the groups with the view model's current ones and
                        // open all of them.
                        adapter.groups = employeeViewModel.buildGroups();
                        adapter.notifyDataSetChanged();
                        expandAllGroups();
                        break;
                    case "CREATE_SELECTED_ITEM_VIEW":
                        adapter.notifyDataSetChanged();
                        // The new view is built from the row saved in itemListener. The indexes
                        // are then reset, so a later event cannot reuse a stale row.
                        addSelectedEmployee(adapter.getChild(selectedGroup,selectedChild));
                        selectedGroup=-1;
                        selectedChild=-1;
                        break;
                    case "REMOVE_SELECTED_ITEM_VIEW":
                        adapter.notifyDataSetChanged();
                        // The view model reports which position left its selected list. The strip
                        // view at that same index is removed, which keeps both in step, and the
                        // index is then reset to -1.
                        int lastRemovedIndex = employeeViewModel.getLastRemovedIndex();
                        selectedItemsLayout.removeViewAt(lastRemovedIndex);
                        selectedItemsLayout.invalidate();
                        if(employeeViewModel.getSelectedItems().size() == 0){
                            selectedContainer.setVisibility(View.GONE);
                        }
                        employeeViewModel.setLastRemovedIndex(-1);
                        break;
                    case "SELECTED_ITEM":
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * Opens every group from 0 to getGroupCount()-1. It runs after each regroup and after a
     * removal started from the strip.
     */
    public final void expandAllGroups(){
        for(int i =0;i < adapter.getGroupCount();i++){
            listView.expandGroup(i);
        }
    }

    // 선택된 항목 레이아웃에 추가
    public final void addSelectedEmployee(BP_EMPL_REC item) {
        // The strip is shown on an add only in multi-select mode and when not read-only.
        if(selectedContainer.getVisibility()!=View.VISIBLE && !isSingleSelect && !isReadOnly) selectedContainer.setVisibility(View.VISIBLE);
        // Inflated without a parent; addView below attaches it to the strip.
        View itemView = LayoutInflater.from(this).inflate(R.layout.expense_selected_item_layout, null);
        LinearLayout ll_participant_select_item = (LinearLayout) itemView.findViewById(R.id.ll_participant_select_item);
        TextView tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_name.setText(item.getName());

        ll_participant_select_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view itself is passed, because its index is looked up only at click time,
                // after earlier removals may have shifted it.
                removeItemInSelectListLayout(itemView);
            }
        });

        selectedItemsLayout.addView(itemView);
        HorizontalScrollView scrollView =selectionBinding.scrollView;
        if (scrollView != null) {
            // Posted, so it runs on a later pass of the main loop, after the view just added has
            // been queued for layout.
            scrollView.post(new ScrollToEndRunnable(this, scrollView));
        }
    }

    @Override
    public void a(int side, View view) {
        if(side == 0){
            onBackPressed();
        }
    }

    public void removeItemInSelectListLayout(View view) {
        // The index must be read before removeView, because the view model removes by position.
        // For example, tapping the second of three views removes selection 1.
        employeeViewModel.removeSelected(selectedItemsLayout.indexOfChild(view));
        adapter.notifyDataSetChanged();

        expandAllGroups();

        selectedItemsLayout.removeView(view);

        // Removing the last selection hides the strip and disables confirm; while items remain,
        // the button keeps its state.
        if(employeeViewModel.getSelectedItems().size() == 0){
            selectedContainer.setVisibility(View.GONE);
            selectionBinding.confirmButton.setEnabled(false);
        }
    }

    public EmployeeListAdapter.ChildClickListener itemListener = new EmployeeListAdapter.ChildClickListener() {

        @Override
        public void onChildClick(int groupPosition, int childPosition) {
            // The tapped row is stored for the CREATE_SELECTED_ITEM_VIEW event, which reads it
            // back to build the new view.
            selectedGroup=groupPosition;
            selectedChild=childPosition;
            employeeViewModel.toggleChild(groupPosition, childPosition);
            // Confirm follows the selected list: a null or empty list disables it, and any
            // selection enables it.
            if(employeeViewModel.getSelectedItems() == null || employeeViewModel.getSelectedItems().size() == 0){
                selectionBinding.confirmButton.setEnabled(false);
            }else{
                selectionBinding.confirmButton.setEnabled(true);
            }
        }

        @Override
        public void onUsageClick(int groupPosition, int childPosition) {
            // The star of a row adds or removes the employee from the bookmarks.
            employeeViewModel.toggleUsage(groupPosition, childPosition);
        }
    };
}
