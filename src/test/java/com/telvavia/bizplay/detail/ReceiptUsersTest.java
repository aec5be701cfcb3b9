/*
 * Drives the receipt detail and its user manager against the test backend, checking that the
 * receipt's users stored on the backend change as the screens act on them. The setup signs in and
 * opens one approval's detail. Each test then works through one of three paths: the manager
 * started for a result, the detail's menu, or the manager's employee search. It then reads the
 * stored users again through users(), polling with Waits.until until the list reaches the expected
 * size.
 */
package com.telvavia.bizplay.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.model.receipt.detail.usage.r002.RCPT_USER_REC;
import com.telvavia.bizplay.ui.receipt.contact.ReceiptListContactActivity;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;
import com.telvavia.bizplay.ui.receipt.manager.ReceiptContactManagerActivity;

import backend.Receipts;

import receipt.contact.ContactListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The receipt's users: reviewed and removed on the manager (D003), added from the employee search
 * (L007, C004), removed from the detail's menu for this receipt or all of the card's (D004).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceiptUsersTest extends WithBackend {
    /**
     * The card of every approval used here; the setup, users() and the tapped list row all use it,
     * so the screens and the stored records concern the same card.
     */
    static final String CARD = "4518420012345678";

    /**
     * The detail opened by the setup, on the same approval that users() reads; openManager and the
     * tests act on it.
     */
    ReceiptDetailActivity detail;

    @Before
    public void start() throws Exception {
        Screens.signIn("kim01", "pass1234");
        // Opens the detail for the same approval that users() reads, so what the screens change
        // there is what the tests read back.
        detail = Receipt.open(Receipt.card(Receipts.approval(server, CARD, "20261122", "21"), "30000001"));
    }

    JsonArray users() {
        // Fetches the approval again on every call instead of keeping the array, so a lambda
        // passed to Waits.until sees the latest user list each time it polls.
        return Receipts.approval(server, CARD, "20261122", "21").getAsJsonArray("RCPT_USER_REC");
    }

    /** The manager as the detail's receipt-user title opens it (request 4137). */
    ReceiptContactManagerActivity openManager() throws Exception {
        // The change button starts the manager for a result, so the request code is checked on the
        // started intent before that intent is opened as its own screen.
        detail.binding.managerLayout.changeButton.performClick();
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(4137, started.requestCode);
        ReceiptContactManagerActivity manager = Screens.open(started.intent);
        // Rows must be laid out before tests look them up by position, because
        // findViewHolderForAdapterPosition returns null for rows that have no holder yet.
        Receipt.layout(manager);
        return manager;
    }

    /** kim01's unit lets its users change a receipt's users: the title is on for a receipt not yet registered. */
    @Test
    public void titleIsOnForTheUnitThatLetsUsersChange() throws Exception {
        // Opens a second detail from a tapped card-list row rather than using the setup's detail,
        // so the check is made on a receipt the list shows as not yet registered.
        ReceiptDetailActivity unregistered = Receipt.open(Receipt.tapRow(com.telvavia.bizplay.receipt.Lists.card("30000001", CARD, "1", ""),
                "Kakao T Taxi", "20261211").intent);
        assertTrue(unregistered.binding.managerLayout.changeButton.isEnabled());
    }

    @Test
    public void managerRemovesAUserAndTheDetailShowsTheRest() throws Exception {
        ReceiptContactManagerActivity manager = openManager();
        // The stored approval starts with two users, and the manager lists both before one is
        // removed.
        assertEquals(2, manager.adapter.getItemCount());
        ((ContactListAdapter.ContactViewHolder) manager.binding.recyclerView.findViewHolderForAdapterPosition(0))
                .binding.imageIcon.performClick();
        // Tapping the icon of row 0 removes that user on the backend. The record left must be
        // E003, which shows that the first row's user was the one taken off.
        assertTrue(Waits.until(() -> users().size() == 1));
        assertEquals("E003", users().get(0).getAsJsonObject().get("RCPT_USER_NO").getAsString());
        // The first layout finishes the manager with the remaining users as its result.
        // Robolectric does not pass results between activities, so the test hands the result to
        // the detail itself.
        manager.binding.layoutFirst.performClick();
        assertTrue(manager.isFinishing());
        Intent result = shadowOf(manager).getResultIntent();
        ArrayList<RCPT_USER_REC> left = result.getParcelableArrayListExtra("RCPT_USER_LIST");
        assertEquals(1, left.size());
        shadowOf(detail).receiveResult(new Intent(detail, ReceiptContactManagerActivity.class), Activity.RESULT_OK, result);
        // The detail replaces its own records with the returned list, so its count drops from two
        // to one.
        assertEquals(1, detail.receiptDetail.receiptUserRecords.size());
    }

    @Test
    public void removingTheUsersForAllTakesThemOffEveryReceiptOfTheCard() throws Exception {
        // A second approval on the same card, given one user shared with the setup's receipt and
        // one that is not on it. Removal for all should take only the shared user off this
        // receipt.
        JsonObject other = Receipts.approval(server, CARD, "20261126", "7");
        other.add("RCPT_USER_REC", JsonParser.parseString("[{\"RCPT_USER_NO\": \"E002\", \"RCPT_USER_NM\": \"Lee Jiyoung\","
                + " \"RCPT_USER_HPNO\": \"01098765432\"}, {\"RCPT_USER_NO\": \"E004\", \"RCPT_USER_NM\": \"Park Jisoo\", \"RCPT_USER_HPNO\": \"\"}]"));
        // The menu entry is picked by its shown title, and the popup's right button carries out
        // the removal.
        Receipt.menu(detail, "사용자 삭제");
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(com.telvavia.bizplay.R.id.btn_right).performClick();
        // This receipt loses all its users, while the other receipt keeps only E004, the user that
        // was never on this receipt.
        assertTrue(Waits.until(() -> users().size() == 0));
        assertEquals(1, other.getAsJsonArray("RCPT_USER_REC").size());
        assertEquals("E004", other.getAsJsonArray("RCPT_USER_REC").get(0).getAsJsonObject().get("RCPT_USER_NO").getAsString());
    }

    @Test
    public void employeesFoundAreSavedAsUsers() throws Exception {
        ReceiptContactManagerActivity manager = openManager();
        // The manager's title opens the employee search for a result.
        manager.binding.titleText.performClick();
        ShadowActivity.IntentForResult started = shadowOf(manager).getNextStartedActivityForResult();
        ReceiptListContactActivity search = Screens.open(started.intent);
        assertTrue(Waits.until(() -> search.adapter.contacts != null && !search.adapter.contacts.isEmpty()));
        // Finds the employee's row by name in the loaded list. If the name were missing, park
        // would stay -1 and be passed on to the selection call as it is.
        int park = -1;
        for (int i = 0; i < search.adapter.contacts.size(); i++) {
            if ("Park Jisoo".equals(search.adapter.contacts.get(i).getItemName())) {
                park = i;
            }
        }
        // Selects by calling the listener directly with the found index, and the action button
        // then saves the choice.
        search.selectionListener.onSelectionChanged(park);
        search.activityBinding.actionButton.performClick();
        // The search finishes after saving. Its result holds only the newly chosen user, while the
        // backend's list grows from two to three with the new user appended last.
        assertTrue(Waits.until(search::isFinishing));
        ArrayList<RCPT_USER_REC> chosen = shadowOf(search).getResultIntent().getParcelableArrayListExtra("RCPT_USER_LIST");
        assertEquals(1, chosen.size());
        assertEquals(3, users().size());
        assertEquals("Park Jisoo", users().get(2).getAsJsonObject().get("RCPT_USER_NM").getAsString());
    }
}
