/*
 * Holds a deletable list item's views (a title, a delete area and its icon) for ItemBaseBinding,
 * with no data bound. The constructor maps four views, keeps the root in rootLayout, clears its
 * tag and marks a full rebind. executeBindings then only clears that pending bit.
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

public class DeleteItemBinding extends ItemBaseBinding {

	// ===========================================================
	// Fields
	// ===========================================================

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots 1 to 3 come from view ids; slot 0, the root, comes from its binding tag.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_title, 1);
		sViewsWithIds.put(R.id.ln_del, 2);
		sViewsWithIds.put(R.id.iv_del, 3);
	}

	public final LinearLayout rootLayout;

	/**
	 * Only bit 0x1 is used; the constructor replaces the -1 start value.
	 */
	public long mDirtyFlags = -1;

	// ===========================================================
	// Constructors
	// ===========================================================

	public DeleteItemBinding(DataBindingComponent bindingComponent, View root) {
		// 4 slots, indexes 0 to 3.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private DeleteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ImageView) bindings[3]
			, (LinearLayout) bindings[2]
			, (TextView) bindings[1]
			);
		// Kept here because the base class only receives slots 1 to 3.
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
			// A pass has nothing to evaluate and only resets the bits, so hasPendingBindings turns
			// false.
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
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

}
