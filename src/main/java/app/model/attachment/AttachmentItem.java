/*
 * A plain mutable holder with no logic: the list fills it field by field, and the checkbox state
 * lives in checked.
 */
package app.model.attachment;

/**
 * One row of a list of receipts or documents that can be attached: the card approval it stands
 * for (card number, approval date and sequence), its texts as shown, and
 * whether it is checked. Rows are compared by identity, so a selection holds the very row objects.
 */
public class AttachmentItem {
    public String cardNo;
    public String apvDt;
    public String apvSeq;

    public String title;
    public String subtitle;

    public String dateText;
    public String typeText;
    public String amountText;
    public String memoText;
    public String statusText;
    public String noteText;

    /**
     * Starts false, so a new row is unchecked until the list sets it.
     */
    public boolean checked;

    public AttachmentItem() {
    }
}
