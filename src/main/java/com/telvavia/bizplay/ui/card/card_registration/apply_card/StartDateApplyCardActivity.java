/*
 * Runs the start-date step of a card application. It reuses the apply-card layout and view model,
 * sets its own title and description, and attaches start-date observers and a confirm listener
 * that receive this activity. The card data read from the launching intent is kept in cardInfo,
 * which other classes reach through getCardInfo. showDateTimePicker chains a date dialog into a
 * time dialog and writes each completed pick into seqNo as yyyyMMddHHmm text, with no lower bound.
 * Cancelling either dialog while seqNo is empty sets startDate back to "UNSPECIFIED".
 */
package com.telvavia.bizplay.ui.card.card_registration.apply_card;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import app.databinding2.ReceiptSelectorBinding;
import app.card.registration.ApplyCardViewModel;
import app.card.registration.StartDateClickListener;
import app.card.registration.StartDateHintObserver;
import app.card.registration.StartDateStatusObserver;
import app.form.state.CardData;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class StartDateApplyCardActivity extends BaseActivity implements FlexibleToolBar.OnToolBarClickListener {

    public ApplyCardViewModel applyCardViewModel;
    public ReceiptSelectorBinding mBinding;

    /**
     * One instance, mutated in place by each pick, so every dialog opens at the previous choice;
     * seconds and milliseconds stay from when it was created.
     */
    public final Calendar calendar = Calendar.getInstance();
    /**
     * Gives 12 digits: year, month, day, 24-hour hour and minute.
     */
    public final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault());

    /**
     * Filled once at the end of onCreate; it is null before then.
     */
    public CardData cardInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));

        applyCardViewModel = new ApplyCardViewModel(getApplication());
        initBinding(R.layout.activity_apply_card, applyCardViewModel, 41);
        mBinding = (ReceiptSelectorBinding) super.binding;
        mBinding.setLifecycleOwner(this);

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        mBinding.titleText.setText(getString(R.string.apply_card_02));
        mBinding.descriptionText.setText(getString(R.string.apply_card_04));

        observeLoading();

        FlexibleToolBar toolBar = mBinding.toolBar;
        toolBar.setToolBarTitleMaxLength(getString(R.string.personal_card_01).length());
        toolBar.setToolBarTitle(getString(R.string.personal_card_01), getResources().getColor(R.color.color_747474));
        toolBar.setToolBarIcon(0, R.drawable.app_bar_main_back_icon_grey, 0, 0);
        toolBar.setToolBarIcon(1, R.drawable.app_bar_main_close_grey, 0, 8);
        toolBar.setOnToolBarClickListener(this);

        // Set before the observer is attached, so the status observer's first value is
        // "UNSPECIFIED".
        applyCardViewModel.startDate.setValue("UNSPECIFIED");

        applyCardViewModel.startDate.observe(this, new StartDateStatusObserver(this));

        // Unlike the apply-card screen, seqNo is not seeded here, so it holds nothing until a pick
        // is made.
        applyCardViewModel.seqNo.observe(this, new StartDateHintObserver(this));

        mBinding.confirmButton.setOnClickListener(new StartDateClickListener(this));

        // Only stored; no view-model field is filled from it on this screen.
        cardInfo = new CardData(this, getIntent());
    }

    @Override
    public void onLeftIconClicked(int tag, View view) {
        // Tag 0 goes back; tag 1 goes to the card list through goToMyCard with "-1".
        switch (tag) {
            case 0:
                onBackPressed();
                break;

            case 1:
                goToMyCard("-1");
                break;
        }
    }

    /**
     * Static accessor that hands another class the card data this activity read in onCreate.
     */
    public static CardData getCardInfo(StartDateApplyCardActivity activity) {
        return activity.cardInfo;
    }

    public final void showDateTimePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datePicker, final int year, final int monthOfYear, final int dayOfMonth) {
                TimePickerDialog timePickerDialog = new TimePickerDialog(StartDateApplyCardActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Every pick is accepted; the shared calendar's fields are overwritten,
                        // then formatted into seqNo.
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        applyCardViewModel.seqNo.setValue(simpleDateFormat.format(calendar.getTime()));

                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                timePickerDialog.show();
                timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A cancelled time step resets startDate only when no start date was
                        // chosen before; an earlier pick stays.
                        if (TextUtils.isEmpty(applyCardViewModel.seqNo.getValue())) {
                            applyCardViewModel.startDate.setValue("UNSPECIFIED");
                        }
                    }
                });
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Back and outside taps cannot dismiss the date dialog, so it closes only through its
        // buttons.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();

        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (TextUtils.isEmpty(applyCardViewModel.seqNo.getValue())) {
                    applyCardViewModel.startDate.setValue("UNSPECIFIED");
                }
            }
        });
    }
}
