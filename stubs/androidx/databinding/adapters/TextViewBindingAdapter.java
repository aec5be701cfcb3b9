// Stands in for androidx.databinding.adapters.TextViewBindingAdapter (databinding-adapters, not served
// here): the text setter the bindings call.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

/** Binding adapter for TextView text. */
public class TextViewBindingAdapter {

    /**
     * Sets the text unless the view already shows the same characters, so an unchanged rebind does
     * not reset the cursor of an EditText or re-trigger its watchers.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence current = view.getText();
        if (text == current || (text == null && current.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(current)) {
                return;
            }
        } else if (text != null && current != null && text.toString().contentEquals(current)) {
            return;
        }
        view.setText(text);
    }
}
