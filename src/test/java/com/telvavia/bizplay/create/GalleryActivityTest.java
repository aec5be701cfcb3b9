/*
 * Opens the gallery through its implicit action, as the new-receipt form does, over three pictures
 * in two folders. It waits for the pictures to load and switches to one folder through the
 * toolbar's folder popup. It then picks the only cell, confirms, and checks the returned array
 * against the identifier DeviceMedia.add gave for that picture.
 */
package com.telvavia.bizplay.create;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.bizplay.DeviceMedia;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.ui.receipt.gallery.GalleryActivity;

import app.receipt.gallery.ui.FolderAdapter;
import app.receipt.gallery.ui.GalleryToolBarListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The gallery, reached by its implicit action: the device's pictures by folder, one picked and returned. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryActivityTest extends WithBackend {

    @Test
    public void picturesAreListedByFolderAndThePickedOneReturned() throws Exception {
        // Storage permission comes first so the gallery can read the device's pictures.
        NewReceipt.grant();
        DeviceMedia.install();
        DeviceMedia.add("Camera", "IMG_001.jpg", Color.RED, 1000);
        DeviceMedia.add("Camera", "IMG_002.jpg", Color.BLUE, 2000);
        // The value DeviceMedia.add returns is what the gallery must hand back for this picture.
        String shot = DeviceMedia.add("Screenshots", "SCR_001.jpg", Color.GREEN, 3000);

        // As the new-receipt screen asks for it.
        Intent pick = new Intent("ACTION_SELECT_PICK").putExtra("ACTION_MAX_PICK", 1).putExtra("ACTION_MULTI", false);
        // The action is resolved to the app's gallery component so Screens.open can start it.
        pick.setComponent(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(pick, 0).getComponentInfo().getComponentName());
        GalleryActivity gallery = Screens.open(pick);
        // Pictures load in the background; the wait ends once all three are listed.
        Waits.until(() -> gallery.adapter.getCount() == 3);
        assertEquals(3, gallery.adapter.getCount());
        assertEquals(3, gallery.folderNames.size());

        // The title opens the folder list; the person picks "Screenshots" in it.
        new GalleryToolBarListener(gallery).onToolBarClick(2, null);
        // The folder list sits in ListPopupWindow's private mPromptView, reached by reflection.
        java.lang.reflect.Field prompt = ListPopupWindow.class.getDeclaredField("mPromptView");
        prompt.setAccessible(true);
        RecyclerView folders = ((View) prompt.get(gallery.folderPopup)).findViewById(R.id.exp_folder_list_view);
        ((FolderAdapter) folders.getAdapter()).listener.onSelect("Screenshots");
        assertEquals(1, gallery.adapter.getCount());

        GridView grid = gallery.galleryBinding.gridView;
        // Settling lets pending work finish before the cell is built and clicked.
        NewReceipt.settle();
        View cell = grid.getAdapter().getView(0, null, grid);
        grid.performItemClick(cell, 0, 0);
        // Confirming with the gallery_02 text ends the pick and sets the result.
        NewReceipt.tap(gallery.getWindow().getDecorView(), gallery.getString(R.string.gallery_02));

        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        // Exactly one path comes back, the screenshot's.
        assertArrayEquals(new String[]{shot}, shadowOf(gallery).getResultIntent().getStringArrayExtra("ACTION_SELECT_PICK"));
    }

}
