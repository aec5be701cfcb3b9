/*
 * Abstract binding base holding a confirm button, an expandable list, an included search header
 * binding, two side layouts and a toolbar, all fixed at construction; the view model field stays
 * null until something assigns it.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.card.base.BaseViewModel;

import com.brilalin.sws.ui.FlexibleToolBar;

public abstract class ExpandableListBinding extends ViewDataBinding {
	public final Button confirmButton;

	public final ExpandableListView expandableList;

	public final SearchBaseBinding headerBinding;

	public final LinearLayout leftLayout;

	public final LinearLayout rightLayout;

	public final FlexibleToolBar toolBar;

	public BaseViewModel viewModel;

	public ExpandableListBinding(Object _bindingComponent, View _root, int _localFieldCount
			, Button btn_create, ExpandableListView lv
			, SearchBaseBinding headerLayout
			, LinearLayout leftLayout
			, LinearLayout rightLayout
			, FlexibleToolBar toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.confirmButton = btn_create;
		this.expandableList = lv;
		this.headerBinding = headerLayout;
		// Registers the header as a contained binding so ViewDataBinding runs its pending bindings
		// together with this one's.
		setContainedBinding(this.headerBinding);
		this.leftLayout = leftLayout;
		this.rightLayout = rightLayout;
		this.toolBar = toolbar;
	}

}
