/*
 * Holds an included search layout and a content LinearLayout, plus a base view model field.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brilalin.sws.ui.FlexibleToolBar;

import app.card.base.BaseViewModel;

public abstract class ToolbarContentBinding extends ViewDataBinding {

	public BaseViewModel viewModel;
	public final SearchBaseBinding mainToolbar;
	public final LinearLayout contentView;
	/** The included search layout, under the name the list screens use. */
	public final SearchBaseBinding toolbarBinding;

	/**
	 * mainToolbar1 is kept as both mainToolbar and toolbarBinding, and accountListLayout as
	 * contentView.
	 */
	public ToolbarContentBinding(Object component, View root, int index, Button button, ExpandableListView accountList, HorizontalScrollView accountBottomScroll,
									SearchBaseBinding mainToolbar1, LinearLayout accountLayout, LinearLayout accountListLayout, LinearLayout accountResultLayout,
									FlexibleToolBar rightToolbar) {
		super(component, root, index);
		this.mainToolbar = mainToolbar1;
		// setContainedBinding registers the include with this binding as its container.
		// toolbarBinding, assigned afterwards, is the same object and so is covered by that one
		// call.
		setContainedBinding(this.mainToolbar);
		this.contentView = accountListLayout;
		this.toolbarBinding = mainToolbar1;
	}

}
