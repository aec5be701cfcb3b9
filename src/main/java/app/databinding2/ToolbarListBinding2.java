/*
 * Abstract binding base that stores a confirm button, a RecyclerView and a toolbar for subclasses
 * and callers to read.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilalin.sws.ui.FlexibleToolBar;

public abstract class ToolbarListBinding2 extends ViewDataBinding {
    public final Button mConfirmButton;
    public final RecyclerView mList;
    public final FlexibleToolBar mToolbar;

    public ToolbarListBinding2(Object bindingComponent, View root, int localFieldCount, Button confirmButton, RecyclerView list, FlexibleToolBar toolbar, TextView textView) {
        // localFieldCount is passed to ViewDataBinding unchanged; the views are kept as given.
        super(bindingComponent, root, localFieldCount);
        this.mConfirmButton = confirmButton;
        this.mList = list;
        this.mToolbar = toolbar;
    }
}
