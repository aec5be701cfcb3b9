/*
 * Binds a card list screen to a CardListAdapter, switching three views between visible and gone
 * from the adapter's item count and layout mode. setItem stores the adapter and sets bit 1, and
 * invalidateAll sets bit 4. executeBindings recomputes the visibilities whenever either bit is
 * set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.card.mycard.ui.CardListAdapter;
import com.telvavia.bizplay.ui.card.myCard.MyCardActivity;

public class MyCardBinding extends ScrollViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the four views are found through their binding tags, not by id; slot 0 is the
     * root layout.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final RelativeLayout mRootLayout;
    public long mDirtyFlags = -1L;

    public MyCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and handed on to the constructor that binds them.
    private MyCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((TextView)bindings[3]), ((LinearLayout)bindings[2]), ((NestedScrollView)bindings[1]));
        this.textView.setTag(null);
        this.layout.setTag(null);
        this.mRootLayout = (RelativeLayout)bindings[0];
        this.mRootLayout.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this){
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CardListAdapter item = this.viewModel;
        // Starts at 0 so it has a value on every path; when nothing is dirty, the views are not
        // touched anyway.
        int layoutVisibility = 0;
        // Bit 1: item changed, bit 4: full rebind.
        long itemDirtyFlags = dirtyFlags & 5L;
        int textVisibility;
        int scrollVisibility;
        if(itemDirtyFlags != 0L) {
            int layoutMode;
            int itemCount;
            // A null adapter is treated as layout mode 0 with no items.
            if(item != null) {
                layoutMode = item.layoutMode;
                itemCount = item.getItemCount();
            } else {
                itemCount = 0;
                layoutMode = 0;
            }

            boolean isDefaultMode = layoutMode == 0;
            boolean isEmpty = itemCount == 0;
            boolean hasItems = itemCount > 0;
            if(itemDirtyFlags != 0L) {
                dirtyFlags |= isDefaultMode ? 64L : 32L;
            }

            if((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= isEmpty ? 16L : 8L;
            }

            if((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= hasItems ? 256L : 128L;
            }

            // 0 and 8 are View.VISIBLE and View.GONE. With a null adapter, the text and the empty
            // layout are visible and the scroll view is gone. With 3 items in mode 1, text and
            // layout are gone and the scroll view is visible. With 0 items in mode 1, only the
            // layout is visible.
            textVisibility = isDefaultMode ? 0 : 8;
            layoutVisibility = isEmpty ? 0 : 8;
            scrollVisibility = hasItems ? 0 : 8;
        } else {
            scrollVisibility = 0;
            textVisibility = 0;
        }

        if((dirtyFlags & 5L) != 0L) {
            this.textView.setVisibility(textVisibility);
            this.layout.setVisibility(layoutVisibility);
            this.scrollView.setVisibility(scrollVisibility);
        }

    }

    public void setItem(CardListAdapter item) {
        this.viewModel = item;
        synchronized(this){
            this.mDirtyFlags |= 1L;
        }

        // 28 is the property id reported to observers, the same id that setVariable accepts.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 28 sets the adapter. Id 92 is cast to MyCardActivity and returns true without storing
        // the value. Any other id returns false.
        if(28 == variableId) {
            this.setItem((CardListAdapter)variable);
        } else {
            if(92 != variableId) {
                return false;
            }

            MyCardActivity activity = (MyCardActivity)variable;
        }

        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            // Bit 4 alone makes the next executeBindings apply the visibilities, even when no
            // adapter has been set.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }
}
