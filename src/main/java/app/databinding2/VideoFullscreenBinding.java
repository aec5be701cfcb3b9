/*
 * Binds a video layout to a VideoViewModel held in mViewModel, with one click listener and one
 * checked-change listener. The constructor maps six views into an array and passes them to
 * VideoBaseBinding. invalidateAll and setViewModel set bits in a dirty mask under the object's
 * lock and request a rebind. executeBindings clears the mask and, on bit 0x2, attaches the
 * listeners to icon and checkBox. A click on icon calls close, and any check change calls
 * onCheckedChanged on the view model present at that moment.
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

public class VideoFullscreenBinding extends VideoBaseBinding implements app.ui.listener.PositionClickListener.ClickCallback, app.ui.listener.PositionCheckedListener.CheckedCallback {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 3 to 5 are found by id; here the view with id close lands in bindings[5] and is
        // passed as the LinearLayout argument.
        viewsWithIds.put(R.id.ly_video_portrait, 3);
        viewsWithIds.put(R.id.video_view_full, 4);
        viewsWithIds.put(R.id.close, 5);
    }

    // listeners
    public final android.widget.CompoundButton.OnCheckedChangeListener checkedChangeListener;
    public final android.view.View.OnClickListener clickListener;

    public VideoFullscreenBinding(DataBindingComponent component, android.view.View root) {
        this(component, root, mapBindings(component, root, 6, includes, viewsWithIds));
    }

    // The layout's views are mapped once and handed over as an array.
    private VideoFullscreenBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
        (ImageView) bindings[1],
        (CheckBox) bindings[2],
        (LinearLayout) bindings[5],
        (RelativeLayout) bindings[3],
        (RelativeLayout) bindings[0],
        (VideoView) bindings[4]);

        // The views at indices 0 to 2 are located through layout tags rather than ids, and those
        // tags are cleared here.
        this.icon.setTag(null);
        this.checkBox.setTag(null);
        this.layoutRelative.setTag(null);

        setRootTag(root);

        // listeners
        clickListener = new app.ui.listener.PositionClickListener(this, 1);
        checkedChangeListener = new app.ui.listener.PositionCheckedListener(this, 2);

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

            // Bit 0x1 from setViewModel alone does not re-attach listeners; they read mViewModel
            // at event time, so a new model is used anyway.
            this.icon.setOnClickListener(this.clickListener);
            this.checkBox.setOnCheckedChangeListener(this.checkedChangeListener);
        }
    }

    @Override
    public final void onItemClicked(int previous, android.view.View isCheck) {
        app.video.VideoViewModel viewModel = this.mViewModel;

        // With no view model set, the click is ignored.
        if ((viewModel != null)) {
            viewModel.close();
        }
    }

    @Override
    public final void onItemChecked(int previous, android.widget.CompoundButton isCheck, boolean param) {
        // The button and its checked state are not passed on; with no view model the change is
        // ignored.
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
    public boolean setVariable(int variableId, java.lang.Object variable)  {
        boolean variableSet = true;
        // Only id 10, the one setViewModel reports, is accepted; any other id returns false and
        // changes nothing, and a value of another type throws ClassCastException.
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
