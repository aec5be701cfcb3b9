/*
 * Maps the views of a route registration screen and passes them to the MapBinding4 superclass,
 * keeping only the root RelativeLayout here. Nothing is bound from data. executeBindings just
 * clears the dirty flags, and the two accepted variables, ids 34 and 63, are cast and then
 * dropped. The only state is the dirty bit that invalidateAll sets at construction.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.route.kilometer.KilometerViewModel;
import app.ui.viewmodel.AppViewModel;

import com.telvavia.bizplay.R;

public class RouteRegisterBinding extends MapBinding4 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twenty ids take slots 1 to 20; slot 0 is the root view, found without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.route_reg_toolbar, 1);
        sViewsWithIds.put(R.id.nest_scroll_view, 2);
        sViewsWithIds.put(R.id.ll_wrap_all, 3);
        sViewsWithIds.put(R.id.round_trip, 4);
        sViewsWithIds.put(R.id.round_trip_root, 5);
        sViewsWithIds.put(R.id.route_reg_switch, 6);
        sViewsWithIds.put(R.id.stop_over, 7);
        sViewsWithIds.put(R.id.tv_stop_over, 8);
        sViewsWithIds.put(R.id.starting_point_root, 9);
        sViewsWithIds.put(R.id.tv_start_point, 10);
        sViewsWithIds.put(R.id.stop_over_recycler, 11);
        sViewsWithIds.put(R.id.stop_over_all_items_root, 12);
        sViewsWithIds.put(R.id.tv_stop_over_all_items, 13);
        sViewsWithIds.put(R.id.btn_del, 14);
        sViewsWithIds.put(R.id.tv_destination, 15);
        sViewsWithIds.put(R.id.route_reg_map_root, 16);
        sViewsWithIds.put(R.id.route_reg_map, 17);
        sViewsWithIds.put(R.id.kilometer_recycler, 18);
        sViewsWithIds.put(R.id.btn_find_path, 19);
        sViewsWithIds.put(R.id.btn_register_route, 20);
    }
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout mboundView0;

    public RouteRegisterBinding(DataBindingComponent bindingComponent, View root) {
        // 21 slots hold the root plus the twenty listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private RouteRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order, so each cast pairs a slot with a
        // constructor position; swapping two casts of the same type, such as the LinearLayouts at
        // 3, 4, 5 or 9, would compile but bind the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.telvavia.bizplay.comm.map.MapManager) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (com.brilalin.sws.ui.FlexibleToolBar) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction with bit 0x4 pending, so executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // The variables are only type-checked; nothing is bound from them.
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            KilometerViewModel viewmodel = (KilometerViewModel) variable;
        }
        else if (63 == variableId) {
            AppViewModel model = (AppViewModel) variable;
        }
        else {
            // Any other id returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Only invalidateAll sets a bit, so this reports true between that call and the
                // next executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
