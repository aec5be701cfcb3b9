/*
 * Declares no members, so an instance carries no data at all.
 */
package app.approval;

public class ApprovalEmpty {
}
