package com.telvavia.bizplay.ui.receipt.detail.multi;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;

import app.ui.HangulMatcher;
import app.databinding2.ExpandableListBinding2;
import app.model.attachment.AttachmentItem;
import app.form.state.ApprovalData;
import receipt.multiselect.MultiSelectAdapter;
import receipt.multiselect.MultiSelectConfirmListener;
import receipt.multiselect.MultiSelectDataObserver;
import receipt.multiselect.NextApprovalViewModel;
import b.h.l.f_2;
import androidx.databinding.DataBindingUtil;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.ui.AnimatedExpandableListView;
import com.telvavia.bizplay.model.receipt.detail.item.ATT_RCPT_REC;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 다중 선택 화면의 Activity 입니다.
 */
public class MultiSelectActivity extends BaseActivity implements FlexibleToolBar.OnToolBarClickListener {

    public ApprovalData launchParams;

    /**
     * Held in a static field, so it outlives this Activity and is replaced each time onCreate
     * runs.
     */
    public static MultiSelectAdapter adapter;
    public static MultiSelectHolder selectCallback;
    /** The caller handle of the current selection, read by the confirm button. */
    public static MultiSelectHolder selectListener;

    /**
     * Registers the caller and its current attached receipts before the screen is started.
     */
    public static void init(MultiSelectHolder handler, ArrayList<ATT_RCPT_REC> receipts) {
        selectListener = handler;
        setSelectedReceipts(handler, receipts);
    }

    /**
     * 현재 선택된 항목들을 전역(static) 목록에 담습니다.
     * 이 값은 MultiSelectActivity 가 Finish 되어도 유지됩니다.
     * @param handler 호출한 쪽의 Callback
     * @param receipts 현재 선택된 항목들
     */
    public static void setSelectedReceipts(MultiSelectHolder handler, ArrayList<ATT_RCPT_REC> receipts) {
        // The callback is also stored statically and stays set after this Activity finishes.
        selectCallback = handler;
        // receipts must not be null because size() is called first. An empty list clears the
        // shared selection.
        if(receipts.size()==0){
            MultiSelectAdapter.selectedAttachments.clear();
        }else{
            List<AttachmentItem> selected = new ArrayList<>();
            for (int i = 0; i < receipts.size(); i++) {
                // Only attSeq is carried over, as the approval sequence the rows are matched by.
                // Every other field of the new item keeps its default value.
                AttachmentItem item = new AttachmentItem();
                item.apvSeq = receipts.get(i).attSeq;
                selected.add(item);
            }

            // The previous selection is replaced, not merged. Clearing before addAll keeps an
            // attSeq from an earlier call from staying selected.
            MultiSelectAdapter.selectedAttachments.clear();
            MultiSelectAdapter.selectedAttachments.addAll(selected);

            for (int i = 0; i < receipts.size(); i++) {
                ATT_RCPT_REC rec = receipts.get(i);

                StringBuilder builder = new StringBuilder();
                builder.append("Size: ").append(receipts.size()).append("\t");
                builder.append("Item:").append(i).append("=").append(rec.attSeq);
                builder.toString();
            }
        }
    }

    /**
     * 전체 항목을 list 형태로 담을 변수 입니다.
     */
    public List<AttachmentItem> items;

    /**
     * 검색을 위한 변수 입니다.
     * 검색어로 필터링 된 항목을 list 형태로 담게 됩니다.
     * adapter.items 에는 items 또는 filteredItems 중 적절한 것을 넣습니다.
     * 초기 화면에서는 아직 검색이 이루어지지 않았으므로 items 를 adapter 에 넣습니다.
     */
    public List<AttachmentItem> filteredItems;

    /** 검색의 의한 필터링이 걸려있는지를 확인하기 위한 변수 입니다. */
    public String filterText = "";

    /** 다음 목록 요청에 쓰이는 값들 입니다. */
    public String requestKey = "";
    public String pageToken = "";
    public String cursorKey = "";
    public String filterValue = "";
    public String filterKey = "";

    /** 목록 조회 요청을 담당하는 ViewModel 입니다. */
    public NextApprovalViewModel nextApprovalViewModel;

    /** 화면의 DataBinding 입니다. */
    public ExpandableListBinding2 selectBinding;

    /** 목록을 보여주기 위한 View 입니다. */
    public AnimatedExpandableListView listView;

    public TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clearing the search restores the full list, drops the filter and reattaches the
            // scroll listener so paging can run again.
            if(s.length() == 0) {
                filteredItems.clear();
                adapter.items = items;
                adapter.searchKeyword = "";

                if(!filterText.equalsIgnoreCase(""))
                    filterText = "";

                listView.setOnScrollListener(scrollListener);
                adapter.notifyDataSetChanged();
            } else {
                filteredItems.clear();

                for(int i=0; i<items.size(); i++) {
                    // Both sides are lowercased before matching, but only the query is trimmed.
                    // The keyword stored below for the adapter keeps its untrimmed text.
                    if(HangulMatcher.matchesChosung(items.get(i).title.toLowerCase(), s.toString().toLowerCase().trim())) {
                        filteredItems.add(items.get(i));
                    }
                }
                // Matching is rebuilt from the full items list on every keystroke, so deleting
                // characters widens the result again.
                adapter.items = filteredItems;
                adapter.searchKeyword = s.toString();
                adapter.notifyDataSetChanged();

                // Paging is turned off while a filter is active, because more pages would be
                // fetched into items while filteredItems is shown.
                listView.setOnScrollListener(null);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            int viewCount = listView.getCount();
            // Index of the last row. With 20 rows this is 19, and with an empty list it is -1.
            int lastItem = --viewCount;

            if(scrollState == SCROLL_STATE_IDLE && listView.getLastVisiblePosition() >= lastItem) {
                /**
                 * pageToken, filterKey, cursorKey, filterValue, requestKey 중에 하나라도 비어있으면 요청하지 않습니다.
                 * */
                if(!pageToken.equals("") && !filterKey.equals("") && !cursorKey.equals("") && !filterValue.equals("") && !requestKey.equals("")) {
                    nextApprovalViewModel.requestNextCard(requestKey, pageToken, cursorKey, filterKey, filterValue);
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) { }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchParams = new ApprovalData(this, getIntent());
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));

        selectBinding = DataBindingUtil.setContentView(this, R.layout.activity_receipt_multi_select);
        nextApprovalViewModel = f_2.a(this).get(NextApprovalViewModel.class);
        viewModel = nextApprovalViewModel;

        listView = selectBinding.expandableList;
        selectBinding.searchInput.addTextChangedListener(searchWatcher);
        observeLoading();

        FlexibleToolBar toolbar = selectBinding.toolbar;
        toolbar.setTitleWithColor(launchParams.accessor.owner.getString("TITLE"), getResources().getColor(R.color.color_747474));
        toolbar.setImageButton(0, R.drawable.app_bar_main_back_icon_grey, 0, 0);
        toolbar.setOnToolBarClickListener(this);

        // The adapter is given this same list object. Rows added to items later appear without
        // reassigning adapter.items, as long as no filter is active.
        items = new ArrayList<AttachmentItem>();
        filteredItems = new ArrayList<AttachmentItem>();

        adapter = new MultiSelectAdapter(this, listView, launchParams);
        adapter.items = items;
        selectBinding.setItem(adapter);
        selectBinding.actionButton.setOnClickListener(new MultiSelectConfirmListener(this));

        // The first request is sent with every paging value empty. The scroll listener never sends
        // a request in that state, so only this call can load the first page.
        nextApprovalViewModel.requestNextCard(requestKey, pageToken, cursorKey, filterKey, filterValue);
        nextApprovalViewModel.getResultLiveData().observe(this, new MultiSelectDataObserver(this));
    }

    @Override
    public void onToolBarClick(int buttonId, View v) {
        switch (buttonId) {
            case 0:
                onBackPressed();
                hideKeyboardOnTouch(v);
                break;
        }
    }

    /**
     * MultiSelectActivity 를 호출한 쪽에서 등록하는 Callback 입니다.
     */
    public interface MultiSelectHolder {
    }

}
