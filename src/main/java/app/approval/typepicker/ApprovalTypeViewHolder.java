/*
 * Caches a type row's binding and root view, plus the selection listener that ApprovalTypeAdapter
 * replaces on each getView.
 */
package app.approval.typepicker;

import android.view.View;

import app.databinding2.RadioItemBinding;

public class ApprovalTypeViewHolder {
    public final RadioItemBinding binding;
    public final View root;
    public ApprovalTypeSelectListener listener;

    public ApprovalTypeViewHolder(RadioItemBinding binding) {
        this.binding = binding;
        this.root = binding.getRoot();
    }
}
