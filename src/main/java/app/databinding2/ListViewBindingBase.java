/*
 * Abstract data-binding base whose constructor takes two buttons, an ImageView and a ListView and
 * forwards the binding component, root view and observed-field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListViewBindingBase extends ViewDataBinding {

    public ListViewBindingBase(Object bindingComponent, View root, int localFieldCount,
                               android.widget.Button editButton,
                               android.widget.Button deleteButton,
                               android.widget.ImageView addImage,
                               android.widget.ListView listView) {
        super(bindingComponent, root, localFieldCount);
    }
}
