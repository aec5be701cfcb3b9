/*
 * Keeps the save button enabled only while the name checkbox is checked and the typed name is not
 * empty. The other two callbacks do nothing.
 */
package app.approval.request;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;

public class ApprovalTextWatcher implements TextWatcher {

    private final RequestApprovalActivity activity;

    public ApprovalTextWatcher(RequestApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // While the box is unchecked, typing leaves the save button as the toggle listener set it.
        if (activity.binding.nameCheckBox.isChecked()) {
            activity.binding.saveButton.setEnabled(!TextUtils.isEmpty(s.toString()));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
