/*
 * Abstract holder for a card form's views. The constructor stores the views that a subclass passes
 * in final fields, and the screen that handles clicks is attached later through setActivity.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brilalin.sws.ui.FlexibleToolBar;
import com.telvavia.bizplay.ui.card.card_registration.corporation_card.CorporationCardActivity;

public abstract class FormBinding2 extends ViewDataBinding {
    public final Button button;
    public final EditText idInput;
    public final EditText passwordInput;
    public final EditText cardInput;
    public final EditText confirmInput;
    public final ImageView imageView;
    public final FlexibleToolBar toolBar;

    // Names other screens read the same views by.
    public final Button confirmButton;
    /**
     * The same Button goes into both button and confirmButton, so either name reaches one view.
     */
    public FormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                       Button button, EditText idInput, EditText passwordInput, EditText cardInput, EditText confirmInput,
                           ImageView imageView, LinearLayout emailPw, LinearLayout employeePw, FlexibleToolBar toolBar,
                           TextView title) {

        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = button;
        this.button = button;
        this.idInput = idInput;
        this.passwordInput = passwordInput;
        this.cardInput = cardInput;
        this.confirmInput = confirmInput;
        this.imageView = imageView;
        this.toolBar = toolBar;
    }

    /** The screen that handles the layout's clicks (layout variable "activity"). */
    public CorporationCardActivity activity;

    /**
     * This only stores the reference. It sets no dirty flag and requests no rebind, so this call
     * refreshes no view.
     */
    public void setActivity(CorporationCardActivity activity) {
        this.activity = activity;
    }
}
