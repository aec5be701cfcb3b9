/*
 * Holds the views of a receipt entry form for a subclass to bind: two buttons, a check box, four
 * amount EditText fields, a BlockedSelectionEditText, two spinners, three layouts, title and total
 * text and a FlexibleToolBar. The constructor only forwards the component, root and local field
 * count to ViewDataBinding and stores each view in a final field. Every binding method must come
 * from the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.comm.ui.BlockedSelectionEditText;
import com.brilalin.sws.ui.FlexibleToolBar;

public abstract class ReceiptFormBaseBinding extends ViewDataBinding {
    public final Button button1;
    public final Button button2;
    public final CheckBox checkBox;
    public final LinearLayout layoutFirst;
    public final EditText amountEdit1;
    public final EditText amountEdit2;
    public final EditText amountEdit3;
    public final EditText amountEdit4;
    public final BlockedSelectionEditText searchEdit;
    public final TextView titleText;
    public final LinearLayout layoutSecond;
    public final LinearLayout layoutThird;
    public final Spinner spinnerFirst;
    public final Spinner spinnerSecond;
    public final TextView totalText;
    public final FlexibleToolBar toolbar;

    public ReceiptFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button1
        , Button button2
        , CheckBox checkBox
        , LinearLayout layoutFirst
        , EditText amountEdit1
        , EditText amountEdit2
        , EditText amountEdit3
        , EditText amountEdit4
        , BlockedSelectionEditText searchEdit
        , TextView titleText
        , LinearLayout layoutSecond
        , LinearLayout layoutThird
        , Spinner spinnerFirst
        , Spinner spinnerSecond
        , TextView totalText
        , FlexibleToolBar toolbar) {
        // The four EditText parameters sit side by side, as do the two Spinner and two Button
        // parameters. Swapped arguments compile and silently exchange fields, so the caller's
        // order must match this list.
        super(_bindingComponent, _root, _localFieldCount);
        this.button1 = button1;
        this.button2 = button2;
        this.checkBox = checkBox;
        this.layoutFirst = layoutFirst;
        this.amountEdit1 = amountEdit1;
        this.amountEdit2 = amountEdit2;
        this.amountEdit3 = amountEdit3;
        this.amountEdit4 = amountEdit4;
        this.searchEdit = searchEdit;
        this.titleText = titleText;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.spinnerFirst = spinnerFirst;
        this.spinnerSecond = spinnerSecond;
        this.totalText = totalText;
        this.toolbar = toolbar;
    }

}
