/*
 * Holds the views of a card registration form for ReceiptFormBaseBinding: a terms checkbox, type
 * and carrier spinners, name, birth date, digit, phone and code fields, and auth and register
 * buttons. No values are bound. setVariable accepts the view model id 40 and reports it as set,
 * and executeBindings only clears the pending bits. The constructor maps sixteen views, clears the
 * root's binding tag and marks a full rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.kakaopay.card.KakaoPayLinkViewModel;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.ui.BlockedSelectionEditText;
import com.brilalin.sws.ui.FlexibleToolBar;

public class CardRegisterBinding2 extends ReceiptFormBaseBinding {

	// ===========================================================
	// Fields
	// ===========================================================

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots 1 to 15 come from view ids; slot 0 is the root layout found through its tag.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.term, 2);
		sViewsWithIds.put(R.id.chk_term, 3);
		sViewsWithIds.put(R.id.spinner_type, 4);
		sViewsWithIds.put(R.id.et_name, 5);
		sViewsWithIds.put(R.id.et_dob, 6);
		sViewsWithIds.put(R.id.last_digits_container, 7);
		sViewsWithIds.put(R.id.et_last_digits, 8);
		sViewsWithIds.put(R.id.et_stars, 9);
		sViewsWithIds.put(R.id.spiner_telecom, 10);
		sViewsWithIds.put(R.id.et_phone, 11);
		sViewsWithIds.put(R.id.ll_code, 12);
		sViewsWithIds.put(R.id.et_code, 13);
		sViewsWithIds.put(R.id.btn_auth, 14);
		sViewsWithIds.put(R.id.btn_register, 15);
	}

	/**
	 * Only bit 0x2, set by invalidateAll, is ever raised; the constructor replaces the -1 start
	 * value.
	 */
	public long mDirtyFlags = -1;

	// ===========================================================
	// Constructors
	// ===========================================================

	public CardRegisterBinding2(DataBindingComponent bindingComponent, View root) {
		// 16 slots, indexes 0 to 15.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
	}

	private CardRegisterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (Button) bindings[14]
			, (Button) bindings[15]
			, (CheckBox) bindings[3]
			, (LinearLayout) bindings[0]
			, (EditText) bindings[13]
			, (EditText) bindings[6]
			, (EditText) bindings[8]
			, (EditText) bindings[5]
			, (BlockedSelectionEditText) bindings[11]
			, (TextView) bindings[9]
			, (LinearLayout) bindings[7]
			, (LinearLayout) bindings[12]
			, (Spinner) bindings[10]
			, (Spinner) bindings[4]
			, (TextView) bindings[2]
			, (FlexibleToolBar) bindings[1]
			);
		// layoutFirst is the base-class field holding slot 0, the root layout.
		this.layoutFirst.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		// 40 is the binding variable id of the view model
		if (40 == variableId) {
			// The cast throws ClassCastException for a value of another type; null passes the
			// cast.
			KakaoPayLinkViewModel viewModel = (KakaoPayLinkViewModel) value;
		}
		else {
			// Any other id returns false.
			variableSet = false;
		}
		return variableSet;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public void executeBindings() {
		synchronized(this) {
			// No expressions are bound, so a pass only clears the bits.
			mDirtyFlags = 0;
		}
	}
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return mDirtyFlags != 0;
		}
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

}
