/*
 * A screen that lets the user pick one business trip item from a vertical list and hand the choice
 * back to whoever launched it. State is restored from the intent extras before the adapter is
 * built over viewModel.getItems(). A row tap enables the confirm button, passes the position to
 * the view model and redraws the list. Confirm writes viewModel.getSelectedItem() into the
 * launching intent under "BIZTRIP_ITEM_SELECTED" and finishes with RESULT_OK.
 */
package com.telvavia.bizplay.ui.receipt.biztrip.create.item;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding2.ToolBarListBinding;
import app.receipt.biztrip.singleselect.BizTripItemAdapter;
import app.receipt.biztrip.singleselect.BizTripSingleSelectViewModel;
import app.receipt.biztrip.singleselect.SingleSelectEnableObserver;
import app.receipt.biztrip.singleselect.SingleSelectToolbarListener;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;

public class BizTripSingleSelectActivity extends BaseActivity implements BizTripItemAdapter.ItemClickListener {
    public ToolBarListBinding activityBinding;
    public BizTripItemAdapter adapter;
    public BizTripSingleSelectViewModel viewModel;

    // 항목 선택
    @Override
    public void onItemClick(int position) {
        // The first tap turns confirm on, and nothing in this class turns it off again.
        activityBinding.confirmButton.setEnabled(true);
        viewModel.selectItem(position);
        // notifyDataSetChanged rebinds every row, so the row that was selected before is redrawn
        // along with the tapped one.
        adapter.notifyDataSetChanged();
    }

    // region :: Override methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel
        this.viewModel = new BizTripSingleSelectViewModel(getApplication());
        // databinding 생성
        this.initBinding(R.layout.activity_biz_trip_single_select, this.viewModel, 46);
        // initBinding fills this.binding, so it has to run before this cast.
        this.activityBinding = (ToolBarListBinding) this.binding;
        this.setContext(this);
        // status bar color
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));


        final String title = getString(R.string.receipt_detail_01);
        // The length limit comes from the BIZTRIP_001 string, not from the receipt_detail_01 title
        // shown on the next lines.
        this.activityBinding.toolBar.setToolBarTitleMaxLength(getString(R.string.BIZTRIP_001).length());
        this.activityBinding.toolBar.a(title, R.color.color_747474);
        this.activityBinding.toolBar.a(0, R.drawable.app_bar_main_back_icon_grey, 0, 0);
        this.activityBinding.toolBar.setOnToolBarClickListener(new SingleSelectToolbarListener(this));


        // intent
        final Intent intent = this.getIntent();
        if (intent != null) {
            // restoreState runs before the adapter is created below over viewModel.getItems().
            this.viewModel.restoreState(intent.getExtras());
            if (intent.hasExtra("TITLE")) {
                // An intent "TITLE" replaces the default title that was set above.
                this.activityBinding.toolBar.setToolBarTitle(intent.getStringExtra("TITLE"));
            }
            if (intent.hasExtra("SUB_TITLE")) {
                this.activityBinding.emptyText.setText(intent.getStringExtra("SUB_TITLE"));
            }
        }

        // recycler view
        this.activityBinding.itemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Adapter
        this.adapter = new BizTripItemAdapter(this.viewModel.getItems(), this);
        this.activityBinding.itemList.setAdapter(this.adapter);

        this.activityBinding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launching intent is reused as the result, so every extra it came with goes
                // back along with the selected item.
                final Intent intent = getIntent();
                intent.putExtra("BIZTRIP_ITEM_SELECTED", viewModel.getSelectedItem());

                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });


        this.viewModel.getErrorLiveData().observe(this, new SingleSelectEnableObserver(this));
    }
    // endregion :: Override methods

}
