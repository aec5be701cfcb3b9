/*
 * Robolectric tests of the full-screen picture viewer. One test takes a picture on the new-receipt
 * screen, opens it in the viewer, turns it and saves it to the device's media store. The other
 * test puts two pictures in place directly and checks that saving takes the page in front. shown
 * opens the viewer and lays it out at phone size, so the pager has real dimensions before pages
 * are read.
 */
package com.telvavia.bizplay.create;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import com.telvavia.bizplay.DeviceMedia;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.ui.photoview.PictureViewActivity;
import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

/** The attached picture opened full screen from the new-receipt screen, turned and saved to the album. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureViewActivityTest extends WithBackend {

    /** The viewer opened and laid out at phone size, its pages loaded. */
    static PictureViewActivity shown(Intent intent) throws Exception {
        PictureViewActivity viewer = Screens.open(intent);
        View root = viewer.getWindow().getDecorView();
        // Exact measure specs force a 1080x1920 layout; until a layout pass runs, the pager has no
        // size to lay its pages out in.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // settle lets posted work finish before the test reads the pages.
        NewReceipt.settle();
        return viewer;
    }

    @Test
    public void attachedPictureIsShownTurnedAndSaved() throws Exception {
        // The device is prepared before any picture is taken or saved.
        NewReceipt.grant();
        DeviceMedia.install();
        Screens.signIn("kim01", "pass1234");
        CreateNewReceiptActivity screen = NewReceipt.open("0");
        NewReceipt.takePicture(screen);

        // A tap on the attached picture opens the viewer.
        screen.contentLayout.performClick();
        Intent view = Screens.next(screen);
        assertEquals(PictureViewActivity.class.getName(), view.getComponent().getClassName());
        PictureViewActivity viewer = shown(view);
        // A single attached picture gives a one-page viewer.
        assertEquals("1/1", viewer.binding33.pageText.getText().toString());

        viewer.findViewById(R.id.btn_rotate).performClick();
        NewReceipt.settle();
        // One rotate tap records a 90-degree turn for the first page.
        assertEquals(90f, viewer.ratios[0], 0f);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.btn_SaveToAlbum).getVisibility());
        viewer.findViewById(R.id.btn_SaveToAlbum).performClick();
        try (Cursor saved = viewer.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // The save adds exactly one image to the media store.
            assertEquals(1, saved.getCount());
        }
        // Saved turned as shown: the upright camera picture lies on its side.
        android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
        // inJustDecodeBounds reads only the stored size, without decoding pixels.
        size.inJustDecodeBounds = true;
        // The test reads the image at id 1 as the one just saved.
        try (java.io.InputStream in = viewer.getContentResolver().openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1))) {
            android.graphics.BitmapFactory.decodeStream(in, null, size);
        }
        // A landscape file shows the turn was applied to the saved image, not only to the screen.
        assertEquals(true, size.outWidth > size.outHeight);
    }

    /** Two pictures: the save takes the page in front, not its neighbour, which the pager loads after it. */
    @Test
    public void saveTakesThePageInFront() throws Exception {
        NewReceipt.grant();
        DeviceMedia.install();
        // Two 300x400 bitmaps, red then blue, are placed in this list before the viewer opens.
        b.h.l.f_2.m = new java.util.ArrayList<>();
        for (int color : new int[]{android.graphics.Color.RED, android.graphics.Color.BLUE}) {
            file.attachment.Attachment picture = new file.attachment.Attachment();
            picture.thumbnail = android.graphics.Bitmap.createBitmap(300, 400, android.graphics.Bitmap.Config.ARGB_8888);
            picture.thumbnail.eraseColor(color);
            b.h.l.f_2.m.add(picture);
        }
        app.form.state.PhotoData args = new app.form.state.PhotoData(org.robolectric.RuntimeEnvironment.getApplication());
        // Position 0 opens the viewer on the red page, so page text reads 1/2.
        args.accessor.setPosition(0);
        PictureViewActivity viewer = shown(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PictureViewActivity.class).putExtras(args.bundle));
        assertEquals("1/2", viewer.binding33.pageText.getText().toString());

        viewer.findViewById(R.id.btn_SaveToAlbum).performClick();
        android.graphics.Bitmap saved;
        try (java.io.InputStream in = viewer.getContentResolver().openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1))) {
            saved = android.graphics.BitmapFactory.decodeStream(in);
        }
        int middle = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // A strongly red, hardly blue centre pixel means the red front page was saved; saving the
        // blue neighbour would fail this check.
        assertEquals(true, android.graphics.Color.red(middle) > 200 && android.graphics.Color.blue(middle) < 60);
    }
}
