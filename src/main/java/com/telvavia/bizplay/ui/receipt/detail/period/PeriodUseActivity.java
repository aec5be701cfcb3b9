/*
 * Lets the user edit a start and end date-time. onCreate reads the title, a display mode and two
 * date strings from the extras, parses them with f_2.m and shows them through the
 * PaymentInfoViewModel. Each picker method builds a DateTimeDialog for the mode, and its listener
 * replaces the stored Date and text and then refreshes the display through updateDateText, which
 * also checks the order via isValidRange. The toolbar's text button returns both strings only when
 * both are set and the start is not after the end.
 */
package com.telvavia.bizplay.ui.receipt.detail.period;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import app.databinding2.PeriodUseBinding;
import app.dialog.DateTimeDialog;
import app.dialog.PopupInfoDialog;
import app.receipt.payinfo.model.PaymentInfoViewModel;
import b.h.l.f_2;
import androidx.databinding.DataBindingUtil;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 상세보기 - 기간편집 클래스
 *
 */
public class PeriodUseActivity extends BaseActivity implements FlexibleToolBar.OnToolBarClickListener {

    public PaymentInfoViewModel periodViewModel;
    public PeriodUseBinding periodBinding;

    public String title;
    /**
     * The Date fields hold the parsed values, and the text fields hold the strings sent back; the
     * picker listeners update each pair together.
     */
    public Date startDate, endDate;
    public String startDateText, endDateText;
    public String dateMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        periodViewModel = f_2.a(this).get(PaymentInfoViewModel.class);
        periodBinding = DataBindingUtil.setContentView(this, R.layout.activity_period_use);
        periodBinding.setViewModel(periodViewModel);
        periodBinding.setActivity(this);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        if (extras != null) {
            this.title = extras.getString("TITLE", "");
            // START_END_TIME_ONLY 날짜부분 비활성화, START_END_DATE_ONLY 시간부분 비활성화
            dateMode = extras.getString("DATE_OR_TIME", "");

            // An empty or unknown mode hides nothing; each known mode hides two of the layout
            // sections.
            if(dateMode != null && !dateMode.isEmpty()) {
                switch (dateMode) {
                    case "START_END_TIME_ONLY":
                        periodBinding.layoutFirst.setVisibility(View.GONE);
                        periodBinding.layoutFifth.setVisibility(View.GONE);
                        break;
                    case "START_END_DATE_ONLY":
                        periodBinding.layoutSixth.setVisibility(View.GONE);
                        periodBinding.layoutThird.setVisibility(View.GONE);
                        break;
                }
            }

            startDateText = extras.getString("START_DATE", "");
            endDateText = extras.getString("END_DATE", "");
            startDate = f_2.m(startDateText);
            endDate = f_2.m(endDateText);

            // The display is filled only when both strings parse. Calling updateDateText for each
            // lets its identity check route startDate to the payment fields and endDate to the
            // receipt fields.
            if(startDate != null && endDate != null) {
                updateDateText(startDate);
                updateDateText(endDate);
            }
        }

        FlexibleToolBar toolBar = periodBinding.toolbar;
        toolBar.setToolBarTitleMaxLength(title.length());
        toolBar.setTitleWithColor(title, getResources().getColor(R.color.color_747474));
        toolBar.setImageButton(0, R.drawable.app_bar_main_back_icon_grey, 8, 0);
        toolBar.setTextButton(1, getResources().getString(R.string.period_08), 0, 20);
        toolBar.setOnToolBarClickListener(this);
    }

    public void showStartDatePicker() {

        DateTimeDialog startDatePicker = null;

        // Any dateMode other than the two known values, including an empty one, falls to the
        // constructor without a mode argument.
        switch (dateMode) {
            case "START_END_DATE_ONLY":
                startDatePicker = new DateTimeDialog(this, null, startDate, true);
                break;
            case "START_END_TIME_ONLY":
                startDatePicker = new DateTimeDialog(this, null, startDate, "false");
                break;
            default:
                startDatePicker = new DateTimeDialog(this, null, startDate);
        }

        // On selection, the Date and its text are replaced together, so the value shown and the
        // value returned stay in step.
        startDatePicker.listener = new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                startDate = date;
                startDateText = f_2.c(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);

                updateDateText(startDate);
            }
        };
    }

    public void showEndDatePicker() {

        DateTimeDialog endDatePicker = null;

        switch (dateMode) {
            case "START_END_DATE_ONLY":
                endDatePicker = new DateTimeDialog(this, null, endDate, true);
                break;
            case "START_END_TIME_ONLY":
                endDatePicker = new DateTimeDialog(this, null, endDate, "false");
                break;
            default:
                endDatePicker = new DateTimeDialog(this, null, endDate);
        }

        // Works like the start picker but writes endDate and endDateText; the new Date is not the
        // startDate object, so updateDateText routes it to the receipt fields.
        endDatePicker.listener = new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                endDate = date;
                endDateText = f_2.c(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);

                updateDateText(endDate);
            }
        };
    }

    /**
     * Splits the date into parts, zero-padding all but the year; for example, month index 2
     * becomes "03" and minute 7 becomes "07".
     */
    public void updateDateText(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        String yearStr = String.valueOf(calendar.get(Calendar.YEAR));
        String monthStr = String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.MONTH) + 1);
        String dayStr = String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.DAY_OF_MONTH));
        String hourStr = String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.HOUR_OF_DAY));
        String minuteStr = String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.MINUTE));

        // The check compares object identity, not value: only the exact startDate instance goes to
        // setPaymentDetail, and any other Date goes to setReceiptDetail.
        if(date == startDate)
            periodViewModel.setPaymentDetail(yearStr, monthStr, dayStr, hourStr, minuteStr);
        else
            periodViewModel.setReceiptDetail(yearStr, monthStr, dayStr, hourStr, minuteStr);

        // 기간 순서 확인
        isValidRange();
    }

    /**
     * 검색할 기간이 과거-미래 순서가 되었는지 확인 하는 메소드
     * @return 순서가 올바르면 true
     */
    public final boolean isValidRange() {
        // Returns false only when both dates are set and the start is strictly later than the end;
        // equal dates or a missing date count as valid.
        if (startDate != null && endDate != null && startDate.after(endDate)) {
            PopupInfoDialog dialog = new PopupInfoDialog(this);
            String message = getString(R.string.popup_16);
            dialog.messageView.setText(message);
            dialog.messageView.setGravity(Gravity.CENTER);
            return false;
        }

        return true;
    }

    @Override
    public void onToolBarClick(int buttonId, View v) {
        switch (buttonId) {
            case 0:
                this.onBackPressed();
                break;
            case 1:
                // Both texts must be non-empty and the range valid; otherwise the tap does nothing
                // and the screen stays open.
                if (!TextUtils.isEmpty(startDateText) && !TextUtils.isEmpty(endDateText) && isValidRange()) {
                    Intent intent = new Intent();
                    // The strings are sent back under the same keys they were read from, holding
                    // either the originals or those produced by f_2.c after a pick.
                    intent.putExtra("START_DATE", startDateText);
                    intent.putExtra("END_DATE", endDateText);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
