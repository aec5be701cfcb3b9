/*
 * Shows a route's stop-overs as rows, one per MapMarker in stopOvers. Each marker's id decides
 * what its row shows: an empty id shows the default hint, "invalid" shows the same hint in red,
 * and any other id shows the marker title. Clicks reach listener as a position for removal, or as
 * a position plus the id for editing, and the adapter itself never changes stopOvers.
 */
package app.route.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import app.databinding2.LinearTextBinding;
import app.map.MapMarker;
import app.util.StringBuilderUtil;

import com.telvavia.bizplay.R;

import java.util.ArrayList;

public class StopOverAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<MapMarker> stopOvers;
    public LinearTextBinding binding;
    /**
     * The constructor does not set this, so it must be assigned before any row is clicked, because
     * both click listeners call it directly.
     */
    public StopOverAdapterListener listener;

    public StopOverAdapter(Context context, ArrayList<MapMarker> stopOvers) {
        this.context = context;
        this.stopOvers = stopOvers;
    }

    @Override
    public int getItemCount() {
        return stopOvers.size();
    }

    public interface StopOverAdapterListener {
        void onStopOverRemoved(int position);
        void onStopOverAddressChanged(int position, String address);
    }

    public class StopOverViewHolder extends RecyclerView.ViewHolder {

        public StopOverViewHolder(LinearTextBinding linearTextBinding) {
            super(linearTextBinding.getRoot());
            addressText = linearTextBinding.label;
            removeButton = linearTextBinding.leftLayout;
            LinearLayout rightLayout = linearTextBinding.rightLayout;
        }

        public TextView addressText;
        public LinearLayout removeButton;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding= DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.stop_over_item, parent, false));

        return new StopOverViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        StopOverViewHolder stopOverViewHolder = (StopOverViewHolder) holder;
        // Holders are not reused, so a hint color or text set for one row's state cannot carry
        // over to another row.
        stopOverViewHolder.setIsRecyclable(false);
        // This id, not the title, is what StopOverEditListener passes on as the address.
        final String id = stopOvers.get(position).id;
        StringBuilderUtil.newBuilder(">>> post:: ").append(getItemCount()).toString();

        if (stopOvers.get(position).id.isEmpty() || stopOvers.get(position).id.equals("")) {
            stopOverViewHolder.addressText.setHint(R.string.other_receipt_11);
        } else if (stopOvers.get(position).id.equals("invalid")) {
            stopOverViewHolder.addressText.setHint(R.string.other_receipt_11);
            stopOverViewHolder.addressText.setHintTextColor(context.getResources().getColor(R.color.color_e63e41));
        } else {
            stopOverViewHolder.addressText.setText(stopOvers.get(position).title);
        }

        stopOverViewHolder.removeButton.setOnClickListener(new StopOverRemoveListener(this, position));
        stopOverViewHolder.addressText.setOnClickListener(new StopOverEditListener(this, position, id));
    }
}
