/*
 * Pairs a title string with a list of child items, kept in public fields that the getters and
 * setters read and replace directly.
 */
package receipt.detail.group;

import com.telvavia.bizplay.model.receipt.detail.item.ChildItem;

import java.util.ArrayList;

public class ReceiptItemGroup {
    public String title;
    /**
     * Any list of a ChildItem subtype can be stored here, but the wildcard type lets callers only
     * read elements through this reference, not add them.
     */
    public ArrayList<? extends ChildItem> childItems;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<? extends ChildItem> getChildItems() {
        return childItems;
    }

    public void setChildItems(ArrayList<? extends ChildItem> childItems) {
        this.childItems = childItems;
    }
}
