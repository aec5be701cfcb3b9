/*
 * Abstract parent for the receipt select dialog binding. It keeps six LinearLayouts from a
 * subclass and leaves setReceiptSelectViewModel and setViewModel to subclasses. The public
 * viewModel field is typed ReceiptSelectDialog, the same type setViewModel takes, not
 * ReceiptSelectViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.ui.receipt.menu.ReceiptSelectViewModel;

import app.receipt.menu.ReceiptSelectDialog;

public abstract class ReceiptSelectBinding2 extends ViewDataBinding {

    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final LinearLayout layoutThird;
    public final LinearLayout layoutFourth;
    public final LinearLayout layoutFifth;
    public final LinearLayout layoutSixth;
    public ReceiptSelectDialog viewModel;

    /**
     * The six layouts share a type and are matched only by position, so they must arrive in
     * first-to-sixth order.
     */
    public ReceiptSelectBinding2(Object bindingComponent, View root, int localFieldCount, ImageView btnClose, LinearLayout rootLayout, LinearLayout layoutFirst, LinearLayout layoutSecond, LinearLayout layoutThird, LinearLayout layoutFourth, LinearLayout layoutFifth, LinearLayout layoutSixth) {
        super(bindingComponent, root, localFieldCount);
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
        this.layoutSixth = layoutSixth;
    }

    public abstract void setReceiptSelectViewModel(ReceiptSelectViewModel receiptSelectViewModel);

    public abstract void setViewModel(ReceiptSelectDialog viewModel);
}
