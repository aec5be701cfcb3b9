/*
 * Binds a coach screen made of a toolbar, a ViewPager with dot indicators, a badge count and four
 * grid tiles whose clicks go to a CoachViewModel. Views with ids (slots 5 to 9) are found through
 * sViewsWithIds and handed to SlidesBaseBinding. The scroll root and the four tiles (slots 0 to 4)
 * are found by tag and kept here. invalidateAll in the constructor sets dirty bit 0x2, and
 * executeBindings attaches the four listeners while that bit is pending. The model is read at
 * click time, so setting it needs no view update.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.ui.listener.PositionClickListener;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.more.gen_view.GridSquareItem;
import com.brilalin.sws.ui.FlexibleToolBar;

import app.ui.coach.CoachViewModel;

public class SlidesBinding extends SlidesBaseBinding implements PositionClickListener.ClickCallback {
    public static final IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 5 to 9; slots 0 to 4 have no entry and are found by tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.root, 6);
        sViewsWithIds.put(R.id.slides, 7);
        sViewsWithIds.put(R.id.dots, 8);
        sViewsWithIds.put(R.id.receipt_badge_count, 9);
    }

    /**
     * Each listener carries the index that selects its case in onItemClicked.
     */
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener4;
    public final ScrollView scrollView;
    public final GridSquareItem gridItem1;
    public final GridSquareItem gridItem2;
    public final GridSquareItem gridItem3;
    public final GridSquareItem gridItem4;
    /**
     * Starts at -1 (every bit set) and becomes 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;

    public SlidesBinding(DataBindingComponent bindingComponent, View view) {
        // Ten slots, one more than the highest index 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor
    private SlidesBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each slot is cast to the type expected at its argument position, so changing a slot
        // index without its cast fails with ClassCastException during construction.
        super(bindingComponent, view, 0,
                (LinearLayout) bindings[8],
                (TextView) bindings[9],
                (RelativeLayout) bindings[6],
                (ViewPager) bindings[7],
                (FlexibleToolBar) bindings[5]);
        this.scrollView = (ScrollView) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view. setRootTag below
        // then tags the root with this binding.
        this.scrollView.setTag(null);
        this.gridItem1 = (GridSquareItem) bindings[1];
        this.gridItem1.setTag(null);
        this.gridItem2 = (GridSquareItem) bindings[2];
        this.gridItem2.setTag(null);
        this.gridItem3 = (GridSquareItem) bindings[3];
        this.gridItem3.setTag(null);
        this.gridItem4 = (GridSquareItem) bindings[4];
        this.gridItem4.setTag(null);
        setRootTag(view);
        // executeBindings attaches listener n to gridItem n.
        clickListener4 = new PositionClickListener(this, 4);
        clickListener2 = new PositionClickListener(this, 2);
        clickListener3 = new PositionClickListener(this, 3);
        clickListener1 = new PositionClickListener(this, 1);

        invalidateAll();
    }

    /**
     * Tiles 1 to 4 call openReceipt, openDocument, openMyCard and openBusiness on the current
     * model. With no model, or an index outside 1 to 4, the tap does nothing. Example: tapping
     * gridItem3 fires listener 3 and calls openMyCard().
     */
    @Override
    public final void onItemClicked(int index, View v) {
        boolean viewModelNotNull = false;
        switch (index) {
            case 1: {
                CoachViewModel viewModel = this.mViewModel;
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.openReceipt();
                }
                break;
            }
            case 2: {
                CoachViewModel viewModel = this.mViewModel;
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.openDocument();
                }
                break;
            }
            case 3: {
                CoachViewModel viewModel = this.mViewModel;
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.openMyCard();
                }
                break;
            }
            case 4: {
                CoachViewModel viewModel = this.mViewModel;
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.openBusiness();
                }
                break;
            }
        }
    }

    /**
     * Stores the model, sets bit 1, notifies id 105 and requests a rebind. executeBindings ignores
     * bit 1, so no view changes; the next tap simply uses this model.
     */
    public void setViewModel(CoachViewModel coachViewModel) {
        this.mViewModel = coachViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    /**
     * Accepts only id 105. Other ids return false with nothing changed, and a value that is not a
     * CoachViewModel throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (105 == variableId) {
            setViewModel((CoachViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are registered, so every change report is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so bits set during the pass wait for the next
     * one. Example: flags 0x2 after construction attach all four tile listeners; flags 0x1 after
     * setViewModel alone change nothing.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Bit 0x2 is set by invalidateAll(); listeners are attached only then
            this.gridItem1.setOnClickListener(this.clickListener1);
            this.gridItem2.setOnClickListener(this.clickListener2);
            this.gridItem3.setOnClickListener(this.clickListener3);
            this.gridItem4.setOnClickListener(this.clickListener4);
        }
    }

    /**
     * Reports true while any bit is set, including bit 1 from setViewModel.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x2, dropping any pending bit 1, then schedules a pass that reattaches all four
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
