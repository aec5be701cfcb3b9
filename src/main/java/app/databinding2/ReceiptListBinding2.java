/*
 * Holds a receipt list screen's create button, pull-to-refresh layout, expandable list and
 * toolbar, plus a list view model field.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvavia.bizplay.ui.receipt.list.ReceiptListViewModel;
import com.brilalin.sws.ui.FlexibleToolBar;

public abstract class ReceiptListBinding2 extends ViewDataBinding {

	public ReceiptListViewModel listViewModel;
	public final Button createButton;
	public final SwipeRefreshLayout refreshLayout;
	public final ExpandableListView expandList;
	public final FlexibleToolBar docToolbar;

	// Names other screens read the same views by.
	public final Button confirmButton;
	public final FlexibleToolBar toolbar;
	/**
	 * confirmButton and createButton hold the Button passed as button. toolbar and docToolbar hold
	 * the FlexibleToolBar passed as rightToolbar. The expandable list arrives as accountList.
	 */
	public ReceiptListBinding2(Object component, View root, int index, Button button, LinearLayout accountLayout, SwipeRefreshLayout refreshLayout1, ExpandableListView accountList, FlexibleToolBar rightToolbar) {
		super(component, root, index);
		this.confirmButton = button;
		this.toolbar = rightToolbar;
		this.createButton = button;
		this.refreshLayout = refreshLayout1;
		this.expandList = accountList;
		this.docToolbar = rightToolbar;
	}

}
