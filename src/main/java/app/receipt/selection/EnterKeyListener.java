/*
 * Handles the Enter key in the search field by hiding the soft keyboard and consuming the
 * key-down, so the field does not also act on it. Other keys, and the key-up of Enter, return
 * false and keep the view's default handling.
 */
package app.receipt.selection;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvavia.bizplay.ui.receipt.detail.single.SingleSelectionActivity;

public class EnterKeyListener implements View.OnKeyListener {
    public final SingleSelectionActivity activity;

    public EnterKeyListener(SingleSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // If the event is a key-down event on the "enter" button
        if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                (keyCode == KeyEvent.KEYCODE_ENTER)) {

            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the search field's window token, so the keyboard closes no matter which view
            // got the event; flag 0 sets no extra conditions.
            imm.hideSoftInputFromWindow(activity.searchEditText.getWindowToken(), 0);

            return true;
        }

        return false;
    }
}
