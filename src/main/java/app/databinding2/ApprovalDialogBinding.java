/*
 * Holds an approval dialog layout's views as fields, each reachable under two names. It also
 * declares setters for the dialog's presenter and its approval record, which concrete subclasses
 * must implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.model.document.L015_RES_APPRL_REC;

import app.ui.approval.ApprovalDocViewModel;

public abstract class ApprovalDialogBinding extends ViewDataBinding {

	public L015_RES_APPRL_REC approvalDetail;
	public final Button btnAgree;
	public final Button btnDisagree;
	public final LinearLayout contentScroll;
	public final LinearLayout headerLayout;

	// Names other screens read the same views by.
	public final Button approveButton;
	public final Button rejectButton;
	public final LinearLayout contentLayout;
	public final LinearLayout buttonLayout;
	/**
	 * Each button and layout is stored twice. approveButton and btnAgree hold the same view, as do
	 * rejectButton and btnDisagree, buttonLayout and headerLayout (commentLayout), and
	 * contentLayout and contentScroll (signatureLayout).
	 */
	public ApprovalDialogBinding(Object component, View root, int index, Button agree, Button disagree, ImageView imageView1, LinearLayout commentLayout, LinearLayout signatureLayout) {
		super(component, root, index);
		this.approveButton = agree;
		this.rejectButton = disagree;
		this.contentLayout = signatureLayout;
		this.buttonLayout = commentLayout;
		this.btnAgree = agree;
		this.btnDisagree = disagree;
		this.headerLayout = commentLayout;
		this.contentScroll = signatureLayout;
	}

	public abstract void setDialogPresenter(ApprovalDocViewModel approvalDocViewModel);

	public abstract void setApprovalInfo(L015_RES_APPRL_REC detail);

}
