/*
 * Wraps any view in a plain Dialog. Callers keep contentView to reach the views inside it after
 * construction.
 */
package app.comm.alert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * The app's dialog: a frameless dialog whose whole content is the given view (alerts, pickers,
 * the loading spinner). Showing, dismissing and cancel rules are the framework's.
 */
public class CommAlertDialog extends Dialog {
    public final View contentView;

    public CommAlertDialog(Context context, View contentView) {
        super(context);
        this.contentView = contentView;
        // requestWindowFeature must come before setContentView, because the framework throws once
        // content is set. Without it a title bar would appear above the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            // the content view draws its own rounded background
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
