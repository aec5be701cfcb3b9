/*
 * Keeps the approvers picked so far and shows them as a strip of fixed-size cards, each labelled
 * from the item's user, position or department name. addItem stamps each new entry with an order
 * code taken from sequential, and removeItem drops the first entry that either ApprovalLineAdapter
 * comparison matches. Each bound card gets an ApprovalLineRemoveListener for its position. That
 * listener reads items and casts the listener field to ApprovalLineHostImpl to reach the host
 * activity, so listener must be set before a card is tapped.
 */
package app.approval.line;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ItemBaseBinding;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.document.ApprovalLineItem;

import java.util.ArrayList;
import java.util.ListIterator;

public class ApprovalLineAdapter2 extends RecyclerView.Adapter<ApprovalLineAdapter2.ApprovalLineViewHolder> {

    /**
     * Sets the order code written into each new item: "1" when true, "2" otherwise. It is read
     * only inside addItem, so items already in the list keep their code.
     */
    public boolean sequential;
    public final Context context;
    public final ArrayList<ApprovalLineItem> items = new ArrayList<>();
    public ApprovalLineHost listener;
    /** Item-click callback of the selected-approver list. */
    public Listener onItemClickListener;

    public ApprovalLineAdapter2(Context c) {
        context = c;
    }

    public void addItem(ApprovalLineItem data) {
        data.approvalOrder = sequential ? "1" : "2";
        items.add(data);
        // The first item gets a full refresh, and later ones get an insert at the last index; for
        // example, adding a third item notifies an insert at index 2 with a count of 1.
        if (items.size() == 1) notifyDataSetChanged();
        else notifyItemRangeInserted(items.size() - 1, 1);
    }

    /**
     * Matches by either detail or approval equality and removes only the first hit, so any later
     * duplicates stay. The removed index is not tracked, so the whole list is refreshed, and any
     * exception is printed and swallowed.
     */
    public void removeItem(ApprovalLineItem data) {
        ListIterator<ApprovalLineItem> iterator = items.listIterator();
        try {
            while (iterator.hasNext()) {
                ApprovalLineItem target = iterator.next();
                if (ApprovalLineAdapter.isSameApprovalDetail(data, target) || ApprovalLineAdapter.isSameApproval(data, target)) {
                    iterator.remove();
                    notifyDataSetChanged();
                    return;
                }
            }
        } catch (Exception ie) {
            ie.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ApprovalLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.selected_approval_item, parent, false);
        return new ApprovalLineViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ApprovalLineViewHolder holder, int position) {
        // Because the holder is not recycled, every bind fills a fresh view; the click listener
        // below keeps the position from this bind.
        holder.setIsRecyclable(false);
        try {
            ApprovalLineItem item = items.get(position);
            // Every card is 130×75 dp with 15 dp above and below and 8 dp on the right; only the
            // first card gets an 18 dp left margin, so the strip starts inset.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(130), dpToPx(75));
            if (position == 0) params.setMargins(dpToPx(18), dpToPx(15), dpToPx(8), dpToPx(15));
            else params.setMargins(dpToPx(0), dpToPx(15), dpToPx(8), dpToPx(15));
            holder.binding.getRoot().setLayoutParams(params);
            // Label choice: with no name and no position, the department name is shown; with a
            // position, "name\n(position)" is shown, so "Kim" and "Manager" give "Kim\n(Manager)";
            // otherwise the name is shown alone.
            if (TextUtils.isEmpty(item.userName) && TextUtils.isEmpty(item.positionName)) {
                holder.binding.label.setText(item.deptName);
            } else if (!TextUtils.isEmpty(item.positionName)) {
                holder.binding.label.setText(item.userName.concat("\n(").concat(item.positionName).concat(")"));
            } else {
                holder.binding.label.setText(item.userName);
            }
            // The position captured here stays valid only until the list changes; removeItem's
            // full refresh rebinds every card with its new position.
            holder.binding.layout.setOnClickListener(new ApprovalLineRemoveListener(this, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The pixel value is truncated toward zero; for example, 130 dp at density 2.0 gives 260 px.
     */
    public int dpToPx(int dp) {
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    public static class ApprovalLineViewHolder extends RecyclerView.ViewHolder {
        public final ItemBaseBinding binding;

        public ApprovalLineViewHolder(@NonNull ItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Has no methods; ApprovalLineRemoveListener casts the adapter's instance to
     * ApprovalLineHostImpl to reach the activity.
     */
    public interface ApprovalLineHost {

    }

    /** Item-click callback of the selected-approver list. */
    public interface Listener {
    }
}
