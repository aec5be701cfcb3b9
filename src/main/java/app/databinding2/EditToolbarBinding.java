/*
 * Exposes a screen that pairs a FlexibleToolBar with an edit field, keeping the edit text, its
 * layout and the toolbar as final fields set once in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brilalin.sws.ui.FlexibleToolBar;

public abstract class EditToolbarBinding extends ViewDataBinding {

    // views

    public final EditText editText;

    public final LinearLayout layout;

    public final FlexibleToolBar toolbar;

    public EditToolbarBinding(Object bindingComponent, View root, int localFieldCount
        , EditText editText
        , LinearLayout layout
        , FlexibleToolBar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.layout = layout;
        this.toolbar = toolbar;
    }
}
