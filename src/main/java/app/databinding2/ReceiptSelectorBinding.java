/*
 * Abstract binding base for a selector screen with two radio choices, three texts, a toolbar and a
 * confirm button. Most views are stored under two names, so each pair of fields refers to one view
 * object. The item container passed in is not kept, and the view model is null until assigned.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.card.registration.ApplyCardViewModel;

import com.brilalin.sws.ui.FlexibleToolBar;

public abstract class ReceiptSelectorBinding extends ViewDataBinding {
	public final Button confirmButton;

	public final RadioButton firstRadio;
	public final TextView firstTxt;

	public final RadioButton secondRd;
	public final TextView secondTxt;

	public final TextView thirdItem;

	public final FlexibleToolBar toolbar;

	public ApplyCardViewModel viewModel;

	// Names other screens read the same views by.
	public final TextView titleText;
	public final TextView descriptionText;
	public final FlexibleToolBar toolBar;
	public final RadioButton appointedRadio;
	public final RadioButton unspecifiedRadio;
	public final TextView dateText;
	public ReceiptSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
			, Button btn_confirm
			, LinearLayout ln_items
			, RadioButton rd_cencel
			, RadioButton rd_company
			, FlexibleToolBar toolbar
			, TextView tv_company
			, TextView tv_other
			, TextView tv_serialno) {
		super(_bindingComponent, _root, _localFieldCount);
		// Pairs: titleText and thirdItem get tv_serialno, descriptionText and firstTxt get
		// tv_company, dateText and secondTxt get tv_other, appointedRadio and firstRadio get
		// rd_cencel, and unspecifiedRadio and secondRd get rd_company.
		this.titleText = tv_serialno;
		this.descriptionText = tv_company;
		this.toolBar = toolbar;
		this.appointedRadio = rd_cencel;
		this.unspecifiedRadio = rd_company;
		this.dateText = tv_other;
		this.confirmButton = btn_confirm;
		this.firstRadio = rd_cencel;
		this.secondRd = rd_company;
		this.toolbar = toolbar;
		this.firstTxt = tv_company;
		this.secondTxt = tv_other;
		this.thirdItem = tv_serialno;
	}

}
