/*
 * Stores the label argument as the public textView field after the base data binding class is set
 * up; subclasses pass the view in.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

    public final TextView textView;

    public TextBinding(Object bindingComponent, View view, int intValue
    , TextView label) {
        super(bindingComponent, view, intValue);
        this.textView = label;
    }
}
