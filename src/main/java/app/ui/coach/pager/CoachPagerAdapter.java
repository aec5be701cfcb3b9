/*
 * Shows a fixed array of drawable ids as ViewPager2 pages, one image per page. Each page is
 * inflated through data binding from one row layout. Its image is set from the array entry at its
 * position. Its container gets a click listener that holds this adapter and that position, so a
 * tap can move the pager forward or end the coach screen.
 */
package app.ui.coach.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding2.ImageRowBinding;

import com.telvavia.bizplay.R;

/**
 * Page Adapter
 */
public class CoachPagerAdapter extends RecyclerView.Adapter {

    public Context context;
    public LayoutInflater inflater;
    public int[] items;
    public ViewPager2 pager;

    public CoachPagerAdapter(Context context, int[] items, ViewPager2 pager) {
        this.context = context;
        this.items = items;
        this.pager = pager;

        //Init Layout
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    //Number of Items for View Pager
    @Override
    public int getItemCount() {
        // The page count is the array length, so an empty array shows no pages and a null array
        // throws NullPointerException.
        return items.length;
    }

    //View Holder
    public class CoachViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public ImageView image;

        public CoachViewHolder(ImageRowBinding binding) {
            super(binding.getRoot());
            container = binding.mContainer;
            image = binding.mImageView;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageRowBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.coach_pager_item,
                parent,
                false);

        return new CoachViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only creates CoachViewHolder instances.
        CoachViewHolder viewHolder = (CoachViewHolder) holder;

        viewHolder.image.setImageResource(items[position]); //Setting Image
        // A new listener is made on every bind, so a recycled holder always carries the position
        // it currently shows.
        viewHolder.container.setOnClickListener(new NextClickListener(this, position)); //Setting click to the next page
    }
}
