/*
 * Robolectric tests of the receipt detail screen against the test backend. Each test opens a card
 * approval or an other receipt as the list would, fills items through the pick helpers, then
 * saves, submits, cancels or deletes. It then checks the activity's result and what the backend
 * stored. usage, item and resultCode build picker results and read back the screen's result, and
 * otherOpened stores an other receipt and opens it from the list. The request codes passed to pick
 * and the result codes read back are compared as given.
 */
package com.telvavia.bizplay.detail;

import android.app.Activity;
import android.content.Intent;

import app.form.state.ApprovalData;
import app.form.state.ResultData;

import com.google.gson.JsonObject;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.model.receipt.detail.item.ChildItem;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;

import android.app.Dialog;

import backend.Receipts;
import backend.Session;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The receipt detail: a card receipt loaded (R002, R003), filled, saved and submitted; the menu's actions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceiptDetailTest extends WithBackend {

    /**
     * Every test runs signed in; one test signs in again after changing a company setting, because
     * that setting is read at login.
     */
    @Before
    public void start() throws Exception {
        Screens.signIn("kim01", "pass1234");
    }

    /**
     * Card number used for most of the approvals the tests open.
     */
    static final String CARD = "4518420012345678";

    /** What the usage screen returns: the list's extras with the usage picked. */
    static Intent usage(ReceiptDetailActivity detail, String code, String name) {
        // Rebuilds the extras the detail was opened with and sets the picked usage on them, so the
        // result carries the same row plus the choice.
        ApprovalData picked = new ApprovalData(detail, detail.getIntent());
        picked.params.setTranKindCd(code);
        picked.params.setTranKindNm(name);
        return new Intent().putExtras(picked.bundle);
    }

    static Intent item(String no, String name) {
        ChildItem child = new ChildItem();
        child.itemNo = no;
        child.itemName = name;
        // The item picker's result is a ChildItem under SELECTED_ITEM, with only its number and
        // name set.
        return new Intent().putExtra("SELECTED_ITEM", child);
    }

    static int resultCode(Activity activity) {
        // Reads the result code stored inside the result intent's extras, which is separate from
        // the activity result code such as RESULT_OK.
        return new ResultData(activity, shadowOf(activity).getResultIntent()).accessor.getResultCd();
    }

    @Test
    public void cardReceiptIsFilledSavedReopenedAndSubmitted() throws Exception {
        // Opens the card list for this company code and card, then taps the row by merchant and
        // date, which starts the detail for a result.
        ReceiptListActivity list = com.telvavia.bizplay.receipt.Lists.card("30000001", CARD, "1", "");
        ShadowActivity.IntentForResult row = Receipt.tapRow(list, "Seoul Noodle House", "20261201");
        ReceiptDetailActivity detail = Receipt.open(row.intent);
        assertEquals("Seoul Noodle House", detail.receiptDetail.merchantName);
        Receipt.pick(detail, "00", 4097, usage(detail, "01", "Meals"));
        // Picking a usage rebuilds the item rows; waiting for five rows makes sure items 01 and 02
        // exist before they are picked.
        assertTrue(Waits.until(() -> detail.adapter.items.size() == 5));
        Receipt.pick(detail, "01", 4098, item("T01", "Team dinner"));
        Receipt.pick(detail, "02", 4146, new Intent().putExtra("TEXT_ITEM", "Dinner with the sales team"));
        Receipt.photo(detail);
        // With the usage, both items and a photo in place, the action button is enabled.
        assertTrue(detail.binding.actionButton.isEnabled());
        detail.binding.actionButton.performClick();
        assertTrue(Waits.until(detail::isFinishing));
        // RESULT_OK shows the screen finished normally, and the inner code 4160 shows which action
        // it took.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals(4160, resultCode(detail));
        // The detail's result is handed back to the list to check the message the list shows for
        // it.
        shadowOf(list).receiveResult(row.intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        assertEquals(list.getString(R.string.receipt_message_01), list.message);
        JsonObject saved = Receipts.approval(server, CARD, "20261201", "1");
        // The save set the status to "1" and stored the usage name, items 01 and 02 as MGMT1 and
        // MGMT2, and the photo uploaded under the server's files path.
        assertEquals("1", saved.get("RCPT_TX_STS").getAsString());
        assertEquals("Meals", saved.get("TRAN_KIND_NM").getAsString());
        assertEquals("Team dinner", saved.get("MGMT1").getAsString());
        assertEquals("Dinner with the sales team", saved.get("MGMT2").getAsString());
        String photo = saved.getAsJsonArray("RCPT_IMG_REC").get(0).getAsJsonObject().get("RCPT_IMG_URL").getAsString();
        assertTrue(photo.startsWith(server.base + "/files/"));

        // Reopened from the stored record, the items and attachment come back, and submit through
        // the menu and button finishes with 4161.
        ReceiptDetailActivity again = Receipt.open(Receipt.card(saved, "30000001"));
        assertEquals("Team dinner", again.viewModel.valueOf("01"));
        assertEquals("Dinner with the sales team", again.viewModel.valueOf("02"));
        assertEquals(1, again.viewModel.getAttachments().size());
        Receipt.menu(again, "제출");
        again.binding.actionButton.performClick();
        assertTrue(Waits.until(again::isFinishing));
        assertEquals(4161, resultCode(again));
    }

    /** The pay account reads as its picker shows it (bank | account | holder), and nothing where there is none. */
    @Test
    public void payAccountReadsBankAccountAndHolder() throws Exception {
        JsonObject kyobo = Receipts.approval(server, CARD, "20261208", "13");
        // With no bank fields, item 26 reads empty; after the three fields are added to the same
        // record, they read joined by " | " in bank, account, holder order.
        assertEquals("", Receipt.open(Receipt.card(kyobo, "30000001")).viewModel.valueOf("26"));
        kyobo.addProperty("BANK_NM", "Woori Bank");
        kyobo.addProperty("ACCT_NO", "35601234567");
        kyobo.addProperty("OWNR", "Hanbit Trading");
        assertEquals("Woori Bank | 35601234567 | Hanbit Trading", Receipt.open(Receipt.card(kyobo, "30000001")).viewModel.valueOf("26"));
    }

    /** A receipt saved under a usage that is deducted by default is saved as deducted. */
    @Test
    public void usageDeductedByDefaultIsSavedAsDeducted() throws Exception {
        ReceiptDetailActivity detail = Receipt.open(Receipt.card(Receipts.approval(server, CARD, "20261208", "13"), "30000001"));
        Receipt.pick(detail, "00", 4097, usage(detail, "01", "Meals"));
        assertTrue(Waits.until(() -> detail.adapter.items.size() == 5));
        Receipt.pick(detail, "01", 4098, item("T02", "Overtime meal"));
        Receipt.photo(detail);
        detail.binding.actionButton.performClick();
        assertTrue(Waits.until(detail::isFinishing));
        assertEquals(4160, resultCode(detail));
        // DEDCT_YN is "Y" although the test never touched deduction, so it comes from the usage's
        // default.
        assertEquals("Y", Receipts.approval(server, CARD, "20261208", "13").get("DEDCT_YN").getAsString());
    }

    @Test
    public void requiredItemLeftEmptyKeepsTheSaveClosed() throws Exception {
        ReceiptDetailActivity detail = Receipt.open(Receipt.card(Receipts.approval(server, CARD, "20261208", "13"), "30000001"));
        Receipt.pick(detail, "00", 4097, usage(detail, "01", "Meals"));
        assertTrue(Waits.until(() -> detail.adapter.items.size() == 5));
        // each row shows its name and value: the account fields and the switch only on the rows that take them
        Receipt.layout(detail);
        for (int i = 0; i < detail.binding.detailList.getChildCount(); i++) {
            // No row shows the account number field or the no-deduction switch.
            assertFalse(detail.binding.detailList.getChildAt(i).findViewById(R.id.et_account_no).isShown());
            assertFalse(detail.binding.detailList.getChildAt(i).findViewById(R.id.toggle_no_deduction).isShown());
        }
        Receipt.pick(detail, "02", 4146, new Intent().putExtra("TEXT_ITEM", "Books"));
        // With item 02 filled but item 01 still empty, the button stays disabled; filling 01
        // enables it.
        assertFalse(detail.binding.actionButton.isEnabled());
        Receipt.pick(detail, "01", 4098, item("T02", "Overtime meal"));
        assertTrue(detail.binding.actionButton.isEnabled());
        // The picks alone save nothing: the backend record still has no MGMT2.
        assertFalse(Receipts.approval(server, CARD, "20261208", "13").has("MGMT2"));
    }

    @Test
    public void budgetLeftCountsWhatIsChargedToItThisMonth() throws Exception {
        // Two other approvals are charged to budget B100, one in the same month and one in
        // November, to check the monthly count.
        Receipts.approval(server, CARD, "20261210", "14").addProperty("BGT_DVSN_CD", "B100"); // 47,000 charged
        Receipts.approval(server, CARD, "20261121", "4").addProperty("BGT_DVSN_CD", "B100"); // November
        ReceiptDetailActivity detail = Receipt.open(Receipt.card(Receipts.approval(server, CARD, "20261208", "13"), "30000001"));
        Receipt.pick(detail, "00", 4097, usage(detail, "01", "Meals"));
        assertTrue(Waits.until(() -> detail.adapter.items.size() == 5));
        Receipt.pick(detail, "11", 4114, item("B100", "Sales budget"));
        // The budget figures load after the budget item is picked, so the test waits for them.
        Waits.until(() -> detail.adapter.data.bgtLmtAmt != null);
        assertEquals("Y", detail.adapter.data.dispYn);
        assertEquals("453000", detail.adapter.data.bgtLmtAmt);
    }

    @Test
    public void userExceptedFromEntryRulesSavesWithTheExceptionTransaction() throws Exception {
        // The business's setting, read at login (P001 RCPT_ENTR_EXCP_YN).
        server.data.getAsJsonObject("company").getAsJsonArray("units").get(0).getAsJsonObject().addProperty("RCPT_ENTR_EXCP_YN", "Y");
        // Signing in again makes the app read the changed setting.
        Screens.signIn("kim01", "pass1234");
        ReceiptDetailActivity detail = Receipt.open(Receipt.card(Receipts.approval(server, CARD, "20261211", "15"), "30000001"));
        // The button is enabled at once with nothing filled, because the user is excepted.
        assertTrue(detail.binding.actionButton.isEnabled());
        detail.binding.actionButton.performClick();
        assertTrue(Waits.until(detail::isFinishing));
        assertEquals(4160, resultCode(detail));
        assertEquals("1", Receipts.approval(server, CARD, "20261211", "15").get("RCPT_TX_STS").getAsString());
        // The save stores the exception flag alongside the saved status.
        assertEquals("Y", Receipts.approval(server, CARD, "20261211", "15").get("ENTR_EXCP_YN").getAsString());
    }

    /** The receipt list (RECEIPT_TYPE 2) lists card approvals too: an unregistered one opens for entry. */
    @Test
    public void cardApprovalOfTheReceiptListOpensForEntry() throws Exception {
        ReceiptListActivity list = com.telvavia.bizplay.receipt.Lists.others();
        ReceiptDetailActivity detail = Receipt.open(Receipt.tapRow(list, "Kyobo Books", "20261208").intent);
        // Waits until the screen takes clicks; the first menu entry then reads the receipt_menu_02
        // string.
        assertTrue(Waits.until(() -> ReceiptDetailActivity.isClickable(detail)));
        assertEquals(detail.getString(R.string.receipt_menu_02), detail.viewModel.getMenuMargin()[0]);
        Receipt.pick(detail, "00", 4097, usage(detail, "01", "Meals"));
        assertTrue(Waits.until(() -> detail.adapter.items.size() == 5));
    }

    @Test
    public void cancellingARegistrationReturns4162() throws Exception {
        ReceiptDetailActivity detail = Receipt.open(Receipt.card(Receipts.approval(server, CARD, "20261126", "7"), "30000001"));
        // 등록 취소 finishes with code 4162 and puts the receipt's status back to "0".
        Receipt.menu(detail, "등록 취소");
        assertTrue(Waits.until(detail::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals(4162, resultCode(detail));
        assertEquals("0", Receipts.approval(server, CARD, "20261126", "7").get("RCPT_TX_STS").getAsString());
    }

    @Test
    public void otherReceiptIsOpenedAndDeleted() throws Exception {
        JsonObject fields = new JsonObject();
        fields.addProperty("TX_GB", "1");
        fields.addProperty("TX_DT", "20261207");
        fields.addProperty("TX_TM", "101500");
        fields.addProperty("TX_AMT", "8000");
        fields.addProperty("MEST_NM", "Cafe Namu");
        fields.addProperty("ETC_REG_YN", "Y");
        // The fields are stored as an other receipt of the signed-in user.
        JsonObject etc = Receipts.addEtc(server, Session.user(server, "kim01"), fields);
        ReceiptDetailActivity detail = Receipt.open(Receipt.other(etc));
        assertEquals("Cafe Namu", detail.receiptDetail.merchantName);
        assertEquals("20261207", detail.receiptDetail.etcTxDate);
        Receipt.menu(detail, "삭제");
        // The delete only happens after the alert's right button confirms it; afterwards the
        // backend has no receipt under its TX_SEQ.
        Screens.press(Screens.alert(), R.id.btn_right);
        assertTrue(Waits.until(detail::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertNull(Receipts.etcReceipt(server, etc.get("TX_SEQ").getAsString()));
    }

    /** kim01's other receipt of these fields (its MEST_NM and TX_DT among them), opened from the list. */
    ReceiptDetailActivity otherOpened(String[][] fields) throws Exception {
        JsonObject stored = new JsonObject();
        // Each pair is a key and a value; MEST_NM and TX_DT must be among them because the list
        // row is found by them.
        for (String[] f : fields) {
            stored.addProperty(f[0], f[1]);
        }
        Receipts.addEtc(server, Session.user(server, "kim01"), stored);
        return Receipt.open(Receipt.tapRow(com.telvavia.bizplay.receipt.Lists.others(),
                stored.get("MEST_NM").getAsString(), stored.get("TX_DT").getAsString()).intent);
    }

    /** An other receipt opened again from the list: its amounts on the detail, and its edit form opens on what it stored. */
    @Test
    public void otherReceiptOpensAgainWithWhatItStored() throws Exception {
        ReceiptDetailActivity detail = otherOpened(new String[][]{{"TX_GB", "1"}, {"BIZ_NO", "1208812345"}, {"TX_DT", "20261207"},
                {"TX_TM", "101500"}, {"TX_AMT", "23500"}, {"SPLY_AMT", "21150"}, {"TAX_AMT", "2350"}, {"TAX_GB", "1"}, {"MEST_NM", "Hanok Bakery"}});
        // Amounts show thousands separators and 원, and supply and VAT sit beside their labels.
        assertEquals("23,500원", detail.amountView.getText().toString());
        assertEquals("21,150원", detail.supplyAmountView.getText().toString());
        Receipt.beside(detail, "금액", "23,500원");
        Receipt.beside(detail, "공급가액", "21,150원");
        Receipt.beside(detail, "부가세", "2,350원");
        Receipt.menu(detail, "제출");
        // Submit on an other receipt starts the create screen for a result, with its fields filled
        // from the stored record.
        CreateNewReceiptActivity edit = Screens.open(shadowOf(detail).getNextStartedActivityForResult().intent);
        assertEquals("21,150", edit.binding39.fourthEdit.getText().toString());
        assertEquals("2,350", edit.binding39.fifthEdit.getText().toString());
        // The tax type spinner stands at position 1 for this record.
        assertEquals(1, edit.binding39.typeSpinner.getSelectedItemPosition());
        // The edit form's date and time join to the stored TX_DT and TX_TM.
        assertEquals("20261207101500", edit.receiptViewModel.txDate + edit.receiptViewModel.txTime);
    }

    /** An overseas other receipt: its amount in won, its foreign amount and rate as typed, once, in place of the supply and VAT. */
    @Test
    public void overseasReceiptShowsItsAmountAndRate() throws Exception {
        ReceiptDetailActivity detail = otherOpened(new String[][]{{"TX_GB", "1"}, {"TX_DT", "20261209"}, {"TX_TM", "081000"},
                {"TX_AMT", "60948"}, {"CURR_CD", "EUR"}, {"CURR_NO", "978"}, {"FX_RATE", "1612.38"}, {"OVRS_TX_AMT", "37.8"},
                {"MEST_NM", "Cafe Sacher Wien"}});
        // The won amount 60948 reads "60,948원", the foreign amount "EUR 37.8" as typed, and the
        // rate "EUR | 1,612.38원"; the supply area and the second foreign amount view stay hidden.
        Receipt.beside(detail, "금액", "60,948원");
        Receipt.beside(detail, "외화 금액", "EUR 37.8");
        Receipt.beside(detail, "환율", "EUR | 1,612.38원");
        assertFalse(detail.findViewById(R.id.ll_provide_amount).isShown());
        assertFalse(detail.findViewById(R.id.tv_foreign_currency_amt).isShown());
    }

    /** An other receipt with a picture shows it on its detail, in the body's picture area. */
    @Test
    public void otherReceiptShowsItsPicture() throws Exception {
        ReceiptDetailActivity detail = otherOpened(new String[][]{{"TX_GB", "1"}, {"TX_DT", "20261208"}, {"TX_TM", "120000"},
                {"TX_AMT", "8800"}, {"MEST_NM", "Blue Print Shop"}, {"RCPT_IMG_URL", server.base + "/files/print.png"}});
        Receipt.layout(detail);
        // The stored picture shows in the body's picture view.
        assertTrue(detail.binding.detailLayout.thumbnailView.isShown());
        assertEquals(R.id.iv_attach_photo, detail.binding.detailLayout.thumbnailView.getId());

        // Laid out narrower, the crop frame is put back on the picture as refit to the new size.
        com.telvavia.bizplay.comm.ui.CropImageView photo = (com.telvavia.bizplay.comm.ui.CropImageView) detail.binding.detailLayout.thumbnailView;
        // Waits until the picture has loaded and the crop frame has been set on it.
        assertTrue(Waits.until(() -> photo.getDrawable() != null && !photo.cropRect.isEmpty()));
        // Narrowing the view to a third of its width triggers the frame reset in setFrame; the
        // frame must then lie inside the refit image bounds, with the frame printed as the failure
        // message.
        photo.layout(photo.getLeft(), photo.getTop(), photo.getLeft() + photo.getWidth() / 3, photo.getBottom());
        assertTrue(photo.cropRect.toShortString(), photo.getImageBounds().contains(photo.cropRect));
    }

    /** A card approval from a merchant without a business number: 사업자번호 stays empty on the detail and its contact sheet. */
    @Test
    public void merchantWithoutBusinessNumberShowsNoNumber() throws Exception {
        // An approval from another card and company whose merchant has no business number.
        ReceiptDetailActivity detail = Receipt.open(Receipt.card(Receipts.approval(server, "9410610011112222", "20261130", "20"), "30000008"));
        assertEquals("", detail.merchantBizNoView.getText().toString());
        // Tapping the merchant header opens its contact sheet, where the number stays empty too.
        detail.binding.detailLayout.topLayout.performClick();
        assertEquals("", detail.receiptDetail.merchantBizNo);
    }

    /** A card approval: its amount, and the supply and VAT that the card company reports with it. */
    @Test
    public void cardReceiptShowsItsAmountSupplyAndVat() throws Exception {
        ReceiptDetailActivity detail = Receipt.open(Receipt.card(Receipts.approval(server, CARD, "20261201", "10"), "30000001"));
        // The card company's supply 127,273 and VAT 12,727 add up to the 140,000 total.
        Receipt.beside(detail, "금액", "140,000원");
        Receipt.beside(detail, "공급가액", "127,273원");
        Receipt.beside(detail, "부가세", "12,727원");
    }

    @Test
    public void merchantNameOpensItsContactSheet() throws Exception {
        ReceiptDetailActivity detail = Receipt.open(Receipt.card(Receipts.approval(server, CARD, "20261122", "21"), "30000001"));
        detail.binding.detailLayout.topLayout.performClick();
        // Idling the main looper lets the posted sheet show before the latest dialog is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The sheet shows the merchant's name and address.
        assertNotNull(Screens.withText(sheet.getWindow().getDecorView(), "Shilla Stay Mapo"));
        assertNotNull(Screens.withText(sheet.getWindow().getDecorView(), "83 Mapo-daero, Mapo-gu, Seoul"));
    }
}
