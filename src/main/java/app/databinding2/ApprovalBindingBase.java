/*
 * Holds the views of the approval layout as public final fields so screen code can reach them
 * directly, plus a reference to the screen that handles clicks. A subclass builds it, passing the
 * views in a fixed argument order. The constructor forwards the binding component, root and local
 * field count to ViewDataBinding, then assigns the fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telvavia.bizplay.ui.document.approval.select.SelectApprovalLineActivity;

public abstract class ApprovalBindingBase extends ViewDataBinding {
  public final Button cancelDeleteButton;

  public final Button createButton;

  public final Button confirmDeleteButton;

  public final FrameLayout snackbarLayout;

  public final ImageView backButton;

  public final LinearLayout deleteLayout;

  public final RecyclerView approvalList;

  public final TextView deleteApprovalText;

  public final View tempDeleteView;

  /**
   * Arguments are matched by position, and several share a type; swapping two Button arguments
   * would silently swap cancelDeleteButton and createButton without any compile error.
   */
  public ApprovalBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelDeleteButton, Button createButton, Button btnConfirmDelete,
      FrameLayout snackbarLayout, ImageView backButton, LinearLayout deleteLayout,
      LinearLayout toolbar, RecyclerView approvalList, TextView confirmDeleteText,
      TextView deleteApprovalText, View tempDeleteView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelDeleteButton = cancelDeleteButton;
    this.createButton = createButton;
    this.confirmDeleteButton = btnConfirmDelete;
    this.snackbarLayout = snackbarLayout;
    this.backButton = backButton;
    this.deleteLayout = deleteLayout;
    this.approvalList = approvalList;
    this.deleteApprovalText = deleteApprovalText;
    this.tempDeleteView = tempDeleteView;
  }

    /** The screen that handles the layout's clicks (layout variable "activity"). */
    public SelectApprovalLineActivity activity;

    /**
     * Stores the reference and nothing more: no dirty flag is set and no rebind is requested.
     */
    public void setActivity(SelectApprovalLineActivity activity) {
        this.activity = activity;
    }
}
