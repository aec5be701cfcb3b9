/*
 * Binds a list screen made of a web view, a floating button, a toolbar, process buttons and
 * placeholder layouts, filling WebViewLayoutBinding from 15 mapped slots and keeping the
 * RelativeLayout root here. setVariable accepts only id 66, as an ExpenseListViewModel, and
 * onFieldChange never asks for a rebind. The dirty state is a single value: -1 at construction, 2
 * after invalidateAll and 0 after executeBindings, with hasPendingBindings true whenever it is
 * non-zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.utils.BizWebview;
import com.brilalin.sws.ui.FlexibleToolBar;
import com.brilalin.sws.ui.FloatingButton;
import app.document.list.ExpenseListViewModel;

public class ReceiptListBinding4 extends WebViewLayoutBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;
    @NonNull
    public final RelativeLayout rootLayout;

    static {
        // Slots 1 to 14 come from these ids; slot 0 is the root, read in the constructor as a
        // RelativeLayout.
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.ll_no_record, 2);
        viewIdMap.put(R.id.tv_add_new, 3);
        viewIdMap.put(R.id.ll_login_not_enableLongPress, 4);
        viewIdMap.put(R.id.biz_webview, 5);

        viewIdMap.put(R.id.btn_process_top1, 6);

        viewIdMap.put(R.id.btn_process, 7);
        viewIdMap.put(R.id.iv_btn_process, 8);
        viewIdMap.put(R.id.txtBtnProccess, 9);

        viewIdMap.put(R.id.btn_process_top2, 10);
        viewIdMap.put(R.id.btn_process_cancel, 11);
        viewIdMap.put(R.id.btn_process_appr, 12);

        viewIdMap.put(R.id.btn_add_new, 13);
        viewIdMap.put(R.id.target_view, 14);
    }

    public ReceiptListBinding4(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 15, includes, viewIdMap));
    }

    private ReceiptListBinding4(DataBindingComponent _bindingComponent, View _root, Object[] views) {
        // Arguments follow the super constructor's order, not slot order: the web view in slot 5
        // and the floating button in slot 13 come first, and a wrong index with the same view type
        // still compiles and runs but wires a different view.
        super(_bindingComponent, _root, 0, (BizWebview) views[5], (FloatingButton) views[13],
                (LinearLayout) views[7], (LinearLayout) views[12], (LinearLayout) views[11],
                (LinearLayout) views[6], (LinearLayout) views[10],
                (ImageView) views[8],
                (LinearLayout) views[4],
                (LinearLayout) views[2], (View) views[14], (FlexibleToolBar) views[1],
                (TextView) views[3],
                (TextView) views[9]);
        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Any non-zero value is enough, since executeBindings only resets the flags.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value of another type throws ClassCastException at the cast below; null passes the
        // cast, and any other id returns false.
        if (66 == variableId) {
            // the layout binds nothing to the view model, it is only type-checked
            ExpenseListViewModel viewModel = (ExpenseListViewModel) variable;
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
