/*
 * Screen for adding approval-line entries, with a main list and a search result list. onCreate
 * binds the layout to an ApprovalLineViewModel, wires every input (confirm button, search field,
 * type radio group, toolbar) to listener objects that receive this activity, and then observes the
 * employee and division LiveData. Those listeners and observers reach back through the public
 * fields, so the fields must be set in onCreate before any event arrives. applySearch is the
 * shared entry point for search: it either asks the view model for remote data or filters the
 * cached division lines through filterItems.
 */
package com.telvavia.bizplay.ui.document.approval.add;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.approval.line.ApprovalBackClickListener;
import app.approval.line.ApprovalItemCheckHandler;
import app.approval.line.ApprovalLineAdapter;
import app.approval.line.ApprovalLineAdapter2;
import app.approval.line.ApprovalLineHostImpl;
import app.approval.line.ApprovalLineLoadObserver;
import app.approval.line.ApprovalLineSyncObserver;
import app.approval.line.ApprovalLineViewModel;
import app.approval.line.ApprovalSearchEditorListener;
import app.approval.line.ApprovalSearchTextWatcher;
import app.approval.line.ApprovalSearchTouchListener;
import app.approval.line.ApprovalSubmitClickListener;
import app.approval.line.ApprovalTypeCheckedListener;
import app.approval.line.ApprovalTypeListener;
import app.databinding2.AppBarRecyclerBinding;

import app.util.KeyboardUtil;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.document.ApprovalLineItem;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 전자결재 Workflow - 결재선 추가 화면
 */
public class AddApprovalLineActivity extends BaseActivity {

    public AppBarRecyclerBinding lineBinding;

    public TextView emptyView;
    public RecyclerView resultList;
    public Button confirmButton;

    public ApprovalLineAdapter  lineAdapter;
    public ApprovalLineAdapter2 searchAdapter;

    public ApprovalLineViewModel lineViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Status Bar 색상 적용
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));

        // ViewModel & Binding
        lineViewModel = new ApprovalLineViewModel(getApplication());
        // The cast on the next line assumes the binding created for this layout is an
        // AppBarRecyclerBinding; any other type throws ClassCastException.
        initBinding(R.layout.activity_add_approval_line, lineViewModel, 5);
        lineBinding   = (AppBarRecyclerBinding) binding;
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        lineBinding.setLifecycleOwner(this);

        // 로딩제어
        observeLoading();

        // 어뎁터 생성
        lineAdapter   = new ApprovalLineAdapter (this);
        searchAdapter = new ApprovalLineAdapter2(this);
        searchAdapter.listener = new ApprovalLineHostImpl(this);

        confirmButton = lineBinding.confirmButton;
        // The title text doubles as the empty-result label and is toggled by applySearch.
        emptyView     = lineBinding.titleText;

        final EditText searchInput = lineBinding.searchInput;

        // 화면의 모든 이벤트 처리
        confirmButton.setOnClickListener(new ApprovalSubmitClickListener(this));
        searchInput.addTextChangedListener(new ApprovalSearchTextWatcher(this));
        searchInput.setOnTouchListener(new ApprovalSearchTouchListener(this, searchInput));
        searchInput.setOnEditorActionListener(new ApprovalSearchEditorListener(this, searchInput));
        lineAdapter.listener = new ApprovalItemCheckHandler(this);
        searchAdapter.onItemClickListener = new ApprovalTypeListener(this);
        lineBinding.radioGroup.setOnCheckedChangeListener(new ApprovalTypeCheckedListener(this, searchInput));

        // 상단 Toolbar
        final FlexibleToolBar toolBar = lineBinding.toolbar;
        // Capping the length at the title's own length lets the full title show without being cut.
        toolBar.setToolBarTitleMaxLength(getString(R.string.approval_10).length());
        toolBar.setToolBarTitle(getString(R.string.approval_10), R.color.color_747474);
        toolBar.setToolBarIcons(0, R.drawable.app_bar_main_back_icon_grey, 0, 0);
        toolBar.setOnToolBarClickListener(new ApprovalBackClickListener(this));

        // 어뎁터 설정
        resultList = lineBinding.secondRecyclerView;
        // The results list is driven by searchAdapter, while the main recyclerView below uses
        // lineAdapter.
        resultList.setHasFixedSize(true);
        resultList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        resultList.setAdapter(searchAdapter);

        // 메인 리스트 어뎁터 설정
        RecyclerView recyclerView = lineBinding.recyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        recyclerView.setAdapter(lineAdapter);

        // 결재선 메인 데이터 가져온다.
        lineViewModel.getEmployeeLiveData().observe(this, new ApprovalLineLoadObserver(this));
        lineViewModel.getDivisionLiveData().observe(this, new ApprovalLineSyncObserver(this));
    }

    public final String[] tabNames = new String[] {
        "",
        "",
        ""
    };

    /**
     * 키보드가 활성화 되어있는 상태에서 키보드 이외에 화면을 터치하면 키보드가 사라지도록 함.
     * - 기본은 Edit Text 에 lost 포커스가 발생되지 않는다.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so one tap clears focus at most once and later move events
        // are ignored.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Raw screen coordinates are compared with the global rect: for a field at
                // (0,100)-(1080,200), a tap at (500,600) falls outside it and hides the keyboard.
                if (!outRect.contains((int)ev.getRawX(), (int)ev.getRawY())) {
                    v.clearFocus();
                    KeyboardUtil.hideKeyboard(this, v);
                }
            }
        }
        // The event is always forwarded, so the tapped view still gets its touch after the
        // keyboard closes.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 검색결과 적용
     */
    public static void applySearch(AddApprovalLineActivity context, String query) {
        // The adapter stores a non-null keyword and redraws before any new data arrives.
        context.lineAdapter.keyword = context.emptyIfNull(query);
        context.lineAdapter.notifyDataSetChanged();

        // viewType 0 and 2 send the raw query to the view model with "T" or "D". Type 1 filters
        // locally, and any other value does nothing.
        switch (context.lineAdapter.viewType) {
            case 0:
                context.lineViewModel.requestEmployeeInfo("T", query);
                break;
            case 1:
                context.lineAdapter.setItems(context.filterItems(query));
                // The empty label is shown only when filtering leaves no items.
                context.emptyView.setVisibility(context.filterItems(query).size() == 0 ? View.VISIBLE : View.GONE);
                break;
            case 2:
                context.lineViewModel.requestEmployeeInfo("D", query);
                break;
        }
    }


    /**
     * 검색어 필터링
     */
    public final ArrayList<ApprovalLineItem> filterItems(String query) {
        // 모든 목록 설정
        if (TextUtils.isEmpty(query)) {
            // A null or empty query returns the view model's division list itself, not a copy.
            return lineViewModel.getDivisionLines();
        }

        // 필터링 (검색어는 정규식이 아닌 문자 그대로 비교)
        Pattern         pattern  = Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE);
        ArrayList<ApprovalLineItem> items = new ArrayList<>();

        for (ApprovalLineItem item : lineViewModel.getDivisionLines() ) {
            Matcher m = pattern.matcher(item.deptName);
            // The query is non-empty here, so a successful find yields non-empty matched text and
            // the item is kept. With no match, the empty string excludes it.
            if (!TextUtils.isEmpty(m.find() ? m.group(0) : "")) {
                items.add(item);
            }
        }
        return items;
    }

}
