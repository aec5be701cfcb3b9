/*
 * Binds an inflated settings row layout to an ItemOption. The constructor maps the view tree into
 * an array of views by index, passes most of them to SettingsBaseBinding and keeps the root and
 * one text view itself. setSettings, or setVariable with id 20, stores the option and sets dirty
 * bit 0x1; invalidateAll sets bit 0x2; either one then asks for a rebind. executeBindings later
 * takes and clears the bits under the object's lock and, if either bit was set, writes the
 * option's itemName into that text view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.receipt.request.setting.ItemOption;

import com.telvavia.bizplay.R;

public class AccountInputBinding extends SettingsBaseBinding {

	// ===========================================================
	// Fields
	// ===========================================================

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps layout view ids to slots in the array built by mapBindings; slots 0 and 1 are not
	 * listed because those two views are found through their binding tags instead.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.item_body, 2);
		sViewsWithIds.put(R.id.ch_input_direct, 3);
		sViewsWithIds.put(R.id.tv_bgt_lmt_amt, 4);
		sViewsWithIds.put(R.id.usage_recommend, 5);
		sViewsWithIds.put(R.id.tv_item_value, 6);
		sViewsWithIds.put(R.id.et_input_direct, 7);
		sViewsWithIds.put(R.id.ll_account, 8);
		sViewsWithIds.put(R.id.tv_bank_value, 9);
		sViewsWithIds.put(R.id.et_account_no, 10);
		sViewsWithIds.put(R.id.item_no_deduction, 11);
		sViewsWithIds.put(R.id.tv_no_deduction, 12);
		sViewsWithIds.put(R.id.toggle_no_deduction, 13);
		sViewsWithIds.put(R.id.iv_item_line, 14);
	}

	public final LinearLayout rootLayout;

	/**
	 * Pending-change bits: 0x1 means the settings object changed and 0x2 means a full rebind; the
	 * starting value of -1 is replaced by invalidateAll at the end of the constructor.
	 */
	public long mDirtyFlags = -1;

	// ===========================================================
	// Constructors
	// ===========================================================

	public final TextView binding;
	public AccountInputBinding(DataBindingComponent bindingComponent, View root) {
		// 15 is the size of the view array, one slot for each index 0 to 14 used below.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
	}

	private AccountInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (CheckBox) bindings[3]
			, (EditText) bindings[10]
			, (EditText) bindings[7]
			, (LinearLayout) bindings[2]
			, (LinearLayout) bindings[11]
			, (ImageView) bindings[14]
			, (LinearLayout) bindings[8]
			, (SwitchCompat) bindings[13]
			, (TextView) bindings[9]
			, (TextView) bindings[4]
			, (TextView) bindings[1]
			, (TextView) bindings[6]
			, (TextView) bindings[12]
			, (TextView) bindings[5]
			);
		// Slot 1 is kept here as well as passed to the base class, since executeBindings writes
		// the item name into it.
		this.binding = (TextView) bindings[1];
		this.rootLayout = (LinearLayout) bindings[0];
		// Once mapBindings has filled the array, the binding tags on these views are no longer
		// needed, so they are cleared.
		this.rootLayout.setTag(null);
		this.binding.setTag(null);
		setRootTag(root);
		// Marks a full rebind so the first pass sets the text even if setSettings is never called.
		invalidateAll();
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	@Override
	public void setSettings(ItemOption settings) {
		this.mSettings = settings;
		synchronized(this) {
			// Set under the lock that executeBindings uses to take and clear the bits, so a change
			// made while a pass runs stays pending for the next pass.
			mDirtyFlags |= 0x1L;
		}
		// 20 is the binding variable id of the item option
		notifyPropertyChanged(20);
		super.requestRebind();
	}
	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		// Only id 20 is accepted; any other id returns false and leaves the binding as it was.
		if (20 == variableId) {
			setSettings((ItemOption) value);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Snapshot and clear in one locked step; a setter that runs after this sets fresh bits
			// that hasPendingBindings will report.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		String textValue = null;
		ItemOption settings = this.mSettings;

		// Mask 0x3 covers both bits: flags 0x2 after the constructor give 2, flags 0x1 after
		// setSettings give 1, and either way the text is rewritten; with flags 0 the view is not
		// touched.
		int jvmFlag = (int) ((dirtyFlags >> 0) & 0x3L);
		if (jvmFlag != 0) {
			// A null option leaves textValue null, so null text is handed on instead of an item
			// name.
			if (settings != null) {
				textValue = settings.itemName;
			}
		}

		if (jvmFlag != 0) {
			b.h.l.f_2.a(this.binding, (CharSequence) textValue);
		}
	}
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are tracked, so field changes never cause a rebind.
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
