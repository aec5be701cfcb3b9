/*
 * Glide target for one pager page. When the bitmap arrives it fills the page's image view, builds
 * its drawing cache and shows the save button. It then wires the save and rotate buttons to
 * listeners holding this target.
 */
package app.photoview;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.ui.TouchImageView;
import com.telvavia.bizplay.ui.photoview.PictureViewActivity;
import com.bumptech.glide.request.target.CustomTarget;

public class PhotoPageTarget extends CustomTarget {

    public final PictureViewActivity.ImagePagerAdapter adapter;
    public final int position;
    public final TouchImageView imageView;

    public PhotoPageTarget(PictureViewActivity.ImagePagerAdapter adapter, int position, TouchImageView imageView) {
        super();
        this.adapter = adapter;
        this.position = position;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        // The request must load a Bitmap, since the resource is cast directly.
        Bitmap bitmap = (Bitmap) resource;
        String log = "load position  : " + position;
        imageView.setImageBitmap(bitmap);
        imageView.buildDrawingCache();
        adapter.activity.findViewById(R.id.btn_SaveToAlbum).setVisibility(View.VISIBLE);
        // Each load installs fresh listeners; they act on the page in front, whichever page
        // loaded last.
        adapter.activity.findViewById(R.id.btn_SaveToAlbum)
                .setOnClickListener(new SaveClickListener(this));

        adapter.activity.findViewById(R.id.btn_rotate).setOnClickListener(new RotateClickListener(this));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}
