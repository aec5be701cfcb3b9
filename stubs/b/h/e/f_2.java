// Stands in for androidx.core.app.NotificationCompat.Builder under the shrunk name b.h.e.f_2.
package b.h.e;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * NotificationCompat.Builder with the shrunk members: b(title), a(text), a(style), a(autoCancel),
 * a() = build. The shrunk build wrote the builder's fields directly: f = content intent,
 * N = the notification being built (icon, defaults); a() applies them before building.
 */
public class f_2 extends NotificationCompat.Builder {

    /** Content intent (mContentIntent). */
    public PendingIntent f;
    /** Notification template (mNotification): icon and defaults set here are applied on build. */
    public final Notification N = new Notification();

    public f_2(Context context, String channelId) {
        super(context, channelId);
    }

    public f_2 b(String title) {
        setContentTitle(title);
        return this;
    }

    public f_2 a(String text) {
        setContentText(text);
        return this;
    }

    public f_2 a(e_2 style) {
        setStyle(style);
        return this;
    }

    public f_2 a(boolean autoCancel) {
        setAutoCancel(autoCancel);
        return this;
    }

    /**
     * Only N's icon and defaults reach the result; NotificationCompat.Builder builds from its own
     * mNotification, so fields like when and flags also carry.
     */
    public Notification a() {
        if (N.icon != 0) {
            setSmallIcon(N.icon);
        }
        setDefaults(N.defaults);
        if (f != null) {
            setContentIntent(f);
        }
        return build();
    }
}
