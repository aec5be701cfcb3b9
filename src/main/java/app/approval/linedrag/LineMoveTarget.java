package app.approval.linedrag;

/**
 * Declares nothing. ItemMoveCallback casts it to RequestApprovalAdapter.
 */
public interface LineMoveTarget {
}
