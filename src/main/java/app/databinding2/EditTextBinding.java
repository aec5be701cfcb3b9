/*
 * Gives callers direct access to the views of an input row: an edit field, its enclosing layout,
 * two text labels and a divider view, all fixed at construction.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding extends ViewDataBinding {

    // views

    public final EditText editText;

    public final LinearLayout layout;

    public final TextView textFirst;

    public final TextView textSecond;

    public final View divider;

    /**
     * Each view is stored as given; the superclass receives only the binding component, the root
     * and the count of observed fields.
     */
    public EditTextBinding(Object bindingComponent, View root, int localFieldCount
        , EditText editText
        , LinearLayout layout
        , TextView textFirst
        , TextView textSecond
        , View divider
        ) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.layout = layout;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.divider = divider;
    }
}
