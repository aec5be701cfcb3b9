/*
 * Helpers that open the receipt detail and drive it the way a person would. card and other build
 * the ApprovalData extras for the two receipt types straight from stored records. tapRow instead
 * taps a real list row and returns the intent it started. open waits until the detail's data is
 * loaded; pick, menu, photo and beside then act on the loaded screen. layout fixes the window at
 * 1080x1920, and pick and beside rely on it before looking for rows or screen positions.
 */
package com.telvavia.bizplay.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import app.form.state.ApprovalData;
import app.receipt.card.CardApprovalRecord;
import app.receipt.request.setting.ItemOption;
import app.util.dialog.AlertDialogHolder;

import com.google.gson.JsonObject;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The receipt detail as the receipt list opens it (ReceiptListActivity's ApprovalData extras, request 4169). */
final class Receipt {
    private Receipt() {
    }

    /** The extras the list puts on a card approval's row (RECEIPT_TYPE 1), from the stored approval. */
    static Intent card(JsonObject a, String cardCorpCd) {
        ApprovalData data = new ApprovalData(RuntimeEnvironment.getApplication());
        // CARD_NO through APV_AMT are read with get, so the approval must carry them; the later
        // fields go through str and become "" when absent.
        data.params.setCardNo(a.get("CARD_NO").getAsString());
        data.params.setApvDt(a.get("APV_DT").getAsString());
        data.params.setApvSeq(a.get("APV_SEQ").getAsString());
        data.params.setApvTm(a.get("APV_TM").getAsString());
        data.params.setApvNo(a.get("APV_NO").getAsString());
        data.params.setApvAmt(a.get("APV_AMT").getAsString());
        data.params.setApvCanYn(str(a, "APV_CAN_YN"));
        data.params.setMestNm(str(a, "MEST_NM"));
        data.params.setMestNo(str(a, "MEST_NO"));
        data.params.setMestBizNo(str(a, "MEST_BIZ_NO"));
        data.params.setRcptTxSts(str(a, "RCPT_TX_STS"));
        data.params.setApprSeqNo(str(a, "APPR_SEQ_NO"));
        data.params.setCardCorpCdValue(cardCorpCd);
        // RECEIPT_TYPE "1" marks a card receipt; other() puts "2" in the same key.
        data.bundle.putString("RECEIPT_TYPE", "1");
        data.params.setTxGb("1"); // the list's inquiry code: the corporate card's CARD_GB
        data.params.setOvrsGb("0");
        data.bundle.putString("EDIT_YN", "Y");
        data.bundle.putString("SAVE_YN", "Y");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiptDetailActivity.class);
        intent.putExtras(data.bundle);
        return intent;
    }

    /** Taps the list's row of the merchant on the date; returns the detail it starts (request 4169). */
    static ShadowActivity.IntentForResult tapRow(ReceiptListActivity list, String merchant, String apvDt) {
        // Sections and rows are scanned in order, and the first row with both merchant and date is
        // tapped; a later duplicate is never reached.
        for (int s = 0; s < list.sections.size(); s++) {
            for (int r = 0; r < list.sections.get(s).items.size(); r++) {
                CardApprovalRecord row = list.sections.get(s).items.get(r);
                if (merchant.equals(row.mestNm) && apvDt.equals(row.apvDt)) {
                    list.onChildClick(s, r);
                    ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
                    // Checking request code 4169 makes a tap that started some other screen fail
                    // here.
                    assertEquals(4169, started.requestCode);
                    return started;
                }
            }
        }
        // Reached only when no row matched; the message names the merchant and date that were
        // sought.
        throw new AssertionError("no row " + merchant + " " + apvDt);
    }

    /** The extras the list puts on an other receipt's row (RECEIPT_TYPE 2): its TX_SEQ as the APV_SEQ. */
    static Intent other(JsonObject e) {
        ApprovalData data = new ApprovalData(RuntimeEnvironment.getApplication());
        // An other receipt has no card, so the card number and card company code are empty, the
        // status is "0" and the currency is KRW.
        data.params.setCardNo("");
        data.params.setApvDt(str(e, "TX_DT"));
        data.params.setApvTm(str(e, "TX_TM"));
        data.params.setApvSeq(str(e, "TX_SEQ"));
        data.params.setApvNo(str(e, "TX_SEQ"));
        data.params.setApvAmt(str(e, "TX_AMT"));
        data.params.setMestNm(str(e, "MEST_NM"));
        data.params.setRcptTxSts("0");
        data.params.setEtcRegYn("Y");
        data.params.setCurrCd("KRW");
        data.params.setCardCorpCdValue("");
        data.bundle.putString("RECEIPT_TYPE", "2");
        data.params.setTxGb("8");
        data.params.setOvrsGb("0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiptDetailActivity.class);
        intent.putExtras(data.bundle);
        return intent;
    }

    /** Chooses the action of the detail's overflow menu that shows the label. */
    static void menu(ReceiptDetailActivity detail, String label) {
        // The labels come in menu order, and the index of the match is passed to the handler's
        // a(i), so a label's position must equal its action's index.
        String[] labels = detail.viewModel.getMenuMargin();
        for (int i = 0; i < labels.length; i++) {
            if (labels[i].equals(label)) {
                new app.receipt.detail.ui.ReceiptMenuItemHandler(detail).a(i);
                // Idling the main looper runs whatever the action posted before the caller goes
                // on.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails with the labels that were present when the wanted one is missing.
        throw new AssertionError("no menu " + label + " in " + java.util.Arrays.toString(labels));
    }

    static String str(JsonObject o, String key) {
        // An absent key gives "", so optional fields need not exist in the record.
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    /** Opens the detail and waits until the receipt (R002) and its rows (R003) are shown. */
    static ReceiptDetailActivity open(Intent intent) throws Exception {
        ReceiptDetailActivity detail = Screens.open(intent);
        // The outcome of the wait is not checked; the callers' own asserts fail if the receipt or
        // its rows never arrive.
        Waits.until(() -> detail.receiptDetail != null && detail.adapter != null);
        return detail;
    }

    /** Taps the row of the item code; the picker it starts (with the request code) returns the data. */
    static void pick(ReceiptDetailActivity detail, String itemCode, int requestCode, Intent data) throws Exception {
        // row keeps the last item whose code matches, and stays -1 when there is none.
        int row = -1;
        for (int i = 0; i < detail.adapter.items.size(); i++) {
            if (itemCode.equals(((ItemOption) detail.adapter.items.get(i)).itemCode)) {
                row = i;
            }
        }
        // The list is laid out first so the row's view holder exists and can be clicked.
        layout(detail);
        detail.binding.detailList.findViewHolderForAdapterPosition(row).itemView.performClick();
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        // The reply reaches the detail as the picker's RESULT_OK result for the started intent;
        // idling then lets the detail process it.
        shadowOf(detail).receiveResult(started.intent, Activity.RESULT_OK, data);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The photo dialog's camera choice; the camera screen it starts leaves its picture where the
     * screen that asked reads it, and returns.
     */
    static void photo(ReceiptDetailActivity detail) throws Exception {
        detail.attachButton.performClick();
        // The camera is chosen through the view model rather than through the dialog's button.
        detail.photoViewModel.selectCamera();
        ShadowActivity.IntentForResult camera = shadowOf(detail).getNextStartedActivityForResult();
        // 9997 is the request code that the camera screen is started with.
        assertEquals(9997, camera.requestCode);
        Bitmap picture = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        // The picture and file name go into AlertDialogHolder's static fields before the result is
        // delivered, because the detail reads them there and not from the returned intent. The
        // picture is 120x160, taller than wide, in one colour.
        AlertDialogHolder.capturedBitmap = picture;
        AlertDialogHolder.capturedFileName = "receipt.png";
        shadowOf(detail).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
    }

    /** Lays the screen out at phone size, so the item list creates its rows. */
    /** The value is in sight as the screen opens, beside its word. */
    static void beside(Activity activity, String word, String value) {
        // Laying out first gives the views real positions for the check below.
        layout(activity);
        View shown = Screens.withText(activity.getWindow().getDecorView(), value);
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        // isShown needs the view and all its parents visible, and a top edge under 1920 puts it
        // within the laid-out screen; the value is the failure message.
        assertTrue(value, shown.isShown() && at[1] < 1920);
        // The word must be the text of the first child of the value's parent, that is, the label
        // in the same row.
        assertEquals(word, ((android.widget.TextView) ((android.view.ViewGroup) shown.getParent()).getChildAt(0)).getText().toString());
    }

    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force 1080x1920 whatever the views ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
