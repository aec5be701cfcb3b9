/*
 * Holds the views of a dialog layout (three buttons, two check boxes, title and message text, a
 * FlexibleToolBar and a divider) for a subclass that maps them. The constructor passes the
 * component, root and local field count to ViewDataBinding and stores each view it receives in a
 * final field. All binding behaviour, such as executeBindings and setVariable, must come from the
 * subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brilalin.sws.ui.FlexibleToolBar;

public abstract class DialogBaseBinding extends ViewDataBinding {
    public final Button positiveButton;
    public final Button negativeButton;
    public final Button neutralButton;
    public final CheckBox checkBox1;
    public final CheckBox checkBox2;
    public final TextView titleText;
    public final TextView messageText;
    public final FlexibleToolBar toolbar;
    public final View divider;

    public DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button positiveButton
        , Button negativeButton
        , Button neutralButton
        , CheckBox checkBox1
        , CheckBox checkBox2
        , TextView titleText
        , TextView messageText
        , FlexibleToolBar toolbar
        , View divider) {
        // Nothing is checked here; each field holds exactly the reference passed in, null
        // included, and cannot be reassigned later.
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.titleText = titleText;
        this.messageText = messageText;
        this.toolbar = toolbar;
        this.divider = divider;
    }

}
