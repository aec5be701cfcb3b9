/*
 * Shows payment information. It binds the layout to an ApprovalViewModel, hands the intent's data
 * to that view model, requests the "BPCD_MBL_L016" list, and leaves the results to an
 * ApprovalObserver registered on the view model's live data. The toolbar gets a fixed title and a
 * back button whose clicks go to a separate listener given this activity.
 */
package com.telvavia.bizplay.ui.receipt.detail.pay_info;

import android.os.Bundle;

import app.databinding2.RecyclerToolbarBinding2;
import app.form.state.SimpleData;
import app.receipt.payinfo.ApprovalAdapter;
import app.receipt.payinfo.ApprovalLine;
import app.receipt.payinfo.ApprovalObserver;
import app.receipt.payinfo.ApprovalViewModel;
import app.receipt.payinfo.ToolBarClickListener;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

import java.util.ArrayList;

/**
 * 결제정보 화면의 Activity 입니다.
 */
public class PaymentInfoActivity extends BaseActivity {

    public ApprovalViewModel approvalViewModel;
    public RecyclerToolbarBinding2 infoBinding;
    public ApprovalAdapter adapter;
    public ArrayList<ApprovalLine> items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // specify which ViewModel to be used
        approvalViewModel = new ApprovalViewModel(getApplication());
        // initBinding is given approvalViewModel. The request and the observer
        // below use approvalViewModel.
        initBinding(R.layout.activity_payment_information, approvalViewModel, 38);
        infoBinding = (RecyclerToolbarBinding2) binding;
        observeLoading();

        // The request is sent only when an intent exists. Registering the observer after the
        // request still works, because LiveData delivers its latest value to a newly active
        // observer.
        if(getIntent() != null) {
            SimpleData approvalData = new SimpleData(this, getIntent());
            approvalViewModel.setPreferences(approvalData);
            approvalViewModel.requestApprovals("BPCD_MBL_L016");
        }

        // 조회 결과 관찰
        approvalViewModel.getApprovalsLiveData().observe(this, new ApprovalObserver(this));

        // Toolbar 설정
        FlexibleToolBar toolbar = (FlexibleToolBar)infoBinding.toolbar;
        // The title's maximum length is set to exactly the length of the string shown.
        toolbar.setToolBarTitleMaxLength(getString(R.string.receipt_menu_07).length());
        toolbar.initToolBar();
        toolbar.setTitleWithColor(getString(R.string.receipt_menu_07), R.color.color_747474);
        toolbar.setBackgroundColor(getResources().getColor(android.R.color.white));
        toolbar.setImageButton(0, R.drawable.app_bar_main_back_icon_grey, 0, 0);
        toolbar.setOnToolBarClickListener(new ToolBarClickListener(this));
    }

}
