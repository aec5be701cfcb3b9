/*
 * Handles a request for storage access. On true it checks WRITE_EXTERNAL_STORAGE and either asks
 * for it through the activity or goes straight to onStoragePermitted; false does nothing.
 */
package app.receipt.detail.ui;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;

public class StoragePermissionObserver implements Observer {
    public final ReceiptDetailActivity activity;

    public StoragePermissionObserver(ReceiptDetailActivity receiptDetailActivity) {
        this.activity = receiptDetailActivity;
    }

    @Override
    public void onChanged(Object o1) {
        Boolean bool = (Boolean) o1;
        if (bool.booleanValue()) {
            if (!this.activity.permissionModel.hasPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
                // The intent carries the permission list under "PER" and the perm_0_9 message
                // under "SMS" for checkPermissions, and the activity is then set as its own
                // permission callback.
                Intent intent = new Intent();
                intent.putExtra("PER", new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                intent.putExtra("SMS", this.activity.getString(R.string.perm_0_9));
                this.activity.checkPermissions(intent);
                this.activity.setPermissionCallback(this.activity);
                return;
            }
            this.activity.onStoragePermitted();
        }
    }
}
