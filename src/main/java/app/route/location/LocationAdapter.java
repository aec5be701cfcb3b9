/*
 * Shows place search results as rows of titles and highlights the first case-insensitive
 * occurrence of the search keyword in each title. keyword is assigned after construction and read
 * on every bind, and it only takes effect when it has at least three characters. Each row gets two
 * click listeners that report the Marker at that row to the hosting context through
 * LocationAdapterListener: one for selection and one for the option action.
 */
package app.route.location;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding2.LinearHeaderBinding;
import app.poi.Marker;
import app.util.StringBuilderUtil;

import com.telvavia.bizplay.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocationAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<Marker> locations;
    public LinearHeaderBinding binding;
    public LocationAdapterListener listener;
    public String keyword;

    public LocationAdapter(Context context, ArrayList<Marker> locations) {
        this.context = context;
        this.locations = locations;
        // The context must implement LocationAdapterListener, or construction throws
        // ClassCastException.
        this.listener = (LocationAdapterListener) context;
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    public interface LocationAdapterListener {
        void onLocationSelected(Marker marker);
        void onLocationAction(Marker marker);
    }

    public class LocationViewHolder extends RecyclerView.ViewHolder {

        public LocationViewHolder (LinearHeaderBinding linearHeaderBinding) {
            super(linearHeaderBinding.getRoot());
            nameText = linearHeaderBinding.textView;
            selectButton = linearHeaderBinding.leftLayout;
            optionButton = linearHeaderBinding.centerLayout;
        }

        public TextView nameText;
        public LinearLayout selectButton;
        public LinearLayout optionButton;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.related_location_item, parent, false));

        return new LocationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LocationViewHolder locationViewHolder = (LocationViewHolder) holder;
        locationViewHolder.nameText.setText(locations.get(position).title);

        String target = locations.get(position).title;
        String result = "";

        // A null keyword, or one shorter than three characters, leaves the title plain.
        if ((keyword != null) && !keyword.isEmpty() && (keyword.length() >= 3)) {
            // the keyword is matched literally, ignoring case
            Matcher matcher = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE).matcher(target);

            if (matcher.find()) {
                // group(0) is the text as it appears in the title, so the highlight keeps the
                // title's own casing: keyword "abc" in "xABCy" wraps "ABC".
                result = matcher.group(0);
            }
            // Only the first occurrence is wrapped, and quote and quoteReplacement keep regex, $
            // and backslash characters literal. The mask drops the alpha byte, so an ARGB value
            // 0xFF123456 becomes "#123456".
            result = target.replaceFirst(Pattern.quote(result), Matcher.quoteReplacement(StringBuilderUtil.newBuilder("<b><font color = '")
                    .append(StringBuilderUtil.newBuilder("#")
                            .append(Integer.toHexString(ContextCompat.getColor(context, R.color.color_4286f5) & 0xFFFFFF)).toString())
                    .append("'>").append(result).append("</font></b>").toString()));

            // fromHtml renders the b and font tags as bold, colored text.
            locationViewHolder.nameText.setText(Html.fromHtml(result));
        } else locationViewHolder.nameText.setText(target);

        locationViewHolder.selectButton.setOnClickListener(new LocationSelectListener(this, position));
        locationViewHolder.optionButton.setOnClickListener(new LocationOptionListener(this, position));
    }
}
