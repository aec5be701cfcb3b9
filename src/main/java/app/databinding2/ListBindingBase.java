/*
 * Abstract data-binding base for a list screen layout that stores its buttons, check box, search
 * field, frames, row layouts, RecyclerView and text views, plus a RequestApprovalActivity
 * reference. The constructor forwards the binding component, root view and observed-field count to
 * ViewDataBinding. It then sets four fields that alias views already passed in, and stores each
 * view under its own name. setActivity only writes the public activity field.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;

public abstract class ListBindingBase extends ViewDataBinding {

    // views
    public final com.brilalin.sws.ui.FloatingButton addButton;

    public final android.widget.Button saveButton;

    public final android.widget.Button deleteButton;

    public final android.widget.Button editButton;

    public final android.widget.Button closeButton;

    public final android.widget.CheckBox selectAllCheckBox;

    public final android.widget.EditText searchEdit;

    public final android.widget.FrameLayout headerFrame;

    public final android.widget.FrameLayout footerFrame;

    public final android.widget.ImageView emptyImage;

    public final android.widget.LinearLayout rowLayoutOne;

    public final android.widget.LinearLayout rowLayoutTwo;

    public final android.widget.LinearLayout rowLayoutThree;

    public final android.widget.LinearLayout rowLayoutFour;

    public final android.widget.LinearLayout rowLayoutFive;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final android.widget.TextView titleText;

    public final android.widget.TextView subtitleText;

    public final android.widget.TextView countText;

    public final android.widget.TextView dateText;

    public final android.widget.TextView amountText;

    public final android.widget.TextView statusText;

    // Names other screens read the same views by.
    public final android.widget.TextView actionText;
    public final android.widget.TextView headerCloseButton;
    public final android.widget.CheckBox nameCheckBox;
    public final android.widget.EditText nameEdit;
    /**
     * Twenty-seven views arrive by position, and many share a type (eight LinearLayouts, seven
     * TextViews, five Buttons), so a subclass that swaps two of them still compiles and binds the
     * wrong widget.
     */
    public ListBindingBase(Object bindingComponent, View root, int localFieldCount,
                           com.brilalin.sws.ui.FloatingButton addButton,
                           android.widget.Button saveButton,
                           android.widget.Button deleteButton,
                           android.widget.Button editButton,
                           android.widget.Button closeButton,
                           android.widget.CheckBox selectAllCheckBox,
                           android.widget.EditText searchEdit,
                           android.widget.FrameLayout emptyLayout,
                           android.widget.FrameLayout headerFrame,
                           android.widget.FrameLayout footerFrame,
                           android.widget.ImageView emptyImage,
                           android.widget.LinearLayout rowLayoutOne,
                           android.widget.LinearLayout rowLayoutTwo,
                           android.widget.LinearLayout rowLayoutThree,
                           android.widget.LinearLayout rowLayoutFour,
                           android.widget.LinearLayout editLayout,
                           android.widget.LinearLayout rowLayoutFive,
                           android.widget.LinearLayout missLayoutOne,
                           android.widget.LinearLayout missLayoutTwo,
                           androidx.recyclerview.widget.RecyclerView recyclerView,
                           android.widget.TextView titleText,
                           android.widget.TextView subtitleText,
                           android.widget.TextView infoText,
                           android.widget.TextView countText,
                           android.widget.TextView dateText,
                           android.widget.TextView amountText,
                           android.widget.TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        // actionText is the same TextView as subtitleText; text or visibility set through one name
        // shows through the other.
        this.actionText = subtitleText;
        // headerCloseButton holds the infoText argument, which is a TextView.
        this.headerCloseButton = infoText;
        // nameCheckBox is selectAllCheckBox and nameEdit is searchEdit, so a listener or value set
        // through either name reaches the same widget.
        this.nameCheckBox = selectAllCheckBox;
        this.nameEdit = searchEdit;

        // views
        this.addButton = addButton;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.closeButton = closeButton;
        this.selectAllCheckBox = selectAllCheckBox;
        this.searchEdit = searchEdit;
        this.headerFrame = headerFrame;
        this.footerFrame = footerFrame;
        this.emptyImage = emptyImage;
        this.rowLayoutOne = rowLayoutOne;
        this.rowLayoutTwo = rowLayoutTwo;
        this.rowLayoutThree = rowLayoutThree;
        this.rowLayoutFour = rowLayoutFour;
        this.rowLayoutFive = rowLayoutFive;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.statusText = statusText;
    }

    /** The screen that handles the layout's clicks (layout variable "activity"). */
    public RequestApprovalActivity activity;

    /**
     * Sets no dirty bit and requests no rebind; it only stores the reference.
     */
    public void setActivity(RequestApprovalActivity activity) {
        this.activity = activity;
    }
}
