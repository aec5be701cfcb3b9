/*
 * Loads one business-trip expense for entry and registers it. onCreate seeds today's date for the
 * period and the exchange rate, then asks the view model for the areas. Clicks open either the
 * date dialog or the single-choice list. Choices come back through onActivityResult, which stores
 * them on the view model, clears the fields that depend on them through resetDependentFields, and
 * starts the next load. The expense adapter calls back into onRemoveGroup and onTotalChanged,
 * which redraw the total and enable confirm only while daily groups exist. The static getters let
 * the observer and listener objects built with this activity read its dates and the open picker's
 * field.
 */
package com.telvavia.bizplay.ui.receipt.biztrip.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.databinding2.BizTripFormBinding;
import app.dialog.DatePickerViewModel;
import app.dialog.ReceiptDateTimeDialog;
import app.receipt.biztrip.create.BizTripActivityToolbarListener;
import app.receipt.biztrip.create.BizTripExpenseAdapter;
import app.receipt.biztrip.create.BizTripReceiptViewModel;
import app.receipt.biztrip.create.DateSelectedObserver;
import app.receipt.biztrip.create.ResultObserver;
import app.util.KeyboardUtil;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.biztrip.BizTripItem;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.receipt.biztrip.create.item.BizTripSingleSelectActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Enters one business-trip expense of the type chosen on the type list (BIZTRIP_TYPE_ITEM): the
 * trip period, the area and the rate type (picked on BizTripSingleSelectActivity), for a foreign
 * currency the exchange-rate date, then the per-day expense items built from the rate's
 * templates. Confirm registers it (BPTR_MBL_C001) and returns RESULT_OK.
 */
public class CreateBizTripReceiptActivity extends BaseActivity implements View.OnClickListener,
        BizTripExpenseAdapter.ExpenseChangeListener {

    /**
     * Request codes passed to openSelection; onActivityResult uses them to tell an area result
     * from a rate-type result.
     */
    public static final int REQUEST_AREA = 1;
    public static final int REQUEST_TYPE = 2;

    public BizTripFormBinding binding;
    public BizTripReceiptViewModel viewModel;
    public BizTripExpenseAdapter adapter;
    public DatePickerViewModel dateViewModel;

    /**
     * Ends of the trip period. onCreate sets both to midnight of the entry day, and validateDate
     * keeps the start from falling after the end.
     */
    public Date startDate;
    public Date endDate;
    /**
     * Date the exchange rate is taken on; it is sent to the view model as a yyyyMMdd standard
     * date.
     */
    public Date exchangeDate;
    /** Id of the date field the open date picker belongs to. */
    public int selectedDateViewId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));

        // The view model takes the intent extras before initBinding hands it to the layout.
        viewModel = new BizTripReceiptViewModel(getApplication());
        viewModel.restoreArguments(getIntent().getExtras());
        initBinding(R.layout.activity_create_biz_trip_receipt, viewModel, 46);
        // initBinding keeps the inflated binding on the base class; the cast assumes the layout
        // generates a BizTripFormBinding.
        binding = (BizTripFormBinding) super.binding;
        binding.setBizTripCategory(viewModel);
        observeLoading();

        binding.toolbar.setToolBarButtons(0, R.drawable.app_bar_main_back_icon_grey, 0, 0);
        binding.toolbar.setToolBarTitle(getString(R.string.BIZTRIP_014), getResources().getColor(R.color.color_747474));
        binding.toolbar.setOnToolBarClickListener(new BizTripActivityToolbarListener(this));

        dateViewModel = new DatePickerViewModel(getApplication());
        // Dates picked in ReceiptDateTimeDialog arrive as dateViewModel events, which
        // DateSelectedObserver handles with this activity.
        dateViewModel.getDateEvent().observe(this, new DateSelectedObserver(this));
        viewModel.getErrorLiveData().observe(this, new ResultObserver(this));

        // The exchange rate is taken on the day of entry unless another date is picked.
        exchangeDate = new Date();
        // The same instant is sent as yyyyMMdd but shown as yyyy-MM-dd.
        viewModel.setStandardDate(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(exchangeDate));
        binding.tvExchangeDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(exchangeDate));
        // The period starts as the one day of entry; the date pickers change either end.
        Calendar today = Calendar.getInstance();
        // Hour, minute and second are zeroed here and milliseconds on the next line, so start and
        // end compare equal and a same-day end passes validateDate.
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE), 0, 0, 0);
        today.set(Calendar.MILLISECOND, 0);
        startDate = today.getTime();
        endDate = today.getTime();
        binding.tvStartDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(startDate));
        binding.tvEndDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(endDate));

        binding.tvStartDate.setOnClickListener(this);
        binding.tvEndDate.setOnClickListener(this);
        binding.tvExchangeDate.setOnClickListener(this);
        binding.llArea.setOnClickListener(this);
        binding.llType.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        // Confirm stays off until onTotalChanged finds at least one daily group.
        binding.btnConfirm.setEnabled(false);

        // the areas of this trip type (BPTR_MBL_L002)
        viewModel.requestRateList();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The three date fields share one dialog; selectedDateViewId records which field the
        // picked date belongs to.
        if (id == R.id.tv_start_date || id == R.id.tv_end_date || id == R.id.tv_exchange_date) {
            selectedDateViewId = id;
            Date current = id == R.id.tv_start_date ? startDate : id == R.id.tv_end_date ? endDate : exchangeDate;
            // The dialog opens on the field's current date.
            new ReceiptDateTimeDialog(this, current, current, true, dateViewModel);
        } else if (id == R.id.ll_area) {
            // The area text now shown is matched against the list to preselect the current choice.
            openSelection(REQUEST_AREA, binding.tvArea.getText().toString(), viewModel.getCategories());
        } else if (id == R.id.ll_type) {
            // The rate types exist only once an area is chosen.
            if (viewModel.getLocation() != null) {
                openSelection(REQUEST_TYPE, binding.tvType.getText().toString(), viewModel.getDetailItems());
            }
        } else if (id == R.id.btn_create) {
            if (startDate != null && endDate != null && viewModel.getSelectedRate() != null) {
                viewModel.submitReceipt("");
            }
        }
    }

    /** Opens the single-choice list with the items; the current choice goes as BIZTRIP_ITEM_SELECTED, which the list marks. */
    public final void openSelection(int requestCode, String current, java.util.ArrayList<BizTripItem> items) {
        Intent intent = new Intent(this, BizTripSingleSelectActivity.class);
        // Every item's selected flag is cleared, so only the extra marks the current choice. When
        // no value matches the text, no extra is sent. When several items match, the last one
        // wins, because putExtra overwrites the key.
        for (BizTripItem item : items) {
            item.selected = false;
            if (item.value != null && item.value.equals(current)) {
                intent.putExtra("BIZTRIP_ITEM_SELECTED", item);
            }
        }
        intent.putExtra("TITLE", getString(R.string.BIZTRIP_001));
        intent.putExtra("SUB_TITLE", binding.titleText.getText().toString());
        // The whole list is sent as parcelables; the pick comes back under BIZTRIP_ITEM_SELECTED.
        intent.putParcelableArrayListExtra("BIZTRIP_ITEM_LIST", items);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves every field as it was.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        BizTripItem item = data.getParcelableExtra("BIZTRIP_ITEM_SELECTED");
        if (item == null) {
            return;
        }
        if (requestCode == REQUEST_AREA) {
            viewModel.setLocation(item);
            binding.tvArea.setText(item.value);
            // The reset runs before the refresh, so the old area's type and expenses are gone
            // before the new rate types are asked for.
            resetDependentFields("AREA");
            // the rate types of the area (a refresh of BPTR_MBL_L002)
            viewModel.refresh();
        } else if (requestCode == REQUEST_TYPE) {
            viewModel.setDetail(item);
            binding.tvType.setText(item.value);
            resetDependentFields("TYPE");
            // exchange rates when needed, then the expense templates
            viewModel.selectRate();
        }
    }

    /**
     * Clears what depends on a changed choice: a new area drops the type and the expenses, a new
     * type the expenses, a new period rebuilds the daily expenses when the templates are loaded.
     */
    public final void resetDependentFields(String changed) {
        // A new area also clears the chosen rate and its text, then continues to the hiding below.
        if ("AREA".equals(changed)) {
            viewModel.setDetail(null);
            viewModel.selectedRate = null;
            binding.tvType.setText("");
        }
        // A changed period keeps the chosen type and rebuilds the daily groups from startDate to
        // endDate. With no adapter or no rate it does nothing, because the hiding below skips
        // DATE.
        if ("DATE".equals(changed) && adapter != null && startDate != null && endDate != null
                && viewModel.getSelectedRate() != null) {
            adapter.groups = viewModel.buildDailyGroups(startDate, endDate);
            adapter.notifyDataSetChanged();
            onTotalChanged();
            return;
        }
        if (!"DATE".equals(changed)) {
            // AREA and TYPE drop the adapter, hide the expense list, the expense and exchange-rate
            // sections, empty the total and disable confirm.
            adapter = null;
            binding.listDailyExpense.setAdapter((BizTripExpenseAdapter) null);
            binding.listDailyExpense.setVisibility(View.GONE);
            binding.layoutExpense.setVisibility(View.GONE);
            binding.layoutExchangeRate.setVisibility(View.GONE);
            binding.tvTotalAmount.setText("");
            binding.btnConfirm.setEnabled(false);
        }
    }

    @Override
    public void onRemoveGroup(int groupPosition) {
        // After the view model drops the group, the adapter redraws and the total is recomputed;
        // removing the last day disables confirm.
        viewModel.removeDailyGroup(groupPosition);
        adapter.notifyDataSetChanged();
        onTotalChanged();
    }

    @Override
    public void onTotalChanged() {
        // Without a rate the currency part is empty, leaving the formatted amount followed by a
        // single space.
        String currency = viewModel.getSelectedRate() != null ? viewModel.getSelectedRate().currCode : "";
        binding.tvTotalAmount.setText(KeyboardUtil.formatAmount(viewModel.calculateTotal()) + " " + currency);
        binding.btnConfirm.setEnabled(!viewModel.getDailyGroups().isEmpty());
    }

    /** A start date may not be after the end date, an end date not before the start date. */
    public static boolean validateDate(CreateBizTripReceiptActivity activity, Date date, boolean isEndDate) {
        // A null date is always refused.
        if (date == null) {
            return false;
        }
        if (isEndDate) {
            // Equal dates pass both checks, so a one-day trip is valid, and a missing other end
            // imposes no limit. Example: with a start on the 10th, an end on the 9th is before it
            // and fails, while an end on the 10th passes.
            return activity.startDate == null || !date.before(activity.startDate);
        }
        return activity.endDate == null || !date.after(activity.endDate);
    }

    public static int getSelectedDateViewId(CreateBizTripReceiptActivity activity) {
        return activity.selectedDateViewId;
    }

    public static Date getExchangeDate(CreateBizTripReceiptActivity activity) {
        return activity.exchangeDate;
    }

    public static Date getStartDate(CreateBizTripReceiptActivity activity) {
        return activity.startDate;
    }

    public static Date getEndDate(CreateBizTripReceiptActivity activity) {
        return activity.endDate;
    }
}
