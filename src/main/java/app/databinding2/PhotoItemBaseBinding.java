/*
 * Base for photo item bindings that carries only a PhotoViewModel reference and requires
 * subclasses to implement setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.ui.receipt.photo.PhotoViewModel;

public abstract class PhotoItemBaseBinding extends ViewDataBinding {

    public PhotoViewModel mViewModel;

    public PhotoItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(PhotoViewModel viewModel);
}
