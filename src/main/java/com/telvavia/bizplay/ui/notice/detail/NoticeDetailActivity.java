/*
 * Shows one notice. onCreate sets up the toolbar and binds ItemListener, registers
 * DetailStateObserver on the detail LiveData, then posts DetailRecordRunnable with the row passed
 * in the intent. The observer is in place before the request is posted, and without the extra
 * nothing is requested at all.
 */
package com.telvavia.bizplay.ui.notice.detail;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.databinding2.DetailBinding;
import app.notice.detail.BackButtonListener;
import app.notice.detail.DetailRecordRunnable;
import app.notice.detail.DetailStateObserver;
import app.notice.detail.ItemListener;

import com.brilalin.sws.ui.FlexibleToolBar;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.notice.L021_REC;
import com.telvavia.bizplay.ui.base.BaseActivity;

/**
 * One notice (BPCD_MBL_R009) opened from the notice list with the list row as extra "NOTICEDx".
 * The toolbar's back button just goes back; its close button also tells the list to reload.
 */
public class NoticeDetailActivity extends BaseActivity {

    public DetailBinding binding;
    public ItemListener viewModel;
    public L021_REC notice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));

        viewModel = new ItemListener(getApplication());
        initBinding(R.layout.activity_notice_detail, viewModel, 22);
        binding = (DetailBinding) super.binding;
        setContext(this);
        observeLoading();

        FlexibleToolBar toolBar = binding.toolbar;
        toolBar.resetToolBar();
        toolBar.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        toolBar.setToolBarTitle(getString(R.string.notice_001));
        // Slot 0 holds the back arrow and slot 1 the close button; both report to the one
        // BackButtonListener.
        toolBar.setToolBarItems(0, R.drawable.back_g, 0, 0);
        toolBar.setToolBarItems(1, R.drawable.app_bar_main_close_grey, 0, 15);
        toolBar.setOnToolBarClickListener(new BackButtonListener(this));

        viewModel.getDetailLive().observe(this, new DetailStateObserver(this));

        notice = (L021_REC) getIntent().getSerializableExtra("NOTICEDx");
        // With no NOTICEDx extra the screen closes, and the return keeps the request below from
        // being posted.
        if (notice == null) {
            finish();
            return;
        }
        // Requested once the screen is up, so the loading dialog has a window to show in.
        new Handler(Looper.getMainLooper()).post(new DetailRecordRunnable(this, notice));
    }
}
