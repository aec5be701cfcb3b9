/*
 * Lists receipt categories in a RecyclerView, one data-bound row per category, and forwards row
 * taps by position to the ItemClickListener given at construction. Each bind sets the category on
 * the row binding and attaches a ReceiptTypeClickListener holding this adapter and the position.
 * ReceiptTypeListObserver clears and refills this same receiptTypes list and then calls
 * notifyDataSetChanged, so the adapter shows whatever that list holds.
 */
package app.receipt.biztrip.typelist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.BizTripCategoryBinding;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.biztrip.BIZ_TRIP_CTG_REC;

import java.util.ArrayList;

public class ReceiptTypeAdapter extends RecyclerView.Adapter {

    public ItemClickListener listener;
    /**
     * Refilled in place by ReceiptTypeListObserver through clear and addAll, so it must not be
     * null.
     */
    public ArrayList<BIZ_TRIP_CTG_REC> receiptTypes;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public ReceiptTypeAdapter(ArrayList<BIZ_TRIP_CTG_REC> receiptTypes, ItemClickListener listener) {
        this.receiptTypes = receiptTypes;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BizTripCategoryBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.biztrip_receipt_type_item_layout, parent, false);
        return new ReceiptTypeViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReceiptTypeViewHolder itemViewHolder = (ReceiptTypeViewHolder) holder;
        BIZ_TRIP_CTG_REC receiptType = this.receiptTypes.get(position);
        // Binds the category to binding variable 95 and applies it immediately so a recycled row
        // does not show old data.
        itemViewHolder.binding.setVariable(95, receiptType);
        itemViewHolder.binding.executePendingBindings();

        itemViewHolder.binding.getRoot().setOnClickListener(new ReceiptTypeClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return this.receiptTypes.size();
    }

    public class ReceiptTypeViewHolder extends RecyclerView.ViewHolder {
        public final BizTripCategoryBinding binding;

        public ReceiptTypeViewHolder(BizTripCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
