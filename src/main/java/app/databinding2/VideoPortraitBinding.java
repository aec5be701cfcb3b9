/*
 * Binds a video layout to a VideoViewModel held in mViewModel, with the same listener and
 * dirty-mask handling as VideoFullscreenBinding. The constructor maps six views into an array,
 * passes them to VideoBaseBinding and creates a checked-change and a click listener. On bit 0x2,
 * executeBindings attaches them to checkBox and icon. A check change calls onCheckedChanged and a
 * click calls close on the view model present at that moment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

public class VideoPortraitBinding extends VideoBaseBinding implements app.ui.listener.PositionCheckedListener.CheckedCallback, app.ui.listener.PositionClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Here close takes slot 3 and becomes the LinearLayout argument, while ly_video_portrait
        // and video_view_full take slots 4 and 5.
        viewsWithIds.put(R.id.close, 3);
        viewsWithIds.put(R.id.ly_video_portrait, 4);
        viewsWithIds.put(R.id.video_view_full, 5);
    }

    // listeners
    public final android.widget.CompoundButton.OnCheckedChangeListener checkedChangeListener;
    public final android.view.View.OnClickListener clickListener;

    public VideoPortraitBinding(DataBindingComponent component, android.view.View root) {
        this(component, root, mapBindings(component, root, 6, includes, viewsWithIds));
    }

    // The layout's views are mapped once and handed over as an array.
    private VideoPortraitBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
        (ImageView) bindings[1],
        (CheckBox) bindings[2],
        (LinearLayout) bindings[3],
        (RelativeLayout) bindings[4],
        (RelativeLayout) bindings[0],
        (VideoView) bindings[5]);

        // The views at indices 0 to 2 come from layout tags rather than ids, and those tags are
        // cleared here.
        this.icon.setTag(null);
        this.checkBox.setTag(null);
        this.layoutRelative.setTag(null);

        setRootTag(root);

        // listeners
        checkedChangeListener = new app.ui.listener.PositionCheckedListener(this, 2);
        // Each listener kind is built once, so the callbacks ignore the number passed back to
        // them.
        clickListener = new app.ui.listener.PositionClickListener(this, 1);

        // Replaces the initial -1 in dirtyFlags with 0x2, so the first pass attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps a concurrent setViewModel's bit for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // events
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on bit 0x2; the listeners read mViewModel when an event fires, so
            // setViewModel needs no re-attach.
            this.icon.setOnClickListener(this.clickListener);
            this.checkBox.setOnCheckedChangeListener(this.checkedChangeListener);
        }
    }

    @Override
    public final void onItemClicked(int previous, android.view.View isCheck) {
        app.video.VideoViewModel viewModel = this.mViewModel;

        if ((viewModel != null)) {
            viewModel.close();
        }
    }

    @Override
    public final void onItemChecked(int previous, android.widget.CompoundButton isCheck, boolean param) {
        // The checked state is not used; with no view model the change is ignored.
        app.video.VideoViewModel viewModel = this.mViewModel;

        if ((viewModel != null)) {
            viewModel.onCheckedChanged();
        }
    }

    public void setViewModel(app.video.VideoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 10 is accepted; other ids return false, and a value of another type throws
        // ClassCastException at the cast.
        if (10 == variableId) {
            setViewModel((app.video.VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
