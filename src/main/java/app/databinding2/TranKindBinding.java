/*
 * Abstract parent for one TranKind row with a check box, a radio button, two text views and a
 * layout. It stores those views and leaves setItemViewModel and setTranKind to subclasses. The
 * matching public fields, itemViewModel and the L004_TRAN_KIND_REC tranKind, stay null until
 * assigned.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.model.receipt.detail.L004_TRAN_KIND_REC;

import app.receipt.favorite.UsageExpandableAdapter;

public abstract class TranKindBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final LinearLayout layout;
    public final RadioButton radioButton;
    public final TextView textFirst;
    public final TextView textSecond;
    public UsageExpandableAdapter itemViewModel;
    public L004_TRAN_KIND_REC tranKind;

    /**
     * textFirst and textSecond share a type and are matched only by position, so the caller's
     * argument order decides which view is which.
     */
    public TranKindBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, LinearLayout layout, RadioButton radioButton, TextView textFirst, TextView textSecond) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.layout = layout;
        this.radioButton = radioButton;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    public abstract void setItemViewModel(UsageExpandableAdapter itemViewModel);

    public abstract void setTranKind(L004_TRAN_KIND_REC tranKind);
}
