// Stands in for androidx.core.app.NotificationCompat.BigTextStyle under the shrunk name b.h.e.e_2.
package b.h.e;

import androidx.core.app.NotificationCompat;

/**
 * BigTextStyle with a(text) = bigText.
 */
public class e_2 extends NotificationCompat.BigTextStyle {

    public e_2 a(String text) {
        bigText(text);
        return this;
    }
}
