/*
 * Opens a map screen that needs fine location access and asks for it on entry when it is missing.
 * PermissionViewModel does the check. The permission list and an explanation string are packed
 * into an Intent for checkPermissions, and this activity is registered to receive the outcome in
 * onResult.
 */
package com.telvavia.bizplay.ui.map;

import android.content.Intent;
import android.os.Bundle;

import app.permission.PermissionResultListener;
import app.databinding2.MapBinding2;
import app.ui.viewmodel.AppViewModel;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.permission.PermissionViewModel;
import com.telvavia.bizplay.ui.base.BaseActivity;

public class MapActivity extends BaseActivity implements PermissionResultListener {
    public PermissionViewModel permissionViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        permissionViewModel = new PermissionViewModel(getApplication());

        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));

        initBinding(R.layout.map_sample_activity, new AppViewModel(getApplication()), 63);
        MapBinding2 binding = (MapBinding2) super.binding;

        // When the permission is already held, no request is made and no callback is registered.
        if (!permissionViewModel.hasPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"})) {
            Intent params = new Intent();
            params.putExtra("PER", new String[]{"android.permission.ACCESS_FINE_LOCATION"});
            params.putExtra("SMS", getString(R.string.perm_0_8));
            checkPermissions(params);
            setPermissionCallback(this);
        }
    }

    @Override
    public void onResult(int resultCode) {
        // The values -1 and 0 equal Activity.RESULT_OK and RESULT_CANCELED. Only 0 finishes the
        // screen, and any other code keeps the map open.
        if (resultCode != -1 && resultCode == 0) {
            finish();
        }
    }
}
