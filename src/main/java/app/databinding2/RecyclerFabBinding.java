/*
 * Abstract binding for a list screen with a FlexibleToolBar, a title, three LinearLayout sections,
 * a RecyclerView and a floating add button. The constructor first passes the binding component,
 * root and field count to ViewDataBinding, then stores each kept view in a final field. It
 * declares no variables, so list content and click handling are set up by the code using the
 * binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilalin.sws.ui.FlexibleToolBar;
import com.brilalin.sws.ui.FloatingButton;

public abstract class RecyclerFabBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FloatingButton addButton;
    @NonNull
    public final LinearLayout layoutFirst;
    @NonNull
    public final LinearLayout layoutSecond;
    @NonNull
    public final LinearLayout layoutThird;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FlexibleToolBar toolBar;

    public RecyclerFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText,
        FloatingButton addButton,
        LinearLayout layoutFirst, LinearLayout layoutSecond,
        RelativeLayout searchLayout, LinearLayout layoutThird,
        RecyclerView recyclerView,
        FlexibleToolBar toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.addButton = addButton;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
    }

}
