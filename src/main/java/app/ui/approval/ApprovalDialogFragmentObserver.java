/*
 * On each change, casts the value to L015_RES and builds an OrganizationDialog with the fragment's
 * index. It attaches an ApprovalResultCallback that holds this observer and the result.
 */
package app.ui.approval;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.model.document.L015_RES;

public class ApprovalDialogFragmentObserver implements Observer {

    public final ApprovalDialogFragment fragment;

    public ApprovalDialogFragmentObserver(ApprovalDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object object) {

        final L015_RES result = (L015_RES) object;

        OrganizationDialog dialog = new OrganizationDialog(fragment.n(),
                result, fragment.index);

        dialog.selectListener = new ApprovalResultCallback(this, result);
    }
}
