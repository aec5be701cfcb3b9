/*
 * Hands a received broadcast to one listener, but only when its action is ACTION; a null intent or
 * any other action is dropped.
 */
package com.telvavia.bizplay.comm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the "SERVICE_MESSAGE" broadcast that TranClient sends when a request fails and hands
 * it to the screen in front (BaseActivity shows the error dialog).
 */
public class MessageBroadcastReceiver extends BroadcastReceiver {

    /**
     * Senders must use exactly this action string; NetworkManager builds the same string itself.
     */
    public static final String ACTION = "SERVICE_MESSAGE";

    public interface OnServiceMessageListener {
        void onServiceMessage(Intent intent);
    }

    /**
     * Fixed at construction. If it is null, every broadcast is ignored.
     */
    public final OnServiceMessageListener listener;

    public MessageBroadcastReceiver(OnServiceMessageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && ACTION.equals(intent.getAction()) && listener != null) {
            listener.onServiceMessage(intent);
        }
    }
}
