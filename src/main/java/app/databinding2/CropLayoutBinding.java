/*
 * Holds the views of a layout built around a CropImageView: an image view, six linear layouts, a
 * shadow layout and sixteen text views, all handed in through the constructor. Besides its
 * numbered field, most text views get a second, descriptive field name. These pairings do not
 * follow the numbers, so anyone changing the layout must keep both sets in step.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.comm.ui.CropImageView;
import com.telvavia.bizplay.comm.ui.ShadowLayout;

public abstract class CropLayoutBinding extends ViewDataBinding {

    public final LinearLayout mRootLayout;
    public final CropImageView mCropImageView;
    public final ImageView imageView;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final LinearLayout layoutThird;
    public final LinearLayout layoutFourth;
    public final LinearLayout layoutFifth;
    public final LinearLayout layoutSixth;
    public final ShadowLayout shadowLayout;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;

    // Names other screens read the same views by.
    public final TextView orgText;
    public final TextView titleText;
    public final TextView supplyText;
    public final TextView dateText;
    public final TextView bizText;
    public final TextView statusText;
    public final TextView merchantText;
    public final TextView cardText;
    public final TextView codeText;
    public final TextView approvalDateText;
    public final TextView refText;
    public final TextView departmentText;
    public final TextView projectText;
    public final TextView userText;
    public final TextView bizDescText;
    public CropLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, CropImageView cropImageView, ImageView imageView, LinearLayout layoutFirst, LinearLayout layoutSecond, LinearLayout layoutThird, LinearLayout layoutFourth, LinearLayout layoutFifth, LinearLayout layoutSixth, ShadowLayout shadowLayout, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16) {
        // localFieldCount is passed through to ViewDataBinding, which sizes its observer slots
        // from it.
        super(bindingComponent, root, localFieldCount);
        // The aliases map out of order. For example, cardText is textView1, codeText textView2,
        // merchantText textView4, bizText textView5, refText textView6, departmentText textView7,
        // titleText textView8, projectText textView9 and orgText textView10. An alias is the same
        // object as its numbered field, so a change made through one shows through the other.
        this.orgText = textView10;
        this.titleText = textView8;
        this.supplyText = textView12;
        this.dateText = textView15;
        this.bizText = textView5;
        this.statusText = textView14;
        this.merchantText = textView4;
        this.cardText = textView1;
        this.codeText = textView2;
        this.approvalDateText = textView15;
        this.refText = textView6;
        this.departmentText = textView7;
        this.projectText = textView9;
        // userText is textView13, statusText textView14 and bizDescText textView16; supplyText,
        // above, is textView12.
        this.userText = textView13;
        // textView3 and textView11 get no alias and are reachable only by their numbered names.
        this.bizDescText = textView16;
        // The remaining assignments keep each argument under its own name. All fields are final,
        // so none of these views can be swapped after construction.
        this.mRootLayout = rootLayout;
        this.mCropImageView = cropImageView;
        this.imageView = imageView;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
        this.layoutSixth = layoutSixth;
        this.shadowLayout = shadowLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
    }
}
