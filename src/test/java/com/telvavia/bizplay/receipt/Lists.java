/*
 * Helpers that open ReceiptListActivity the two ways the app does and locate receipts in it. card
 * fills the card extras itself and sets the static ReceiptListViewModel.receiptType first; others
 * goes through MainActivity and opens the intent it started. Both wait for the list to fill before
 * returning; find and tap then work on that screen.
 */
package com.telvavia.bizplay.receipt;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.receipt.ReceiptSection;
import app.receipt.card.CardApprovalRecord;

import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.ui.main.MainActivity;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListViewModel;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The receipt lists as the app opens them, and finding a row in them. */
public final class Lists {
    private Lists() {
    }

    /** The list MyCard opens for a tap on a card, with the card's extras (MyCardActivity.openReceiptList). */
    public static ReceiptListActivity card(String corp, String cardNo, String cardGb, String regSts) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiptListActivity.class);
        intent.putExtra("CARD_GB", cardGb);
        intent.putExtra("CARD_NO", cardNo);
        intent.putExtra("CARD_CORP_CD", corp);
        intent.putExtra("CARD_NICK_NM", "My card");
        intent.putExtra("CARD_ORG_NM", "Card");
        intent.putExtra("APPR_SUM_AMT", "427,700");
        intent.putExtra("CARD_RESTLMT_YN", "Y");
        intent.putExtra("CARD_RESTLMT_AMT", "2,572,300");
        intent.putExtra("PRVCD_REG_STS", regSts);
        // receiptType is static, so it must be set before the screen opens, and it stays set for
        // whatever runs after.
        ReceiptListViewModel.receiptType = ReceiptListViewModel.ReceiptType.CardReceipt;
        ReceiptListActivity list = Screens.open(intent);
        // The wait's outcome is not checked, so the screen is returned even if no record arrived
        // in time.
        Waits.until(() -> list.viewModel.records.size() > 0);
        return list;
    }

    /** The list of all receipts the main screen's receipt menu opens. */
    public static ReceiptListActivity others() throws Exception {
        MainActivity main = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.openOtherReceiptList();
        // openOtherReceiptList only starts the list; Screens.next gets that intent so the list can
        // be opened here.
        ReceiptListActivity list = Screens.open(Screens.next(main));
        Waits.until(() -> list.sections.size() > 0);
        return list;
    }

    /** A finger's tap on the view (the list's add button takes touches, not clicks). */
    static void tap(View view) {
        // Both events share one down time and the up comes 50 ms later at the same point, 10,10
        // inside the view, so the view sees a short press.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** {section, row} of the first row with this merchant (and date, if given); null if none. */
    static int[] find(List<ReceiptSection> sections, String merchant, String date) {
        for (int s = 0; s < sections.size(); s++) {
            List<CardApprovalRecord> items = sections.get(s).items;
            for (int r = 0; r < items.size(); r++) {
                // merchant must not be null; a null date matches any date. Sections are scanned in
                // order, so with Mapo Galbi as the only row of the second section the result is
                // {1, 0}.
                if (merchant.equals(items.get(r).mestNm) && (date == null || date.equals(items.get(r).apvDt))) {
                    return new int[]{s, r};
                }
            }
        }
        return null;
    }
}
