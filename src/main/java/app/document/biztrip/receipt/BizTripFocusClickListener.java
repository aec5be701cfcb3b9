/*
 * On click, moves input focus to the activity's mInputB field and opens the soft keyboard for it.
 */
package app.document.biztrip.receipt;

import android.view.View;

import app.util.KeyboardUtil;

import com.telvavia.bizplay.ui.document.create_biztrip.CreateBizTripDocumentActivity;

public class BizTripFocusClickListener implements View.OnClickListener {
    public final CreateBizTripDocumentActivity activity;

    public BizTripFocusClickListener(CreateBizTripDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Focusable-in-touch-mode is switched on first, because a touch-driven requestFocus will
        // not take focus on a view that is not focusable in touch mode.
        activity.binding.mInputB.setFocusableInTouchMode(true);
        activity.binding.mInputB.requestFocus();
        KeyboardUtil.showKeyboard(activity, activity.binding.mInputB);
    }
}
