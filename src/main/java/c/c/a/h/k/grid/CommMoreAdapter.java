/*
 * Fills a grid from two parallel arrays, a title and an icon resource per cell. Rows are recycled
 * through a ViewHolder kept in each view's tag. The count comes from titles, while a cell is
 * filled only where an icon exists.
 */
package c.c.a.h.k.grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavia.bizplay.R;

public class CommMoreAdapter extends BaseAdapter {

    public Context context;
    public String[] titles;
    public int[] icons;

    public CommMoreAdapter(Context context, String[] titles, int[] icons) {
        this.context = context;
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        // The grid size follows titles alone, even if icons is shorter.
        return titles.length;
    }

    @Override
    public Object getItem(int i) {
        // Items carry no object or ID, so clicks must be handled by position.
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

            // A new view is inflated only when there is none to reuse. A recycled view already
            // holds its ViewHolder in its tag.
            if (view == null) {
                view = inflater.inflate(R.layout.comm_more_view_item, viewGroup, false);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // With five titles and four icons, position 4 gets a cell whose text and image are
            // left as inflated or as recycled from another position.
            if (position < icons.length) {
                viewHolder.title.setText(titles[position]);
                viewHolder.icon.setImageResource(icons[position]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Caches the cell's text and image views so recycled cells skip findViewById.
     */
    public class ViewHolder {
        public TextView title;
        public ImageView icon;

        public ViewHolder(View v) {
            RelativeLayout selector = (RelativeLayout) v.findViewById(R.id.grid_selector);
            title = (TextView) v.findViewById(R.id.grid_text);
            icon = (ImageView) v.findViewById(R.id.grid_image);

        }
    }
}
