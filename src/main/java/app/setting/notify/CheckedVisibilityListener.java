/*
 * Handles a compound button's check changes by passing the settings screen's alarmOn view and 300
 * to f_2.b when checked and to f_2.a when unchecked.
 */
package app.setting.notify;

import android.widget.CompoundButton;

import b.h.l.f_2;

import com.telvavia.bizplay.ui.setting.SettingActivity;

public class CheckedVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity.SettingSwitchOwner owner;

    /**
     * The owner supplies the activity whose binding holds alarmOn.
     */
    public CheckedVisibilityListener(SettingActivity.SettingSwitchOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            f_2.b(this.owner.getActivity().settingBinding.alarmOn, 300);
        } else {
            f_2.a(this.owner.getActivity().settingBinding.alarmOn, 300);
        }
    }
}
