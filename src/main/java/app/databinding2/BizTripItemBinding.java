/*
 * Holds a business-trip item row's radio button and name text, fixed at construction, plus a
 * mutable item field for the row's data.
 */
package app.databinding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.model.receipt.biztrip.BizTripItem;

public abstract class BizTripItemBinding extends ViewDataBinding {

	public BizTripItem item;
	public final RadioButton radioButton;
	public final TextView tvName;

	public BizTripItemBinding(Object component, View root, int index, RadioButton radioButton1, TextView textView) {
		super(component, root, index);
		this.radioButton = radioButton1;
		this.tvName = textView;
	}

}
