/*
 * Shows a list of approval-line records in a RecyclerView, one row per record. onCreateViewHolder
 * inflates the row layout and wraps its binding in a holder. onBindViewHolder pushes the record
 * into the binding, picks a background from the record's status code and puts the kind name in the
 * amount text view. The list is held by reference, so whoever built the adapter owns it and must
 * notify the adapter after changing it.
 */
package app.receipt.payinfo;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.StatementItemBinding;

import app.databinding.BindingInflater;

import com.telvavia.bizplay.R;

import java.util.List;

public class ApprovalAdapter extends RecyclerView.Adapter<ApprovalAdapter.ApprovalViewHolder> {

    /**
     * Shared with the caller rather than copied; may be null, which getItemCount treats as an
     * empty list.
     */
    public List<ApprovalLine> items;

    public class ApprovalViewHolder extends RecyclerView.ViewHolder {
        public StatementItemBinding binding;

        public ApprovalViewHolder(StatementItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The context argument is accepted but not kept.
     */
    public ApprovalAdapter(List<ApprovalLine> items, Context context) {
        this.items = items;
    }

    @Override
    public ApprovalAdapter.ApprovalViewHolder onCreateViewHolder(ViewGroup parent,
                                                                 int viewType) {
        // The cast must match the binding class generated for this layout, or it throws
        // ClassCastException.
        StatementItemBinding binding = (StatementItemBinding) BindingInflater.inflate(parent, R.layout.pay_info_item_layout, parent, false);
        return new ApprovalAdapter.ApprovalViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ApprovalAdapter.ApprovalViewHolder holder, int position) {
        ApprovalLine item = items.get(position);
        // Passes the record to binding variable 1, and executePendingBindings applies it now so
        // the row never shows a recycled row's values.
        holder.binding.setVariable(1, item);
        holder.binding.executePendingBindings();

        // A null record still reaches the binding above but skips the styling, so a recycled row
        // keeps its previous background and text.
        if(item != null ) {
            // Codes 1 and 3 share one background; any code other than 1 to 4 leaves the background
            // untouched, so a recycled row keeps the previous one.
            switch (item.status) {

                case "1":
                    //회색
                    holder.binding.rootLayout.setBackgroundResource(R.drawable.button_bg_747474);
                    break;
                case "2":
                    //진한 파랑
                    holder.binding.rootLayout.setBackgroundResource(R.drawable.button_bg_0c419a);
                    break;

                case "3":
                    //회색
                    holder.binding.rootLayout.setBackgroundResource(R.drawable.button_bg_747474);
                    break;
                case "4":
                    //주황
                    holder.binding.rootLayout.setBackgroundResource(R.drawable.button_bg_f69020);
                    break;

            }
            // The kind name is what shows in the amount text view; a null name leaves it empty.
            holder.binding.amountText.setText(item.kindName);
        }
    }

    @Override
    public int getItemCount() {
        // Reports no rows if the adapter was built with a null list, which happens when the reply
        // carried no approval array.
        return items == null ? 0 : items.size();
    }
}
