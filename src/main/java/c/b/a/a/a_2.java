/*
 * Stateless static overloads, all named a and told apart only by their parameter types; nothing is
 * shared between them, and the private constructor keeps the class from being instantiated.
 */
package c.b.a.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Small statics shared by many screens: a string builder, the cursor to the end of a field,
 * inflating a row binding for a parent, and showing/hiding two child views of a title bar.
 */
public final class a_2 {

    private a_2() {
    }

    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }

    /** Puts the cursor after the last character. */
    public static void a(EditText editText) {
        // A selection index of length() sits past the last character; an empty field gives 0,
        // which is the start.
        editText.setSelection(editText.getText().length());
    }

    /** Inflates layout as a data binding with the parent's context. */
    public static <T extends ViewDataBinding> T a(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // Only the context is taken from parent; the binding is inflated into root and added to it
        // only when attach is true.
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, root, attach);
    }

    /** Sets the visibility of two children of root, found by id. */
    public static void a(View root, int firstId, int firstVisibility, int secondId, int secondVisibility) {
        // findViewById gives null for an id not under root, so both ids must exist there or this
        // throws NullPointerException; the first view is changed before the second is looked up.
        root.findViewById(firstId).setVisibility(firstVisibility);
        root.findViewById(secondId).setVisibility(secondVisibility);
    }
}
