package app.approval.linedrag;

/**
 * Target of the drag callback (the approval request list). ItemMoveCallback casts it to
 * RequestApprovalAdapter for the move itself.
 */
public interface LineMoveTarget {

    /** A row was picked up for dragging. */
    void onItemSelected(int position);
}
