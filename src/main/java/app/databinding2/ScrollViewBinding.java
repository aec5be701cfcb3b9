/*
 * Abstract parent for a layout with a TextView, a LinearLayout and a NestedScrollView; it stores
 * the three views as final fields and adds a mutable viewModel typed as CardListAdapter.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.card.mycard.ui.CardListAdapter;

public abstract class ScrollViewBinding extends ViewDataBinding {

    public final TextView textView;
    public final LinearLayout layout;
    /**
     * Null until assigned, since this constructor does not set it.
     */
    public CardListAdapter viewModel;
    public final NestedScrollView scrollView;

    public ScrollViewBinding(Object bindingComponent, View root, int localFieldCount, TextView textView, LinearLayout layout, NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.layout = layout;
        this.scrollView = scrollView;
    }
}
