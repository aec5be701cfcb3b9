/*
 * Declares no members, so an instance holds no state whatsoever.
 */
package app.approval;

public class ApprovalPlaceholder {
}
