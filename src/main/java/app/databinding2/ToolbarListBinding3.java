/*
 * Abstract binding for a document search list screen: a FlexibleToolBar with a title, a search
 * EditText, two LinearLayout sections, a ListView and a save button. The constructor passes the
 * binding component, root and field count to ViewDataBinding, then stores each kept view in a
 * final field. The search view model reaches the layout only through setModel, which a concrete
 * subclass implements.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brilalin.sws.ui.FlexibleToolBar;

import app.document.list.BasicDocSearchViewModel;

public abstract class ToolbarListBinding3 extends ViewDataBinding {
    @NonNull
    public final Button saveButton;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final LinearLayout layoutFirst;
    @NonNull
    public final LinearLayout layoutSecond;
    @NonNull
    public final ListView listView;
    @NonNull
    public final FlexibleToolBar toolBar;
    @NonNull
    public final TextView titleText;

    public ToolbarListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        Button saveButton,
        EditText searchEdit,
        RelativeLayout searchLayout,
        LinearLayout layoutFirst, LinearLayout layoutSecond,
        RelativeLayout secondLayout, ListView listView,
        FlexibleToolBar toolBar,
        TextView titleText, View view07) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.searchEdit = searchEdit;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.listView = listView;
        this.toolBar = toolBar;
        this.titleText = titleText;
    }

    /**
     * Null is allowed here, so an implementation cannot assume a model is present.
     */
    public abstract void setModel(@Nullable BasicDocSearchViewModel Model);

}
