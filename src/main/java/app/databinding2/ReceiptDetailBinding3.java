/*
 * Holds a receipt detail screen's views and four included layouts, many under two names, plus a
 * detail view model field. The constructor assigns each argument to its fields. It also registers
 * every included binding with this one as its container through setContainedBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailViewModel;
import com.brilalin.sws.ui.FlexibleToolBar;

public abstract class ReceiptDetailBinding3 extends ViewDataBinding {

	public ReceiptDetailViewModel detailViewModel;
	public final WheelPicker areaWheel;
	public final ImageButton arrowButton;
	public final TextView arrowText;
	public final Button cancelButton;
	public final RelativeLayout detailButton;
	public final LinearLayout doneLayout;
	public final ImageView doneImage;
	public final LinearLayout itemAreaButton;
	public final LinearLayout itemDateButton;
	public final LinearLayout itemTypeButton;
	public final LinearLayout memoButton;
	public final RecyclerView scrlContent;
	public final LinearLayout topToolbar;
	public final HorizontalScrollBinding tvApvCnc;
	public final CropLayoutBinding tvApvrsId;
	public final ReceiptDetailBinding tvApvsDt;
	public final RecyclerTextBinding tvCclsId;
	public final FlexibleToolBar docToolbar;
	public final TextView tvHlddsc;
	public final TextView tvHldnam;
	public final TextView tvHldseq;
	public final TextView tvHlfdlv;
	public final TextView tvHoldsc;
	public final TextView tvHoldnm;
	public final TextView tvHoldvl;
	// Names the receipt-detail screen and ReceiptDetailBinding4 read the same views and includes by.
	public final ImageButton closeButton;
	public final Button saveButton;
	public final LinearLayout bodyLayout;
	public final LinearLayout memoLayout;
	public final LinearLayout typeLayout;
	public final LinearLayout areaLayout;
	public final LinearLayout footerLayout;
	public final RelativeLayout headerLayout;
	public final CropLayoutBinding itemDetailBinding;
	public final ReceiptDetailBinding sumBinding;
	public final RecyclerTextBinding taxBinding;
	public final RecyclerTextBinding receiptUserBinding;
	public final HorizontalScrollBinding itemInfoBinding;
	public final FlexibleToolBar toolbar;
	public final TextView typeText;
	public final TextView amountText;
	public final TextView noteText;
	public final TextView rateText;
	public final TextView totalText;

	/**
	 * Arguments fill the first naming set in order. For example, wheelPicker goes to areaWheel,
	 * dateButton to itemAreaButton and signButton to itemDateButton.
	 */
	public ReceiptDetailBinding3(Object component, View root, int index, WheelPicker wheelPicker, ImageButton imageButton, TextView label,
									Button button, RelativeLayout headerWrapper, LinearLayout approvalHeader,
									ImageView approvalIcon, LinearLayout dateButton, LinearLayout signButton, LinearLayout txtAccountHolder,
									LinearLayout dateButton2, RecyclerView notificationList, LinearLayout approvalLine,
									HorizontalScrollBinding signatureBinding, CropLayoutBinding listBinding, ReceiptDetailBinding mainInfoBinding,
									RecyclerTextBinding headerBinding, FlexibleToolBar signatureBlock, TextView signatureField,
									TextView businessNumber, TextView notificationField, TextView copyField, TextView originalField,
									TextView accountHolder,
									TextView expirationField) {
		super(component, root, index);
		this.areaWheel = wheelPicker;
		this.arrowButton = imageButton;
		this.arrowText = label;
		this.cancelButton = button;
		this.detailButton = headerWrapper;
		this.doneLayout = approvalHeader;
		this.doneImage = approvalIcon;
		this.itemAreaButton = dateButton;
		this.itemDateButton = signButton;
		this.itemTypeButton = txtAccountHolder;
		this.memoButton = dateButton2;
		this.scrlContent = notificationList;
		this.topToolbar = approvalLine;
		// Each include is registered right after it is stored. The four calls cover all four
		// included binding types the class holds.
		this.tvApvCnc = signatureBinding;
		setContainedBinding(this.tvApvCnc);
		this.tvApvrsId = listBinding;
		setContainedBinding(this.tvApvrsId);
		this.tvApvsDt = mainInfoBinding;
		setContainedBinding(this.tvApvsDt);
		this.tvCclsId = headerBinding;
		setContainedBinding(this.tvCclsId);
		this.docToolbar = signatureBlock;
		this.tvHlddsc = signatureField;
		this.tvHldnam = businessNumber;
		this.tvHldseq = notificationField;
		this.tvHlfdlv = copyField;
		this.tvHoldsc = originalField;
		this.tvHoldnm = accountHolder;
		this.tvHoldvl = expirationField;
		// In the second naming set, closeButton is the same ImageButton as arrowButton, saveButton
		// the same Button as cancelButton, and bodyLayout the same layout as doneLayout.
		this.closeButton = imageButton;
		this.saveButton = button;
		this.bodyLayout = approvalHeader;
		// The item buttons map across: areaLayout is itemAreaButton, footerLayout is
		// itemDateButton, typeLayout is itemTypeButton and memoLayout is memoButton.
		this.memoLayout = dateButton2;
		this.typeLayout = txtAccountHolder;
		this.areaLayout = dateButton;
		this.footerLayout = signButton;
		this.headerLayout = headerWrapper;
		// headerBinding backs tvCclsId, taxBinding and receiptUserBinding, so work done through
		// one of them is seen by the others. listBinding is both itemDetailBinding and tvApvrsId.
		this.itemDetailBinding = listBinding;
		this.sumBinding = mainInfoBinding;
		this.taxBinding = headerBinding;
		this.receiptUserBinding = headerBinding;
		this.itemInfoBinding = signatureBinding;
		// toolbar and docToolbar are the same FlexibleToolBar.
		this.toolbar = signatureBlock;
		// The text aliases run in reverse order: typeText is tvHoldvl, noteText is tvHoldnm,
		// amountText is tvHlfdlv, rateText is tvHldseq and totalText is tvHlddsc. tvHldnam and
		// tvHoldsc have no second name.
		this.typeText = expirationField;
		this.amountText = copyField;
		this.noteText = accountHolder;
		this.rateText = notificationField;
		this.totalText = signatureField;
	}

}
