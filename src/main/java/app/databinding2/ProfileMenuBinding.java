package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The logo ImageView is accepted but not stored; iconImage holds the profile image and statusText
 * holds the company text view.
 */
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
        this.nameText = nameText;
        this.emailText = tvEmail;
        this.phoneText = tvPhone;
        this.statusText = tvCompany;
    }
}
