/*
 * Lists up to three alternative routes between an origin and a destination marker and tracks which
 * one is selected. The row count comes from routeFindType: three rows when it equals "1",
 * otherwise one. Each bound row reads the distance and description for its index from MapManager's
 * static getters and gets a KilometerClickListener. That listener writes selectedIndex, rebinds
 * every row and forwards the index to the hosting context through KilometerListener, so
 * selectedIndex is state shared between the adapter and its listeners.
 */
package app.route.kilometer;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import app.databinding2.LabelRowBinding;
import app.poi.Marker;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.map.MapManager;
import com.brilalin.sws.pref.PreferenceDelegator;

import java.text.DecimalFormat;

public class KilometerAdapter extends RecyclerView.Adapter {
    public Marker origin;
    public Marker destination;
    public Context context;
    /**
     * Starts at 0, so the first route is highlighted before any click.
     */
    public int selectedIndex = 0;

    public String routeFindType;

    public interface KilometerListener {
        void onItemSelected(int index);
    }

    public KilometerListener listener;

    public LabelRowBinding binding;

    public KilometerAdapter(Context context, Marker origin, Marker destination) {
        this.origin = origin;
        this.destination = destination;
        this.context = context;
        // The context must implement KilometerListener, or this cast throws ClassCastException at
        // construction.
        this.listener = (KilometerListener) context;
        // Read once here, while getItemCount compares this stored value on every call, so the row
        // count stays fixed for the adapter's lifetime.
        this.routeFindType = PreferenceDelegator.a(context).c("ROUTE_FIND_TYPE");
    }

    @Override
    public int getItemCount() {
        if (routeFindType.equals("1")) {
            return 3;
        } else {
            return 1;
        }
    }

    public class KilometerViewHolder extends RecyclerView.ViewHolder {

        public KilometerViewHolder (LabelRowBinding eupmyeondongRowBinding) {
            super(eupmyeondongRowBinding.getRoot());
            distanceText = eupmyeondongRowBinding.labelDetail;
            container = eupmyeondongRowBinding.layoutContainer;
            routeText = eupmyeondongRowBinding.labelName;
        }

        public TextView distanceText;
        public TextView routeText;
        public LinearLayout container;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding= DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.route_registration_kilometer_item, parent, false));

        return new KilometerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        KilometerViewHolder kilometerViewHolder = (KilometerViewHolder) holder;
        // Keeps at most one decimal digit and drops a trailing zero: 12.34 becomes "12.3km" and
        // 5.0 becomes "5km".
        DecimalFormat format = new DecimalFormat("0.#");

        // Position selects which route getters are used, and any position above 1 uses route 2.
        // The description is joined straight onto the destination title with no separator.
        if (position == 0) {
            kilometerViewHolder.distanceText.setText(format.format(MapManager.getTotalDistance0()) + "km");
            kilometerViewHolder.routeText.setText(origin.title + " → " + MapManager.getDescription0()+ destination.title);
        } else if (position == 1) {
            kilometerViewHolder.distanceText.setText(format.format(MapManager.getTotalDistance1()) + "km");
            kilometerViewHolder.routeText.setText(origin.title + " → " + MapManager.getDescription1()+ destination.title);
        } else {
            kilometerViewHolder.distanceText.setText(format.format(MapManager.getTotalDistance2()) + "km");
            kilometerViewHolder.routeText.setText(origin.title + " → " + MapManager.getDescription2()+ destination.title);
        }

        // A new listener is created on each bind and captures this position.
        kilometerViewHolder.container.setOnClickListener(new KilometerClickListener(this, position));

        if (selectedIndex == position) {
            kilometerViewHolder.container.setBackground(context.getDrawable(R.drawable.round_stroke_0c419a_solid_ffffff_corner_15));
            kilometerViewHolder.distanceText.setTextColor(context.getResources().getColor(R.color.color_0c419a));
            kilometerViewHolder.distanceText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            kilometerViewHolder.container.setBackground(context.getDrawable(R.drawable.rectangle_solid_ccffff_shadow_4c000000_corner_15));
            kilometerViewHolder.distanceText.setTextColor(context.getResources().getColor(R.color.color_444444));
        }
    }
}
