/*
 * Backs a grid of photos with a BaseAdapter over its own items list, which replaceItems refills.
 * getView reuses row views through a holder kept in the view tag. It loads each entry's value with
 * Glide and shows the check mark and border for entries whose enabled flag is set.
 * getSelectedItems reads the selection in one of two ways, fixed at construction: in single mode
 * it scans items for enabled entries, and in multi mode it copies selectedItems.
 */
package app.receipt.gallery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ImageQueueItemBinding;
import app.model.form.FormEntry;

import com.telvavia.bizplay.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<FormEntry> items;
    /**
     * Read only in multi mode; its order is the order that getSelectedItems returns.
     */
    public ArrayList<FormEntry> selectedItems;
    public boolean multiSelect;

    public class GalleryItemViewHolder {
        public View root;
        public ImageQueueItemBinding binding;

        GalleryItemViewHolder(ImageQueueItemBinding itemBinding) {
            this.root = itemBinding.getRoot();
            this.binding = itemBinding;
        }
    }

    /**
     * Always returns a new list, so callers can change it without touching the adapter; in single
     * mode the result follows grid order, so enabled flags on entries 1 and 4 give [entry 1, entry
     * 4].
     */
    public ArrayList<FormEntry> getSelectedItems() {
        ArrayList<FormEntry> selected = new ArrayList<>();
        if (!multiSelect) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).enabled) {
                    selected.add(items.get(i));
                    String hello = ">>>>>>>>>>>> single :: " + items.get(i).enabled;
                }
            }
        } else {
            String hello = ">>>>>>>>>>>> multi :: " + selectedItems.size();
            selected.addAll(selectedItems);
        }

        return selected;
    }

    public GalleryAdapter(Context context, boolean multiSelect) {
        super();
        this.context = context;
        this.multiSelect = multiSelect;
        items = new ArrayList<FormEntry>();
        selectedItems = new ArrayList<>();
    }

    /**
     * The adapter keeps its own list and copies the entries in; if addAll throws, for instance on
     * null, the list is left empty and the grid is still refreshed.
     */
    public void replaceItems(ArrayList<FormEntry> items) {
        try {
            this.items.clear();
            this.items.addAll(items);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GalleryItemViewHolder viewHolder;
        if (convertView == null) {
            ImageQueueItemBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext())
                    , R.layout.activity_gallery_item
                    , parent
                    , false
            );
            viewHolder = new GalleryItemViewHolder(binding);
            viewHolder.root = binding.getRoot();
            // The tag lets a recycled convertView hand back its holder without inflating a new
            // binding.
            viewHolder.root.setTag(viewHolder);
        } else {
            viewHolder = (GalleryItemViewHolder) convertView.getTag();
        }

        FormEntry item = items.get(position);

        try {
            Glide.with(context)
                    .load(item.value)
                    .error(R.drawable.noresult)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.binding.thumbnail);

            // Selected photos show the check mark and the border
            if (items.get(position).enabled) {
                viewHolder.binding.imageView.setVisibility(View.VISIBLE);
                viewHolder.binding.layoutBorder.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.imageView.setVisibility(View.GONE);
                viewHolder.binding.layoutBorder.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return viewHolder.root;
    }
}
