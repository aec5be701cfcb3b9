/*
 * Abstract holder for the views of a form layout: a root layout, a submit button, four text
 * inputs, four radio buttons, two radio groups and a toolbar. It declares no bindable variables or
 * setters; a concrete subclass maps the inflated views and passes them to the constructor, which
 * stores each one unchanged in a final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brilalin.sws.ui.FlexibleToolBar;

public abstract class FormBinding3 extends ViewDataBinding {



    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final Button buttonSubmit;

    @NonNull
    public final EditText inputFirst;

    @NonNull
    public final EditText inputSecond;

    @NonNull
    public final EditText inputThird;

    @NonNull
    public final EditText inputFourth;

    @NonNull
    public final RadioButton radioFirst;

    @NonNull
    public final RadioButton radioSecond;

    @NonNull
    public final RadioGroup groupFirst;

    @NonNull
    public final RadioGroup groupSecond;

    @NonNull
    public final FlexibleToolBar toolbar;

    @NonNull
    public final RadioButton radioThird;

    @NonNull
    public final RadioButton radioFourth;

    /**
     * Arguments are matched by position, and radioThird and radioFourth come last, after the
     * toolbar, not next to radioFirst and radioSecond; a subclass that passes the four radio
     * buttons together would still compile but wire the wrong views.
     */
    public FormBinding3(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutRoot, Button buttonSubmit, EditText inputFirst, EditText inputSecond, EditText inputThird, EditText inputFourth, RadioButton radioFirst, RadioButton radioSecond, RadioGroup groupFirst, RadioGroup groupSecond, FlexibleToolBar toolbar, RadioButton radioThird, RadioButton radioFourth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.buttonSubmit = buttonSubmit;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.inputThird = inputThird;
        this.inputFourth = inputFourth;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.groupFirst = groupFirst;
        this.groupSecond = groupSecond;
        this.toolbar = toolbar;
        this.radioThird = radioThird;
        this.radioFourth = radioFourth;
    }


}
