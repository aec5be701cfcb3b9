package com.telvavia.bizplay.pickers;

import android.app.Activity;
import android.content.Intent;

import app.receipt.request.setting.ItemOption;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.model.receipt.detail.L011_RES_CUST_ACCT_REC;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;
import com.telvavia.bizplay.ui.receipt.detail.content.ContentSelectionActivity;
import com.telvavia.bizplay.ui.receipt.detail.multi.MultiSelectActivity;
import com.telvavia.bizplay.ui.receipt.detail.usage.UsageSelectListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pickers as a card receipt's detail opens them, and what the detail shows of their results. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailPickersTest extends WithBackend {
    ReceiptDetailActivity detail;

    @Before
    public void start() throws Exception {
        Screens.signIn("kim01", "pass1234");
        Intent intent = Pick.picker(ReceiptDetailActivity.class);
        intent.putExtra("MEST_NM", "Seoul Noodle House");
        intent.putExtra("OVRS_GB", "0");
        intent.putExtra("EDIT_YN", "Y");
        intent.putExtra("SAVE_YN", "Y");
        detail = Screens.open(intent);
        assertTrue(Waits.until(() -> detail.receiptDetail != null && detail.adapter != null && row("00") >= 0));
        // 7.5 from the detail: the usage with the most rows (Client entertainment) brings its items (R003).
        Intent usage = tap("00");
        assertEquals(UsageSelectListActivity.class.getName(), usage.getComponent().getClassName());
        UsageSelectListActivity screen = Screens.open(usage);
        assertTrue(Waits.until(() -> screen.viewModel.allRecords != null));
        Pick.tap(screen.usageSelectBinding.mExpandableList, "Client entertainment", R.id.ll_item);
        screen.usageSelectBinding.confirmButton.performClick();
        shadowOf(detail).receiveResult(usage, Activity.RESULT_OK, Pick.result(screen));
        assertTrue(Waits.until(() -> row("25") >= 0));
    }

    int row(String itemCode) {
        for (int i = 0; detail.adapter.items != null && i < detail.adapter.items.size(); i++) {
            if (itemCode.equals(((ItemOption) detail.adapter.items.get(i)).itemCode)) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the detail's row of the item code; the screen it starts. */
    Intent tap(String itemCode) throws Exception {
        int position = row(itemCode);
        Pick.layout(detail);
        detail.binding.detailList.scrollToPosition(position);
        Pick.layout(detail);
        detail.binding.detailList.findViewHolderForAdapterPosition(position).itemView.performClick();
        return Screens.next(detail);
    }

    /** 7.1 from the detail: the project row opens the additional codes (L009); the pick shows on the row. */
    @Test
    public void projectPickedShowsOnTheDetail() throws Exception {
        Intent open = tap("10");
        assertEquals("BPCD_MBL_L009", open.getStringExtra("API_KEY"));
        ContentSelectionActivity screen = Screens.open(open);
        assertTrue(Waits.until(() -> screen.contentViewModel.items.size() == 3));
        Pick.tap(screen.listView, "Project Alpha", 0);
        screen.listBinding.confirmButton.performClick();
        shadowOf(detail).receiveResult(open, Activity.RESULT_OK, Pick.result(screen));
        Pick.layout(detail);
        assertEquals("Project Alpha", detail.adapter.menuRecords.get(row("10")).value);
    }

    /** The trip detail row lists the usage's trip items (R003 BIZTRP_REC) by their names; the pick is kept with its code (4212). */
    @Test
    public void tripDetailPickedByItsName() throws Exception {
        Intent open = tap("27");
        ContentSelectionActivity screen = Screens.open(open);
        assertTrue(Waits.until(() -> screen.contentViewModel.items.size() == 2));
        Pick.tap(screen.listView, "Trade fair", 0);
        screen.listBinding.confirmButton.performClick();
        shadowOf(detail).receiveResult(open, Activity.RESULT_OK, Pick.result(screen));
        assertEquals("BT2", detail.viewModel.tripItems.get(0).itemCode);
        assertEquals("Trade fair", detail.viewModel.tripItems.get(0).itemName);
    }

    /** 7.8 from the detail: the payee account picked (4135) is saved with its bank's name. */
    @Test
    public void payAccountIsSavedWithItsBank() throws Exception {
        L011_RES_CUST_ACCT_REC account = new L011_RES_CUST_ACCT_REC();
        account.itemNo = "35601234567";
        account.itemName = "Hanbit Trading";
        account.bankName = "Woori Bank";
        shadowOf(detail).receiveResult(tap("26"), Activity.RESULT_OK, new Intent().putExtra("SELECTED_ITEM", account));
        detail.binding.actionButton.performClick();
        assertTrue(Waits.until(detail::isFinishing));
        assertEquals("Woori Bank", backend.Receipts.approval(server, "4518420012345678", "20261201", "1").get("BANK_NM").getAsString());
    }

    /**
     * 7.9: other card approvals (L002 INQ_CD 8) attached to the receipt, one from the picker's first page and one from
     * the page its list loads at its end; a row opens the approval's date and amount; the detail counts them; the
     * picker opened again shows them ticked, and one unticked leaves the other.
     */
    @Test
    public void otherApprovalsAttached() throws Exception {
        MultiSelectActivity screen = attachedReceiptsPicker();
        Pick.tap(screen.listView, "CGV Yongsan", R.id.ll_checkbox);
        int cgv = 0;
        while (!"CGV Yongsan".equals(screen.items.get(cgv).title)) {
            cgv++;
        }
        android.view.View opened = screen.listView.getExpandableListAdapter().getChildView(cgv, 0, true, null, screen.listView);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Pick.texts(opened), Pick.texts(opened).contains("승인금액 : 64,000원|2026.12.06 19:00|"));
        secondPage(screen);
        Pick.tap(screen.listView, "GS25 Yeoksam", R.id.ll_checkbox);
        screen.selectBinding.actionButton.performClick();
        assertEquals(Activity.RESULT_OK, Pick.resultCode(screen));
        assertEquals(2, detail.viewModel.attachedReceipts.size());
        assertEquals("20261206", detail.viewModel.attachedReceipts.get(0).itemName);
        assertEquals("20261124", detail.viewModel.attachedReceipts.get(1).itemName);
        MultiSelectActivity again = attachedReceiptsPicker();
        assertTrue(((android.widget.CheckBox) Pick.row(again.listView, "CGV Yongsan").findViewById(R.id.checkbox)).isChecked());
        secondPage(again);
        assertTrue(((android.widget.CheckBox) Pick.row(again.listView, "GS25 Yeoksam").findViewById(R.id.checkbox)).isChecked());
        Pick.tap(again.listView, "CGV Yongsan", R.id.ll_checkbox);
        again.selectBinding.actionButton.performClick();
        assertEquals(1, detail.viewModel.attachedReceipts.size());
        assertEquals("20261124", detail.viewModel.attachedReceipts.get(0).itemName);
    }

    /** A search with an opening bracket in it lists the approval whose merchant name holds it. */
    @Test
    public void searchWithABracketListsTheMerchant() throws Exception {
        backend.Receipts.approval(server, "9410610011112222", "20261206", "19").addProperty("MEST_NM", "CGV Yongsan (IMAX)");
        MultiSelectActivity screen = attachedReceiptsPicker();
        Pick.search(screen.selectBinding.searchInput, "(imax");
        Pick.layout(screen);
        assertEquals(1, MultiSelectActivity.adapter.items.size());
        assertEquals("CGV Yongsan (IMAX)", MultiSelectActivity.adapter.items.get(0).title);
        Pick.row(screen.listView, "CGV Yongsan (IMAX)");
    }

    /** The attached-receipts picker opened from the detail's row, with its first page. */
    MultiSelectActivity attachedReceiptsPicker() throws Exception {
        Intent open = tap("25");
        assertEquals(MultiSelectActivity.class.getName(), open.getComponent().getClassName());
        MultiSelectActivity screen = Screens.open(open);
        assertTrue(Waits.until(() -> screen.items != null && !screen.items.isEmpty()));
        return screen;
    }

    /** The picker's list comes to rest at its end, which loads its next page. */
    static void secondPage(MultiSelectActivity screen) throws Exception {
        int first = screen.items.size();
        Pick.layout(screen);
        screen.scrollListener.onScrollStateChanged(screen.listView, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertTrue(Waits.until(() -> screen.items.size() > first));
    }
}
