/*
 * Declares the binding for a profile header and menu: a root layout, an icon, three menu rows and
 * four text views. A second set of public fields points at the same view objects under other
 * names, so code using either naming reaches the same views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileMenuBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final ImageView iconImage;
    public final LinearLayout menuLayout;
    public final LinearLayout settingsLayout;
    public final LinearLayout logoutLayout;
    public final TextView nameText;
    public final TextView emailText;
    public final TextView phoneText;
    public final TextView statusText;
    // Names the approval-line row (req_approval_item) reads the same views by.
    public final LinearLayout containerLayout;
    public final LinearLayout dragHandle;
    public final LinearLayout container;
    public final LinearLayout deleteArea;
    public final LinearLayout deleteButton;
    public final ImageView addLineButton;
    public final TextView orderText;
    public final TextView detailText;
    public final TextView typeText;
    /**
     * Aliases each view under two fields: infoLayout is both rootLayout and containerLayout,
     * profileImage is iconImage and addLineButton, and logoutMenu is logoutLayout, deleteArea and
     * deleteButton.
     */
    public ProfileMenuBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout infoLayout, ImageView logo, ImageView profileImage
        , LinearLayout activityMenu, LinearLayout settingMenu, LinearLayout logoutMenu
        , TextView nameText, TextView tvEmail, TextView tvPhone
        , TextView tvCompany) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = infoLayout;
        this.iconImage = profileImage;
        this.menuLayout = activityMenu;
        this.settingsLayout = settingMenu;
        this.logoutLayout = logoutMenu;
        // Changes made through one alias, such as visibility or text, show through every other
        // field that holds the same view.
        this.nameText = nameText;
        this.emailText = tvEmail;
        this.phoneText = tvPhone;
        this.statusText = tvCompany;
        this.containerLayout = infoLayout;
        this.dragHandle = activityMenu;
        this.container = settingMenu;
        this.deleteArea = logoutMenu;
        // deleteArea and deleteButton hold the same view, so a click listener set on one replaces
        // the listener set on the other.
        this.deleteButton = logoutMenu;
        this.addLineButton = profileImage;
        this.orderText = tvEmail;
        this.detailText = tvPhone;
        this.typeText = tvCompany;
    }
}
