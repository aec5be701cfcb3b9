/*
 * Abstract binding for a card selection screen. It has a FlexibleToolBar, an included
 * CompanyCardRegistrationBinding header, four icons, several LinearLayout rows and title, label,
 * value, amount and date text views. The constructor stores the views in final fields and also
 * keeps four of the passed layouts under the button names, so the same view can be reached through
 * two fields. The header binding is linked with setContainedBinding so it is executed together
 * with this one. A presenter Activity can be set through either of two setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brilalin.sws.ui.FlexibleToolBar;

import app.card.select.CardNoCheckViewModel;

public abstract class ImageToolbarBinding extends ViewDataBinding {
    public CardNoCheckViewModel mCardPresenter;

    @NonNull
    public final CompanyCardRegistrationBinding headerBinding;
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final ImageView iconFourth;
    @NonNull
    public final LinearLayout layoutFirst;
    @NonNull
    public final LinearLayout layoutSecond;
    @NonNull
    public final LinearLayout layoutThird;
    @NonNull
    public final LinearLayout layoutFourth;
    @NonNull
    public final LinearLayout layoutFifth;
    @NonNull
    public final LinearLayout layoutSixth;
    @NonNull
    public final FlexibleToolBar toolBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView dateText;

    // Names other screens read the same views by.
    public final LinearLayout corporationButton;
    public final LinearLayout knownCardButton;
    public final LinearLayout personalButton;
    public final LinearLayout unknownCardButton;
    /**
     * The super call must come first; after it each argument is stored in its field, and
     * layoutFirst, layoutSecond, layoutFourth and layoutSeventh are also stored under the button
     * names.
     */
    public ImageToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CompanyCardRegistrationBinding headerBinding,
        ImageView iconFirst, ImageView iconSecond,
        ImageView iconThird, ImageView iconFourth,
        LinearLayout layoutFirst, LinearLayout layoutSecond,
        LinearLayout layoutThird, LinearLayout layoutFourth,
        LinearLayout layoutFifth, LinearLayout layoutSixth,
        LinearLayout layoutSeventh,
        FlexibleToolBar toolBar,
        TextView titleText,
        TextView labelText,
        TextView valueText,
        TextView amountText,
        TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.corporationButton = layoutFirst;
        this.knownCardButton = layoutSecond;
        this.personalButton = layoutFourth;
        this.unknownCardButton = layoutSeventh;
        this.headerBinding = headerBinding;
        // This registers the included header as a child, so its rebind requests go through this
        // binding and it executes during this binding's pass. It reads the field, so it has to
        // follow the assignment.
        setContainedBinding(this.headerBinding);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutFourth;
        this.layoutFourth = layoutFifth;
        this.layoutFifth = layoutSixth;
        this.layoutSixth = layoutSeventh;
        this.toolBar = toolBar;
        this.titleText = titleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.amountText = amountText;
        this.dateText = dateText;
    }

    /** The card-selection screen showing this layout (layout variable "presenter"). */
    public android.app.Activity presenter;

    /**
     * This writes the same presenter field as setPresenter, so whichever of the two is called last
     * decides the value.
     */
    public void setCardPresenter(android.app.Activity presenter) {
        this.presenter = presenter;
    }

    public void setPresenter(android.app.Activity presenter) {
        this.presenter = presenter;
    }
}
