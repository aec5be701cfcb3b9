/*
 * Declares the abstract data-binding base for a form layout with edit fields, a spinner, images
 * and stock name and price texts. It adds nothing beyond ViewDataBinding.
 */
package app.databinding2;

import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {

    /**
     * None of the thirteen views is stored, so this class offers no handle to them. Only the
     * binding component, root and local field count reach the superclass.
     */
    public FormBinding(Object _bindingComponent, android.view.View _root,
         int _localFieldCount,
        android.widget.EditText descriptionEdit,
        EditText editText,
        android.widget.EditText edittext,
        android.widget.EditText limitEdit,
        android.widget.FrameLayout categoryContainer,
        android.widget.ImageView dragBar,
        android.widget.ImageView imageView,
        android.widget.LinearLayout parent,
        android.widget.Spinner spinner,
        android.widget.RelativeLayout textLayoutTitle,
        android.widget.TextView textStockName,
        android.widget.TextView textStockPrice,
        android.widget.LinearLayout titleContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
