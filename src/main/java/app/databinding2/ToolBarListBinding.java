/*
 * Abstract holder that keeps a toolbar, a RecyclerView, a confirm button and an empty-state text
 * as public final fields. Subclasses supply the views and the local field count through the
 * constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilalin.sws.ui.FlexibleToolBar;

public abstract class ToolBarListBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final RecyclerView itemList;
    public final FlexibleToolBar toolBar;
    public final TextView emptyText;

    public ToolBarListBinding(Object bindingComponent, View root, int localFieldCount, Button confirmButton, RecyclerView itemList, FlexibleToolBar toolBar, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.itemList = itemList;
        this.toolBar = toolBar;
        this.emptyText = emptyText;
    }
}
