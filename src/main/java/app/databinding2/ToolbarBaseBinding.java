/*
 * Abstract holder for an edit screen's views. The constructor stores a confirm button, an input
 * field, a toolbar, a title and a subtitle passed in by a subclass, and forwards the rest to
 * ViewDataBinding. setActivity only stores the screen reference and triggers no rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brilalin.sws.ui.FlexibleToolBar;
import com.telvavia.bizplay.ui.card.card_registration.edit_card.EditCardActivity;

public abstract class ToolbarBaseBinding extends ViewDataBinding{

    // views
    public final Button confirmButton;
    public final EditText inputField;
    public final FlexibleToolBar toolBar;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Parameter names differ from the field names: confirm fills confirmButton, toolbar fills
     * toolBar, and title and subtitle fill titleView and subtitleView.
     */
    public ToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount
            , Button confirm , EditText inputField, LinearLayout info, FlexibleToolBar toolbar
            , TextView title, TextView subtitle) {

        super(bindingComponent, root, localFieldCount);

        this.confirmButton = confirm;
        this.inputField = inputField;
        this.toolBar = toolbar;
        this.titleView = title;
        this.subtitleView = subtitle;
    }

    /** The screen that handles the layout's clicks (layout variable "activity"). */
    public EditCardActivity activity;

    public void setActivity(EditCardActivity activity) {
        this.activity = activity;
    }
}
