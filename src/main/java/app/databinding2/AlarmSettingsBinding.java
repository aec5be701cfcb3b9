/*
 * Holds the views of an alarm settings screen as public final fields. It also has a mutable vm
 * slot for a NotificationSettingViewModel and sits on the data binding base class. Concrete
 * subclasses call the constructor with views they have already looked up. The constructor stores
 * each view after the base class is set up, and screens then read the fields directly. The class
 * is abstract and has no binding logic of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.brilalin.sws.ui.FlexibleToolBar;
import app.setting.notify.NotificationSettingViewModel;

public abstract class AlarmSettingsBinding extends ViewDataBinding {

    public final LinearLayout alarmOff;
    public final LinearLayout alarmOn;
    public final LinearLayout bottom;
    public final SwitchCompat enableSwitch;
    public final SwitchCompat enableSound;
    public final SwitchCompat enableVibration;
    public final TimePicker fromTime;
    public final TimePicker toTime;
    public final LinearLayout fromTimeWrap;
    public final LinearLayout toTimeWrap;
    public final SwitchCompat swEnableInvalidPeriod;
    public final SwitchCompat swEveryday;
    public final FlexibleToolBar toolbar;
    /**
     * The constructor does not assign this, so it stays null until code outside this class sets
     * it.
     */
    public NotificationSettingViewModel vm;
    public final TextView title;
    public final TextView tvFromTime;
    public final TextView totalDescription;
    public final TextView tvTvLabel;

    public AlarmSettingsBinding(Object bindingComponent, View view,
            int intValue, LinearLayout alarmOff, LinearLayout alarmOn, LinearLayout bottom,
            AppCompatTextView btnSetting, FlexibleToolBar toolbar,
            SwitchCompat enableSwitch, SwitchCompat enableSound, SwitchCompat enableVibration,
            TimePicker fromTime, TimePicker toTime, LinearLayout fromTimeWrap,
            LinearLayout toTimeWrap,
            SwitchCompat swEnableInvalidPeriod, SwitchCompat swEveryday, TextView title,
            TextView tvFromTime,
            AppCompatTextView tvOpt, TextView tvToTime, TextView tvTvLabel) {
        // Java requires the base constructor to run first, and it is what makes this a working
        // binding; the assignments after it only fill in this subclass's view references.
        super(bindingComponent, view, intValue);
        this.alarmOff = alarmOff;
        this.alarmOn = alarmOn;
        this.bottom = bottom;
        this.toolbar = toolbar;
        this.enableSwitch = enableSwitch;
        this.enableSound = enableSound;
        this.enableVibration = enableVibration;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.fromTimeWrap = fromTimeWrap;
        this.toTimeWrap = toTimeWrap;
        this.swEnableInvalidPeriod = swEnableInvalidPeriod;
        this.swEveryday = swEveryday;
        this.title = title;
        this.tvFromTime = tvFromTime;
        // totalDescription is filled from the tvToTime argument, so reading totalDescription gives
        // the same TextView the layout passes as tvToTime.
        this.totalDescription = tvToTime;
        this.tvTvLabel = tvTvLabel;
    }
}
