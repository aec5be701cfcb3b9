/*
 * Applies a time picker change to a settings calendar, then refreshes the period label and the
 * given time text. It copies the time into settings and posts all settings with BPCD_MBL_P004,
 * printing and ignoring errors.
 */
package app.setting.notify;

import android.widget.TextView;
import android.widget.TimePicker;

import com.telvavia.bizplay.ui.setting.SettingActivity;

import java.util.Calendar;

public class TimeChangedListener implements TimePicker.OnTimeChangedListener {
    public final SettingActivity activity;
    public final Calendar calendar;
    public final TextView view;

    public TimeChangedListener(SettingActivity activity, Calendar calendar, TextView view) {
        this.activity = activity;
        this.calendar = calendar;
        this.view = view;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        try {
            // 선택한 시간 적용
            this.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            this.calendar.set(Calendar.MINUTE, minute);

            // Runs after the calendar is set, so limitEndGb and the label reflect the new time.
            this.activity.settingBinding.tvFromTime.setText(this.activity.settingViewModel.buildPeriodLabel());
            // Only the view model's own startCalendar object updates the start fields; any other
            // calendar updates the end fields.
            this.activity.settingViewModel.updateTime(this.calendar);
            this.view.setText(this.activity.settingViewModel.formatTimeWithPeriod(this.calendar));
            this.activity.settingViewModel.sendRequest("BPCD_MBL_P004", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
