/*
 * A Toast that also keeps, in a public field, the Context it was built with.
 */
package app.notify;

import android.content.Context;
import android.widget.Toast;

public class CustomToast extends Toast {
    public Context context;

    public CustomToast(Context context) {
        super(context);
        this.context = context;
    }
}
