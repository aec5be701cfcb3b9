/*
 * Signs in and loads the trip settings before each test, then opens the transport receipt screen
 * in traffic or gasoline mode, chosen by intent extras. Each creation test waits for the screen's
 * rule lists, chooses a payment basis and attaches a route through Routes.attach. It recomputes
 * the expected amount from the route's distance and checks it against both the screen and the
 * receipt the backend stored last. Another test checks where the chosen basis is shown. The last
 * one follows the attached route to its page and fetches that page over HTTP.
 */
package com.telvavia.bizplay.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import app.receipt.transport.RouteSpinnerAdapter;
import backend.Receipts;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.ui.receipt.transport.ReceiptTransportActivity;
import com.telvavia.bizplay.ui.receipt.transport.ReceiptTransportationDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Transport and fuel receipts (9.1) with a registered route, and the route's page (9.4). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransportReceiptTest extends WithBackend {

    @Before
    public void start() throws Exception {
        Screens.signIn("kim01", "pass1234");
        Routes.loadTripSettings();
    }

    /** The new-receipt menu's traffic entry (no extras) or gasoline entry (GASOLINE_RCP and the fuel flags of TR.L004). */
    ReceiptTransportActivity open(boolean gasoline) throws Exception {
        // Traffic mode is an intent with no extras; gasoline mode adds the four extras below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiptTransportActivity.class);
        if (gasoline) {
            intent.putExtra("GASOLINE_RCP", "주유");
            intent.putExtra("FUEL_COST_SELF_YN", "Y");
            intent.putExtra("FUEL_COST_CAL_YN", "Y");
            intent.putExtra("FUEL_COST_INFO_YN", "Y");
        }
        return Screens.open(intent);
    }

    /**
     * Requires the submit button to be enabled, then clicks createButton and waits for the screen
     * to finish. It returns the newest entry of the backend's etc receipt list, so it relies on
     * this test's receipt being the last one added.
     */
    JsonObject created(ReceiptTransportActivity screen) throws Exception {
        assertTrue(screen.transportBinding.submitButton.isEnabled());
        screen.transportBinding.createButton.performClick();
        assertTrue(Waits.until(screen::isFinishing));
        JsonArray etc = Receipts.etc(server);
        // Index size minus one is the last stored receipt; an empty list throws here.
        return etc.get(etc.size() - 1).getAsJsonObject();
    }

    @Test
    public void trafficReceiptIsCreatedAtTheTieredFareOfTheRoutesDistance() throws Exception {
        ReceiptTransportActivity screen = open(false);
        assertEquals("교통비", screen.transportBinding.mToolbar.getToolBarTitle());
        // fuelRoutes fills after the rules arrive. Three entries are expected, and until a route
        // is attached the submit button stays disabled.
        assertTrue(Waits.until(() -> screen.fuelRoutes.size() == 3));
        // no route yet: nothing to make
        assertFalse(screen.transportBinding.submitButton.isEnabled());
        Spinner types = screen.transportBinding.paySpinner;
        ((RouteSpinnerAdapter) types.getAdapter()).getView(1, null, types).performClick();
        Intent route = Routes.attach(screen, "서울역", "부산역");
        BigDecimal km = new BigDecimal(route.getStringExtra("TOTAL_DISTANCE_KM"));
        // 업무용 차량 (구간제): 300 a km up to 100 km, 150 a km beyond
        String fare = new BigDecimal(30000).add(km.subtract(new BigDecimal(100)).multiply(new BigDecimal(150))).setScale(0, RoundingMode.HALF_UP).toString();
        // calculatedAmount is a string, so it is compared with the BigDecimal's plain text.
        assertEquals(fare, screen.calculatedAmount);

        JsonObject stored = created(screen);
        assertEquals("kim01", stored.get("USER_ID").getAsString());
        assertEquals("업무용 차량 (구간제)", stored.get("MEST_NM").getAsString());
        assertEquals("8", stored.get("RCPT_GB").getAsString());
        assertEquals(fare, stored.get("TX_AMT").getAsString());
        // The receipt's MAP_ID links it to the route that was registered and handed back.
        assertEquals(route.getStringExtra("ROUTE_ID"), stored.get("MAP_ID").getAsString());
    }

    /** The 지급 기준 row shows the chosen basis where its drop-down stands, in front of the drop-down's own line. */
    @Test
    public void chosenPaymentBasisStandsWhereItsDropDownStands() throws Exception {
        ReceiptTransportActivity screen = open(false);
        assertTrue(Waits.until(() -> screen.fuelRoutes.size() == 3));
        Spinner types = screen.transportBinding.paySpinner;
        ((RouteSpinnerAdapter) types.getAdapter()).getView(1, null, types).performClick();
        // The spinner's parent is the row, and its last child must be the text showing the chosen
        // basis.
        android.view.ViewGroup row = (android.view.ViewGroup) types.getParent();
        assertEquals("업무용 차량 (구간제)", ((android.widget.TextView) row.getChildAt(row.getChildCount() - 1)).getText().toString());
    }

    @Test
    public void gasolineReceiptIsCreatedFromTheFuelRuleAndTheDaysPrice() throws Exception {
        ReceiptTransportActivity screen = open(true);
        // Gasoline mode fills two lists, the transport rules and the prices, and waits for three
        // entries in each.
        assertTrue(Waits.until(() -> screen.transportItems.size() == 3 && screen.priceItems.size() == 3));
        screen.transportBinding.payTypeSpinner.setSelection(1);
        Waits.until(() -> screen.routeSelected);
        Intent route = Routes.attach(screen, "서울역", "수원역");
        // 승용차 (휘발유): 10 km a litre at 100%, today's petrol price 1,712 (from 2026-12-01)
        String cost = new BigDecimal(route.getStringExtra("TOTAL_DISTANCE_KM")).divide(BigDecimal.TEN, 4, RoundingMode.HALF_UP)
                .multiply(new BigDecimal("1712")).setScale(0, RoundingMode.HALF_UP).toString();
        assertEquals(cost, screen.calculatedAmount);

        JsonObject stored = created(screen);
        assertEquals("승용차 (휘발유)", stored.get("MEST_NM").getAsString());
        assertEquals("7", stored.get("RCPT_GB").getAsString());
        // The memo must record the price used, 1712.
        assertTrue(stored.get("MEMO").getAsString().contains("주유단가|1712"));
    }

    @Test
    public void attachedRouteOpensItsPage() throws Exception {
        ReceiptTransportActivity screen = open(false);
        Intent route = Routes.attach(screen, "광화문", "여의도");
        // Tapping the route entry starts the detail screen, which is opened here from the recorded
        // intent.
        screen.findViewById(R.id.tv_fav_route).performClick();
        ReceiptTransportationDetailActivity page = Screens.open(shadowOf(screen).getNextStartedActivity());
        String url = shadowOf(page.detailBinding.webView).getLastLoadedUrl();
        // The page URL is the test server's base plus the route id handed back by registration.
        assertEquals(server.base + "/hub/tmap/v1/routes/read.jsp?id=" + route.getStringExtra("ROUTE_ID"), url);
        // Reads the page straight from the test server; it must show the route's distance followed
        // by " km".
        String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html.contains(route.getStringExtra("TOTAL_DISTANCE_KM") + " km"));
    }
}
