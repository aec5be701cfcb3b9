/*
 * Holds the views of a receipt detail layout for a subclass to bind: three NumberPickup widgets, a
 * CardView, several layouts, two icons, a divider and twelve text labels. The constructor hands
 * the component, root and local field count to ViewDataBinding and stores every view it receives
 * in a final field. Nothing else happens here. mViewModel holds a CardInfo and is public; this
 * class never assigns it, so it stays null until something else sets it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.card.CardInfo;

import com.telvavia.bizplay.comm.utils.NumberPickup;

public abstract class ReceiptDetailBaseBinding extends ViewDataBinding {
    public final View divider;
    public final NumberPickup pickerFirst;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final ImageView iconImage;
    public final NumberPickup pickerSecond;
    public final TextView label1;
    public final RelativeLayout layoutThird;
    public final TextView label2;
    public final ImageView iconImage2;
    public final TextView label3;
    public final LinearLayout layoutFourth;
    public final CardView cardView;
    public final RelativeLayout layoutFifth;
    public final TextView label4;
    public final NumberPickup pickerThird;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView label8;
    public final TextView label9;
    public final TextView label10;
    public final TextView label11;
    public final TextView label12;

    public CardInfo mViewModel;

    /**
     * Many parameters share a type: twelve TextView, three NumberPickup, two ImageView, two
     * RelativeLayout and two LinearLayout. A caller that swaps two of the same type still compiles
     * but fills the wrong fields, so the argument order must match this list exactly.
     */
    public ReceiptDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , NumberPickup pickerFirst
        , LinearLayout layoutFirst
        , LinearLayout layoutSecond
        , ImageView iconImage
        , NumberPickup pickerSecond
        , TextView label1
        , RelativeLayout layoutThird
        , TextView label2
        , ImageView iconImage2
        , TextView label3
        , LinearLayout layoutFourth
        , CardView cardView
        , RelativeLayout layoutFifth
        , TextView label4
        , NumberPickup pickerThird
        , TextView label5
        , TextView label6
        , TextView label7
        , TextView label8
        , TextView label9
        , TextView label10
        , TextView label11
        , TextView label12) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.pickerFirst = pickerFirst;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.iconImage = iconImage;
        this.pickerSecond = pickerSecond;
        this.label1 = label1;
        this.layoutThird = layoutThird;
        this.label2 = label2;
        this.iconImage2 = iconImage2;
        this.label3 = label3;
        this.layoutFourth = layoutFourth;
        this.cardView = cardView;
        this.layoutFifth = layoutFifth;
        this.label4 = label4;
        this.pickerThird = pickerThird;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
    }
}
