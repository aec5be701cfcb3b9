/*
 * Declares the abstract data-binding base for a layout with a title, a list view and two buttons.
 * It also has a PickerViewModel slot that concrete bindings fill through setModel.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonListBinding extends ViewDataBinding {
    // fields
    public app.dialog.PickerViewModel model;
    // views
    public final android.widget.Button confirmButton;
    public final android.widget.Button cancelButton;
    public final android.widget.TextView titleText;

    /**
     * The divider, button row and list view are accepted but not stored, so only the two buttons
     * and the title are reachable through the binding.
     */
    public ButtonListBinding(Object _bindingComponent, android.view.View _root,
         int _localFieldCount,
        android.view.View divideView,
        android.widget.Button confirmButton,
        android.widget.Button cancelButton,
        android.widget.LinearLayout buttonLayout,
        android.widget.ListView listView,
        android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
    }
    public abstract void setModel(app.dialog.PickerViewModel Model);
}
