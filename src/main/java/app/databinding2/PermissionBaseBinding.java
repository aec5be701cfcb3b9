/*
 * Holds the two buttons and five text views of a permission layout, plus a PermissionViewModel
 * reference, for a subclass to bind. The constructor forwards the component, root and field count
 * to ViewDataBinding and stores each view in a final field. Subclasses supply setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.comm.permission.PermissionViewModel;

public abstract class PermissionBaseBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final Button cancelButton;
    public final TextView messageText;
    public final TextView titleText;
    public final TextView detailText1;
    public final TextView detailText2;
    public final TextView detailText3;

    /**
     * Public and never assigned in this class, so it stays null until something else sets it.
     */
    public PermissionViewModel mViewModel;

    public PermissionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button confirmButton
        , Button cancelButton
        , TextView messageText
        , TextView titleText
        , TextView detailText1
        , TextView detailText2
        , TextView detailText3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
        this.titleText = titleText;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
    }

    /**
     * Each concrete subclass decides how a new model reaches the views.
     */
    public abstract void setViewModel(PermissionViewModel viewModel);
}
