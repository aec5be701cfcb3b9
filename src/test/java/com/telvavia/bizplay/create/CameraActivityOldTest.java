/*
 * Starts the old camera screen directly and stands in for the device's camera app. The test
 * registers a resolvable capture activity, reads the output URI from the capture intent, writes a
 * JPEG there itself and answers RESULT_OK. It then checks that the screen loads that file, turns
 * it and hands the result back through AlertDialogHolder's static fields.
 */
package com.telvavia.bizplay.create;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.ui.receipt.photo.CameraActivityOld;

import app.util.dialog.AlertDialogHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old camera screen, started directly: the device's camera app takes the picture into the file it is given. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityOldTest extends WithBackend {

    @Test
    public void cameraAppPictureIsShownAndHandedBack() throws Exception {
        // Camera and storage permissions must be granted before the screen opens.
        NewReceipt.grant();
        // The device has a camera app.
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new android.content.pm.ActivityInfo();
        cameraApp.activityInfo.packageName = "com.android.camera";
        cameraApp.activityInfo.name = "com.android.camera.Camera";
        // Without a matching ResolveInfo, ACTION_IMAGE_CAPTURE would resolve to no activity on the
        // test device.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);

        CameraActivityOld screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), CameraActivityOld.class));
        Intent asked = Screens.next(screen);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
        // The screen chooses where the picture goes; the test writes to that exact name.
        Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera app writes its picture where it was told to and answers OK.
        Bitmap picture = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        // The file is placed under the external files directory's MEDIA_MOUNTED folder plus
        // "/temp/", named by the URI's last segment.
        java.io.File file = new java.io.File(screen.getExternalFilesDir(android.os.Environment.MEDIA_MOUNTED) + "/temp/", output.getLastPathSegment());
        try (OutputStream out = new java.io.FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries a null intent, so the screen has to read the picture from the file,
        // not from returned data.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, null);
        NewReceipt.settle();
        assertNotNull(screen.bitmap);

        screen.findViewById(R.id.iv_rotate).performClick();
        NewReceipt.settle();
        screen.findViewById(R.id.button_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        // After one turn the handed-back width equals the loaded height: a quarter turn swaps the
        // sides, e.g. 800×600 becomes 600 wide.
        assertEquals(screen.bitmap.getHeight(), AlertDialogHolder.capturedBitmap.getWidth());
        // The file name handed back is the one the capture intent asked for.
        assertEquals(output.getLastPathSegment(), AlertDialogHolder.capturedFileName);
    }
}
