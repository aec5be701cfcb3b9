/*
 * Binds an image viewer layout to a PhotoViewModel2 and sets up one click listener. The
 * constructor collects the layout's views into an array and passes them to ImageViewerBindingBase.
 * A dirty mask, read and written under the object's lock, drives rebinding: invalidateAll and
 * setViewModel set bits and request a rebind, and executeBindings consumes them and attaches the
 * listener to rotateText. A click on rotateText calls close on whatever view model is set at that
 * moment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.telvavia.bizplay.R;

public class ImageViewerBinding extends ImageViewerBindingBase implements app.ui.listener.PositionClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the bindings array; for example, mapBindings puts the
        // view with id btn_rotate at bindings[2], which the constructor passes on as an ImageView.
        viewsWithIds.put(R.id.btn_rotate, 2);
        viewsWithIds.put(R.id.view_pager, 3);
        viewsWithIds.put(R.id.tv_Page, 4);
        viewsWithIds.put(R.id.btn_SaveToAlbum, 5);
    }

    // listeners
    public final android.view.View.OnClickListener clickListener;

    public ImageViewerBinding(DataBindingComponent component, android.view.View root) {
        this(component, root, mapBindings(component, root, 6, includes, viewsWithIds));
    }

    // The layout's views are mapped once and handed over as an array.
    private ImageViewerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
        (TextView) bindings[1],
        (ImageView) bindings[2],
        (TextView) bindings[5],
        (LinearLayout) bindings[0],
        (TextView) bindings[4],
        (ViewPager) bindings[3]);

        // views
        this.rotateText.setTag(null);
        this.bottomLayout.setTag(null);

        setRootTag(root);

        // listeners
        clickListener = new app.ui.listener.PositionClickListener(this, 1);

        // dirtyFlags starts at -1 while this constructor runs; invalidateAll replaces it with 0x2
        // and requests a rebind, so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a setViewModel on another
            // thread during this pass keeps its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // events
        if ((dirtyFlags & 0x2L) != 0) {

            // Only bit 0x2, set by invalidateAll, attaches the listener; bit 0x1 from setViewModel
            // alone changes nothing here, because the listener reads viewModel at click time.
            this.rotateText.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClicked(int previous, android.view.View isCheck) {
        app.photoview.PhotoViewModel2 viewModel = this.viewModel;

        // With no view model set, a click does nothing; the position argument is not read, since
        // this class builds only one listener.
        if ((viewModel != null)) {
            viewModel.close();
        }
    }

    public void setViewModel(app.photoview.PhotoViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, java.lang.Object variable)  {
        boolean variableSet = true;
        // Only variable id 59, the same id setViewModel reports, is accepted; a value of another
        // type throws ClassCastException at the cast, and null clears the view model.
        if (59 == variableId) {
            setViewModel((app.photoview.PhotoViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the 0 passed as the local field count.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = -1L;
}
