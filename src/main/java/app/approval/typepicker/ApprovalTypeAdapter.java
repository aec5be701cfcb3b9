/*
 * Lists approval types in a dialog with a single selection. Each getView reuses or creates an
 * ApprovalTypeViewHolder kept in the row's tag, binds the type and installs a fresh selection
 * listener that ApprovalTypeClickListener calls on tap. Selecting marks the chosen type, forwards
 * its id and name to the outer listener, and dismisses the dialog when one was given.
 */
package app.approval.typepicker;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import app.databinding2.RadioItemBinding;
import app.comm.alert.CommAlertDialog;

import com.telvavia.bizplay.R;

import java.util.ArrayList;

public class ApprovalTypeAdapter extends BaseAdapter {
    public final ArrayList<ApprovalType> types;
    public final ApprovalTypeSelectListener listener;
    public final CommAlertDialog dialog;

    public ApprovalTypeAdapter(ArrayList<ApprovalType> types, CommAlertDialog dialog, ApprovalTypeSelectListener listener) {
        this.types = types;
        this.listener = listener;
        this.dialog = dialog;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return types != null ? types.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return types.get(i) == null ? new ArrayList<ApprovalType>() : types.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ApprovalTypeViewHolder holder;
        if (convertView == null) {
            RadioItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.edit_approval_type_item, parent, false);
            holder = new ApprovalTypeViewHolder(binding);
            // The holder rides in the root view's tag, so a recycled convertView gives it back in
            // the else branch.
            holder.root.setTag(holder);
        } else {
            holder = (ApprovalTypeViewHolder) convertView.getTag();
        }
        final ApprovalType type = types.get(position);
        holder.binding.setSelectedItem(type);
        holder.binding.rootLayout.setOnClickListener(new ApprovalTypeClickListener(holder, type));
        // Replaced on every bind, so a recycled holder's listener always refers to its current
        // position.
        holder.listener = new ApprovalTypeSelectListener() {
            @Override
            public void onTypeSelected(int code, String typeName) {
                // Selection is by typeId: with ids 10, 20 and 30 and row 1 tapped, selected
                // becomes false, true, false. Rows with equal ids would all be marked.
                for (ApprovalType t : types) {
                    t.selected = t.typeId == types.get(position).typeId;
                }
                notifyDataSetChanged();
                listener.onTypeSelected(types.get(position).typeId, types.get(position).typeName);
                Dialog dialog = ApprovalTypeAdapter.this.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        };
        return holder.root;
    }
}
