/*
 * Shows trip items in a RecyclerView, one data-bound row per item, and reports row taps by
 * position to the ItemClickListener given at construction. Each bind puts the item into the row
 * binding and attaches a new SingleSelectItemClickListener holding this adapter and the bound
 * position, so a tap comes back through this adapter's itemClickListener field.
 */
package app.receipt.biztrip.singleselect;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.BizTripItemBinding;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.biztrip.BizTripItem;

import java.util.ArrayList;

public class BizTripItemAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference from the constructor; getItemCount and each bind read it as it is at that
     * moment.
     */
    public ArrayList<BizTripItem> items;
    public ItemClickListener itemClickListener;

    public BizTripItemAdapter(ArrayList<BizTripItem> items, ItemClickListener itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BizTripItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.biztrip_single_item_layout, parent, false);
        return new ItemViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        BizTripItem item = this.items.get(position);
        // Puts the item into binding variable 50, then executePendingBindings applies it at once
        // so a recycled row does not keep showing the previous item.
        itemViewHolder.binding.setVariable(50, item);
        itemViewHolder.binding.executePendingBindings();
        itemViewHolder.binding.getRoot().setOnClickListener(new SingleSelectItemClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final BizTripItemBinding binding;

        public ItemViewHolder(BizTripItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
