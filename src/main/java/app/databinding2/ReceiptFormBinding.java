/*
 * Abstract holder for a receipt form's views. The constructor takes the toolbar, the amount and
 * memo inputs, the item and bottom layouts, the total text and the submit button, and keeps them
 * as public final fields. It also holds a settable CreateDocumentViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.document.create.handlers.CreateDocumentViewModel;

import com.brilalin.sws.ui.FlexibleToolBar;

public abstract class ReceiptFormBinding extends ViewDataBinding {
    public final Button submitButton;
    public final EditText amountEdit;
    public final FrameLayout contentFrame;
    public final LinearLayout itemsLayout;
    public final RelativeLayout bottomLayout;
    public final FlexibleToolBar toolBar;
    public final TextView totalText;
    public final EditText memoEdit;
    public CreateDocumentViewModel viewModel;

    // Names other screens read the same views by.
    public final LinearLayout attachedLayout;
    public ReceiptFormBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton, EditText amountEdit, EditText memoEdit, FrameLayout contentFrame, LinearLayout itemsLayout, LinearLayout topLayout, RelativeLayout bottomLayout, LinearLayout totalLayout, TextView amountLabel, TextView amountUnit, TextView memoLabel, FlexibleToolBar toolBar, TextView totalText, View emptyText) {
        super(bindingComponent, root, localFieldCount);
        // attachedLayout and itemsLayout get the same LinearLayout, so they are two names for one
        // view. Both assignments must change together.
        this.attachedLayout = itemsLayout;
        this.submitButton = submitButton;
        this.amountEdit = amountEdit;
        this.memoEdit = memoEdit;
        this.contentFrame = contentFrame;
        this.itemsLayout = itemsLayout;
        this.bottomLayout = bottomLayout;
        this.toolBar = toolBar;
        this.totalText = totalText;
    }
}
