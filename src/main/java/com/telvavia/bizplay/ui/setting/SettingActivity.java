/*
 * Builds the settings screen and keeps its notification switches in step with the server through
 * NotificationSettingViewModel. onCreate prepares the toolbar, the version label and the hidden
 * time pickers, registers the LiveData observers and then asks for the stored settings with R011.
 * Observers copy loaded values into the switches and time pickers, and the view model's title
 * events come back into onSettingEvent. That method either navigates or toggles a picker, or, once
 * settings exist, passes the switch states to the view model and sends P004. Time pickers are
 * refreshed with their change listener detached, so loading never counts as a user change.
 */
package com.telvavia.bizplay.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import app.databinding2.SettingBinding;
import app.setting.notify.CheckedVisibilityListener;
import app.setting.notify.NotificationSettingViewModel;
import app.setting.notify.TimeChangedListener;
import app.ui.more.MallViewModel;

import com.brilalin.sws.ui.FlexibleToolBar;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.language.ChangeLanguageActivity;
import com.telvavia.bizplay.ui.more.biple_pay.BiplePayActivity;

import java.util.Calendar;

/**
 * Settings, opened from the More screen: notification switches (all notifications, real-time
 * approval alerts, the time-out window with its start and end time, recommendations, recent
 * input), which are loaded with BPCD_MBL_R011 and saved with BPCD_MBL_P004 on each change; also
 * the language and Biple pay entries and the app version.
 * <p>
 * Views (binding slots): 1 real-time switch, 2 time-out switch, 3 main switch, 4 recommendation
 * switch, 5 recent-input switch, 6 language row, 7 Biple pay row, 8 start-time row, 9 end-time row;
 * ll_select_time_out is the time-out block the time-out switch expands.
 */
public class SettingActivity extends BaseActivity implements FlexibleToolBar.OnToolBarClickListener {

    public SettingBinding settingBinding;
    public NotificationSettingViewModel settingViewModel;

    /** Owner handed to the switch listeners, which reach the binding through it. */
    public class SettingSwitchOwner {
        public SettingActivity getActivity() {
            return SettingActivity.this;
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));

        // The view model is bound to the layout with variable id 35.
        settingViewModel = new NotificationSettingViewModel(getApplication());
        initBinding(R.layout.activity_setting, settingViewModel, 35);
        settingBinding = (SettingBinding) super.binding;
        // setContext and observeLoading are called before the initial request is sent.
        setContext(this);
        observeLoading();

        FlexibleToolBar toolBar = settingBinding.toolbar;
        toolBar.resetToolBar();
        toolBar.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        toolBar.setToolBarTitle(getString(R.string.setting_title));
        toolBar.setToolBarItems(0, R.drawable.back_g, 0, 0);
        toolBar.setOnToolBarClickListener(this);

        try {
            // The version label shows versionName; if the package lookup fails the label keeps its
            // layout text.
            settingBinding.tvTvLabel.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The alarm block and both time pickers start hidden; the time pickers are opened only by
        // the STTM and ENTM events.
        settingBinding.alarmOn.setVisibility(View.GONE);
        settingBinding.toTimeWrap.setVisibility(View.GONE);
        settingBinding.fromTimeWrap.setVisibility(View.GONE);
        // The recommendation switch takes its first state from the view model at once, before R011
        // answers.
        settingBinding.swEnableInvalidPeriod.setChecked(settingViewModel.isRecommendOn());
        settingBinding.enableVibration.setOnCheckedChangeListener(new CheckedVisibilityListener(new SettingSwitchOwner()));

        observeSettings();
        settingViewModel.sendRequest("BPCD_MBL_R011", true);
    }

    public final void observeSettings() {
        // Each LiveData drives one switch: mainOnLive the enableSwitch, recommendOnLive
        // enableSound, limitOnLive enableVibration, historyOnLive swEveryday.
        settingViewModel.mainOnLive.observe(this, checkedBy(settingBinding.enableSwitch));
        settingViewModel.recommendOnLive.observe(this, checkedBy(settingBinding.enableSound));
        settingViewModel.limitOnLive.observe(this, checkedBy(settingBinding.enableVibration));
        settingViewModel.historyOnLive.observe(this, checkedBy(settingBinding.swEveryday));

        settingViewModel.startLive.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String text) {
                // The start-time text is shown and the start picker is moved to startCalendar; the
                // end observer below does the same for endCalendar.
                settingBinding.totalDescription.setText(text);
                showTime(settingBinding.fromTime, settingViewModel.startCalendar, settingBinding.totalDescription);
            }
        });
        settingViewModel.endLive.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String text) {
                settingBinding.title.setText(text);
                showTime(settingBinding.toTime, settingViewModel.endCalendar, settingBinding.title);
            }
        });
        settingViewModel.getHistoryText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String label) {
                settingBinding.tvFromTime.setText(label);
            }
        });
        settingViewModel.getTitleLive().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String event) {
                onSettingEvent(event);
            }
        });
    }

    public final Observer<Boolean> checkedBy(final SwitchCompat view) {
        return new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean on) {
                // A null value counts as off.
                view.setChecked(on != null && on);
            }
        };
    }

    /** Puts the loaded time into the picker without sending it back as a change. */
    public final void showTime(TimePicker picker, Calendar calendar, android.widget.TextView timeText) {
        // Without detaching, setHour and setMinute would fire TimeChangedListener and treat the
        // loaded time as an edit.
        picker.setOnTimeChangedListener(null);
        picker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        picker.setMinute(calendar.get(Calendar.MINUTE));
        // A new listener is attached each time, bound to this calendar and text view.
        picker.setOnTimeChangedListener(new TimeChangedListener(this, calendar, timeText));
    }

    /** The view model's click events (its titleLive). */
    public final void onSettingEvent(String event) {
        if (event == null) return;
        // These events act even before settings are loaded: two open screens and two toggle a time
        // picker.
        switch (event) {
            case "LANG":
                startActivity(ChangeLanguageActivity.createIntent(this));
                return;
            case "BIPLE_PAY":
                Intent intent = new Intent(this, BiplePayActivity.class);
                // The pay URL comes from MallViewModel.getPayUrl(1) and is passed to
                // BiplePayActivity as URL.
                intent.putExtra("URL", new MallViewModel(getApplication()).getPayUrl(1));
                startActivity(intent);
                return;
            case "STTM":
                togglePicker(settingBinding.toTimeWrap, settingBinding.fromTimeWrap);
                return;
            case "ENTM":
                togglePicker(settingBinding.fromTimeWrap, settingBinding.toTimeWrap);
                return;
        }
        // The switches need the settings loaded by R011.
        if (settingViewModel.settings == null) return;
        // The real-time flag is read from enableSound and the time-out flag from enableVibration;
        // both are passed to the view model together.
        boolean realTime = settingBinding.enableSound.isChecked();
        boolean timeOut = settingBinding.enableVibration.isChecked();
        switch (event) {
            case "NOTI":
                // setAllOn returns the resulting state, which is copied into both sub-switches so
                // they follow the main switch.
                boolean all = settingViewModel.setAllOn(settingBinding.enableSwitch.isChecked());
                settingBinding.enableSound.setChecked(all);
                settingBinding.enableVibration.setChecked(all);
                break;
            case "RLTM":
                settingViewModel.setNotiOn(realTime, timeOut);
                break;
            case "T_OUT":
                settingViewModel.setLimitOn(timeOut, realTime);
                break;
            case "RECM":
                settingViewModel.setRecommendOn(settingBinding.swEnableInvalidPeriod.isChecked());
                // RECM returns here, so it changes only the view model and sends no P004.
                return;
            case "RETRIEVAL":
                settingViewModel.setHistoryOn(settingBinding.swEveryday.isChecked());
                break;
            default:
                return;
        }
        // Every other handled switch event saves the whole settings with P004; unknown events
        // returned above.
        settingViewModel.sendRequest("BPCD_MBL_P004", true);
    }

    public final void togglePicker(View picker, View other) {
        other.setVisibility(View.GONE);
        // The other picker is always hidden first, so at most one time picker is open; a second
        // tap on the same row closes it.
        picker.setVisibility(picker.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onToolBarClick(int position, View view) {
        // Only a click at position 0 whose view id is 1 goes back.
        if (position == 0 && view.getId() == 1) {
            onBackPressed();
        }
    }
}
