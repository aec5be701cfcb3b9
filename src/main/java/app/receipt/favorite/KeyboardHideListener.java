/*
 * Hides the soft keyboard when Enter is pressed in the search field, and leaves every other key
 * event to the view's normal handling.
 */
package app.receipt.favorite;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvavia.bizplay.ui.receipt.detail.usage.UsageSelectListActivity;

public class KeyboardHideListener implements View.OnKeyListener {
    public final UsageSelectListActivity activity;

    public KeyboardHideListener(UsageSelectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only the key-down of Enter is consumed, so the matching key-up and all other keys return
        // false and pass through.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || i != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.usageSelectBinding.searchBinding.searchEditText.getWindowToken(), 0);
        return true;
    }
}
