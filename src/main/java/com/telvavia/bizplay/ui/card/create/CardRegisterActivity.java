/*
 * Collects a card number in four fields and an optional start and end date-time, then submits them
 * as a CardInfo through CardRegisterViewModel. Watchers and key listeners link the four EditTexts,
 * and the middle two are masked with PasswordMaskTransformation. The date radios open
 * showDatePicker, which chains DatePickedListener and TimePickedListener. Those listeners write
 * into startDate, endDate and the two unspecified flags, which are public shared state read again
 * on submit. A RIGHT_BTN click in the listener given to f_2.a sends the request. An error pair
 * with an empty title and subtitle BPCD_MBL_C001 leads to goToMyCard("1").
 */
package com.telvavia.bizplay.ui.card.create;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.lifecycle.Observer;

import app.comm.alert.DialogButtonListener;
import app.databinding2.FormBinding3;
import app.card.CardInfo;
import app.model.receipt.TextPair;
import app.card.create.CardNoAutoAdvanceWatcher;
import app.card.create.CardNoBackspaceKeyListener;
import app.card.create.CardNoKeyListenerB;
import app.card.create.CardNoKeyListenerC;
import app.card.create.CardNoWatcherB;
import app.card.create.CardNoWatcherC;
import app.card.create.CardRegisterViewModel;
import app.card.create.FirstFieldFocusListener;
import app.card.create.SecondFieldFocusListener;
import app.card.create.SingleFieldWatcher;
import app.card.create.ThirdFieldFocusListener;
import app.card.create.ToolBarBackListener;

import b.h.l.f_2;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.alert.DlgAlert;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CardRegisterActivity extends BaseActivity {

    public FormBinding3 binding;
    public CardRegisterViewModel viewModel;

    public boolean isDirty = false;

    /**
     * dateTimeFormat builds the text shown on the radio buttons. dateFormat and timeFormat split
     * the same instant into the submitted fields; for example, 14:05 becomes "1405", and the date
     * becomes eight digits, year first.
     */
    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HHmm", Locale.getDefault());
    /**
     * startDate is set in onCreate and later only replaced by a new Calendar, so it is never null
     * after onCreate. endDate stays null until the end picker is first opened. The picker
     * listeners compare both fields by reference to tell start from end.
     */
    public Calendar startDate, endDate;
    /**
     * True means no time is chosen. Only TimePickedListener sets a flag to false, after a pick
     * that passes the order check. Checking the matching unspecified radio sets it back to true.
     */
    public boolean startUnspecified = true, endUnspecified = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        viewModel = new CardRegisterViewModel(getApplication());
        // initBinding fills super.binding, which the cast below depends on, so the order of these
        // two lines matters.
        initBinding(R.layout.activity_card_register, viewModel, 56);
        binding = (FormBinding3) super.binding;

        observeLoading();

        getIntent();
        FlexibleToolBar flexibleToolBar = binding.toolbar;
        flexibleToolBar.setToolBarTitleMaxLength((getResources().getString(R.string.card_register_001)).length());
        flexibleToolBar.setToolBarTitle(getResources().getString(R.string.card_register_001), getResources().getColor(R.color.color_747474));
        flexibleToolBar.setToolBarButton(0, R.drawable.app_bar_main_back_icon_grey, 0, View.VISIBLE);
        flexibleToolBar.setOnToolBarClickListener(new ToolBarBackListener(this));

        EditText etCardNo1 = binding.inputFirst;
        EditText etCardNo2 = binding.inputSecond;
        EditText etCardNo3 = binding.inputThird;
        EditText etCardNo4 = binding.inputFourth;

        etCardNo1.requestFocus();

        // Middle card number groups are shown masked
        etCardNo2.setTransformationMethod(new PasswordMaskTransformation());
        etCardNo3.setTransformationMethod(new PasswordMaskTransformation());

        // Each text watcher receives its field and the next field. Each key listener receives its
        // field and the previous field.
        etCardNo1.addTextChangedListener(new CardNoWatcherB(this, etCardNo1, etCardNo2));
        etCardNo2.addTextChangedListener(new CardNoWatcherC(this, etCardNo2, etCardNo3));

        etCardNo2.setOnKeyListener(new CardNoBackspaceKeyListener(this, etCardNo2, etCardNo1));
        etCardNo2.setOnFocusChangeListener(new FirstFieldFocusListener(this));

        etCardNo3.addTextChangedListener(new CardNoAutoAdvanceWatcher(this, etCardNo3, etCardNo4));
        etCardNo3.setOnFocusChangeListener(new SecondFieldFocusListener(this));
        etCardNo3.setOnKeyListener(new CardNoKeyListenerB(this, etCardNo3, etCardNo2));

        etCardNo4.addTextChangedListener(new SingleFieldWatcher(this, etCardNo4));
        etCardNo4.setOnFocusChangeListener(new ThirdFieldFocusListener(this));
        etCardNo4.setOnKeyListener(new CardNoKeyListenerC(this, etCardNo4, etCardNo3));

        // The start picker first opens on today at 00:00, until a time is chosen.
        startDate = Calendar.getInstance();
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);

        // radio: 시작시간
        binding.groupSecond.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The click listener is attached only once the date radio is checked. startDate is
                // read at click time, so a Calendar replaced by an earlier pick is the one shown.
                if (i == R.id.tv_start_dt) {
                    binding.radioFourth.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showDatePicker(startDate);
                        }
                    });
                }else if (i == R.id.rb_start_unspecified) {
                    // The label goes back to the unspecified text. Submit also treats that text as
                    // meaning no start time.
                    startUnspecified = true;
                    binding.radioFourth.setText(getString(R.string.card_register_008));
                }
            }
        });

        // radio: 종료시간
        binding.groupFirst.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.tv_end_dt) {
                    binding.radioThird.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // endDate is created on the first open, at today 00:00, and the same
                            // object is reused on later opens.
                            if (endDate == null) {
                                endDate = Calendar.getInstance();
                                endDate.set(Calendar.HOUR_OF_DAY, 0);
                                endDate.set(Calendar.MINUTE, 0);
                            }
                            showDatePicker(endDate);
                        }
                    });
                }else if (i == R.id.rb_end_unspecified) {
                    binding.radioThird.setText(getString(R.string.card_register_008));
                    endUnspecified = true;
                }
            }
        });

        binding.buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                f_2.a(CardRegisterActivity.this, getString(R.string.alert_07), getString(R.string.alert_02), getString(R.string.alert_05),
                        new DialogButtonListener() {
                            @Override
                            public void onButtonClick(int which, DlgAlert.DIALOG_BTN btn) {
                                if (btn == DlgAlert.DIALOG_BTN.RIGHT_BTN) {
                                    // Because of this label check, the start fields are sent empty
                                    // whenever the button shows the unspecified text, even if
                                    // startUnspecified is false.
                                    boolean startShowsUnspecified = binding.radioFourth.getText().toString().equals(getString(R.string.card_register_008));
                                    CardInfo cardInfo = new CardInfo();
                                    cardInfo.extra1 = "1";
                                    // The fields are joined in on-screen order.
                                    String cardNo = joinCardNumber(new EditText[]{binding.inputFirst, binding.inputSecond, binding.inputThird, binding.inputFourth});
                                    cardInfo.cardNo = cardNo;
                                    // Start date/time
                                    cardInfo.extra2 = startUnspecified || startShowsUnspecified ? "" : dateFormat.format(startDate.getTime());
                                    // The end fields also require endDate to be non-null, because
                                    // the end picker may never have been opened.
                                    cardInfo.extra4 = !endUnspecified && endDate != null ? dateFormat.format(endDate.getTime()) : ""; // end date
                                    cardInfo.extra3 = startUnspecified || startShowsUnspecified ? "" : timeFormat.format(startDate.getTime());
                                    cardInfo.extra5 = !endUnspecified && endDate != null ? timeFormat.format(endDate.getTime()) : ""; // end time
                                    cardInfo.seqNo = "";
                                    viewModel.requestRegistration(cardInfo);

                                }
                            }
                        }, false);
            }
        });

        // Only a pair with an empty title and subtitle BPCD_MBL_C001 is acted on, and any other
        // pair is ignored. A null pair or a null title or subtitle throws inside the try, and the
        // exception is only printed.
        viewModel.getErrorLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                TextPair pair = (TextPair) o;
                try{
                    if (pair.title.isEmpty()) {

                        if(pair.subtitle.equals("BPCD_MBL_C001")) {
                            if (pair.title.isEmpty()) {

                                showResultMessage(CardRegisterActivity.this, "1");
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        hideKeyboardOnTouch(binding.layoutRoot);
    }

    /**
     * Static forward to goToMyCard, which receives the id unchanged.
     */
    public static void showResultMessage(final CardRegisterActivity activity, String cardId) {
        activity.goToMyCard(cardId);
    }

    /**
     * Trims each field and concatenates the results without separators. For example, "1234", "5678
     * ", "" and "90" give "1234567890", and an empty array gives "".
     */
    public final String joinCardNumber(EditText[] fields) {

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < fields.length; i++)
            builder.append(fields[i].getText().toString().trim());
        return builder.toString();
    }

    public final void showDatePicker(Calendar calendar) {
        // The picker opens at the calendar's own date, and Calendar.MONTH is zero-based, as
        // DatePickerDialog expects. The same Calendar object is passed on so the later listeners
        // can tell start from end by reference.
        DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickedListener(this, calendar), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        // Cancel checks radioSecond or radioFirst only while the matching side is still
        // unspecified. Once a time has been picked, the radios are left as they are.
        datePicker.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                if (calendar == startDate && startUnspecified)
                    binding.radioSecond.setChecked(true);
                if (endDate != null && calendar == endDate && endUnspecified)
                    binding.radioFirst.setChecked(true);
            }
        });
        datePicker.show();
    }

    /**
     * Replaces every character with '*'. subSequence returns a masked range as well, so both
     * charAt and subSequence are masked.
     */
    public class PasswordMaskTransformation extends PasswordTransformationMethod {

        @Override
        public CharSequence getTransformation(CharSequence charSequence, View view) {

            return new MaskedCharSequence(charSequence);
        }

        /**
         * Wraps the original text and reports the same length, so the masked text is as long as
         * the typed text while each character reads as '*'.
         */
        public class MaskedCharSequence implements CharSequence {

            public CharSequence text;

            public MaskedCharSequence(CharSequence text) {

                this.text = text;
            }

            @Override
            public int length() {

                return text.length();
            }

            @Override
            public char charAt(int i) {

                return '*';
            }

            @Override
            public CharSequence subSequence(int i, int i1) {

                return new MaskedCharSequence(this.text.subSequence(i, i1));
            }
        }
    }
}
