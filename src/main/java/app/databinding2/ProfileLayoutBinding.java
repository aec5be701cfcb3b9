/*
 * Abstract base for the profile header layout: it keeps the cards, images and texts of that header
 * plus a toolbar and expand row, and a model field that a subclass fills and reads while binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui.profile.listener.ProfileViewModel;

import com.brilalin.sws.ui.FlexibleToolBar;

public abstract class ProfileLayoutBinding extends ViewDataBinding {
  public final TextView businessName;

  public final CardView defaultProfileCard;

  public final CardView loadingCard;

  public final CardView profileCard;

  public final ImageView logoImage;

  public final ImageView loadingImage;

  public final TextView logoLabel;

  public final LinearLayout expandLayout;

  public final FlexibleToolBar toolbar;

  public final TextView businessUserName;

  public final TextView userName;

  /**
   * ProfileBinding assigns this in setProfile and reads it in executeBindings and on clicks.
   */
  public ProfileViewModel mViewModel;

  public ProfileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowExpand, TextView businessName, CardView defaultProfileCard,
      CardView loadingCard, CardView profileCard, ImageView logoImage, ImageView loadingImage,
      TextView logoLabel, LinearLayout expandLayout, FlexibleToolBar toolbar,
      TextView businessUserName, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessName = businessName;
    this.defaultProfileCard = defaultProfileCard;
    this.loadingCard = loadingCard;
    this.profileCard = profileCard;
    this.logoImage = logoImage;
    this.loadingImage = loadingImage;
    this.logoLabel = logoLabel;
    // Assigned here, so a subclass can use it as soon as super returns, as ProfileBinding does
    // when clearing its tag.
    this.expandLayout = expandLayout;
    this.toolbar = toolbar;
    this.businessUserName = businessUserName;
    this.userName = userName;
  }
}
