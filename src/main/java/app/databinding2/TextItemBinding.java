/*
 * Abstract binding for a single text item. It keeps its title TextView in a final field and holds
 * a LanguageViewModel presenter, which stays null until assigned.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.language.LanguageViewModel;

public abstract class TextItemBinding extends ViewDataBinding {
    public LanguageViewModel mPresenter;

    @NonNull
    public final TextView titleText;

    public TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

}
