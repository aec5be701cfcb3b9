/*
 * A Glide request listener for the header image. Either outcome hides the loading view, and a
 * failure also puts the thumbnail_img_pic_fail drawable in the image view. Both callbacks return
 * false, which tells Glide the event was not consumed, so Glide still goes on with its own
 * handling of the target.
 */
package app.receipt.detail.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavia.bizplay.R;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ReceiptThumbnailLoadListener implements RequestListener {
    public final ReceiptDetailViewUpdater owner;

    public ReceiptThumbnailLoadListener(ReceiptDetailViewUpdater owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target target, boolean isFirstResource) {
        owner.activity.binding.imageSection.loadingView.setVisibility(View.GONE);
        owner.activity.binding.imageSection.imageView.setImageResource(R.drawable.thumbnail_img_pic_fail);
        return false;
    }

    @Override
    public boolean onResourceReady(@NonNull Object resource, @Nullable Object model, @Nullable Target target, @Nullable DataSource dataSource, boolean isFirstResource) {
        // The resource arrives as Object because the listener is declared without a type argument.
        Drawable drawable = (Drawable)resource;
        owner.activity.binding.imageSection.loadingView.setVisibility(View.GONE);
        return false;
    }
}
