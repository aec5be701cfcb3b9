/*
 * Expands or collapses one section of the detail screen when its header is clicked. The activity
 * holds a single expanded flag for all sections, and each click flips it and rotates the arrow.
 * The ApprovalDetail's adtnCd is then mapped to a category and a section index, and that section's
 * body and header are animated with a value of 200.
 */
package app.receipt.detail.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.receipt.detail.ApprovalDetail;

import app.util.dialog.AlertDialogHolder;

import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;

public class SectionToggleClickListener implements View.OnClickListener {
    public final ApprovalDetail category;
    public final ReceiptDetailObserver host;

    public SectionToggleClickListener(ReceiptDetailObserver receiptDetailObserver, ApprovalDetail info) {
        this.host = receiptDetailObserver;
        this.category = info;
    }

    @Override
    public void onClick(View view) {
        ReceiptDetailActivity receiptDetailActivity = this.host.activity;
        ApprovalDetail info = this.category;
        // expanded keeps the state from before the click: the arrow turns to 180 when the section
        // was open and back to 0 when it was closed.
        boolean expanded = receiptDetailActivity.expanded;
        boolean newExpanded = !expanded;
        receiptDetailActivity.expanded = newExpanded;
        receiptDetailActivity.arrowView.setRotation(expanded ? 180.0f : 0.0f);
        // Categories "1" to "6" become indices 0 to 5 and "8" becomes 6; anything else stays -1,
        // and nothing is animated.
        String mapCategory = receiptDetailActivity.mapCategory(info.adtnCd);
        int section = -1;
        switch (mapCategory) {
            case "1":
                section = 0;
                break;
            case "2":
                // Index 1 has no case in the switch below, so for category "2" only the flag and
                // the arrow change.
                section = 1;
                break;
            case "3":
                section = 2;
                break;
            case "4":
                section = 3;
                break;
            case "5":
                section = 4;
                break;
            case "6":
                section = 5;
                break;
            case "8":
                section = 6;
                break;
            default:
                break;
        }
        LinearLayout layout;
        ViewGroup group;
        // Animate the section's body with the new state and its header with the old one.
        switch (section) {
            // Cases 0, 2 and 3 go through activity.animateSection and break to the shared header
            // call at the end; cases 4 to 6 use AlertDialogHolder.animateView and return by
            // themselves.
            case 0:
                receiptDetailActivity.animateSection(receiptDetailActivity.memoSection, 200, newExpanded);
                group = receiptDetailActivity.memoLayout;
                break;
            case 2:
                receiptDetailActivity.animateSection(receiptDetailActivity.binding.contentBinding.authSection.authBody, 200, newExpanded);
                group = receiptDetailActivity.binding.contentBinding.authSection.authLayout;
                break;
            case 3:
                receiptDetailActivity.animateSection(receiptDetailActivity.binding.contentBinding.cardSection.cardBody, 200, newExpanded);
                group = receiptDetailActivity.binding.contentBinding.cardSection.cardLayout;
                break;
            case 4:
                // For example, with expanded true, newExpanded is false, so the body animates with
                // false and the header with true.
                AlertDialogHolder.animateView(receiptDetailActivity.binding.contentBinding.ownerView, 200, newExpanded);
                layout = receiptDetailActivity.binding.contentBinding.ownerLayout;
                AlertDialogHolder.animateView(layout, 200, expanded);
                return;
            case 5:
                AlertDialogHolder.animateView(receiptDetailActivity.binding.contentBinding.remarkSection.remarkBody, 200, newExpanded);
                layout = receiptDetailActivity.binding.contentBinding.remarkSection.remarkLayout;
                AlertDialogHolder.animateView(layout, 200, expanded);
                return;
            case 6:
                AlertDialogHolder.animateView(receiptDetailActivity.binding.contentBinding.attachSection.attachBody, 200, newExpanded);
                layout = receiptDetailActivity.binding.contentBinding.attachSection.attachLayout;
                AlertDialogHolder.animateView(layout, 200, expanded);
                return;
            default:
                return;
        }
        receiptDetailActivity.animateSection(group, 200, expanded);
    }
}
