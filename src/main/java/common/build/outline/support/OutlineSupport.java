/*
 * Provides static helpers with no state: string pieces that build formatted text step by step,
 * inflating a data binding with a parent's inflater, and hiding a field's keyboard.
 */
package common.build.outline.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Small shared statics: string pieces for building formatted numbers (a phone number is put
 * together as normalize(head + "-") then insertSeparator(digits, from, to, ...) and so on),
 * inflating a row binding for a parent, and closing the keyboard of a field.
 */
public final class OutlineSupport {

    private OutlineSupport() {
    }

    public static String concatWith(String text, String suffix) {
        return text + suffix;
    }

    /** A builder starting with text, to append the next piece to. */
    public static StringBuilder normalize(String text) {
        return new StringBuilder(text);
    }

    /** Appends text[from, to) to builder and returns the whole. */
    public static String insertSeparator(String text, int from, int to, StringBuilder builder) {
        // to is exclusive, and a range outside text throws: insertSeparator("01012345678", 3, 7,
        // normalize("010-")) gives "010-1234".
        return builder.append(text, from, to).toString();
    }

    /** Inflates layout as a data binding with the parent's context. */
    public static <T extends ViewDataBinding> T inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // The parent is used only for its context; root and attach go to DataBindingUtil
        // unchanged.
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, root, attach);
    }

    /** Clears the field's focus and hides its keyboard. */
    public static void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // No keyboard service means only the focus is cleared.
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        editText.clearFocus();
    }
}
