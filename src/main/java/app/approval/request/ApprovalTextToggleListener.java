/*
 * Shows or hides the line-name input when the name checkbox changes, running an animation either
 * way. Save is enabled only when the stored line has a name.
 */
package app.approval.request;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;

public class ApprovalTextToggleListener implements CompoundButton.OnCheckedChangeListener {

    private final RequestApprovalActivity activity;

    public ApprovalTextToggleListener(RequestApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The field is refilled from the stored name on every toggle, which replaces any text
        // typed before the toggle.
        activity.binding.nameEdit.setText(activity.approvalLine.lineName);
        if (isChecked) {
            activity.animatorHelper.animatorSet = c.e.b.u.e_2.a(activity.binding.nameEdit);
            activity.binding.nameEdit.setVisibility(View.VISIBLE);
        } else {
            activity.animatorHelper.animatorSet = c.e.b.u.e_2.b(activity.binding.nameEdit);
            // hide the input once the collapse has had time to run
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.binding.nameEdit.setVisibility(View.GONE);
                }
            }, 200L);
        }
        // Starts the animator set that the branch above stored.
        activity.animatorHelper.startAnimation();
        // Here save follows the stored name, not the field's text; the text watcher handles live
        // edits.
        activity.binding.saveButton.setEnabled(!TextUtils.isEmpty(activity.approvalLine.lineName));
    }
}
