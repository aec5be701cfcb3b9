/*
 * Holds an approval-type radio row's button and root layout. It also has an item field and an
 * abstract setSelectedItem that concrete subclasses implement to supply the row's ApprovalType.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import app.approval.typepicker.ApprovalType;

public abstract class RadioItemBinding extends ViewDataBinding {

	public ApprovalType item;
	public final RadioButton radioBtn;
	public final LinearLayout rootLayout;

	public RadioItemBinding(Object component, View root, int index, RadioButton radioButton, LinearLayout linearLayout) {
		super(component, root, index);
		this.radioBtn = radioButton;
		this.rootLayout = linearLayout;
	}

	public abstract void setSelectedItem(ApprovalType approvalType);

}
