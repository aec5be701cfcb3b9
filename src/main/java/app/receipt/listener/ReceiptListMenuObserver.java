/*
 * Observer that turns a receipt menu choice into a screen launch from the receipt list activity,
 * then dismisses the menu dialog. Each ordinal builds its own intent. The two create choices
 * differ only in OVRS_GB. The two transport choices differ by a gasoline extra plus the
 * constructor bundle. The camera choice uses its own request code.
 */
package app.receipt.listener;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.biztrip.type.BizTripReceiptTypeListActivity;
import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;
import com.telvavia.bizplay.ui.receipt.menu.ReceiptSelectViewModel;
import com.telvavia.bizplay.ui.receipt.photo.CameraActivity;
import com.telvavia.bizplay.ui.receipt.transport.ReceiptTransportActivity;

import app.form.state.ApprovalData;

public class ReceiptListMenuObserver implements Observer {

    public final ReceiptListActivity activity;
    public final Bundle bundle;

    public ReceiptListMenuObserver(ReceiptListActivity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public void onChanged(Object o) {
        ReceiptSelectViewModel.Menu menu = (ReceiptSelectViewModel.Menu) o;
        // A new ApprovalData is built on each emission. The create choices write EDIT_YN and
        // OVRS_GB through getData() and then copy getData() into the intent.
        ApprovalData data = new ApprovalData(activity);
        Intent intent;
        // This request code is shared by every launch except the camera one, which uses 9997.
        int RESULT_CLOSE_ALL = 4169;
        // menu entries in declaration order
        switch(menu.ordinal()) {
            // Ordinals 0 and 1 both open the create screen with EDIT_YN N, passing OVRS_GB "0" and
            // "1" respectively.
            case 0:
                data.getData().putString("EDIT_YN", "N");
                data.getData().putString("OVRS_GB", "0");
                intent = new Intent(activity, CreateNewReceiptActivity.class);
                intent.putExtras(data.getData());
                activity.startActivityForResult(intent, RESULT_CLOSE_ALL);
                break;
            case 1:
                data.getData().putString("EDIT_YN", "N");
                data.getData().putString("OVRS_GB", "1");
                intent = new Intent(activity, CreateNewReceiptActivity.class);
                intent.putExtras(data.getData());
                activity.startActivityForResult(intent, RESULT_CLOSE_ALL);
                break;
            case 2:
                intent = new Intent(activity, BizTripReceiptTypeListActivity.class);
                activity.startActivityForResult(intent, RESULT_CLOSE_ALL);
                break;
            case 3:
                intent = new Intent(activity, ReceiptTransportActivity.class);
                activity.startActivityForResult(intent, RESULT_CLOSE_ALL);
                break;
            // Opens the same transport screen as ordinal 3, but adds the GASOLINE_RCP string and
            // every extra from the constructor bundle.
            case 4:
                intent = new Intent(activity, ReceiptTransportActivity.class);
                intent.putExtra("GASOLINE_RCP", activity.getString(R.string.other_receipt_01));
                intent.putExtras(this.bundle);
                activity.startActivityForResult(intent, RESULT_CLOSE_ALL);
                break;
            case 5:
                Intent cameraIntent = new Intent(activity, CameraActivity.class);
                activity.startActivityForResult(cameraIntent, 9997);
                break;
        }
        // This runs after every case, and also for any ordinal above 5, which launches nothing.
        activity.receiptSelectDialog.dialog.dismiss();
    }
}
