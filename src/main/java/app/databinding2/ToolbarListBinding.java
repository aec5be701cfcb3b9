/*
 * Holds a selection screen's close button, expandable list, scroll view, included search layout,
 * three toolbar sections and toolbar, each also stored under a second name.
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

public abstract class ToolbarListBinding extends ViewDataBinding {

	public BaseViewModel viewModel;
	public final Button btnClose;
	public final ExpandableListView expandListView;
	public final HorizontalScrollView scrlContent;
	public final SearchBaseBinding mainToolbar;
	public final LinearLayout leftToolbar;
	public final LinearLayout centerToolbar;
	public final LinearLayout rightToolbar;
	public final FlexibleToolBar toolbar;
	// Names the selection screens read the same views by.
	public final Button confirmButton;
	public final ExpandableListView listView;
	public final HorizontalScrollView scrollView;
	public final HorizontalScrollView selectedScrollView;
	public final SearchBaseBinding toolbarBinding;
	public final LinearLayout leftLayout;
	public final LinearLayout centerLayout;
	public final LinearLayout rightLayout;

	public ToolbarListBinding(Object component, View root, int index, Button selectButton, ExpandableListView detailList, HorizontalScrollView scrollView,
								 SearchBaseBinding searchBinding, LinearLayout leftSearch, LinearLayout centerSearch, LinearLayout rightSearch,
								 FlexibleToolBar primaryToolbar) {
		super(component, root, index);
		this.btnClose = selectButton;
		this.expandListView = detailList;
		this.scrlContent = scrollView;
		this.mainToolbar = searchBinding;
		// The included search binding is registered once, as mainToolbar; toolbarBinding points at
		// the same object.
		setContainedBinding(this.mainToolbar);
		this.leftToolbar = leftSearch;
		this.centerToolbar = centerSearch;
		this.rightToolbar = rightSearch;
		this.toolbar = primaryToolbar;
		// confirmButton is the same Button as btnClose, and listView the same list as
		// expandListView.
		this.confirmButton = selectButton;
		this.listView = detailList;
		// One HorizontalScrollView backs scrlContent, scrollView and selectedScrollView, so
		// scrolling or hiding it through any of these names affects all three.
		this.scrollView = scrollView;
		this.selectedScrollView = scrollView;
		this.toolbarBinding = searchBinding;
		// leftLayout, centerLayout and rightLayout are the same views as leftToolbar,
		// centerToolbar and rightToolbar.
		this.leftLayout = leftSearch;
		this.centerLayout = centerSearch;
		this.rightLayout = rightSearch;
	}

}
