/*
 * Abstract parent for the period-use screen binding. It stores six layouts, ten text views and a
 * FlexibleToolBar that a subclass constructor passes in, and leaves setViewModel and setActivity
 * for the subclass to implement. The view fields are final and assigned exactly once. viewModel
 * and activity are public and mutable, typed as PaymentInfoViewModel and PeriodUseActivity.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.ui.receipt.detail.period.PeriodUseActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

import app.receipt.payinfo.model.PaymentInfoViewModel;

public abstract class PeriodUseBinding extends ViewDataBinding {

    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final LinearLayout layoutThird;
    public final LinearLayout layoutFourth;
    public final LinearLayout layoutFifth;
    public final LinearLayout layoutSixth;
    public final FlexibleToolBar toolbar;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final TextView textFourth;
    public final TextView textFifth;
    public final TextView textSixth;
    public final TextView textSeventh;
    public final TextView textEighth;
    public final TextView textNinth;
    public final TextView textTenth;
    /**
     * Not final, so it can change after construction; it is null until something assigns it.
     */
    public PaymentInfoViewModel viewModel;
    public PeriodUseActivity activity;

    /**
     * A subclass must pass views in this parameter order, with the toolbar between the layouts and
     * the text views. Because the arguments share types, swapping two of them at a call site, such
     * as textFirst and textSecond, compiles but binds the wrong views.
     */
    public PeriodUseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout layoutFirst, LinearLayout layoutSecond, LinearLayout layoutThird, LinearLayout layoutFourth, LinearLayout layoutFifth, LinearLayout layoutSixth, FlexibleToolBar toolbar, TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth, TextView textFifth, TextView textSixth, TextView textSeventh, TextView textEighth, TextView textNinth, TextView textTenth) {
        super(bindingComponent, root, localFieldCount);
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
        this.layoutSixth = layoutSixth;
        this.toolbar = toolbar;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
        this.textTenth = textTenth;
    }

    /**
     * Declared abstract so callers can set the PaymentInfoViewModel through this base type while
     * each subclass supplies the behavior.
     */
    public abstract void setViewModel(PaymentInfoViewModel viewModel);

    public abstract void setActivity(PeriodUseActivity activity);
}
