/*
 * Binds the notification settings screen and routes its clicks to a NotificationSettingViewModel.
 * Nine PositionClickListener objects are made once in the constructor, and each carries a number
 * that onItemClicked maps to one view model method. executeBindings attaches them to their views
 * only when bit 2, set by invalidateAll, is dirty. setPresenter stores the model and sets bit 1,
 * which changes no view. Because onItemClicked reads this.vm at click time, a new model takes
 * effect on the next click, and clicks made while it is null do nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilalin.sws.ui.FlexibleToolBar;

import app.setting.notify.NotificationSettingViewModel;
import app.ui.listener.PositionClickListener;

/**
 * Implementing the click callback lets each PositionClickListener built with this call back into
 * onItemClicked.
 */
public  class SettingBinding extends AlarmSettingsBinding implements PositionClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Slots 10 to 21 hold views found by id. Slots 0 to 9 are not in this map; the constructor
        // reads them by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.telvavia.bizplay.R.id.setting_toolbar, 10);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.recmm, 11);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_retrieval, 12);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.ll_select_time_out, 13);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_start_time, 14);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.timePickerLayout, 15);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.timePicker, 16);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_next_day, 17);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_end_time, 18);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.timePicker1Layout, 19);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.timePicker1, 20);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_version_nm, 21);
    }

    public final LinearLayout rootLayout;
    public final RelativeLayout timePickerRow;
    public final RelativeLayout timePicker1Row;
    /**
     * The listener fields are final and created once, so every full refresh attaches the same
     * listener objects again.
     */
    public final View.OnClickListener containerClick;
    public final View.OnClickListener repeatClick;
    public final View.OnClickListener enableClick;
    public final View.OnClickListener vibrateClick;
    public final View.OnClickListener timePicker1RowClick;
    public final View.OnClickListener footerClick;
    public final View.OnClickListener nightClick;
    public final View.OnClickListener soundClick;
    public final View.OnClickListener timePickerRowClick;

    public final SwitchCompat vibrateSwitch;
    public final SwitchCompat soundSwitch;
    public final SwitchCompat nightSwitch;
    public final SwitchCompat repeatSwitch;
    public final LinearLayout footerLayout;
    public final LinearLayout containerLayout;
    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 22 slots, indices 0 to 21, matching the highest slot read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2, 4, 5, 6 and 7 reach the superclass here and are also stored in this class's
        // own fields below, so both names refer to the same views.
        super(bindingComponent, root, 0, (LinearLayout) bindings[7], (LinearLayout) bindings[13],
                (LinearLayout) bindings[6], (AppCompatTextView) bindings[11], (FlexibleToolBar) bindings[10],
                (SwitchCompat) bindings[3], (SwitchCompat) bindings[1], (SwitchCompat) bindings[2],
                (TimePicker) bindings[16], (TimePicker) bindings[20], (LinearLayout) bindings[19],
                (LinearLayout) bindings[15], (SwitchCompat) bindings[4], (SwitchCompat) bindings[5],
                (TextView) bindings[18], (TextView) bindings[17], (AppCompatTextView) bindings[12],
                (TextView) bindings[14], (TextView) bindings[21]);
        this.vibrateSwitch = (SwitchCompat) bindings[1];
        this.soundSwitch = (SwitchCompat) bindings[2];
        this.nightSwitch = (SwitchCompat) bindings[4];
        this.repeatSwitch = (SwitchCompat) bindings[5];
        this.footerLayout = (LinearLayout) bindings[6];
        this.containerLayout = (LinearLayout) bindings[7];

        this.containerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timePickerRow = (RelativeLayout) bindings[8];
        this.timePickerRow.setTag(null);
        this.timePicker1Row = (RelativeLayout) bindings[9];
        this.timePicker1Row.setTag(null);
        this.enableSwitch.setTag(null);
        this.vibrateSwitch.setTag(null);
        this.soundSwitch.setTag(null);
        this.nightSwitch.setTag(null);
        this.repeatSwitch.setTag(null);
        setRootTag(root);
        // listeners
        containerClick = new PositionClickListener(this, 7);
        // Each number equals its view's slot in bindings: 7 container, 5 repeat, 3 enable, 1
        // vibrate, 9 timePicker1Row, 6 footer, 4 night, 2 sound and 8 timePickerRow. onItemClicked
        // switches on the same numbers.
        repeatClick = new PositionClickListener(this, 5);
        enableClick = new PositionClickListener(this, 3);
        vibrateClick = new PositionClickListener(this, 1);
        timePicker1RowClick = new PositionClickListener(this, 9);
        footerClick = new PositionClickListener(this, 6);
        nightClick = new PositionClickListener(this, 4);
        soundClick = new PositionClickListener(this, 2);
        timePickerRowClick = new PositionClickListener(this, 8);

        // invalidateAll comes last, so every listener field already exists before any
        // executeBindings can attach it.
        invalidateAll();
    }

    public void setPresenter(NotificationSettingViewModel presenter) {
        this.vm = presenter;
        synchronized (this) {
            // Only bit 1 is set. executeBindings tests bit 2 alone, so this rebind attaches
            // nothing, and clicks already reach the new model through this.vm.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int var, Object val) {
        boolean success = true;
        switch (var) {
            // Id 35 is the same id that setPresenter passes to notifyPropertyChanged.
            case 35 :
                setPresenter((NotificationSettingViewModel) val);
                break;
            default:
                success = false;
                break;
        }
        return success;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full refresh, because they do not depend on the model.
        if ((dirtyFlags & 2) != 0) {
            this.containerLayout.setOnClickListener(containerClick);
            this.footerLayout.setOnClickListener(footerClick);
            this.timePickerRow.setOnClickListener(timePickerRowClick);
            this.timePicker1Row.setOnClickListener(timePicker1RowClick);
            this.enableSwitch.setOnClickListener(enableClick);
            this.vibrateSwitch.setOnClickListener(vibrateClick);
            this.soundSwitch.setOnClickListener(soundClick);
            this.nightSwitch.setOnClickListener(nightClick);
            this.repeatSwitch.setOnClickListener(repeatClick);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 2 is the one bit that executeBindings acts on, so every full refresh
                // reattaches all nine listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // callback impls: dispatches a click by the id given to its PositionClickListener
    @Override
    public final void onItemClicked(int flag, View view) {
        switch (flag) {
        case 1: {

            // Each case reads this.vm once into a local, so the null check and the call use the
            // same reference even if setPresenter runs in between.
            NotificationSettingViewModel viewModel = this.vm;
            boolean viewModelNotNull = (viewModel != null);
            if (viewModelNotNull) {

                viewModel.onVibrateClick();
            }
            break;
        }
        case 2: {

            NotificationSettingViewModel viewModel = this.vm;
            boolean viewModelNotNull = (viewModel != null);
            if (viewModelNotNull) {

                viewModel.onSoundClick();
            }
            break;
        }
        case 3: {

            NotificationSettingViewModel viewModel = this.vm;
            boolean viewModelNotNull = (viewModel != null);
            if (viewModelNotNull) {

                viewModel.onEnableClick();
            }
            break;
        }
        case 4: {

            NotificationSettingViewModel viewModel = this.vm;
            boolean viewModelNotNull = (viewModel != null);
            if (viewModelNotNull) {

                viewModel.onNightClick();
            }
            break;
        }
        case 5: {

            NotificationSettingViewModel viewModel = this.vm;
            boolean viewModelNotNull = (viewModel != null);
            if (viewModelNotNull) {

                viewModel.onRepeatClick();
            }
            break;
        }
        case 6: {

            NotificationSettingViewModel viewModel = this.vm;
            boolean viewModelNotNull = (viewModel != null);
            if (viewModelNotNull) {

                viewModel.onFooterClick();
            }
            break;
        }
        case 7: {

            NotificationSettingViewModel viewModel = this.vm;
            boolean viewModelNotNull = (viewModel != null);
            if (viewModelNotNull) {

                viewModel.onContainerClick();
            }
            break;
        }
        case 8: {

            NotificationSettingViewModel viewModel = this.vm;
            boolean viewModelNotNull = (viewModel != null);
            if (viewModelNotNull) {

                viewModel.onTimePickerRowClick();
            }
            break;
        }
        case 9: {

            NotificationSettingViewModel viewModel = this.vm;
            boolean viewModelNotNull = (viewModel != null);
            if (viewModelNotNull) {

                viewModel.onTimePicker1RowClick();
            }
            break;
        }
        // Numbers outside 1 to 9 are ignored.
        default:
            break;
        }
    }
}
