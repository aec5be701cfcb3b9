/*
 * Holds a screen's RecyclerView and toolbar, plus a presenter field whose abstract setter concrete
 * subclasses implement to attach an ApprovalAdapter.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilalin.sws.ui.FlexibleToolBar;

import app.receipt.payinfo.ApprovalAdapter;

public abstract class RecyclerToolbarBinding2 extends ViewDataBinding {

	public ApprovalAdapter presenter;
	public final RecyclerView recyclerView;
	public final FlexibleToolBar toolbar;

	/**
	 * Both views are final and fixed once constructed.
	 */
	public RecyclerToolbarBinding2(Object component, View root, int index, RecyclerView list, FlexibleToolBar primaryToolbar) {
		super(component, root, index);
		this.recyclerView = list;
		this.toolbar = primaryToolbar;
	}

	public abstract void setPresenter(ApprovalAdapter approvalAdapter);

}
