/*
 * Abstract data-binding base for a summary layout made of ten LinearLayout rows and fourteen
 * TextView values. Its constructor forwards the binding component, root view and observed-field
 * count to ViewDataBinding. It then copies each view argument into the final field of the same
 * name, rows first and values after. It holds no view model or dirty state of its own.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryBindingBase extends ViewDataBinding {

    // views
    public final android.widget.LinearLayout rowOne;

    /**
     * Row fields are numbered in constructor order, with rowOne receiving the first LinearLayout
     * argument.
     */
    public final android.widget.LinearLayout rowTwo;

    public final android.widget.LinearLayout rowThree;

    public final android.widget.LinearLayout rowFour;

    public final android.widget.LinearLayout rowFive;

    public final android.widget.LinearLayout rowSix;

    public final android.widget.LinearLayout rowSeven;

    public final android.widget.LinearLayout rowEight;

    public final android.widget.LinearLayout rowNine;

    public final android.widget.LinearLayout rowTen;

    public final android.widget.TextView valueOne;

    public final android.widget.TextView valueTwo;

    public final android.widget.TextView valueThree;

    public final android.widget.TextView valueFour;

    public final android.widget.TextView valueFive;

    public final android.widget.TextView valueSix;

    public final android.widget.TextView valueSeven;

    public final android.widget.TextView valueEight;

    public final android.widget.TextView valueNine;

    public final android.widget.TextView valueTen;

    public final android.widget.TextView valueEleven;

    public final android.widget.TextView valueTwelve;

    public final android.widget.TextView valueThirteen;

    public final android.widget.TextView valueFourteen;

    /**
     * All 24 view arguments are of just two types, so the compiler cannot catch two rows or two
     * values passed in the wrong order; a subclass must follow this exact order.
     */
    public SummaryBindingBase(Object bindingComponent, View root, int localFieldCount,
                              android.widget.LinearLayout rowOne,
                              android.widget.LinearLayout rowTwo,
                              android.widget.LinearLayout rowThree,
                              android.widget.LinearLayout rowFour,
                              android.widget.LinearLayout rowFive,
                              android.widget.LinearLayout rowSix,
                              android.widget.LinearLayout rowSeven,
                              android.widget.LinearLayout rowEight,
                              android.widget.LinearLayout rowNine,
                              android.widget.LinearLayout rowTen,
                              android.widget.TextView valueOne,
                              android.widget.TextView valueTwo,
                              android.widget.TextView valueThree,
                              android.widget.TextView valueFour,
                              android.widget.TextView valueFive,
                              android.widget.TextView valueSix,
                              android.widget.TextView valueSeven,
                              android.widget.TextView valueEight,
                              android.widget.TextView valueNine,
                              android.widget.TextView valueTen,
                              android.widget.TextView valueEleven,
                              android.widget.TextView valueTwelve,
                              android.widget.TextView valueThirteen,
                              android.widget.TextView valueFourteen) {
        // Fields are set only after the superclass constructor returns; until then every view
        // field is null.
        super(bindingComponent, root, localFieldCount);

        // views
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.rowNine = rowNine;
        this.rowTen = rowTen;
        // Nothing here pairs a value with a row; the fourteen values are stored independently of
        // the ten rows.
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
        this.valueNine = valueNine;
        this.valueTen = valueTen;
        this.valueEleven = valueEleven;
        this.valueTwelve = valueTwelve;
        this.valueThirteen = valueThirteen;
        this.valueFourteen = valueFourteen;
    }
}
