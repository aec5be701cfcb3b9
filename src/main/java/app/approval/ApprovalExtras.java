/*
 * Holds three plain public strings with no accessors and no JSON key annotations.
 */
package app.approval;

public class ApprovalExtras {
    public String primary;
    public String secondary;
    public String tertiary;
}
