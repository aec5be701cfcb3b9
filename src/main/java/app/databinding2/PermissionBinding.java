/*
 * Connects a permission prompt's two buttons to a PermissionViewModel. The constructor creates two
 * PositionClickListener objects that call back into this binding with ids 1 and 2, and
 * executeBindings attaches them to the confirm and cancel buttons when bit 0x2 from invalidateAll
 * is set. A click runs onItemClicked, which reads mViewModel at the moment of the click, so a
 * model set after the listeners were attached is still used. setViewModel sets bit 0x1, which by
 * itself attaches nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.PositionClickListener;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.permission.PermissionViewModel;

public class PermissionBinding extends PermissionBaseBinding implements PositionClickListener.ClickCallback {

	// ===========================================================
	// Fields
	// ===========================================================

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots 3 to 7 come from view ids; slots 0, 1 and 2 are found through binding tags.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_message, 3);
		sViewsWithIds.put(R.id.tv_contact, 4);
		sViewsWithIds.put(R.id.tv_phone, 5);
		sViewsWithIds.put(R.id.tv_camera, 6);
		sViewsWithIds.put(R.id.tv_storage, 7);
	}

	public final LinearLayout rootLayout;
	/**
	 * Listener for cancelButton, created with id 2.
	 */
	public final View.OnClickListener secondClickListener;
	/**
	 * Listener for confirmButton, created with id 1.
	 */
	public final View.OnClickListener firstClickListener;

	/**
	 * Bit 0x1 is a new view model and bit 0x2 a full rebind; the constructor replaces the -1 start
	 * value.
	 */
	public long mDirtyFlags = -1;

	// ===========================================================
	// Constructors
	// ===========================================================

	public PermissionBinding(DataBindingComponent bindingComponent, View root) {
		// 8 slots, indexes 0 to 7.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private PermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (Button) bindings[1]
			, (Button) bindings[2]
			, (TextView) bindings[6]
			, (TextView) bindings[4]
			, (TextView) bindings[3]
			, (TextView) bindings[5]
			, (TextView) bindings[7]
			);
		this.confirmButton.setTag(null);
		this.cancelButton.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Created before invalidateAll so the first binding pass has non-null listeners to attach.
		this.secondClickListener = new PositionClickListener(this, 2);
		this.firstClickListener = new PositionClickListener(this, 1);
		invalidateAll();
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	@Override
	public void setViewModel(PermissionViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized(this) {
			// Set under the same lock executeBindings uses to read and clear the bits.
			mDirtyFlags |= 0x1L;
		}
		// 104 is the binding variable id of the view model
		notifyPropertyChanged(104);
		super.requestRebind();
	}
	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		if (104 == variableId) {
			setViewModel((PermissionViewModel) value);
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
	public final void onItemClicked(int id, View view) {
		// id is the number given to the PositionClickListener: 1 for confirm and 2 for cancel; any
		// other id does nothing.
		switch (id) {
		case 1: {
			final PermissionViewModel viewModel = this.mViewModel;
			// A click that happens before any view model is set is ignored.
			if (viewModel != null) {
				viewModel.onConfirmClicked();
			}
			break;
		}
		case 2: {
			final PermissionViewModel viewModel = this.mViewModel;
			if (viewModel != null) {
				viewModel.onCancelClicked();
			}
			break;
		}
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Read and clear together so bits set by a later setter survive for the next pass.
			mDirtyFlags = 0;
		}

		// listeners are only attached on a full rebind
		int jvmFlag = (int) ((dirtyFlags >> 0) & 0x2L);
		// Example: after the constructor the flags are 0x2, so the listeners are attached; a later
		// setViewModel alone gives 0x1, which the 0x2 mask turns into 0, and the buttons keep the
		// listeners already set.
		if (jvmFlag != 0) {
			this.confirmButton.setOnClickListener(firstClickListener);
			this.cancelButton.setOnClickListener(secondClickListener);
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
