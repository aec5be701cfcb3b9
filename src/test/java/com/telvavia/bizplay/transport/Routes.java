/*
 * Helpers that act out a person on the route screens under Robolectric, shared by the transport
 * tests. pick taps a row and opens the search screen from the requested intent. It searches,
 * clicks the first result and passes the search's result back to the route screen by hand, because
 * Robolectric records started activities instead of running them. attach chains pick, findPath and
 * register from a receipt screen, then hands the registered route back to that receipt screen the
 * same way. findPath and register poll until the screen reports its state.
 */
package com.telvavia.bizplay.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.brilalin.sws.pref.PreferenceDelegator;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.ui.receipt.gasoline.routeRegistration.RouteRegistrationActivity;
import com.telvavia.bizplay.ui.receipt.gasoline.selectedLocation.SelectedLocationActivity;
import com.telvavia.bizplay.ui.receipt.menu.ReceiptSelectViewModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** What the person does on the route screens: search and pick places, find the path, register it. */
final class Routes {
    private Routes() {
    }

    /** The new-receipt menu's trip settings (TR.L004), which give the route search type. */
    static void loadTripSettings() throws Exception {
        // A new view model is built only to send the trip-settings request. The test then polls
        // preferences until ROUTE_FIND_TYPE appears, which shows the reply was stored.
        new ReceiptSelectViewModel(RuntimeEnvironment.getApplication()).requestRouteData();
        assertTrue(Waits.until(() -> PreferenceDelegator.getInstance(RuntimeEnvironment.getApplication()).get("ROUTE_FIND_TYPE") != null));
    }

    /** Taps the row (start, destination or stop-over), searches the keyword and picks the first place found. */
    static SelectedLocationActivity pick(RouteRegistrationActivity route, int row, String keyword) throws Exception {
        route.findViewById(row).performClick();
        // The row click starts the search for a result; Robolectric records the intent and request
        // code instead of launching it.
        ShadowActivity.IntentForResult asked = shadowOf(route).getNextStartedActivityForResult();
        SelectedLocationActivity search = Screens.open(asked.intent);
        search.searchEdit.setText(keyword);
        // Sending the done action on the search field runs the search the way the keyboard's
        // action key would.
        search.searchEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(Waits.until(() -> search.recyclerView.getAdapter() != null && search.recyclerView.getAdapter().getItemCount() > 0));
        RecyclerView list = search.recyclerView;
        // The list is measured and laid out at 1080 by 1920 by hand. Without this it would have no
        // view holders, and findViewHolderForAdapterPosition(0) would give null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.related_loc_item).performClick();
        assertTrue(search.isFinishing());
        // The search screen's own result code and intent are delivered to the route screen. They
        // are matched by the original intent, so the request code the route screen used comes back
        // with them.
        shadowOf(route).receiveResult(asked.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        return search;
    }

    /** From the receipt screen's map entry: a route from start to destination registered and handed back. */
    static Intent attach(Activity receipt, String start, String destination) throws Exception {
        receipt.findViewById(R.id.rl_attach_map).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(receipt).getNextStartedActivityForResult();
        // The receipt screen must ask for the route with request code 4193; any other code fails
        // here.
        assertEquals(4193, asked.requestCode);
        RouteRegistrationActivity route = Screens.open(asked.intent);
        pick(route, R.id.tv_start_point, start);
        pick(route, R.id.tv_destination, destination);
        findPath(route);
        Intent result = register(route);
        // RESULT_OK is passed explicitly, because register has already asserted that the route
        // screen ended with it.
        shadowOf(receipt).receiveResult(asked.intent, Activity.RESULT_OK, result);
        return result;
    }

    /** Finds the path through the chosen points. */
    static void findPath(RouteRegistrationActivity route) throws Exception {
        route.findViewById(R.id.btn_find_path).performClick();
        // Polls until routeFound turns true after the path search; the assertion fails if it never
        // does.
        assertTrue(Waits.until(() -> route.routeFound));
    }

    /** Registers the found route; the screen's result. */
    static Intent register(RouteRegistrationActivity route) throws Exception {
        route.findViewById(R.id.btn_register_route).performClick();
        // The screen finishes after registering. Only then are its result code and intent read,
        // and they must be RESULT_OK and non-null.
        assertTrue(Waits.until(route::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(route).getResultCode());
        Intent result = shadowOf(route).getResultIntent();
        assertNotNull(result);
        return result;
    }
}
