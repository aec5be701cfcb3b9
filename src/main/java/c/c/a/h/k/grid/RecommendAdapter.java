/*
 * Fills a grid with menu entries, each cell showing a label and a background image. The image
 * depends on the item: for link "true" it is the icon if an installed package matches summary.
 * Other links get selectedIcon, and so does any item that is not enabled. Items with a non-empty
 * link also get the grid selector background. Rows are recycled through a ViewHolder kept in the
 * tag.
 */
package c.c.a.h.k.grid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config2.MenuItem;

import com.telvavia.bizplay.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<MenuItem> items;


    public RecommendAdapter(Context context, ArrayList<MenuItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // One cell per MenuItem, and getItem and getItemId carry no data, so callers work by
        // position.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        try {
            ViewHolder viewHolder;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // A fresh row is inflated only when no recycled view is passed in.
            if (view == null) {
                view = inflater.inflate(R.layout.comm_more_view_item_recom, viewGroup, false);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.text.setText(items.get(position).label);

            PackageManager pm = context.getPackageManager();
            // The installed-application list is fetched again on every getView call.
            List<ApplicationInfo> packages = pm.getInstalledApplications(0);
            /*기 설치 여부 확인 구문 필요함*/
            if(items.get(position).link.equals("true")) {
                for (int i = 0; i < packages.size(); i++) {
                    if (items.get(position).summary.equals(packages.get(i).packageName)) {
                        viewHolder.image.setBackground(items.get(position).icon);
                    }
                }
            }else {
                // Items not tied to an app always show selectedIcon.
                viewHolder.image.setBackground(items.get(position).selectedIcon);
            }

            String message = "############# isIs_installed " + items.get(position).enabled;
            // A disabled item shows selectedIcon, overriding the installed-app choice above,
            // because this runs afterward.
            if(!items.get(position).enabled){
                viewHolder.image.setBackground(items.get(position).selectedIcon);
            }
            // An empty link leaves the selector background unchanged.
            if(!items.get(position).link.equals("")) {
                viewHolder.selector.setBackground(context.getResources().getDrawable(R.drawable.selector_view_more_bg));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Caches the selector, label and image of a row so recycled rows skip the lookups.
     */
    public class ViewHolder {
        public RelativeLayout selector;
        public TextView text;
        public ImageView image;

        public ViewHolder(View v) {
            selector = (RelativeLayout) v.findViewById(R.id.grid_selector);
            text = (TextView) v.findViewById(R.id.grid_text);
            image = (ImageView) v.findViewById(R.id.grid_image);

        }
    }
}
