package app.document.biztrip.receipt;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.util.KeyboardUtil;

/**
 * Watches for the IME "Done" action on a row's text editor and hides the
 * keyboard.  The callback always returns {@code false}, so the action is not
 * consumed.
 */
public class EditorDoneListener implements TextView.OnEditorActionListener {
    public final DocumentInputAdapter adapter;
    public final EditText editText;

    // ---------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------

    /**
     * Constructs the listener.
     *
     * @param adapter  owning adapter
     * @param editText the EditText bound to this row
     */
    public EditorDoneListener(DocumentInputAdapter adapter, EditText editText) {
        this.adapter = adapter;
        this.editText = editText;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action hides the keyboard; other actions such as Next pass through
        // untouched.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtil.hideKeyboard(adapter.context, editText);
        }
        // Returning false lets the default Done handling still run after the keyboard is hidden.
        return false;
    }
}
