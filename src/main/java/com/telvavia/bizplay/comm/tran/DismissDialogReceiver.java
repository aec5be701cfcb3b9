/*
 * Forwards a broadcast whose action is ACTION to its listener; null intents and other actions are
 * dropped.
 */
package com.telvavia.bizplay.comm.tran;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the "SERVICE_DISMISS" broadcast (a background job asks the screen in front to close
 * its alert) and hands it to the listener.
 */
public class DismissDialogReceiver extends BroadcastReceiver {

    public static final String ACTION = "SERVICE_DISMISS";

    public interface OnDismissListener {
        void onDismissDialog(Intent intent);
    }

    /**
     * Set once in the constructor. A null listener makes the receiver ignore every broadcast.
     */
    public final OnDismissListener listener;

    public DismissDialogReceiver(OnDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // By default, registered receivers run on the main thread, so the listener can work with
        // views there.
        if (intent != null && ACTION.equals(intent.getAction()) && listener != null) {
            listener.onDismissDialog(intent);
        }
    }
}
