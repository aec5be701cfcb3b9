/*
 * Abstract parent for a layout with a FlexibleToolBar, a RadioGroup, five RadioButtons and a
 * container LinearLayout; it only stores the views a subclass passes in.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.brilalin.sws.ui.FlexibleToolBar;

public abstract class RadioToolbarBinding extends ViewDataBinding {

    public final FlexibleToolBar toolbar;
    public final LinearLayout container;
    public final RadioButton firstRadio;
    public final RadioGroup radioGroup;
    public final RadioButton secondRadio;
    public final RadioButton thirdRadio;
    public final RadioButton fourthRadio;
    public final RadioButton fifthRadio;

    /**
     * The five RadioButtons share one type and are matched only by position, so a subclass must
     * pass them in first-to-fifth order. The radio group and container come after them, unlike the
     * field order above.
     */
    public RadioToolbarBinding(Object bindingComponent, View root, int localFieldCount, FlexibleToolBar toolbar, RadioButton firstRadio, RadioButton secondRadio, RadioButton thirdRadio, RadioButton fourthRadio, RadioButton fifthRadio, RadioGroup radioGroup, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.fourthRadio = fourthRadio;
        this.fifthRadio = fifthRadio;
        this.radioGroup = radioGroup;
        this.container = container;
    }
}
