/*
 * Holds the views of a bookmark list row for OptionsBaseBinding without binding any data to them.
 * The constructor maps eight views from the inflated row, passes them to the base class and marks
 * a full rebind. executeBindings only clears the pending bits, so hasPendingBindings reports true
 * from construction until the first binding pass runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

public class BookmarkItemBinding extends OptionsBaseBinding {

	// ===========================================================
	// Fields
	// ===========================================================

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots 1 to 7 come from view ids; slot 0, the row root, is found through its binding tag.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.chk_check, 1);
		sViewsWithIds.put(R.id.radio_button, 2);
		sViewsWithIds.put(R.id.chk_bookmark, 3);
		sViewsWithIds.put(R.id.tv_name, 4);
		sViewsWithIds.put(R.id.tv_desc, 5);
		sViewsWithIds.put(R.id.tv_code, 6);
		sViewsWithIds.put(R.id.iv_more, 7);
	}

	/**
	 * Only bit 0x1, set by invalidateAll, is ever raised; the constructor replaces the -1 start
	 * value.
	 */
	public long mDirtyFlags = -1;

	// ===========================================================
	// Constructors
	// ===========================================================

	public BookmarkItemBinding(DataBindingComponent bindingComponent, View root) {
		// 8 is the array size, covering slot 0 and the seven id slots.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private BookmarkItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (CheckBox) bindings[3]
			, (CheckBox) bindings[1]
			, (ImageView) bindings[7]
			, (LinearLayout) bindings[0]
			, (RadioButton) bindings[2]
			, (TextView) bindings[6]
			, (TextView) bindings[5]
			, (TextView) bindings[4]
			);
		// layout is the base-class field filled from slot 0; its binding tag is cleared once
		// mapping is done.
		this.layout.setTag(null);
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
			// There are no expressions to evaluate, so a binding pass only clears the pending
			// bits.
			mDirtyFlags = 0;
		}
	}
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observed fields, so nothing here ever requests a rebind.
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
