/*
 * Binds the intro screen on top of VersionBinding. mapBindings collects four views, with the root
 * in slot 0 and the header, version row and version text in slots 1 to 3. The constructor then
 * triggers a first rebind through invalidateAll. All three binding methods share the dirtyFlags
 * word under a lock on this object. It accepts one view-model variable id and reacts to no field
 * changes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import app.ui.intro.IntroViewModel;

public class IntroBinding extends VersionBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot indices here must agree with the casts in the private constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.intro_header, 1);
        sViewsWithIds.put(R.id.intro_version, 2);
        sViewsWithIds.put(R.id.tv_app_version, 3);
    }

    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1L;
    public IntroBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: slot 0 for the root and slots 1 to 3 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // views are looked up once by mapBindings and handed in here
    private IntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands slots 1 to 3 to VersionBinding, which keeps only the version text view.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties this binding to the root view after the root's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole flag word with 0x2 before requesting a rebind.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit remains, including the all-bits value -1L that the field
            // starts with.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 67 is claimed; every other id returns false.
        if (67 == variableId) {
            IntroViewModel vm = (IntroViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags together under the lock, so no update falls between the
            // two steps.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
