/*
 * Signs in before each test, then opens screens directly by intent under Robolectric's native
 * graphics mode. One test waits for the fuel screen's presenter to publish its route data, then
 * checks the first record's name and that loading has ended. The other checks that two screens
 * stay open after creation. It also checks that a reverse lookup of a coordinate reports a named
 * place through a callback.
 */
package com.telvavia.bizplay.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.poi.AddressParts;
import app.poi.LatLon;

import com.skt.Tmap.TMapData;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.ui.map.MapActivity;
import com.telvavia.bizplay.ui.receipt.gasoline.gasolinemain.GasolineActivity;
import com.telvavia.bizplay.ui.receipt.gasoline.routeInformation.RouteInformation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.atomic.AtomicReference;

/** The screens nothing launches (9.5, 9.6), opened directly, and the map SDK naming a tapped point (9.7). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapScreensTest extends WithBackend {

    @Before
    public void start() throws Exception {
        Screens.signIn("kim01", "pass1234");
    }

    @Test
    public void gasolineMainLoadsTheFuelRules() throws Exception {
        GasolineActivity gasoline = Screens.open(new Intent(RuntimeEnvironment.getApplication(), GasolineActivity.class));
        // The route data arrives after the screen opens, so the test polls the live data until it
        // holds a value instead of reading it at once.
        assertTrue(Waits.until(() -> gasoline.presenter.routeLiveData.getValue() != null));
        assertEquals("승용차 (휘발유)", gasoline.presenter.routeLiveData.getValue().records.get(0).bizTripFuelCostNm);
        // A loading flag of FALSE shows the presenter switched loading off once the data came.
        assertEquals(Boolean.FALSE, gasoline.presenter.getHandleLoading().getValue());
    }

    @Test
    public void routeInformationAndTheSampleMapOpenAndTheMapNamesATappedPoint() throws Exception {
        assertFalse(Screens.<RouteInformation>open(new Intent(RuntimeEnvironment.getApplication(), RouteInformation.class)).isFinishing());
        // The location permission is granted only before MapActivity is opened; the route screen
        // above opens without it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        assertFalse(Screens.<MapActivity>open(new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)).isFinishing());

        // The callback may run off the test thread, so an AtomicReference carries its result to
        // the polling test.
        AtomicReference<AddressParts> named = new AtomicReference<>();
        TMapData.requestReverseLabel(new LatLon(37.5550, 126.9712), 16, named::set);
        assertTrue(Waits.until(() -> named.get() != null));
        assertEquals("서울역", named.get().detailAddr);
    }
}
