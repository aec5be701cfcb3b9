/*
 * Forwards a compound button's checked-state change to a callback, together with a position fixed
 * at construction, so one callback can serve many list rows.
 */
package app.ui.listener;

import android.widget.CompoundButton;

public final class PositionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public interface CheckedCallback {
        void onItemChecked(int position, CompoundButton button, boolean isChecked);
    }

    public final CheckedCallback callback;
    /**
     * Fixed for this listener's lifetime; a row rebound to a new position needs a new listener, or
     * the callback gets the old index.
     */
    public final int position;

    public PositionCheckedListener(CheckedCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        callback.onItemChecked(position, compoundButton, isChecked);
    }
}
