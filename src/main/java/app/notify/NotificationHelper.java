/*
 * Sets up a notification channel whose id is the package name and builds notifications on it. On
 * API 26 and later the constructor creates the channel. buildNotification returns a configured
 * builder without posting it. toBundle copies a push message's data map into a Bundle.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;

import b.h.e.e_2;
import b.h.e.f_2;

import com.telvavia.bizplay.R;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class NotificationHelper extends ContextWrapper {
    public NotificationManager manager;
    /**
     * Field initializers run after super(context), so getPackageName already has a base context
     * here.
     */
    public String channelId = getPackageName();

    public NotificationHelper(Context context) {
        super(context);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
            NotificationChannel channel = new NotificationChannel(channelId, "Channel", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setShowBadge(true);
            // Keeps the channel's current sound and only sets its audio attributes to notification
            // sonification.
            channel.setSound(channel.getSound(), attributes);
            getManager().createNotificationChannel(channel);
        }
    }

    public f_2 buildNotification(String title, String content, PendingIntent intent) {
        // Uses the application context rather than this wrapper, with the same channelId as the
        // channel.
        f_2 builder = new f_2(getApplicationContext(), channelId);
        builder.N.icon = R.mipmap.ic_launcher;
        builder.b(title);
        builder.a(content);

        builder.f = intent;
        e_2 bigTextStyle = new e_2();
        bigTextStyle.a(content);
        builder.a(bigTextStyle);

        builder.a(true);
        // Both flags are ORed into defaults, so sound and vibration both use the system defaults.
        builder.N.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        return builder;
    }

    public final NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    public Bundle toBundle(RemoteMessage remoteMessage) {
        Bundle bundle = new Bundle();
        // A message with no data yields an empty Bundle; only the data map is copied, as strings.
        if (remoteMessage.getData().size() > 0) {
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        return bundle;
    }
}
