/*
 * Holds a header's three navigation layouts and its title text, most of them reachable by a second
 * name. centerLayout is the navigationBack layout and leftLayout is navigationForward. textView
 * and title are both the tv argument.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearHeaderBinding extends ViewDataBinding {

    public final LinearLayout navigationBack;
    public final LinearLayout navigationForward;
    public final LinearLayout navigationReload;
    public final TextView title;

    // Names other screens read the same views by.
    public final LinearLayout centerLayout;
    public final LinearLayout leftLayout;
    public final TextView textView;
    public LinearHeaderBinding(Object bindingComponent, View view, int intValue,
            LinearLayout navigationBack, LinearLayout navigationForward,
            LinearLayout navigationReload, View v, TextView tv) {
        super(bindingComponent, view, intValue);
        // Example: reading centerLayout returns the same LinearLayout as navigationBack, and
        // leftLayout the same as navigationForward.
        this.centerLayout = navigationBack;
        this.leftLayout = navigationForward;
        this.textView = tv;
        this.navigationBack = navigationBack;
        this.navigationForward = navigationForward;
        this.navigationReload = navigationReload;
        this.title = tv;
    }
}
