/*
 * Holds the views of a card menu for ImageTextBaseBinding: two tooltip icons, two row containers
 * and five text items. No data variables are bound. The constructor maps ten views, keeps the root
 * in rootLayout, clears its binding tag and marks a full rebind. executeBindings only resets the
 * pending bits, so hasPendingBindings turns false after the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

public class CardMenuBinding extends ImageTextBaseBinding {

	// ===========================================================
	// Fields
	// ===========================================================

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots 1 to 9 come from view ids; slot 0, the root, comes from its binding tag.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ln_link_kakao, 1);
		sViewsWithIds.put(R.id.tv_link_kakao, 2);
		sViewsWithIds.put(R.id.iv_card_kakao_tooltip, 3);
		sViewsWithIds.put(R.id.ln_register_card, 4);
		sViewsWithIds.put(R.id.tv_register_card, 5);
		sViewsWithIds.put(R.id.iv_card_reg_tooltip, 6);
		sViewsWithIds.put(R.id.tv_edit_card, 7);
		sViewsWithIds.put(R.id.tv_del_card, 8);
		sViewsWithIds.put(R.id.tv_back, 9);
	}

	public final LinearLayout rootLayout;

	/**
	 * Bit 0x1 from invalidateAll is the only flag used; the constructor replaces the -1 start
	 * value.
	 */
	public long mDirtyFlags = -1;

	// ===========================================================
	// Constructors
	// ===========================================================

	public CardMenuBinding(DataBindingComponent bindingComponent, View root) {
		// 10 slots, indexes 0 to 9.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private CardMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ImageView) bindings[3]
			, (ImageView) bindings[6]
			, (LinearLayout) bindings[1]
			, (LinearLayout) bindings[4]
			, (TextView) bindings[9]
			, (TextView) bindings[8]
			, (TextView) bindings[7]
			, (TextView) bindings[2]
			, (TextView) bindings[5]
			);
		// The root is kept here because it is not among the views passed to the base class.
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
		return variableSet;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public void executeBindings() {
		synchronized(this) {
			// Nothing to evaluate; the pass only marks the binding as up to date.
			mDirtyFlags = 0;
		}
	}
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observed fields, so this never asks for a rebind.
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
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

}
