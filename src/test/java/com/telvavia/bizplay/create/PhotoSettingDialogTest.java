/*
 * Opens the new-receipt screen with "0" after granting permissions and chooses each photo option
 * by its label string. It then inspects the intent that each choice starts. The camera choice must
 * start CameraActivity and close the popup. The gallery choice must ask for a single picture
 * without multi-selection.
 */
package com.telvavia.bizplay.create;

import android.content.Intent;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;
import com.telvavia.bizplay.ui.receipt.photo.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The photo choice of the new-receipt screen: the camera or the gallery, each asked for its result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSettingDialogTest extends WithBackend {

    @Test
    public void cameraAndGalleryAreAskedForTheirPicture() throws Exception {
        NewReceipt.grant();
        Screens.signIn("kim01", "pass1234");
        CreateNewReceiptActivity screen = NewReceipt.open("0");

        Intent camera = NewReceipt.choose(screen, R.string.photo_setting_camera);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertFalse(screen.cameraPopup.dialog.isShowing());

        Intent gallery = NewReceipt.choose(screen, R.string.photo_setting_album);
        assertEquals("ACTION_SELECT_PICK", gallery.getAction());
        // The default of 0 makes the assert fail when the extra is missing, so a maximum of
        // exactly one must be sent.
        assertEquals(1, gallery.getIntExtra("ACTION_MAX_PICK", 0));
        // The default is true, so this passes only when the extra is present and false.
        assertFalse(gallery.getBooleanExtra("ACTION_MULTI", true));
    }
}
