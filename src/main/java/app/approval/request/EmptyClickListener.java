/*
 * Does nothing on click, and it does not keep the activity it is given.
 */
package app.approval.request;

import android.view.View;

import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;

public class EmptyClickListener implements View.OnClickListener {

    public EmptyClickListener(RequestApprovalActivity activity) {
    }

    @Override
    public void onClick(View v) {
    }
}
