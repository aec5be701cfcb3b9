/*
 * Base activity for these web screens: it wraps the base context through AlertDialogHolder,
 * listens for the PUSH_RECEIVE broadcast while the activity exists, and closes when iv_left_btn is
 * clicked. Subclasses must call super in onCreate, onDestroy and onClick.
 */
package com.telvavia.bizplay.ui.more.webview;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.util.dialog.AlertDialogHolder;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.fcm.PushBroadcastReceiver;

public class SuperActivity extends AppCompatActivity implements View.OnClickListener, PushBroadcastReceiver.OnPushListener {

    public PushBroadcastReceiver broadcastReceiver;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(AlertDialogHolder.wrapContext(newBase));
    }

    @Override
    public void onPushReceived(Intent intent) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        broadcastReceiver = new PushBroadcastReceiver(this);
        // Registered in onCreate and removed in onDestroy; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        registerReceiver(broadcastReceiver, new IntentFilter("PUSH_RECEIVE"));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterReceiver(broadcastReceiver);
    }
}
