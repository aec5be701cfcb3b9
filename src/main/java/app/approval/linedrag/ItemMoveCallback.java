/*
 * Drives dragging and swiping of rows in the approval request list through ItemTouchHelper.
 * getMovementFlags allows vertical drag and horizontal swipe only when the matching public flag is
 * set. onMove swaps entries in the adapter's items unless the move would reach or pass a position
 * in selectedPositions. onSelectedChanged puts a shadow background on the picked-up row, and
 * clearView clears it when the gesture ends. The target must be a RequestApprovalAdapter whose
 * rows use RequestItemViewHolder, because onMove, onSwiped, onSelectedChanged and clearView cast
 * to those types.
 */
package app.approval.linedrag;

import android.graphics.Color;
import android.os.Handler;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.request.NotifyAdapterRunnable;
import app.approval.request.RequestApprovalAdapter;

import com.telvavia.bizplay.R;

import java.util.ArrayList;
import java.util.Collections;

public class ItemMoveCallback extends ItemTouchHelper.Callback {
    /**
     * Both flags start false, so rows neither drag nor swipe until a caller sets them.
     */
    public boolean dragEnabled;
    public boolean swipeEnabled;

    public final LineMoveTarget target;

    public ItemMoveCallback(LineMoveTarget target) {
        this.target = target;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = dragEnabled ? (ItemTouchHelper.UP | ItemTouchHelper.DOWN) : 0;
        int swipeFlags = swipeEnabled ? (ItemTouchHelper.END | ItemTouchHelper.START) : 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target1) {
        if (source.getItemViewType() != target1.getItemViewType()) {
            return false;
        }
        int from = source.getAdapterPosition();
        int to = target1.getAdapterPosition();
        RequestApprovalAdapter adapter = (RequestApprovalAdapter) target;
        ArrayList<Integer> lockedPositions = adapter.selectedPositions;
        // Example with selectedPositions [3]: dragging from 2 to 4 tests 4 >= 3 and is refused,
        // while dragging from 5 to 4 tests 4 <= 3 and goes ahead. A refused move still returns
        // true but skips the swap, so the items and rows stay where they were.
        if (lockedPositions != null) {
            for (Integer position : lockedPositions) {
                // a move may not reach or cross a locked position
                if (from <= position ? to >= position : to <= position) {
                    return true;
                }
            }
        }
        Collections.swap(adapter.items, from, to);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    /** Swiping does not remove approvers here; a swiped row is put back in place. */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        ((RequestApprovalAdapter) target).notifyItemChanged(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            RequestApprovalAdapter.RequestItemViewHolder holder = (RequestApprovalAdapter.RequestItemViewHolder) viewHolder;
            holder.binding.containerLayout.setBackgroundResource(R.drawable.rectangle_approval_shadow);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        RequestApprovalAdapter.RequestItemViewHolder holder = (RequestApprovalAdapter.RequestItemViewHolder) viewHolder;
        holder.binding.containerLayout.setBackgroundColor(Color.TRANSPARENT);
        // The background reset and the delayed NotifyAdapterRunnable come after super.clearView,
        // which restores the ItemTouchHelper view state. The runnable is posted 100 ms later on
        // the current thread's looper.
        new Handler().postDelayed(new NotifyAdapterRunnable(holder), 100L);
    }
}
