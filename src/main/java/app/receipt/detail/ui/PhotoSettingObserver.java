/*
 * Reacts to the photo source chosen in the activity's settings dialog. With five items already
 * present it shows a limit alert; otherwise it starts the camera or a multi-image picker for a
 * result. Whichever branch runs, the settings dialog is dismissed afterwards if it exists.
 */
package app.receipt.detail.ui;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.util.dialog.AlertDialogHolder;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;
import com.telvavia.bizplay.ui.receipt.photo.CameraActivity;
import com.telvavia.bizplay.ui.receipt.photo.PhotoViewModel;

public class PhotoSettingObserver implements Observer {
    public final ReceiptDetailActivity activity;

    public PhotoSettingObserver(ReceiptDetailActivity receiptDetailActivity) {
        this.activity = receiptDetailActivity;
    }

    @Override
    public void onChanged(Object o1) {
        PhotoViewModel.Setting setting = (PhotoViewModel.Setting) o1;
        // Only a count of exactly 5 blocks adding; the same 5 is put into the alert text.
        if (this.activity.viewModel.getItems().size() == 5) {
            ReceiptDetailActivity receiptDetailActivity = this.activity;
            AlertDialogHolder.showAlert(receiptDetailActivity, receiptDetailActivity.getResources().getString(R.string.receipt_detail_22, new Object[]{Integer.valueOf(5)}), this.activity.getString(R.string.receipt_create_24), new LimitAlertCallback(this), false);
        } else {
            // 0 opens the camera, 1 opens the multi-image picker.
            int ordinal = setting.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    Intent intent = new Intent("ACTION_SELECT_PICK");
                    // Limits the picker to the free slots; for example, 3 items leave 5 - 3 = 2
                    // picks.
                    intent.putExtra("ACTION_MAX_PICK", 5 - this.activity.viewModel.getItems().size());
                    intent.putExtra("ACTION_MULTI", true);
                    this.activity.startActivityForResult(intent, 9998);
                }
            } else {
                // Request codes 9997 for the camera and 9998 for the picker tell the two results
                // apart in the activity.
                Intent intent2 = new Intent(this.activity, CameraActivity.class);
                this.activity.startActivityForResult(intent2, 9997);
            }
        }
        if (this.activity.photoSettingDialog != null) this.activity.photoSettingDialog.dialog.dismiss();
    }
}
