/*
 * Drives the in-app camera end to end. NewReceipt opens and settles the screen, the shutter click
 * takes a frame, and the test checks the shown bitmap's size, the saved file and the size of the
 * bitmap handed back after one turn.
 */
package com.telvavia.bizplay.create;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.ui.receipt.photo.CameraActivity;

import app.util.dialog.AlertDialogHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import android.os.Environment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera: the picture taken is shown upright, turned by the person, saved and handed back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest extends WithBackend {

    @Test
    public void pictureIsShownTurnedAndHandedBack() throws Exception {
        NewReceipt.grant();
        // Permissions are granted first, because the camera starts while the screen opens.
        CameraActivity camera = NewReceipt.camera(new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class));
        camera.findViewById(R.id.shutter).performClick();
        NewReceipt.settle();
        // The sensor's landscape frame is shown upright.
        Bitmap shown = ((BitmapDrawable) camera.photoView.getDrawable()).getBitmap();
        // The frame is 960 wide and 1280 high once shown upright.
        assertEquals(960, shown.getWidth());
        assertEquals(1280, shown.getHeight());
        // The saved file is named by AlertDialogHolder.capturedFileName under DCIM/ExampleApp.
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/ExampleApp/" + AlertDialogHolder.capturedFileName);
        // Saving completes in the background, so the test waits for the file to have bytes.
        assertTrue(Waits.until(() -> saved.length() > 0));

        camera.findViewById(R.id.iv_rotate).performClick();
        NewReceipt.settle();
        // Turning sets the view's rotation to 90 degrees; the shown bitmap itself is not checked
        // here.
        assertEquals(90f, camera.photoView.getRotation(), 0f);
        camera.findViewById(R.id.button_ok).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertTrue(camera.isFinishing());
        // The handed-back bitmap is the upright 960×1280 picture turned a quarter, hence 1280 wide
        // and 960 high.
        assertEquals(1280, AlertDialogHolder.capturedBitmap.getWidth());
        assertEquals(960, AlertDialogHolder.capturedBitmap.getHeight());
    }
}
