/*
 * Handles the gallery toolbar by button id: 0 closes the activity, 1 returns the selected photos'
 * paths to the caller and closes, and 2 opens or closes the folder popup and fades the dim overlay
 * to match. Other ids do nothing. It reaches the activity's adapter, view model, popup and overlay
 * through their public fields.
 */
package app.receipt.gallery.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.telvavia.bizplay.ui.receipt.gallery.GalleryActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

import app.model.form.FormEntry;

import java.util.ArrayList;

public class GalleryToolBarListener implements FlexibleToolBar.OnToolBarClickListener {

    public final GalleryActivity activity;

    public GalleryToolBarListener(@NonNull GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToolBarClick(int id, View view) {
        switch (id) {
            case 0:
                activity.finish();
                break;
            case 1:
                try {
                    ArrayList<FormEntry> selectedFileNames = activity.adapter.getSelectedItems();
                    // The result carries a String array of file paths under the ACTION_SELECT_PICK
                    // key; if anything throws, no result is set and the activity stays open.
                    Intent intent = new Intent().putExtra(
                            "ACTION_SELECT_PICK"
                            , activity.viewModel.toPathArray(selectedFileNames)
                    );
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                activity.showFolderPopup();
                if (activity.folderPopup.isShowing()) activity.folderPopup.dismiss(); else activity.folderPopup.show();
                // Fades the overlay in or out together with the folder popup
                if (activity.folderPopup.isShowing()) {
                    activity.dimLayout.animate().alpha(1f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            activity.dimLayout.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    activity.dimLayout.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            activity.dimLayout.setVisibility(View.GONE);
                        }
                    });
                }
                break;
        }
    }
}
