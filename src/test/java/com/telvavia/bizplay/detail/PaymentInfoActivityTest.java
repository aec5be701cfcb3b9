/*
 * Signs in as kim01 before each test and opens the detail of a stored card approval. A tap on the
 * detail's document line must start PaymentInfoActivity. That screen is then opened from the
 * captured intent. The approval list loads after the screen opens, so the test polls until it
 * holds two entries and then checks the second approver's name.
 */
package com.telvavia.bizplay.detail;

import android.content.Intent;

import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;
import com.telvavia.bizplay.ui.receipt.detail.pay_info.PaymentInfoActivity;

import backend.Receipts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The approval progress of a receipt on an expense document (L016), from the detail's document line. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentInfoActivityTest extends WithBackend {

    @Before
    public void start() throws Exception {
        Screens.signIn("kim01", "pass1234");
    }

    @Test
    public void documentLineShowsTheApprovalProgress() throws Exception {
        // The stored approval of the card on 20261122 with sequence "21" is turned into the list's
        // extras, with card company code 30000001.
        ReceiptDetailActivity detail = Receipt.open(Receipt.card(Receipts.approval(server, "4518420012345678", "20261122", "21"), "30000001"));
        detail.binding.documentNoView.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(PaymentInfoActivity.class.getName(), next.getComponent().getClassName());
        PaymentInfoActivity info = Screens.open(next);
        // The list is checked for null before its size because it is still unset while loading;
        // assertTrue fails the test if the wait gives up.
        assertTrue(Waits.until(() -> info.approvalViewModel.approvals != null && info.approvalViewModel.approvals.size() == 2));
        // Index 1 is the second of the two approval steps.
        assertEquals("Lee Jiyoung", info.approvalViewModel.approvals.get(1).userName);
    }
}
