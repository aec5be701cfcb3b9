/*
 * Shows the notice list. onCreate binds ListModel, hides the list container, hooks
 * NoticeListObserver to the notices LiveData and asks for the notices. Three paths repeat that
 * same request: onCreate, a detail returning RESULT_OK for REQUEST_DETAIL, and onRefresh. onResume
 * and onPause set and clear the StateStore REFRESH key, so it reads "NOTICE" only while this
 * screen is in the foreground.
 */
package com.telvavia.bizplay.ui.notice.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.cache.StateStore;
import app.databinding2.NoDataListBinding;
import app.notice.list.HeaderModel;
import app.notice.list.ListModel;
import app.notice.list.NoticeListObserver;

import com.brilalin.sws.ui.FlexibleToolBar;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;

/**
 * Notice list (BPCD_MBL_L021), opened from the main screen's bell or from a push. A row opens the
 * notice detail; the list reloads when the detail returns and, while it is on screen, when a
 * push arrives (StateStore REFRESH set, so BaseActivity calls onRefresh instead of opening a new
 * list).
 */
public class NoticeListActivity extends BaseActivity implements FlexibleToolBar.OnToolBarClickListener, BaseActivity.RefreshListener {

    /**
     * Request code the detail must be started with for its OK result to reload the list.
     */
    public static final int REQUEST_DETAIL = 4182;

    public NoDataListBinding binding;
    public ListModel listModel;
    public HeaderModel adapter;

    public static HeaderModel getAdapter(NoticeListActivity activity) {
        return activity.adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));

        listModel = new ListModel(getApplication());
        initBinding(R.layout.activity_notice_list, listModel, 31);
        binding = (NoDataListBinding) super.binding;
        setContext(this);
        observeLoading();

        FlexibleToolBar toolBar = binding.toolbar;
        toolBar.resetToolBar();
        toolBar.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        toolBar.setToolBarTitle(getString(R.string.notice_001));
        toolBar.setToolBarItems(0, R.drawable.back_g, 0, 0);
        toolBar.setOnToolBarClickListener(this);

        adapter = new HeaderModel(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.setHeaderModel(adapter);
        // The container starts hidden; nothing in this class makes it visible again.
        binding.container.setVisibility(View.GONE);

        listModel.getNoticesLive().observe(this, new NoticeListObserver(this));
        // Registers this screen with BaseActivity so a refresh reaches onRefresh.
        setRefreshListener(this);
        listModel.requestNotices();
    }

    @Override
    public void onResume() {
        super.onResume();
        StateStore.getInstance().put("REFRESH", "NOTICE");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared as soon as the screen leaves the foreground, so REFRESH names this list only
        // while it is visible.
        StateStore.getInstance().put("REFRESH", "");
    }

    @Override
    public void onRefresh() {
        alertDialog = null; // the push dialog that led here is closed; later pushes may show again
        // Repeats the onCreate request.
        listModel.requestNotices();
    }

    @Override
    public void onToolBarClick(int position, View view) {
        // Other positions and view ids are ignored.
        if (position == 0 && view.getId() == 1) {
            onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled detail, or any other request code, leaves the list as it is.
        if (requestCode == REQUEST_DETAIL && resultCode == RESULT_OK) {
            listModel.requestNotices();
        }
    }
}
