/*
 * Declares the binding for an attachment row: five text views plus an attachment item, with two
 * more fields that reuse the same views under other names. Subclasses supply setItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.attachment.AttachmentItem;

public abstract class ReceiptSelectBinding extends ViewDataBinding {

    /**
     * titleText and subtitleText also appear below as statusText and nameText.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView amountText;
    public final TextView dateText;
    public final TextView memoText;
    // Names the attachment row (item_orig_doc_sub_item) binds the same views by.
    public final TextView nameText;
    public final TextView statusText;
    public AttachmentItem item;
    /**
     * Of the six views, llItemLayout is not kept. bizText fills both subtitleText and nameText,
     * and userText fills both titleText and statusText.
     */
    public ReceiptSelectBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout llItemLayout, TextView userText, TextView bizText, TextView amountText
        , TextView countText, TextView rateText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = userText;
        this.subtitleText = bizText;
        this.amountText = amountText;
        this.dateText = countText;
        this.memoText = rateText;
        this.nameText = bizText;
        this.statusText = userText;
    }
    /**
     * Subclasses decide how a new item marks the row for rebinding.
     */
    public abstract void setItem(AttachmentItem item);
}
