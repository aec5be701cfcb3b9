/*
 * Holds the views of a layout with two images, two LinearLayouts and five text labels for a
 * subclass to bind. The constructor only forwards the component, root and local field count to
 * ViewDataBinding and keeps each view in a final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;

    public ImageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageFirst
        , ImageView imageSecond
        , LinearLayout layoutFirst
        , LinearLayout layoutSecond
        , TextView label1
        , TextView label2
        , TextView label3
        , TextView label4
        , TextView label5) {
        // The five TextView parameters share a type, so a caller that swaps two of them still
        // compiles but stores the wrong view in each label field.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
    }
}
