/*
 * Click handler for one folder row: it keeps the row's FormEntry and the adapter's listener, and
 * on a tap it passes that entry's key to onSelect, reading the key at click time.
 */
package app.receipt.gallery.ui;

import android.view.View;

import androidx.annotation.NonNull;

import app.model.form.FormEntry;

public class FolderClickListener implements View.OnClickListener {

    public final FolderAdapter.FolderSelectListener listener;
    public final FormEntry folder;
    public FolderClickListener(@NonNull FolderAdapter.FolderViewHolder viewHolder
            , @NonNull FolderAdapter.FolderSelectListener listener
            , @NonNull FormEntry folder){
        this.listener = listener;
        this.folder = folder;
    }
    @Override
    public void onClick(View v) {
        // Hands the folder name of the clicked row to the gallery screen
        listener.onSelect(folder.key);
    }
}
