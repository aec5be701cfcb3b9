/*
 * Robolectric tests of the notice list that the main screen's bell opens, a single notice's detail
 * screen and the unread count behind the bell's badge. openList follows the real route: main
 * screen, bell tap, then the captured intent built into a NoticeListActivity. It waits for the
 * server's notices and then lays the list out so rows exist. row reads a bound row back through
 * its view holder. Tests change the server's notice data through server.data before a load, to get
 * an empty list or to tell a reload from the old rows.
 */
package com.telvavia.bizplay.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.StateStore;
import app.databinding2.NoticeItemBinding;

import com.google.gson.JsonArray;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.model.notice.L021_REC;
import com.telvavia.bizplay.ui.main.MainActivity;
import com.telvavia.bizplay.ui.notice.detail.NoticeDetailActivity;
import com.telvavia.bizplay.ui.notice.list.NoticeListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notices behind the main screen's bell: the list (L021), one notice (R009) and the unread badge. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoticeTest extends WithBackend {

    @Before
    public void start() throws Exception {
        Screens.signIn("kim01", "pass1234");
    }

    /** The list the bell opens, as the main screen starts it. */
    NoticeListActivity openList() throws Exception {
        MainActivity main = Hub.openMain();
        Hub.closePopup(false);
        main.toolBar.getToolBarButton(1, 1).performClick();
        NoticeListActivity list = Robolectric.buildActivity(NoticeListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Items arrive after a server call, so the wait comes first; laying out before any items
        // exist would bind no rows.
        Waits.until(() -> list.adapter.getItemCount() > 0);
        // Without this pass the RecyclerView creates no view holders, and row would get null.
        Hub.layout(list);
        return list;
    }

    NoticeItemBinding row(NoticeListActivity list, int position) {
        // findViewHolderForAdapterPosition finds only rows that are laid out, so row depends on
        // openList's layout call.
        RecyclerView.ViewHolder holder = list.binding.recyclerView.findViewHolderForAdapterPosition(position);
        // The cast assumes the position holds a notice row; any other holder type would throw
        // ClassCastException.
        return (NoticeItemBinding) ((app.notice.list.HeaderModel.NoticeViewHolder) holder).binding;
    }

    @Test
    public void bellListsTheNoticesNewestFirstAndATapOpensOne() throws Exception {
        NoticeListActivity list = openList();
        assertEquals(View.VISIBLE, list.binding.recyclerView.getVisibility());
        assertEquals(View.GONE, list.binding.container.getVisibility());
        // Two notices come from the server, and row 0 is the newer one.
        assertEquals(2, list.adapter.getItemCount());
        assertEquals("New travel policy", row(list, 0).titleView.getText().toString());
        // The date text must match exactly, spaces around the slashes included.
        assertEquals("26 / 12 / 10", row(list, 0).dateView.getText().toString());
        assertEquals("Year-end expense deadline", row(list, 1).titleView.getText().toString());

        row(list, 1).actionContainer.performClick();
        ShadowActivity.IntentForResult detail = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(NoticeDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals(4182, detail.requestCode);
        // The tapped row's whole record travels as a Serializable extra under NOTICEDx; row 1's
        // record is checked here by send time and sequence number.
        L021_REC rec = (L021_REC) detail.intent.getSerializableExtra("NOTICEDx");
        assertEquals("20261201090000", rec.sendDtm);
        assertEquals(1L, rec.notiSeq);
    }

    @Test
    public void detailShowsTheNoticeAndItsCloseReloadsTheList() throws Exception {
        NoticeListActivity list = openList();
        row(list, 0).actionContainer.performClick();
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;

        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, intent).setup().get();
        Waits.until(() -> detail.binding.nameText.getText().length() > 0);
        assertEquals("New travel policy", detail.binding.nameText.getText().toString());
        assertEquals("26 / 12 / 10", detail.binding.phoneText.getText().toString());
        assertEquals("Domestic travel per-diem rises to 40,000 won from January.", detail.binding.emailText.getText().toString());

        // The close button (right) tells the list to reload; back (left) only goes back.
        detail.binding.toolbar.getToolBarButton(1, 1).performClick();
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The REFRESH extra in the result is what tells the list to reload.
        assertTrue(shadowOf(detail).getResultIntent().hasExtra("REFRESH"));

        // Emptying the items first makes the wait below prove that a fresh load happened, not that
        // the old rows remained.
        list.adapter.items = new java.util.ArrayList<>();
        // Feeds the detail screen's real result intent back to the list as its activity result.
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        assertTrue(Waits.until(() -> list.adapter.getItemCount() == 2));
    }

    /** The bell's "N" counts notices the user has not opened; opening one marks it for that user only. */
    @Test
    public void badgeCountsOnlyTheUsersUnreadNotices() throws Exception {
        // Before any notice is opened, this user's NOTI_CNT is 2, one for each notice.
        assertEquals("2", StateStore.getInstance().getString("NOTI_CNT"));
        NoticeListActivity list = openList();
        for (int i = 0; i < 2; i++) {
            row(list, i).actionContainer.performClick();
            NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class,
                    shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
            Waits.until(() -> detail.binding.nameText.getText().length() > 0);
            // Signing in again refreshes NOTI_CNT, so after opening notice i the count is 1 - i: 1
            // after the first and 0 after the second.
            Screens.signIn("kim01", "pass1234");
            assertEquals(String.valueOf(1 - i), StateStore.getInstance().getString("NOTI_CNT"));
        }
        MainActivity main = Hub.openMain();
        Hub.closePopup(false);
        // With no unread notices, the bell button holds no TextView badge at all, so find returns
        // null.
        assertNull(Hub.find(main.toolBar.getToolBarButton(1, 1), android.widget.TextView.class));

        // A different user still sees both notices as unread, so reads are kept per user.
        Screens.signIn("lee02", "secret99");
        assertEquals("2", StateStore.getInstance().getString("NOTI_CNT"));
    }

    @Test
    public void emptyListShowsTheNoDataView() throws Exception {
        // Replacing the notices with an empty JSON array makes the server return none.
        server.data.add("notices", new JsonArray());
        MainActivity main = Hub.openMain();
        Hub.closePopup(false);
        main.toolBar.getToolBarButton(1, 1).performClick();
        NoticeListActivity list = Robolectric.buildActivity(NoticeListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // With no items, the no-data container shows and the list is hidden.
        assertTrue(Waits.until(() -> list.binding.container.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, list.binding.recyclerView.getVisibility());
    }

    /** A tap on the list screen's empty area reloads the notices and keeps the screen open. */
    @Test
    public void tapOnTheEmptyAreaReloadsTheList() throws Exception {
        NoticeListActivity list = openList();
        // The first notice is removed on the server before the tap, so the count of 1 tells a
        // reload from the old list of two.
        server.data.getAsJsonArray("notices").remove(0);
        list.binding.rootLayout.performClick();
        assertFalse(list.isFinishing());
        assertTrue(Waits.until(() -> list.adapter.getItemCount() == 1));
    }
}
