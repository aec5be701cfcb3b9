/*
 * Tests the new-receipt form for other receipts as a signed-in user with camera and storage
 * allowed. Each test fills fields through binding39, lets the view models recompute with
 * NewReceipt.settle, submits with submit() and reads back what the backend stored through
 * Receipts. Covered are a taxed domestic receipt, an overseas receipt with a per-unit and a
 * per-100-unit rate, a photo-only receipt edited into a full one, the edit form's title and the
 * check that the total equals supply plus VAT.
 */
package com.telvavia.bizplay.create;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvavia.bizplay.DeviceMedia;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;
import com.telvavia.bizplay.ui.receipt.gallery.GalleryActivity;

import app.form.state.ApprovalData;
import backend.Receipts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Other receipts written up on the new-receipt screen, stored by the replacement, edited again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateNewReceiptTest extends WithBackend {

    @Before
    public void start() throws Exception {
        // Permissions go first so the photo steps in later tests can reach the camera and the
        // gallery.
        NewReceipt.grant();
        Screens.signIn("kim01", "pass1234");
    }

    /**
     * The last entry of the backend's other-receipt list is taken as the one just submitted; an
     * empty list makes get(-1) throw.
     */
    JsonObject stored() {
        JsonArray etc = Receipts.etc(server);
        return etc.get(etc.size() - 1).getAsJsonObject();
    }

    /**
     * The screen finishes only after the server answers, hence the wait; getIntExtra defaults to
     * 0, so a missing RESULT_CD fails any nonzero expectation.
     */
    static void submit(CreateNewReceiptActivity screen, int resultCd) throws Exception {
        screen.binding39.submitButton.performClick();
        assertTrue(Waits.until(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(resultCd, shadowOf(screen).getResultIntent().getIntExtra("RESULT_CD", 0));
    }

    @Test
    public void domesticReceiptWithCameraPictureIsStored() throws Exception {
        CreateNewReceiptActivity screen = NewReceipt.open("0");
        screen.binding39.thirdEdit.setText("Kyobo Books");
        screen.binding39.sixthEdit.setText("11000");
        screen.binding39.typeSpinner.setSelection(1);
        // Settling lets the spinner change recompute the supply and VAT fields.
        NewReceipt.settle();
        // Taxed: the VAT rate in force (R013, 10%) of the total, the rest is the supply.
        assertEquals("9900", screen.binding39.fourthEdit.getText().toString().replace(",", ""));
        assertEquals("1100", screen.binding39.fifthEdit.getText().toString().replace(",", ""));
        NewReceipt.takePicture(screen);
        assertEquals(View.VISIBLE, screen.contentLayout.getVisibility());
        // the enabled button's text reads white on its dark blue
        assertTrue(screen.binding39.submitButton.isEnabled());
        assertEquals(Color.WHITE, screen.binding39.submitButton.getCurrentTextColor());
        // A new receipt is expected to come back with RESULT_CD 4168, while the edit in a later
        // test expects 4164.
        submit(screen, 4168);

        JsonObject r = stored();
        assertEquals("3", r.get("TX_GB").getAsString());
        assertEquals("Kyobo Books", r.get("MEST_NM").getAsString());
        assertEquals("11000", r.get("TX_AMT").getAsString());
        assertEquals("9900", r.get("SPLY_AMT").getAsString());
        assertEquals("1100", r.get("TAX_AMT").getAsString());
        // The business number is stored although this test never types one.
        assertEquals("1208812345", r.get("BIZ_NO").getAsString());
        String img = r.get("RCPT_IMG_URL").getAsString();
        // The text after "/files/" (7 characters) up to the next slash must be a key in
        // server.files, proving the picture was uploaded.
        assertTrue(server.files.containsKey(img.substring(img.indexOf("/files/") + 7).split("/")[0]));
    }

    @Test
    public void overseasReceiptWithGalleryPictureIsStored() throws Exception {
        DeviceMedia.install();
        DeviceMedia.add("Camera", "IMG_100.jpg", Color.BLUE, 1000);
        CreateNewReceiptActivity screen = NewReceipt.open("1");
        screen.binding39.thirdEdit.setText("Blue Bottle SF");
        screen.binding39.statusSpinner.setSelection(1);
        NewReceipt.settle();
        // Choosing the currency also fills in its rate.
        assertEquals("USD", screen.receiptViewModel.currCd);
        assertEquals("1391.5", screen.receiptViewModel.fxRate);
        screen.binding39.secondEdit.setText("12.5");
        NewReceipt.settle();
        // 12.5 × 1391.5 = 17393.75, shown as 17,393: the fraction is dropped, not rounded.
        assertEquals("17,393", screen.binding39.seventhEdit.getText().toString());

        Intent asked = NewReceipt.choose(screen, R.string.photo_setting_album);
        // The form asks the gallery for a single picture.
        assertEquals(1, asked.getIntExtra("ACTION_MAX_PICK", 0));
        // The implicit intent is resolved to its component so Screens.open can start it.
        Intent resolved = new Intent(asked).setComponent(screen.getPackageManager().resolveActivity(asked, 0).getComponentInfo().getComponentName());
        GalleryActivity gallery = Screens.open(resolved);
        // Pictures load in the background; the grid must hold the one added picture before it is
        // clicked.
        Waits.until(() -> gallery.adapter.getCount() == 1);
        GridView grid = gallery.galleryBinding.gridView;
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        NewReceipt.tap(gallery.getWindow().getDecorView(), gallery.getString(R.string.gallery_02));
        NewReceipt.back(screen, asked, gallery);
        assertNotNull(screen.photo.thumbnail);
        submit(screen, 4168);

        JsonObject r = stored();
        assertEquals("USD", r.get("CURR_CD").getAsString());
        assertEquals("840", r.get("CURR_NO").getAsString());
        assertEquals("1391.5", r.get("FX_RATE").getAsString());
        assertEquals("12.5", r.get("OVRS_TX_AMT").getAsString());
        assertEquals("17393", r.get("TX_AMT").getAsString());
        // An overseas receipt stores an empty supply amount.
        assertEquals("", r.get("SPLY_AMT").getAsString());
    }

    @Test
    public void photoOnlyReceiptIsWrittenUpFromTheList() throws Exception {
        JsonObject user = server.data.getAsJsonArray("users").get(0).getAsJsonObject();
        JsonObject fields = new JsonObject();
        fields.addProperty("TX_GB", "2");
        fields.addProperty("RCPT_IMG_URL", server.base + "/files/none/receipt.jpg");
        fields.addProperty("ETC_REG_YN", "N");
        // The backend is seeded with a photo-only receipt not yet written up; its TX_SEQ ties the
        // form to that record.
        String txSeq = Receipts.addEtc(server, user, fields).get("TX_SEQ").getAsString();
        // What the list hands over for an other receipt not written up yet (etcRegYn N).
        ApprovalData data = new ApprovalData(RuntimeEnvironment.getApplication());
        data.params.setEtcRcptImgUrl(server.base + "/files/none/receipt.jpg");
        data.params.setCurrCd("");
        data.params.setApvAmt("");
        data.bundle.putString("TX_SEQ", txSeq);
        data.bundle.putString("EDIT_YN", "Y");
        data.bundle.putString("SAVE_YN", "Y");
        data.params.setOvrsGb("0");
        // The screen is opened with the bundle holding TX_SEQ, EDIT_YN and SAVE_YN.
        CreateNewReceiptActivity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), CreateNewReceiptActivity.class).putExtras(data.bundle));
        NewReceipt.settle();
        screen.binding39.thirdEdit.setText("Olive Market");
        screen.binding39.sixthEdit.setText("5000");
        submit(screen, 4164);

        // The same record, looked up by TX_SEQ, must now be written up, with its original image
        // URL kept.
        JsonObject r = Receipts.etcReceipt(server, txSeq);
        assertEquals("Olive Market", r.get("MEST_NM").getAsString());
        assertEquals("5000", r.get("TX_AMT").getAsString());
        assertEquals("Y", r.get("ETC_REG_YN").getAsString());
        assertEquals(server.base + "/files/none/receipt.jpg", r.get("RCPT_IMG_URL").getAsString());
    }

    /** Opened to edit a receipt (its button then 제출), the form's title fits editing as well as creating. */
    @Test
    public void titleFitsTheEditForm() throws Exception {
        ApprovalData data = new ApprovalData(RuntimeEnvironment.getApplication());
        data.getData().putString("EDIT_YN", "Y");
        data.getData().putString("OVRS_GB", "0");
        // EDIT_YN "Y" puts the form in edit mode, which sets both texts checked below.
        CreateNewReceiptActivity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), CreateNewReceiptActivity.class).putExtras(data.getData()));
        NewReceipt.settle();
        assertEquals("제출", screen.binding39.submitButton.getText().toString());
        assertEquals("영수증 입력", screen.binding39.toolbar.getToolBarTitle());
    }

    @Test
    public void totalNotSupplyPlusVatIsRefused() throws Exception {
        CreateNewReceiptActivity screen = NewReceipt.open("0");
        screen.binding39.thirdEdit.setText("Kyobo Books");
        screen.binding39.sixthEdit.setText("11000");
        // VAT is overwritten with 900, so supply plus VAT no longer makes the 11000 total.
        screen.binding39.fifthEdit.setText("900");
        screen.binding39.submitButton.performClick();
        assertEquals("합계 금액이 공급가액과 부가세를 더한 금액과 다릅니다.", Screens.message(Screens.alert()));
        assertFalse(screen.isFinishing());
        // Nothing reached the backend: the refused submit stored no receipt.
        assertEquals(0, Receipts.etc(server).size());
    }

    @Test
    public void ratePer100UnitsIsDividedAndATimeBeforeAnyRateLeavesTheRateToType() throws Exception {
        CreateNewReceiptActivity screen = NewReceipt.open("1");
        // Position 2 picks the yen, whose rate is quoted per 100 units.
        screen.binding39.statusSpinner.setSelection(2);
        NewReceipt.settle();
        assertEquals("JPY", screen.receiptViewModel.currCd);
        screen.binding39.secondEdit.setText("1000");
        NewReceipt.settle();
        // 1000 yen at 905.10 won per 100 yen.
        assertEquals("9,051", screen.binding39.seventhEdit.getText().toString());

        // Setting the date through the date view model must update txDate and clear the rate,
        // leaving it for the person to type.
        screen.dateViewModel.setDate(new java.text.SimpleDateFormat("yyyyMMddHHmm").parse("202512310900"));
        NewReceipt.settle();
        assertEquals("20251231", screen.receiptViewModel.txDate);
        assertEquals("", screen.receiptViewModel.fxRate);
    }
}
