/*
 * Binds a location search screen with a map, zoom controls, a search field and a list of selected
 * locations. The public constructor has mapBindings fill ten slots: the root LinearLayout goes in
 * slot 0 and the table's nine ids in slots 1 to 9. The private constructor passes nine of them to
 * MapBinding, tags the root and marks the binding dirty. setVariable accepts id 61 as a
 * LocationViewModel without keeping it, and executeBindings only clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.map.MapManager;
import com.brilalin.sws.ui.FlexibleToolBar;
import app.route.location.LocationViewModel;

public class LocationSearchBinding extends MapBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    public final LinearLayout mboundView0;

    /**
     * Holds -1 until the constructor's invalidateAll sets 0x2. It is read and written only inside
     * synchronized blocks on this instance.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.selected_loc_toolbar, 1);
        viewsWithIds.put(R.id.location_type, 2);
        viewsWithIds.put(R.id.search_location, 3);
        viewsWithIds.put(R.id.map_root, 4);
        viewsWithIds.put(R.id.map, 5);
        viewsWithIds.put(R.id.plus_zoom_out, 6);
        viewsWithIds.put(R.id.minus_zoom_in, 7);
        viewsWithIds.put(R.id.selected_loc_root, 8);
        viewsWithIds.put(R.id.selected_loc_recycler, 9);
    }

    public LocationSearchBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10,
                includes, viewsWithIds));
    }

    private LocationSearchBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 7 goes before slot
        // 6, and the toolbar in slot 1 comes last. A slot matched with the wrong cast fails with
        // ClassCastException at construction.
        super(bindingComponent, view, 0
        , (TextView) bindings[2], (MapManager) bindings[5], (RelativeLayout) bindings[4],
        (ImageView) bindings[7], (ImageView) bindings[6], (EditText) bindings[3],
        (RecyclerView) bindings[9], (LinearLayout) bindings[8], (FlexibleToolBar) bindings[1]);

        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);

        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // The view model is accepted but not bound to any view here
        if (61 == variableId) {
            variableSet = true;
            LocationViewModel object = (LocationViewModel) variable;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since invalidateAll leaves
            // bit 0x2 set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
