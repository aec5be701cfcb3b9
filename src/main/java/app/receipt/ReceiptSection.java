/*
 * Holds one named, selectable section of card approval records together with a count.
 */
package app.receipt;

import app.receipt.card.CardApprovalRecord;

import java.util.ArrayList;

public class ReceiptSection {
    public String name;
    public ArrayList<CardApprovalRecord> items;
    public int count;
    public boolean selected;
}
