/*
 * A screen that lists business trip receipt types and lets the user select one, with selectedIndex
 * and each type's selected flag kept in step. SettingsData reads the trip document id and the
 * start and end dates from the intent. When settings is null or has no values, every type is
 * loaded; otherwise types are loaded for the date range. Confirm works in one of two ways. If
 * there is no trip document id, it opens CreateBizTripReceiptActivity with request 4194 and
 * finishes with RESULT_OK once that screen returns OK. If there is one, it returns the chosen type
 * under "BIZ_TRIP_RCT_TYPE".
 */
package com.telvavia.bizplay.ui.receipt.biztrip.type;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.form.state.ResultData;
import app.form.state.SettingsData;
import app.databinding2.ToolbarListBinding2;
import app.receipt.biztrip.typelist.ReceiptTypeAdapter;
import app.receipt.biztrip.typelist.ReceiptTypeListObserver;
import app.receipt.biztrip.typelist.ReceiptTypeToolbarListener;
import app.receipt.biztrip.typelist.ReceiptTypeViewModel;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.receipt.biztrip.create.CreateBizTripReceiptActivity;

public class BizTripReceiptTypeListActivity extends BaseActivity implements ReceiptTypeAdapter.ItemClickListener {
    public ToolbarListBinding2 activityBinding;
    public ReceiptTypeAdapter adapter;
    public ReceiptTypeViewModel viewModel;
    /**
     * A value of -1 means nothing is selected. Any other value is an index into
     * viewModel.getReceiptTypes().
     */
    public int selectedIndex = -1;
    public String tripDocId;
    public String startDate;
    public String endDate;

    // 인터페이스 구현
    @Override
    public void onItemClick(int position) {
        activityBinding.mConfirmButton.setEnabled(true);
        // The old flag is cleared so only one type is flagged at a time. For example, with 2
        // selected, tapping 5 sets item 2 to false, item 5 to true and selectedIndex to 5. Tapping
        // 2 again leaves it selected.
        if (selectedIndex != -1 && selectedIndex != position) {
            viewModel.getReceiptTypes().get(selectedIndex).selected = false;
        }
        selectedIndex = position;
        viewModel.getReceiptTypes().get(selectedIndex).selected = true;
        adapter.notifyDataSetChanged();
    }

    // region :: Override methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel 생성
        this.viewModel = new ReceiptTypeViewModel(getApplication());
        // databinding 생성
        this.initBinding(R.layout.activity_biz_trip_receipt_type_list, this.viewModel, 46);
        this.observeLoading();

        this.setContext(this);
        // status bar color
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        // The cast reads this.binding, which initBinding set above.
        activityBinding = (ToolbarListBinding2) this.binding;
        activityBinding.mList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Adapter
        this.adapter = new ReceiptTypeAdapter(this.viewModel.getReceiptTypes(), this);
        activityBinding.mList.setAdapter(adapter);


        // intent
        final Intent intent = getIntent();
        // settings is null only when there is no intent. The reads below are guarded by the same
        // check.
        final SettingsData settings = intent != null ? new SettingsData(this, intent) : null;
        if (intent != null) {
            tripDocId = settings.reader.getString("RCP_BIZ_TRIP_DOC");
            startDate = settings.reader.getString("RCP_START");
            endDate = settings.reader.getString("RCP_END");
        }
        activityBinding.mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty trip document id starts the create-receipt flow. A tap while
                // nothing is selected does nothing.
                if (tripDocId == null || tripDocId.isEmpty()) {
                    if (selectedIndex != -1) {
                        final Intent intent = new Intent(BizTripReceiptTypeListActivity.this, CreateBizTripReceiptActivity.class);
                        intent.putExtra("BIZTRIP_TYPE_ITEM", (Parcelable) viewModel.getReceiptTypes().get(selectedIndex));
                        // The same request code 4194 is matched in onActivityResult.
                        startActivityForResult(intent, 4194);
                    }
                }
                else {
                    // 선택 항목 리턴
                    final Intent data = new Intent();
                    final Bundle mExtra = new Bundle();
                    mExtra.putParcelable("BIZ_TRIP_RCT_TYPE", (Parcelable) viewModel.getReceiptTypes().get(selectedIndex));
                    data.putExtras(mExtra);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            }
        });
        final String title = getString(R.string.BIZTRIP_014);
        // The 35-character cap is applied only when the title is longer than that. A shorter title
        // keeps the toolbar's own limit.
        final int mMaxTitleLength = 35;
        if (title.length() > mMaxTitleLength) {
            this.activityBinding.mToolbar.setToolBarTitleMaxLength(mMaxTitleLength);
        }
        this.activityBinding.mToolbar.a(title, R.color.color_747474);
        this.activityBinding.mToolbar.a(0, R.drawable.app_bar_main_back_icon_grey, 0, 0);
        this.activityBinding.mToolbar.setOnToolBarClickListener(new ReceiptTypeToolbarListener(this));

        this.viewModel.getErrorLiveData().observe(this, new ReceiptTypeListObserver(this));
        // No settings, or settings with no values, loads all types. Otherwise loading is limited
        // to the startDate to endDate range read above.
        if (settings == null || settings.values.isEmpty()) {
            // 데이터 로드
            this.viewModel.loadReceiptTypes();
        }
        else {
            // 기간 데이터 로드
            this.viewModel.loadReceiptTypesByDate(startDate, endDate);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancel, or any other request code, only reaches super, and this screen stays open.
        if (requestCode == 4194 &&
                resultCode == Activity.RESULT_OK) {
            final ResultData rscData = new ResultData(this);
            rscData.writer.setResultCode(4194);
            final Intent mIntent = getIntent();
            // The launching intent is returned with its original extras plus the ResultData
            // bundle, whose result code is set to 4194.
            mIntent.putExtras(rscData.bundle);
            setResult(Activity.RESULT_OK, mIntent);
            finish();
        }
        // super is still called on the success path, after finish().
        super.onActivityResult(requestCode, resultCode, data);
    }
    // endregion :: Override methods
}
