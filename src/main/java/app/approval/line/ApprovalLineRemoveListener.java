/*
 * Removes a selected approver when its card is tapped. It reads the item at the card's bound
 * position and clears the selected flag on every matching entry in the host activity's line list,
 * then refreshes that list. Next it removes the item from the selected list and turns the confirm
 * button off once that list is empty. The item is read before removeItem runs, so the position
 * still points at the tapped entry.
 */
package app.approval.line;

import android.view.View;

import com.telvavia.bizplay.model.document.ApprovalLineItem;

/**
 * 선택된 기안경로를 삭제합니다.
 */
public class ApprovalLineRemoveListener implements View.OnClickListener {

    public final ApprovalLineAdapter2 adapter;
    public final int position;

    public ApprovalLineRemoveListener(ApprovalLineAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ApprovalLineAdapter2.ApprovalLineHost listener = adapter.listener;
        ApprovalLineItem item = adapter.items.get(position);
        // adapter.listener must be an ApprovalLineHostImpl, or this cast throws before anything
        // changes.
        ApprovalLineHostImpl host = (ApprovalLineHostImpl) listener;
        ApprovalLineAdapter lineAdapter = host.activity.lineAdapter;
        // 목록에서 같은 결재선의 선택 해제
        if (lineAdapter.viewType == 1) {
            for (ApprovalLineItem line : lineAdapter.items) {
                if (ApprovalLineAdapter.isSameApproval(item, line)) {
                    line.selected = false;
                }
            }
        } else {
            for (ApprovalLineItem line : lineAdapter.items) {
                if (ApprovalLineAdapter.isSameApprovalDetail(item, line)) {
                    line.selected = false;
                }
            }
        }
        lineAdapter.notifyDataSetChanged();
        host.activity.searchAdapter.removeItem(item);
        // The button is only turned off here, never back on; that happens elsewhere when items are
        // added.
        if (host.activity.searchAdapter.items.isEmpty()) {
            host.activity.confirmButton.setEnabled(false);
        }
    }
}
