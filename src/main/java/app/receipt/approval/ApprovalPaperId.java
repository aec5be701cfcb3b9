/*
 * Holds one public, mutable string value, null until a caller sets it.
 */
package app.receipt.approval;

public class ApprovalPaperId {
    public String value;
}
