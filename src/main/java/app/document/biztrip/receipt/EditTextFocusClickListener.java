package app.document.biztrip.receipt;

import android.view.View;
import android.widget.EditText;

import app.util.KeyboardUtil;

/**
 * Click listener that moves focus to a bound {@code EditText}, enables
 * focus in touch mode and shows the soft keyboard.
 */
public class EditTextFocusClickListener implements View.OnClickListener {

    public final DocumentInputAdapter adapter;
    public final EditText editText;

    // ---------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------

    /**
     * Constructs the listener.
     *
     * @param adapter  owning adapter (used to access the context)
     * @param editText the EditText whose keyboard we want to raise
     */
    public EditTextFocusClickListener(DocumentInputAdapter adapter, EditText editText) {
        this.adapter = adapter;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // Focus is requested before the keyboard is shown, so the keyboard attaches to this
        // editor.
        editText.requestFocus();
        editText.setFocusableInTouchMode(true);
        // The adapter's context is used for the keyboard service, so the adapter must still hold a
        // valid context when the click happens.
        KeyboardUtil.showKeyboard(adapter.context, editText);
    }
}
