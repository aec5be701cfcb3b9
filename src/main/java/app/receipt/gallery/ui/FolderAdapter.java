/*
 * Binds a list of photo folders to a RecyclerView, with one row for each inner list of FormEntry
 * items. Each row shows the first entry's key as the folder name, the list size as the photo
 * count, and a Glide thumbnail loaded from the first entry's note, parsed as a URI. Binding
 * attaches a FolderClickListener holding that first entry, so a tap reports its key through
 * listener. Row 0 shows a label from the string resources instead of its own folder name.
 */
package app.receipt.gallery.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.utils.SquareImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.model.form.FormEntry;

import java.util.ArrayList;

public class FolderAdapter extends RecyclerView.Adapter
        implements
        AdapterView.OnItemClickListener{

    /**
     * Read at each bind and passed into that row's FolderClickListener, so rows bound before it is
     * assigned keep the older value.
     */
    public FolderSelectListener listener;
    /**
     * Each inner list is one folder; a row uses only its first entry and its size.
     */
    public ArrayList<ArrayList<FormEntry>> folders;
    public Context context;
    /**
     * Overwritten on each bind with that row's list, so after binding it holds only the last bound
     * row.
     */
    public ArrayList<FormEntry> items;

    public interface FolderSelectListener {
        void onSelect(String folder);
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public TextView folderName;
        public TextView photoCount;
        public SquareImageView thumbnail;

        public FolderViewHolder(View view) {
            super(view);

            RelativeLayout root = (RelativeLayout) view.findViewById(R.id.ll_main_folder);
            folderName = (TextView) view.findViewById(R.id.tv_folder_name);
            photoCount = (TextView) view.findViewById(R.id.tv_count_photo);
            thumbnail = (SquareImageView) view.findViewById(R.id.iv_folder);
        }

    }

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.comm_photo_folder_item, parent, false);

        return new FolderAdapter.FolderViewHolder(itemView);
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to it show once the adapter
     * is notified.
     */
    public FolderAdapter(Context context, ArrayList<ArrayList<FormEntry>> paths) {
        this.context = context;
        this.folders = paths;
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final FolderViewHolder viewHolder = (FolderAdapter.FolderViewHolder) holder;

        // An empty inner list makes get(0) throw; the exception is printed and the row keeps
        // whatever the holder showed before.
        try {
            items = folders.get(position);
            if(position == 0){
                // The first row stands for all photos: its first entry is a copy carrying the
                // label, so the photo it shows keeps its own folder.
                items = new ArrayList<>(folders.get(0));
                FormEntry formEntry = new FormEntry();
                formEntry.note = items.get(0).note;
                formEntry.setKey(
                        context.getResources().getString(R.string.gallery_03)
                );
                items.set(0, formEntry);
            }

            viewHolder.folderName.setText(items.get(0).key);

            viewHolder.photoCount.setText(String.valueOf(items.size()));

            String hello = "++++++++++++++++++++++ count " + items.get(0).key;

            Uri file = Uri.parse(items.get(0).note);

            // With DiskCacheStrategy.ALL, Glide caches both the source image and the resized
            // result; a failed load shows R.drawable.ic.
            Glide.with(context)
                    .asDrawable()
                    .load(file)
                    .error(R.drawable.ic)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.thumbnail);
            FormEntry info = items.get(0);
            viewHolder.itemView.setOnClickListener(
                    new FolderClickListener(viewHolder, listener, info)
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
