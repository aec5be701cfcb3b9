/*
 * Binds a list item with an inner row layout, a name text and an image view. These are looked up
 * by id and handed to ImageTextBinding2, while the outer root layout is kept in this class. There
 * are no variables or observed fields, so binding passes only clear the dirty flag and this class
 * never sets anything in the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

public class ParticipantSelectItemBinding extends ImageTextBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout mRootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll sets it to 1, so
     * hasPendingBindings reports true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ll_participant_select_item, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.iv_del, 3);
    }

    public ParticipantSelectItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and handed on to the constructor that binds them.
    private ParticipantSelectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the outer root layout, kept here; slot 1 is the inner row layout, passed up
        // with the text and image views.
        super(bindingComponent, root, 0, ((ImageView)bindings[3]), ((LinearLayout)bindings[1]), ((TextView)bindings[2]));
        this.mRootLayout = (LinearLayout)bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled and its value is dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this){
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            boolean pending;
            if(this.mDirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }

            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this){
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
