// Stands in for androidx.appcompat.app.AlertDialog under the shrunk name b.b.k.k.
package b.b.k;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * AlertDialog under its shrunk name. The shrunk code builds it with new k.a_2(context, theme).a()
 * and sets its content through the controller field c: dialog.c.a(view) = setView.
 */
public class k extends AlertDialog {

    /** Stands for the dialog's AlertController (mAlert): a(view) sets the custom view. */
    public final Controller c = new Controller();

    protected k(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** The part of AlertController the shrunk code used. */
    public final class Controller {
        public void a(View view) {
            setView(view);
        }
    }

    /**
     * AlertDialog.Builder under its shrunk name: new a_2(context, theme).a() = create().
     */
    public static class a_2 {
        public final Context context;
        public final int theme;

        public a_2(Context context, int themeResId) {
            this.context = context;
            this.theme = themeResId;
        }

        public k a() {
            return new k(context, theme);
        }
    }
}
