/*
 * Holds the views of a terms-and-register screen for DialogBaseBinding: a toolbar, terms texts and
 * checkboxes, three buttons and a tooltip anchor view. No values are bound. setVariable accepts
 * the view model id 89 and reports it as set, and executeBindings only clears the pending bits.
 * The constructor maps ten views, keeps the root in rootLayout, clears its tag and marks a full
 * rebind, so hasPendingBindings is true until the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.card.base.BaseViewModel;

import com.telvavia.bizplay.R;
import com.brilalin.sws.ui.FlexibleToolBar;

public class TermsRegisterBinding extends DialogBaseBinding {

	// ===========================================================
	// Fields
	// ===========================================================

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots 1 to 9 come from view ids; slot 0 comes from the root's binding tag.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.btn_register_method, 2);
		sViewsWithIds.put(R.id.btn_goto_register, 3);
		sViewsWithIds.put(R.id.term1, 4);
		sViewsWithIds.put(R.id.chk_term1, 5);
		sViewsWithIds.put(R.id.term2, 6);
		sViewsWithIds.put(R.id.chk_term2, 7);
		sViewsWithIds.put(R.id.btn_connect_receipt, 8);
		sViewsWithIds.put(R.id.v_tooltip_point, 9);
	}

	public final LinearLayout rootLayout;

	/**
	 * Only bit 0x2 is raised, by invalidateAll; the constructor replaces the -1 start value.
	 */
	public long mDirtyFlags = -1;

	// ===========================================================
	// Constructors
	// ===========================================================

	public TermsRegisterBinding(DataBindingComponent bindingComponent, View root) {
		// 10 slots, indexes 0 to 9.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private TermsRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (Button) bindings[8]
			, (Button) bindings[3]
			, (Button) bindings[2]
			, (CheckBox) bindings[5]
			, (CheckBox) bindings[7]
			, (TextView) bindings[4]
			, (TextView) bindings[6]
			, (FlexibleToolBar) bindings[1]
			, (View) bindings[9]
			);
		// The root is held here because the base class only receives slots 1 to 9.
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		// 89 is the binding variable id of the view model
		if (89 == variableId) {
			// The cast throws ClassCastException for a value of another type; null passes the
			// cast.
			BaseViewModel viewModel = (BaseViewModel) value;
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
			// No expressions to evaluate; clearing the bits ends the pending state.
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
