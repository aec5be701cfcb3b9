/*
 * Holds the observer and the L015_RES result; it is set as an OrganizationDialog's selection
 * listener and declares no methods of its own.
 */
package app.ui.approval;

import com.telvavia.bizplay.model.document.L015_RES;

public class ApprovalResultCallback implements OrganizationDialog.OrganizationSelectListener {

    public final ApprovalDialogFragmentObserver observer;
    public final L015_RES result;

    public ApprovalResultCallback(ApprovalDialogFragmentObserver observer, L015_RES result) {
        this.observer = observer;
        this.result = result;
    }

}
