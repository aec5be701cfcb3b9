/*
 * Abstract data-binding base for an options form that keeps a submit button, an options layout,
 * five RadioGroups, an included edit-text binding, a footer layout, and title and summary texts.
 * Its constructor takes each group's RadioButtons just before that group. It forwards the binding
 * component, root view and observed-field count to ViewDataBinding, stores the views and links the
 * included binding to this one.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OptionsBindingBase extends ViewDataBinding {

    // views
    public final android.widget.Button submitButton;

    public final android.widget.LinearLayout optionsLayout;

    public final android.widget.RadioGroup groupOne;

    public final android.widget.RadioGroup groupTwo;

    public final android.widget.RadioGroup groupThree;

    public final android.widget.RadioGroup groupFour;

    public final android.widget.RadioGroup groupFive;

    /**
     * A nested binding for an included layout rather than a plain view, with its own views and
     * rebind cycle.
     */
    public final BizEditTextBinding optionsGroup;

    public final android.widget.LinearLayout footerLayout;

    public final android.widget.TextView titleText;

    public final android.widget.TextView summaryText;

    /**
     * Arguments run group by group: four RadioButtons then groupOne, three then groupTwo, five
     * then groupThree, four then groupFour, three then groupFive, thirty views in all; only the
     * RadioGroups are stored.
     */
    public OptionsBindingBase(Object bindingComponent, View root, int localFieldCount,
                              android.widget.Button submitButton,
                              android.widget.LinearLayout optionsLayout,
                              android.widget.RadioButton groupRadioOne,
                              android.widget.RadioButton groupRadioTwo,
                              android.widget.RadioButton groupRadioThree,
                              android.widget.RadioButton groupRadioFour,
                              android.widget.RadioGroup groupOne,
                              android.widget.RadioButton groupPriceOne,
                              android.widget.RadioButton groupPriceTwo,
                              android.widget.RadioButton groupPriceThree,
                              android.widget.RadioGroup groupTwo,
                              android.widget.RadioButton groupBtwnOne,
                              android.widget.RadioButton groupBtwnTwo,
                              android.widget.RadioButton groupBtwnThree,
                              android.widget.RadioButton groupBtwnFour,
                              android.widget.RadioButton groupBtwnFive,
                              android.widget.RadioGroup groupThree,
                              android.widget.RadioButton groupRelatedOne,
                              android.widget.RadioButton groupRelatedTwo,
                              android.widget.RadioButton groupRelatedThree,
                              android.widget.RadioButton groupRelatedFour,
                              android.widget.RadioGroup groupFour,
                              android.widget.RadioButton groupCondOne,
                              android.widget.RadioButton groupCondTwo,
                              android.widget.RadioButton groupCondThree,
                              android.widget.RadioGroup groupFive,
                              BizEditTextBinding optionsGroup,
                              android.widget.LinearLayout footerLayout,
                              android.widget.TextView titleText,
                              android.widget.TextView summaryText) {
        super(bindingComponent, root, localFieldCount);

        // views
        this.submitButton = submitButton;
        this.optionsLayout = optionsLayout;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.groupThree = groupThree;
        this.groupFour = groupFour;
        this.groupFive = groupFive;
        this.optionsGroup = optionsGroup;
        // Makes this binding the container of the included one, so that binding's rebind requests
        // are handled through this one; it reads the field, so it must follow the assignment
        // above.
        setContainedBinding(this.optionsGroup);
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.summaryText = summaryText;
    }
}
