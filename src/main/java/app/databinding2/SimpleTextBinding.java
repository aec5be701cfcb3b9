/*
 * Holds a text view as templateName for a row tied to a DraftInfo vm slot, which the constructor
 * leaves null.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.approval.DraftInfo;

public abstract class SimpleTextBinding extends ViewDataBinding {

    public final TextView templateName;
    public DraftInfo vm;

    public SimpleTextBinding(Object bindingComponent, View view, int intValue, ImageView iv
    , TextView title, TextView tv, TextView desc) {
        super(bindingComponent, view, intValue);
        // templateName is the third view argument, tv.
        this.templateName = tv;
    }

}
