/*
 * Abstract data-binding base that adds a public ApprovalExtras viewModel field to ViewDataBinding
 * and passes its constructor arguments straight through.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.approval.ApprovalExtras;

public abstract class BaseDataBinding extends ViewDataBinding {
    public ApprovalExtras viewModel;

    public BaseDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
