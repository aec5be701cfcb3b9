/*
 * Holds an edit form's button, wrapper, two text inputs, toolbar and message text, most of them
 * under two names. The constructor stores each view both in its layout-named field and in its
 * alias. For example, confirmButton and btnNext always refer to the same Button.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brilalin.sws.ui.FlexibleToolBar;

public abstract class EditFormBinding extends ViewDataBinding {

    public final Button btnNext;
    public final LinearLayout llWrapper;
    public final EditText etChild;
    public final EditText etUsrInput;
    public final FlexibleToolBar toolbar;
    public final TextView tvChild;

    // Names other screens read the same views by.
    public final Button confirmButton;
    public final LinearLayout container;
    public final EditText firstInput;
    public final EditText secondInput;
    public final TextView messageText;
    public EditFormBinding(Object bindingComponent, View view, int intValue, Button btnNext,
            LinearLayout llWrapper, EditText etChild, EditText etUsrInput,
            FlexibleToolBar toolbar, TextView tvChild) {
        // Each alias takes the same argument as its twin, so changing one assignment without the
        // other would let the two names disagree.
        super(bindingComponent, view, intValue);
        this.confirmButton = btnNext;
        this.container = llWrapper;
        this.firstInput = etChild;
        this.secondInput = etUsrInput;
        this.messageText = tvChild;
        this.btnNext = btnNext;
        this.llWrapper = llWrapper;
        this.etChild = etChild;
        this.etUsrInput = etUsrInput;
        this.toolbar = toolbar;
        this.tvChild = tvChild;
    }
}
