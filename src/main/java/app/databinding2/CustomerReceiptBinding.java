/*
 * Holds typed references to the checkboxes, radio buttons, labels, image and layouts of a customer
 * receipt row, plus two bindable variables: a customer record and an adapter. The constructor only
 * stores the views it is handed, so dirty tracking and view refreshing live in a concrete
 * subclass, which must implement setCustomer and setItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.model.receipt.detail.item.BP_CUST_REC;
import app.receipt.detail.expenseacct.ExpenseAcctListAdapter;

public abstract class CustomerReceiptBinding extends ViewDataBinding {
    /**
     * Customer record set through setCustomer; it stays null until a value is set, and null is a
     * legal value.
     */
    @Bindable
    public BP_CUST_REC mCustomer;
    @NonNull
    public final CheckBox checkAll;
    @NonNull
    public final CheckBox checkSelect;
    @NonNull
    public final LinearLayout layoutMain;
    /**
     * Adapter variable set through setItem; null until set.
     */
    @Bindable
    public ExpenseAcctListAdapter mItem;
    @NonNull
    public final CheckBox checkOption;

    @NonNull
    public final CheckBox checkOptionAlt;

    @NonNull
    public final ImageView imageAttach;

    @NonNull
    public final LinearLayout layoutExtra;

    @NonNull
    public final RadioButton radioFirst;

    @NonNull
    public final RadioButton radioSecond;

    @NonNull
    public final TextView labelAmount;

    @NonNull
    public final TextView labelDate;

    @NonNull
    public final TextView labelTitle;

    @NonNull
    public final TextView labelStatus;

    @NonNull
    public final TextView labelNote;

    @NonNull
    public final TextView labelTotal;

    /**
     * Views are matched by position only: swapping two arguments of the same type, such as two
     * TextViews or two CheckBoxes, still compiles but binds each field to the wrong view.
     */
    public CustomerReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkAll, CheckBox checkSelect, LinearLayout layoutMain, CheckBox checkOption, CheckBox checkOptionAlt, ImageView imageAttach, LinearLayout layoutExtra, LinearLayout layoutMenu, RadioButton radioFirst, RadioButton radioSecond, TextView labelAmount, TextView labelDate, TextView labelTitle, TextView labelStatus, TextView labelNote, TextView labelTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkAll = checkAll;
        this.checkSelect = checkSelect;
        this.layoutMain = layoutMain;
        this.checkOption = checkOption;
        this.checkOptionAlt = checkOptionAlt;
        this.imageAttach = imageAttach;
        this.layoutExtra = layoutExtra;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.labelAmount = labelAmount;
        this.labelDate = labelDate;
        this.labelTitle = labelTitle;
        this.labelStatus = labelStatus;
        this.labelNote = labelNote;
        this.labelTotal = labelTotal;
    }

    /**
     * Both setters accept null, per their annotations.
     */
    public abstract void setCustomer(@Nullable BP_CUST_REC customer);

    public abstract void setItem(@Nullable ExpenseAcctListAdapter item);

}
