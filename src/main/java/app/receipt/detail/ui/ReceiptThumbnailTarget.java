/*
 * A custom Glide target for the thumbnail section that places the result itself. On success it
 * shows the image and the overlay and hides the loading view. On failure it sets the failure
 * drawable, then hides both the loading view and the image view, so that drawable is set but not
 * seen.
 */
package app.receipt.detail.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class ReceiptThumbnailTarget extends CustomTarget {
    public final ReceiptDetailActivity activity;

    public ReceiptThumbnailTarget(ReceiptDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        activity.binding.thumbnailSection.thumbnailImage.setImageResource(R.drawable.thumbnail_img_pic_fail);
        activity.binding.thumbnailSection.thumbnailLoading.setVisibility(View.GONE);
        activity.binding.thumbnailSection.thumbnailImage.setVisibility(View.GONE);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        // The cast is needed because the target is declared without a type argument.
        Drawable drawable = (Drawable)resource;
        activity.binding.thumbnailSection.thumbnailImage.setVisibility(View.VISIBLE);
        activity.binding.thumbnailSection.thumbnailImage.setImageDrawable(drawable);
        activity.binding.thumbnailSection.thumbnailOverlay.setVisibility(View.VISIBLE);
        activity.binding.thumbnailSection.thumbnailLoading.setVisibility(View.GONE);
    }
}
