/*
 * Connects the detail screen's view model to the picture viewer: the attachment list goes over
 * through a static field, and the start position through a PhotoData bundle.
 */
package app.receipt.detail.ui;

import android.content.Intent;
import android.view.View;

import app.form.state.PhotoData;

import com.telvavia.bizplay.ui.photoview.PictureViewActivity;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;

/**
 * Tap on the order thumbnail: shows the receipt's images full screen, from the first one.
 */
public class ThumbnailClickListener implements View.OnClickListener {
    public final ReceiptDetailActivity activity;

    public ThumbnailClickListener(ReceiptDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An empty list opens nothing, so the viewer never starts without images.
        if (activity.viewModel.getAttachments().isEmpty()) {
            return;
        }
        // The viewer reads its images from this static list.
        b.h.l.f_2.m = activity.viewModel.getAttachments();
        PhotoData photo = new PhotoData(activity);
        // Position 0 is the first entry of the list set just above.
        photo.accessor.setPhotoCurrentItem(0);
        Intent intent = new Intent(activity, PictureViewActivity.class);
        intent.putExtras(photo.bundle);
        activity.startActivity(intent);
    }
}
