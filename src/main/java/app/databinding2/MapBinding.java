/*
 * Declares a screen that combines a map with a search field and a result list. The constructor
 * stores the views it receives as final fields, and setActivity attaches the owning screen
 * afterwards.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.bizplay.comm.map.MapManager;
import com.brilalin.sws.ui.FlexibleToolBar;
import com.telvavia.bizplay.ui.receipt.gasoline.selectedLocation.SelectedLocationActivity;

public abstract class MapBinding extends ViewDataBinding {

    // views

    public final TextView titleText;

    public final MapManager mapManager;

    public final RelativeLayout mapContainer;

    public final ImageView imageButtonFirst;

    public final ImageView imageButtonSecond;

    public final EditText searchEdit;

    public final RecyclerView recyclerView;

    public final LinearLayout listContainer;

    /** The result list container, under the name the location search reads it by. */
    public final LinearLayout resultLayout;

    /** The screen the layout reports to (variable "activity"). */
    public SelectedLocationActivity activity;

    public MapBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleText
        , MapManager mapManager
        , RelativeLayout mapContainer
        , ImageView imageButtonFirst
        , ImageView imageButtonSecond
        , EditText searchEdit
        , RecyclerView recyclerView
        , LinearLayout listContainer
        , FlexibleToolBar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.mapManager = mapManager;
        this.mapContainer = mapContainer;
        this.imageButtonFirst = imageButtonFirst;
        this.imageButtonSecond = imageButtonSecond;
        this.searchEdit = searchEdit;
        this.recyclerView = recyclerView;
        this.listContainer = listContainer;
        // resultLayout is the same LinearLayout as listContainer, so hiding or filling one affects
        // the other.
        this.resultLayout = listContainer;
    }

    /**
     * Here it only stores the reference: no dirty bit is set and no rebind is requested, so
     * nothing in the layout is re-evaluated when the activity changes.
     */
    public void setActivity(SelectedLocationActivity activity) {
        this.activity = activity;
    }
}
