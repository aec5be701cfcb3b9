/*
 * Runs the card application screen. onCreate builds an ApplyCardViewModel, binds the layout and
 * toolbar, and attaches observers and a submit listener that each receive this activity. It then
 * seeds the card number and seqNo from the launching intent. showDateTimePicker chains a date
 * dialog into a time dialog and joins both picks into one Calendar, which becomes endDate in
 * yyyyMMddHHmm text unless startDate rules it out. Cancelling while endDate is still empty puts
 * startDate back to "UNSPECIFIED". The calendar field is the state shared across picks: it sets
 * where each dialog opens and keeps the last accepted pick.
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

import b.h.l.f_2;

import app.comm.alert.DialogButtonListener;
import app.databinding2.ReceiptSelectorBinding;
import app.card.registration.ApplyCardDateObserver;
import app.card.registration.ApplyCardHintObserver;
import app.card.registration.ApplyCardStatusObserver;
import app.card.registration.ApplyCardSubmitClickListener;
import app.card.registration.ApplyCardViewModel;
import app.form.state.CardData;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.alert.DlgAlert;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ApplyCardActivity extends BaseActivity implements FlexibleToolBar.OnToolBarClickListener {

    public ApplyCardViewModel applyCardViewModel;
    public ReceiptSelectorBinding mBinding;


    /**
     * Gives the pickers their starting year, month, day, hour and minute, and is replaced by each
     * accepted pick, so the next dialog opens where the user last landed.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * Gives 12 digits: four for the year, then two each for month, day, 24-hour hour and minute;
     * seconds are dropped.
     */
    public final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault());

    /**
     * Lower bound for a pick; while it is null, the check in onTimeSet is skipped and every pick
     * is accepted.
     */
    public Calendar startDate = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));

        applyCardViewModel = new ApplyCardViewModel(getApplication());
        initBinding(R.layout.activity_apply_card, applyCardViewModel, 41);
        // The cast ties this screen to the fields ReceiptSelectorBinding exposes, such as
        // titleText, confirmButton and toolBar.
        mBinding = (ReceiptSelectorBinding) super.binding;
        // With a lifecycle owner set, views bound to the view model's LiveData refresh while the
        // screen is active.
        mBinding.setLifecycleOwner(this);

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        mBinding.titleText.setText(getString(R.string.apply_card_01));
        mBinding.confirmButton.setText(getString(R.string.card_register_006));

        observeLoading();

        FlexibleToolBar toolBar = mBinding.toolBar;
        // Caps the title length at exactly the length of the string shown next.
        toolBar.setToolBarTitleMaxLength(getString(R.string.personal_card_01).length());
        toolBar.setToolBarTitle(getString(R.string.personal_card_01), getResources().getColor(R.color.color_747474));
        toolBar.setToolBarIcon(0, R.drawable.app_bar_main_back_icon_grey, 0, 0);
        // Tags 0 and 1 set here are the values onLeftIconClicked switches on.
        toolBar.setToolBarIcon(1, R.drawable.app_bar_main_close_grey, 0, 8);
        toolBar.setOnToolBarClickListener(this);

        // Set before the observer is attached; LiveData hands its current value to a new observer
        // once it is active, so the status observer starts from "UNSPECIFIED".
        applyCardViewModel.startDate.setValue("UNSPECIFIED");

        applyCardViewModel.startDate.observe(this, new ApplyCardStatusObserver(this));

        applyCardViewModel.endDate.observe(this, new ApplyCardHintObserver(this));

        applyCardViewModel.seqNo.observe(this, new ApplyCardDateObserver(this));

        mBinding.confirmButton.setOnClickListener(new ApplyCardSubmitClickListener(this));

        CardData cardInfo = new CardData(this, getIntent());

        // TextUtils.isEmpty is true for null too, so the view model gets "" rather than null when
        // the intent has no card number.
        applyCardViewModel.cardNumber.setValue((TextUtils.isEmpty(cardInfo.accessor.getCardNumber())) ? "" : cardInfo.accessor.getCardNumber());
        // Set after the date observer is registered, so that observer sees the card's start date,
        // or "" when there is none.
        applyCardViewModel.seqNo.setValue((!TextUtils.isEmpty(cardInfo.accessor.getCardStartDate())) ? cardInfo.accessor.getCardStartDate() : "");
    }

    // Lets the listener classes reach goToMyCard
    public static void moveToMyCard(ApplyCardActivity activity, String s) {
        activity.goToMyCard(s);
    }

    @Override
    public void onLeftIconClicked(int tag, View view) {
        // Tag 0 goes back one screen; tag 1 leaves for the card list through goToMyCard with "-1";
        // other tags do nothing.
        switch (tag) {
            case 0:
                onBackPressed();
                break;

            case 1:
                goToMyCard("-1");
                break;
        }
    }

    public final void showDateTimePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datePicker, final int year, final int monthOfYear, final int dayOfMonth) {
                TimePickerDialog timePickerDialog = new TimePickerDialog(ApplyCardActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Starts from the current time and overwrites only date, hour and minute,
                        // so seconds and milliseconds stay from the moment of picking; they do not
                        // reach the formatted text.
                        Calendar calendarTemp = Calendar.getInstance();
                        calendarTemp.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendarTemp.set(Calendar.MINUTE, minute);
                        calendarTemp.set(Calendar.YEAR, year);
                        calendarTemp.set(Calendar.MONTH, monthOfYear);
                        calendarTemp.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // A pick is rejected when startDate is later than it, or is the very same
                        // object; endDate and calendar then stay unchanged.
                        if (startDate != null && (startDate.after(calendarTemp) || startDate == calendarTemp)) {
                            f_2.a(ApplyCardActivity.this, getString(R.string.popup_09), getString(R.string.alert_01), new DialogButtonListener() {
                                @Override
                                public void onButtonClick(int which, DlgAlert.DIALOG_BTN dialogBtn) {

                                }
                            }, false);

                            // If no end date was ever accepted, the screen drops back to the
                            // unspecified state.
                            if (TextUtils.isEmpty(applyCardViewModel.endDate.getValue())) {
                                applyCardViewModel.startDate.setValue("UNSPECIFIED");
                            }
                        } else {
                            // Accepting replaces the calendar reference, so later dialogs open at
                            // this pick.
                            calendar = calendarTemp;
                            applyCardViewModel.endDate.setValue(simpleDateFormat.format(calendar.getTime()));

                        }
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                timePickerDialog.show();
                // Cancelling the time step resets startDate only while no end date exists; an
                // earlier accepted one is kept.
                timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (TextUtils.isEmpty(applyCardViewModel.endDate.getValue())) {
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
                if (TextUtils.isEmpty(applyCardViewModel.endDate.getValue())) {
                    applyCardViewModel.startDate.setValue("UNSPECIFIED");
                }
            }
        });
    }
}
