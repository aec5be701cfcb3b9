/*
 * Watches connectivity broadcasts and turns a change from online to offline into a SERVICE_MESSAGE
 * broadcast within the app. createFilter gives the filter to register it with. onReceive compares
 * the current state with connected, which holds the state seen at the previous broadcast; only a
 * change from true to false sends the message.
 */
package com.telvavia.bizplay.comm.tran;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity watcher a TranClient can register while a request is in flight: it records whether
 * the device is online and, when the connection drops, broadcasts "SERVICE_MESSAGE" with error
 * code T005 so the screen in front reports it.
 */
public class NetworkManager extends BroadcastReceiver {

    public static final String ACTION_CONNECTIVITY = ConnectivityManager.CONNECTIVITY_ACTION;

    /**
     * Starts true, so the first broadcast that finds no network already counts as a drop.
     */
    public boolean connected = true;

    public static IntentFilter createFilter() {
        return new IntentFilter(ACTION_CONNECTIVITY);
    }

    /** Whether the device has a connected network now. */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager the device is treated as offline.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_CONNECTIVITY.equals(intent.getAction())) {
            return;
        }
        boolean now = isConnected(context);
        // Only the change itself sends a message; repeated offline broadcasts and a return to
        // online send nothing.
        if (connected && !now) {
            Intent message = new Intent("SERVICE_MESSAGE");
            // Setting the package limits delivery to receivers in this app.
            message.setPackage(context.getPackageName());
            // The transaction code and name are left empty; only the error code is filled in.
            message.putExtra("TRAND_CD", "");
            message.putExtra("ERROR_CD", "T005");
            message.putExtra("ERROR_NM", "");
            context.sendBroadcast(message);
        }
        connected = now;
    }
}
