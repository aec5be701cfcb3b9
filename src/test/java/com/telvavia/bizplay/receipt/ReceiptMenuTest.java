/*
 * Checks the list's new-receipt menu. Each entry is reached through choose, which opens the menu
 * from the floating button and returns the screen that entry starts for a result. The photo test
 * plays the camera screen's part by putting a picture into AlertDialogHolder's static fields and
 * then delivering the result. It follows the upload to the backend and back into the list.
 */
package com.telvavia.bizplay.receipt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import app.receipt.card.CardApprovalRecord;
import app.util.dialog.AlertDialogHolder;

import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.ui.receipt.biztrip.type.BizTripReceiptTypeListActivity;
import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;
import com.telvavia.bizplay.ui.receipt.photo.CameraActivity;
import com.telvavia.bizplay.ui.receipt.transport.ReceiptTransportActivity;

import backend.Receipts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The new-receipt menu of the receipt list: its entries (TR.L004) and the photo receipt (C002). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceiptMenuTest extends WithBackend {

    @Before
    public void start() throws Exception {
        Screens.signIn("kim01", "pass1234");
    }

    /** Opens the menu from the list's button and taps the entry; the screen it starts. */
    static ShadowActivity.IntentForResult choose(ReceiptListActivity list, View entry) {
        // The dialog is asserted open first, so a null result later points at the entry and not at
        // a menu that never opened.
        Lists.tap(list.floatingButton);
        assertTrue(list.receiptSelectDialog.dialog.isShowing());
        entry.performClick();
        // Each call takes one started activity off the queue, so consecutive calls read only their
        // own entry's intent.
        return shadowOf(list).getNextStartedActivityForResult();
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        ReceiptListActivity list = Lists.others();
        // The menu's binding is reached through the list's dialog holder, and its entries are
        // layout views clicked directly.
        app.databinding2.ReceiptSelectBinding2 menu = list.receiptSelectDialog.binding;
        // The second entry becomes visible asynchronously, so the test waits for it before
        // checking the fifth and sixth.
        assertTrue(Waits.until(() -> menu.layoutSecond.getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, menu.layoutFifth.getVisibility());
        assertEquals(View.VISIBLE, menu.layoutSixth.getVisibility());

        // Two entries open the same create screen and differ only in OVRS_GB: "0" for the third
        // and "1" for the first.
        ShadowActivity.IntentForResult other = choose(list, menu.layoutThird);
        assertEquals(CreateNewReceiptActivity.class.getName(), other.intent.getComponent().getClassName());
        assertEquals("0", other.intent.getStringExtra("OVRS_GB"));
        assertEquals("1", choose(list, menu.layoutFirst).intent.getStringExtra("OVRS_GB"));
        assertEquals(BizTripReceiptTypeListActivity.class.getName(), choose(list, menu.layoutSixth).intent.getComponent().getClassName());
        assertEquals(ReceiptTransportActivity.class.getName(), choose(list, menu.layoutFifth).intent.getComponent().getClassName());
        // The fuel entry passes GASOLINE_RCP and FUEL_COST_SELF_YN "Y" to its screen.
        Intent fuel = choose(list, menu.layoutSecond).intent;
        assertTrue(fuel.hasExtra("GASOLINE_RCP"));
        assertEquals("Y", fuel.getStringExtra("FUEL_COST_SELF_YN"));
        assertEquals(CameraActivity.class.getName(), choose(list, menu.layoutFourth).intent.getComponent().getClassName());
    }

    @Test
    public void photoIsUploadedAndListedAsAnUnclassifiedReceipt() throws Exception {
        ReceiptListActivity list = Lists.others();
        ShadowActivity.IntentForResult camera = choose(list, list.receiptSelectDialog.binding.layoutFourth);
        // The list must recognise this request code when the camera result comes back.
        assertEquals(9997, camera.requestCode);

        // What the camera screen returns: the picture in AlertDialogHolder and RESULT_OK.
        Bitmap picture = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        // These fields are set before the result is delivered, because they are the list's source
        // for the picture and its file name when it handles the result.
        AlertDialogHolder.capturedBitmap = picture;
        AlertDialogHolder.capturedFileName = "20261214_120000.jpg";
        shadowOf(list).receiveResult(camera.intent, Activity.RESULT_OK, null);

        // The upload is asynchronous. First the backend gains exactly one stored receipt, whose
        // image URL lies under the test server's files path.
        assertTrue(Waits.until(() -> Receipts.etc(server).size() == 1));
        String url = Receipts.etc(server).get(0).getAsJsonObject().get("RCPT_IMG_URL").getAsString();
        assertTrue(url.startsWith(server.base + "/files/"));
        // The list then reloads and puts the new receipt first in section "0000", carrying the
        // uploaded URL and etcImgYn "Y".
        assertTrue(Waits.until(() -> !list.sections.isEmpty() && "0000".equals(list.sections.get(0).name)));
        CardApprovalRecord row = list.sections.get(0).items.get(0);
        assertEquals("Y", row.etcImgYn);
        assertEquals(url, row.etcRcptImgUrl);
    }
}
