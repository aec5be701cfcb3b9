/*
 * Broadcast receiver that hands each received intent straight to the OnPushListener given to its
 * constructor.
 */
package com.telvavia.bizplay.comm.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushBroadcastReceiver extends BroadcastReceiver {

    public interface OnPushListener {
        void onPushReceived(Intent intent);
    }
    /**
     * Set by the one-argument constructor or by direct assignment, since the field is public.
     */
    public OnPushListener listener;

    /* 생성자 */
    public PushBroadcastReceiver() {}
    public PushBroadcastReceiver(OnPushListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onPushReceived(intent);
    }
}
