/*
 * Declares the row binding for one business-trip category: a radio button, a label, and the
 * category record shown in that row.
 */
package app.databinding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.model.receipt.biztrip.BIZ_TRIP_CTG_REC;

public abstract class BizTripCategoryBinding extends ViewDataBinding {

    public final RadioButton radioButton;
    public final TextView nameText;
    /**
     * Settable category record; this class declares no setter for it.
     */
    public BIZ_TRIP_CTG_REC category;

    public BizTripCategoryBinding(Object bindingComponent, View root, int localFieldCount
        , RadioButton radioCategory, TextView categoryText) {
        super(bindingComponent, root, localFieldCount);
        this.radioButton = radioCategory;
        this.nameText = categoryText;
    }
}
