/*
 * Signs in and loads the trip settings before each test, then drives the route registration screen
 * through the Routes helpers. The main test picks a start, a destination and a stop-over by
 * keyword search, then finds the path and registers it. It compares the screen's total distance
 * with the summed great-circle length of both legs and checks the route the backend saved. The
 * other tests check the toolbar title, and that with only a start point the path and register
 * buttons change nothing.
 */
package com.telvavia.bizplay.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.MapService;

import com.google.gson.JsonObject;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.comm.map.MapManager;
import com.telvavia.bizplay.ui.receipt.gasoline.routeRegistration.RouteRegistrationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Route registration (9.2) with the place search (9.3): two searched places and a stop-over, the path, the saved route. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RouteRegistrationTest extends WithBackend {

    @Before
    public void start() throws Exception {
        Screens.signIn("kim01", "pass1234");
        // Puts ROUTE_FIND_TYPE into preferences before any route screen is opened.
        Routes.loadTripSettings();
    }

    @Test
    public void routeThroughAStopOverIsRegisteredWithItsGreatCircleLength() throws Exception {
        RouteRegistrationActivity route = Screens.open(new Intent(RuntimeEnvironment.getApplication(), RouteRegistrationActivity.class));
        Routes.pick(route, R.id.tv_start_point, "강남");
        Routes.pick(route, R.id.tv_destination, "판교");
        // The stop-over is picked last, yet in the saved route it lies between the two ends, as
        // ROUTE_INFO below shows.
        Routes.pick(route, R.id.stop_over, "잠실");
        // subtitleText holds the start and titleText holds the destination.
        assertEquals("강남역", route.binding.subtitleText.getText().toString());
        assertEquals("판교역", route.binding.titleText.getText().toString());
        Routes.findPath(route);
        // Sums two legs that share their middle point, so the expected length runs through the
        // stop-over.
        double metres = MapService.metres(37.4979, 127.0276, 37.5133, 127.1001) + MapService.metres(37.5133, 127.1001, 37.3947, 127.1112);
        // Dividing by 100, rounding, then dividing by 10 gives kilometres to one decimal: 24,367 m
        // → 243.67 → 244 → 24.4 km. The 0.1 delta allows one rounding step of difference.
        assertEquals(Math.round(metres / 100) / 10.0, MapManager.getTotalDistance0(), 0.1);

        Intent result = Routes.register(route);
        JsonObject saved = MapService.routes(server).get(0).getAsJsonObject();
        assertEquals("kim01", saved.get("USER_ID").getAsString());
        // The distance handed back to the caller must be the same text the backend stored.
        assertEquals(saved.get("TOTAL_DISTANCE_KM").getAsString(), result.getStringExtra("TOTAL_DISTANCE_KM") + "");
        assertEquals("강남역 → 잠실역 → 판교역", saved.get("ROUTE_INFO").getAsString());
    }

    /** Opened from the traffic and the fuel forms alike, its title names neither. */
    @Test
    public void titleFitsBothForms() throws Exception {
        RouteRegistrationActivity route = Screens.open(new Intent(RuntimeEnvironment.getApplication(), RouteRegistrationActivity.class));
        String title = route.binding.toolbar.getToolBarTitle();
        assertFalse(title.contains(route.getString(R.string.other_receipt_28)) || title.contains(route.getString(R.string.other_receipt_01)));
    }

    @Test
    public void withoutADestinationNoPathIsSoughtAndNothingCanBeRegistered() throws Exception {
        RouteRegistrationActivity route = Screens.open(new Intent(RuntimeEnvironment.getApplication(), RouteRegistrationActivity.class));
        Routes.pick(route, R.id.tv_start_point, "서울역");
        assertFalse(route.findViewById(R.id.btn_find_path).isEnabled());
        // View.performClick calls the listener even on a disabled view. These clicks therefore
        // check that the handlers themselves do nothing without a destination.
        route.findViewById(R.id.btn_find_path).performClick();
        route.findViewById(R.id.btn_register_route).performClick();
        // Runs any queued main-thread work before the state and the backend are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(route.routeFound);
        assertFalse(route.isFinishing());
        assertEquals(0, MapService.routes(server).size());
    }
}
