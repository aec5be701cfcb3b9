/*
 * Shows the attachments of b.h.l.f_2.m in a ViewPager. ImagePagerAdapter builds one TouchImageView
 * per position, shows the attachment's thumbnail at once or loads its imagePath with Glide, and
 * applies that page's angle from ratios. The page counter follows onPageSelected, while
 * PhotoViewModel2 drives closing, the title and the current page through the three observers set
 * up before updatePage. Saving takes the image and position held in the bitmap and position
 * fields, turns it by the same ratios entry and writes a JPEG to MediaStore; when the permission
 * is granted later, onRequestPermissionsResult finishes the save. ratios is sized once from the
 * list, so the list must keep its size while the screen is open.
 */
package com.telvavia.bizplay.ui.photoview;

import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.databinding2.ImageViewerBinding;
import app.form.state.PhotoData;
import app.photoview.PhotoCloseListener;
import app.photoview.PhotoPageListener;
import app.photoview.PhotoPageTarget;
import app.photoview.PhotoTitleListener;
import app.photoview.PhotoViewModel2;
import file.attachment.Attachment;

import com.bumptech.glide.Glide;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.ui.TouchImageView;
import com.telvavia.bizplay.ui.base.BaseActivity;

import java.io.OutputStream;

/**
 * Full-screen viewer of the attached receipt images (the static list b.h.l.f_2.m): swipe between
 * them, rotate the current one in 90 degree steps and save it to the album. The page to open first
 * comes as PHOTO_CURRENTITEM in a PhotoData bundle.
 */
public class PictureViewActivity extends BaseActivity {
    public ImageViewerBinding binding33;
    public PhotoViewModel2 viewModel;
    public ImagePagerAdapter adapter;
    /** Rotation angle of each page, by pager position. */
    public float[] ratios;
    /** The page image and position to save, kept while the storage permission is asked for. */
    public Bitmap bitmap;
    public int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        viewModel = new PhotoViewModel2(getApplication());
        initBinding(R.layout.activity_picture_view, viewModel, 59);
        binding33 = (ImageViewerBinding) binding;
        binding33.setViewModel(viewModel);

        // One angle per attachment, all 0 at first; instantiateItem and saveImage index it by
        // pager position, so it must cover every position.
        ratios = new float[b.h.l.f_2.m.size()];
        adapter = new ImagePagerAdapter(this);
        binding33.viewPager.setAdapter(adapter);
        binding33.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                // Shows a one-based counter: selecting index 2 of 5 pages gives "3/5".
                binding33.pageText.setText(String.valueOf(page + 1).concat("/").concat(String.valueOf(b.h.l.f_2.m.size())));
            }
        });

        viewModel.getCloseEvent().observe(this, new PhotoCloseListener(this));
        viewModel.getPageLabel().observe(this, new PhotoTitleListener(this));
        viewModel.getCurrentPage().observe(this, new PhotoPageListener(this));
        // Hands the intent to the view model, which takes the page to open first from it.
        viewModel.updatePage(new PhotoData(this, getIntent()));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1111 is the storage request of the save button; the image waiting in bitmap is saved.
        if (requestCode == 1111 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // bitmap and position are whatever the save button stored; a null bitmap makes
            // saveImage return without saving.
            saveImage(bitmap, position);
        }
    }

    /**
     * Saves the page image, turned by the page's rotation, to the pictures collection.
     */
    public void saveImage(Bitmap source, int page) {
        if (source == null) {
            return;
        }
        Bitmap image = source;
        // A position outside ratios counts as 0 degrees instead of failing.
        float degree = page >= 0 && page < ratios.length ? ratios[page] : 0f;
        // Whole turns skip the copy: 90 or -270 rotate, while 0, 360 or 720 save the source as it
        // is.
        if (degree % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            // Builds a rotated copy with filtering on and leaves source untouched; for 90 or 270
            // degrees width and height swap.
            image = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        }
        try {
            ContentValues values = new ContentValues();
            // A millisecond time stamp keeps the names of successive saves apart; the MediaStore
            // entry is created first and the bytes are written into it afterwards.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "receipt_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                // A refused insert goes to the catch below, so no toast is shown.
                throw new IllegalStateException("no media store entry");
            }
            OutputStream out = getContentResolver().openOutputStream(uri);
            try {
                // JPEG at quality 95; the finally block closes the stream even when compress
                // throws.
                image.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } finally {
                if (out != null) out.close();
            }
            Toast.makeText(this, getString(R.string.picture_view_saved), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any failure is only printed, and the user sees no message.
            e.printStackTrace();
        }
    }

    /**
     * One page per attachment: a zoomable image that shows the local thumbnail or loads the
     * image path. currentView is the page shown now, which the rotate button turns.
     */
    public static class ImagePagerAdapter extends PagerAdapter {
        /**
         * The owning activity: the source of ratios and the context for the views and for Glide.
         */
        public final PictureViewActivity activity;
        /**
         * Set by setPrimaryItem to the page shown now.
         */
        public ImageView currentView;

        public ImagePagerAdapter(PictureViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            // The page count follows the size of b.h.l.f_2.m at each call.
            return b.h.l.f_2.m.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its view itself, as instantiateItem returns it.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            TouchImageView imageView = new TouchImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The page starts at its stored angle, so a page rebuilt after a rotation shows it
            // turned.
            imageView.setRotation(activity.ratios[position]);
            Attachment attachment = b.h.l.f_2.m.get(position);
            // A thumbnail already in memory is shown without a load; otherwise Glide fetches
            // imagePath and PhotoPageTarget receives the bitmap.
            if (attachment.thumbnail != null) {
                // Handed over once the page is laid out, as a loaded image would be.
                imageView.post(() -> new PhotoPageTarget(this, position, imageView).onResourceReady(attachment.thumbnail, null));
            } else {
                Glide.with(activity).asBitmap().load(attachment.imagePath)
                        .into(new PhotoPageTarget(this, position, imageView));
            }
            // Added at full size; the returned view is the key that isViewFromObject compares.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            // ViewPager calls this for the page shown, so currentView follows each swipe.
            currentView = (ImageView) object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view; instantiateItem makes a new one if the position comes back.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages are re-created after a rotation so their angle is applied again.
            return POSITION_NONE;
        }
    }
}
