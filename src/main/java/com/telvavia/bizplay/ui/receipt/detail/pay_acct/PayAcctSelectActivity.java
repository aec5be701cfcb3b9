/*
 * Sets up the payment account picker. It binds the layout to an AcctSelectViewModel, registers an
 * observer for the account list, and wires an adapter and several listener objects that each
 * receive this activity. It then copies the optional intent extras into the view model, and only
 * after those values are set does it post an AcctRefreshRunnable to run 500 ms later.
 * updateConfirmButton is static, takes the activity as its first argument and changes only the
 * register button.
 */
package com.telvavia.bizplay.ui.receipt.detail.pay_acct;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.databinding2.ListRegisterBinding;
import app.form.state.ApprovalData;
import receipt.payacct.select.AcctActionHandler;
import receipt.payacct.select.AcctListAdapter;
import receipt.payacct.select.AcctListObserver;
import receipt.payacct.select.AcctRefreshRunnable;
import receipt.payacct.select.AcctSelectViewModel;
import receipt.payacct.select.ConfirmClickListener;
import receipt.payacct.select.GroupClickBlocker;
import receipt.payacct.select.KeyboardDismissListener;
import receipt.payacct.select.NavBackListener;
import receipt.payacct.select.SearchTextWatcher;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.L011_RES_CUST_ACCT_REC;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class PayAcctSelectActivity extends BaseActivity {

    public AcctSelectViewModel acctViewModel;
    public AcctListAdapter adapter;
    public ListRegisterBinding acctBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));

        acctViewModel = new AcctSelectViewModel(getApplication());
        initBinding(R.layout.activity_payment_account_select, acctViewModel, 49);
        setContext(this.getBaseContext());
        // The inherited binding field is cast to ListRegisterBinding for typed access to the
        // toolbar, list, search input and register button used below.
        acctBinding = (ListRegisterBinding) binding;
        acctBinding.setItems(acctViewModel);
        observeLoading();
        hideKeyboardOnTouch(acctBinding.getRoot());

        // Stays empty when no TITLE extra is given, so the toolbar then gets a maximum title
        // length of 0 and an empty title.
        String mTitle = "";
        if(getIntent()!= null && getIntent().hasExtra("TITLE"))
            mTitle = getIntent().getStringExtra("TITLE");

        ((FlexibleToolBar)acctBinding.toolbar).setImageButton(0, R.drawable.app_bar_main_back_icon_grey, 0, 0);
        ((FlexibleToolBar)acctBinding.toolbar).setToolBarTitleMaxLength(mTitle.length());
        ((FlexibleToolBar)acctBinding.toolbar).setToolBarTitle(mTitle);
        ((FlexibleToolBar)acctBinding.toolbar).setOnToolBarClickListener(new NavBackListener(this));

        /** 계좌목록 조회 결과 */
        acctViewModel.getAcctListLiveData().observe(this, new AcctListObserver(this));


        // The adapter gets its view model and action handler before it is handed to the binding,
        // so it is complete when bound.
        adapter = new AcctListAdapter();
        adapter.viewModel = acctViewModel;
        adapter.actionListener = new AcctActionHandler(this);
        acctBinding.setAdapterHandler(adapter);

        acctBinding.listView.setOnGroupClickListener(new GroupClickBlocker(this));
        acctBinding.searchLayout.searchInput.addTextChangedListener(new SearchTextWatcher(this));
        acctBinding.searchLayout.searchInput.setOnKeyListener(new KeyboardDismissListener(this));
        acctBinding.registerButton.setOnClickListener(new ConfirmClickListener(this));

        /**
         * 파라메터 전달받기
         */
        final Intent i = getIntent();
        // Without an intent, nothing is copied into the view model and the delayed refresh is
        // never posted.
        if(i != null) {
            acctViewModel.setCardInfo(new ApprovalData(this, i));

            // Each extra is optional; a missing one leaves the view model's value as it was.
            if(i.hasExtra("ITEM_CD")) {
                acctViewModel.setItemCode(i.getStringExtra("ITEM_CD"));
            }
            if(i.hasExtra("BP_CUST_REC")) {
                acctViewModel.setCustNos(i.getStringArrayExtra("BP_CUST_REC"));
            }
            if(i.hasExtra("SELECTED_ITEM")) {
                acctViewModel.setSelectedAcct((L011_RES_CUST_ACCT_REC) i.getParcelableExtra("SELECTED_ITEM"));
            }
            if(i.hasExtra("PROC_USER_NO")) {
                acctViewModel.setProcUserNo(i.getStringExtra("PROC_USER_NO"));
            }

            // The Handler is created on the thread running onCreate, so the refresh runs there 500
            // ms later, after every setter above has run.
            final Handler handler = new Handler();
            handler.postDelayed(new AcctRefreshRunnable(this), 500);
        }
    }

    /**
     * Sets the register button's background color and enabled state together in one call.
     */
    public static void updateConfirmButton(PayAcctSelectActivity activity, boolean isEnabled) {
        if(isEnabled) {
            activity.acctBinding.registerButton.setBackgroundColor(activity.getResources().getColor(R.color.color_747474));
            activity.acctBinding.registerButton.setEnabled(false);
        } else {
            activity.acctBinding.registerButton.setBackgroundColor(activity.getResources().getColor(R.color.color_0c419a));
            activity.acctBinding.registerButton.setEnabled(true);
        }
    }
}
