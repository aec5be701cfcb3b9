/*
 * Holds a row's left and right layouts and a label. leftLayout and rightLayout are second names
 * assigned from the same arguments as leftLayoutRow and rightLayoutRow.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {

    public final LinearLayout leftLayoutRow;
    public final LinearLayout rightLayoutRow;
    public final TextView label;

    // Names other screens read the same views by.
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public LinearTextBinding(Object bindingComponent, View view, int intValue,
            LinearLayout leftLayoutRow, LinearLayout rightLayoutRow, View image, TextView label) {
        super(bindingComponent, view, intValue);
        // Example: leftLayout and leftLayoutRow are the same object in every instance, since both
        // come from one parameter.
        this.leftLayout = leftLayoutRow;
        this.rightLayout = rightLayoutRow;
        this.leftLayoutRow = leftLayoutRow;
        this.rightLayoutRow = rightLayoutRow;
        this.label = label;
    }
}
