/*
 * Holds a list screen's ListView, toolbar and a label text view. It also has an
 * AttachedReceiptViewModel slot that the constructor leaves null for outside code to set.
 */
package app.databinding2;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brilalin.sws.ui.FlexibleToolBar;
import app.document.list.AttachedReceiptViewModel;

public abstract class ListToolbarBinding extends ViewDataBinding {

    public AttachedReceiptViewModel vm;
    public final ListView listView;
    public final FlexibleToolBar toolbar;
    public final TextView label;

    public ListToolbarBinding(Object bindingComponent, View view, int intValue, TextView tv,
            ListView listView, FlexibleToolBar toolbar) {
        super(bindingComponent, view, intValue);
        // label is the tv argument, the first view parameter.
        this.label = tv;
        this.listView = listView;
        this.toolbar = toolbar;
    }
}
