/*
 * Collects route points from place-search results into origin, destination and the stopOvers list,
 * mirroring each one on the MapManager map. Any change of points goes through routeChanged, which
 * drops a found route. findPath hands the stop-overs to the map, and onRouteFinished later fills
 * the alternatives list. A picked alternative sets selectedRouteIndex and its map style, and
 * registering calls saveRoute, whose reply MapInfoHandler turns into the activity result. The
 * routeFound flag ties these steps together: it gates registering and the re-search on the
 * round-trip switch, and refreshState reads it to show or enable views.
 */
package com.telvavia.bizplay.ui.receipt.gasoline.routeRegistration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.main.data.extras.RouteExtras;
import app.databinding2.RouteRegisterBinding;
import app.map.MapMarker;
import app.poi.Marker;
import app.route.kilometer.KilometerAdapter;
import app.route.kilometer.KilometerViewModel;
import app.route.location.StopOverAdapter;

import com.brilalin.sws.pref.PreferenceDelegator;
import com.brilalin.sws.ui.FlexibleToolBar;
import com.google.gson.Gson;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.map.MapManager;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.receipt.gasoline.selectedLocation.SelectedLocationActivity;

import org.json.JSONObject;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Draws and registers a car route for a transport receipt: the user picks the start, the
 * destination and optional stop-overs (each on SelectedLocationActivity), may mark the trip as a
 * round trip, finds the path (one or three alternatives with their distances), picks one and
 * registers it. The saved route's id, distance and description go back to the caller as
 * RouteExtras (ROUTE_ID, TOTAL_DISTANCE_KM, ROUTE_INFO).
 * <p>
 * Views by layout id: tv_start_point / starting_point_root (start), tv_destination (end),
 * stop_over (add a stop-over), stop_over_recycler (stop-overs), btn_del (remove all stop-overs),
 * route_reg_switch (round trip), kilometer_recycler (alternatives), btn_find_path, btn_register_route.
 */
public class RouteRegistrationActivity extends BaseActivity implements View.OnClickListener,
        FlexibleToolBar.OnToolBarClickListener, KilometerAdapter.KilometerListener,
        StopOverAdapter.StopOverAdapterListener, MapManager.RouteCallback {

    /**
     * Request codes for SelectedLocationActivity, also sent to it as select_position;
     * onActivityResult uses them to decide which point the chosen place fills.
     */
    public static final int REQUEST_START = 1;
    public static final int REQUEST_END = 2;
    public static final int REQUEST_STOP_OVER = 3;

    public RouteRegisterBinding binding;
    public KilometerViewModel viewModel;
    public MapManager mapManager;
    public Marker origin;
    public Marker destination;
    /**
     * Stop-overs in route order; the same list instance is shown by stopOverAdapter, so changes
     * only need a notify.
     */
    public final ArrayList<MapMarker> stopOvers = new ArrayList<>();
    public StopOverAdapter stopOverAdapter;
    public KilometerAdapter kilometerAdapter;
    /**
     * Which alternative is chosen (0 to 2); selectedDistance reads it and onRouteFinished resets
     * it to 0.
     */
    public int selectedRouteIndex = 0;
    /**
     * True only between a successful onRouteFinished and the next point change or search;
     * registering and the round-trip re-search require it.
     */
    public boolean routeFound = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is set to the color_ffffff resource.
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));

        viewModel = new KilometerViewModel(getApplication());
        initBinding(R.layout.activity_route_registration, viewModel, 34);
        binding = (RouteRegisterBinding) super.binding;

        binding.toolbar.setToolBarButtons(0, R.drawable.app_bar_main_back_icon_grey, 0, 0);
        binding.toolbar.setToolBarTitle(getString(R.string.other_receipt_12), getResources().getColor(R.color.color_747474));
        binding.toolbar.setOnToolBarClickListener(this);

        mapManager = binding.mapManager;
        mapManager.setRouteCallback(this);
        mapManager.setOnMapInfoListener(new MapInfoHandler());

        // A new registration starts as a one-way trip.
        PreferenceDelegator.a(this).a("ROUND_TRIP", "false");
        // The switch is set before its listener is attached, so this initial value triggers no
        // search.
        binding.switchView.setChecked(false);
        binding.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceDelegator.a(RouteRegistrationActivity.this).a("ROUND_TRIP", isChecked ? "true" : "false");
                // the distances double or halve, so a found route is looked up again
                if (routeFound) {
                    findPath();
                }
            }
        });

        stopOverAdapter = new StopOverAdapter(this, stopOvers);
        stopOverAdapter.listener = this;
        binding.listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.listView.setAdapter(stopOverAdapter);
        binding.cardList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Every listed view reports to onClick, which tells them apart by layout id.
        binding.contentLayout.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.footerLayout.setOnClickListener(this);
        binding.headerLayout.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        // Brings counts, visibility and enabled states in line with the empty initial state.
        refreshState();
    }

    @Override
    public void onToolBarClick(int position, View v) {
        // Position 0 is the back icon placed in the first toolbar slot above; leaving returns
        // RESULT_CANCELED with no route.
        if (position == 0) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.starting_point_root || id == R.id.tv_start_point) {
            // The opposite end already chosen, possibly null, is passed along so the search screen
            // can show it.
            openLocationSearch(REQUEST_START, getString(R.string.other_receipt_04), destination, "");
        } else if (id == R.id.tv_destination) {
            openLocationSearch(REQUEST_END, getString(R.string.other_receipt_03), origin, "");
        } else if (id == R.id.stop_over) {
            openLocationSearch(REQUEST_STOP_OVER, getString(R.string.other_receipt_07), null, "");
        } else if (id == R.id.btn_del) {
            // Each stop-over marker is removed from the map before the list is emptied;
            // routeChanged then hides any route found for the old points.
            for (MapMarker stop : new ArrayList<>(stopOvers)) {
                mapManager.removeStopOver(stop);
            }
            stopOvers.clear();
            routeChanged();
        } else if (id == R.id.btn_find_path) {
            // Searching needs both ends; stop-overs are optional.
            if (origin != null && destination != null) {
                findPath();
            }
        } else if (id == R.id.btn_register_route) {
            // The loading dialog stays up until MapInfoHandler.onRouteSaved hides it.
            if (routeFound) {
                showLoadingDialog();
                mapManager.saveRoute();
            }
        }
    }

    /** Opens the place search; other is the opposite end of the route, shown on its map. */
    public final void openLocationSearch(int requestCode, String title, Marker other, String stopOverId) {
        Intent intent = new Intent(this, SelectedLocationActivity.class);
        intent.putExtra("toolbar", title);
        intent.putExtra("select_position", requestCode);
        intent.putExtra("stop_over_id", stopOverId);
        if (other != null) {
            // The marker travels as Gson JSON under poi_item and is left out when there is no
            // opposite end.
            intent.putExtra("poi_item", new Gson().toJson(other));
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search, or one without SELECTED_POI, changes nothing and keeps any found
        // route.
        if (resultCode != Activity.RESULT_OK || data == null || !data.hasExtra("SELECTED_POI")) {
            return;
        }
        Marker place = new Gson().fromJson(data.getStringExtra("SELECTED_POI"), Marker.class);
        if (place == null) {
            return;
        }
        if (requestCode == REQUEST_START) {
            origin = place;
            binding.subtitleText.setText(place.title);
            mapManager.setRoutePoint(place, 2);
        } else if (requestCode == REQUEST_END) {
            destination = place;
            binding.titleText.setText(place.title);
            mapManager.setRoutePoint(place, 3);
        } else if (requestCode == REQUEST_STOP_OVER) {
            // A stop-over is stored as a MapMarker copying the place's id, title and position.
            MapMarker stop = new MapMarker();
            stop.id = place.id;
            stop.title = place.title;
            stop.setPoint(place.getPosition().lat, place.getPosition().lon);
            String replaceId = data.getStringExtra("is_replace_point_id");
            int replaceAt = -1;
            // If is_replace_point_id matches a listed id, the last matching index is replaced in
            // place, keeping the route order; otherwise the stop is appended.
            for (int i = 0; replaceId != null && i < stopOvers.size(); i++) {
                if (replaceId.equals(stopOvers.get(i).id)) {
                    replaceAt = i;
                }
            }
            if (replaceAt >= 0) {
                // The old marker leaves the map before its slot is overwritten, since the list
                // then no longer references it.
                mapManager.removeStopOver(stopOvers.get(replaceAt));
                stopOvers.set(replaceAt, stop);
            } else {
                stopOvers.add(stop);
            }
            mapManager.addMarker(stop, 4);
        }
        // Any accepted result, including the same place chosen again, invalidates the found route.
        routeChanged();
    }

    /** Requests the route alternatives through the current start, stop-overs and destination. */
    public final void findPath() {
        // The alternatives list is hidden while the search runs; onRouteFinished, registered as
        // the route callback, hides the dialog and stores the outcome.
        routeFound = false;
        refreshState();
        showLoadingDialog();
        // A copy is passed, so later edits of stopOvers do not reach the map's list.
        mapManager.setStopOverList(new ArrayList<>(stopOvers));
    }

    /** A point changed: an earlier found route no longer applies. */
    public final void routeChanged() {
        routeFound = false;
        // The alternatives adapter is dropped with the route so no stale distances stay
        // selectable.
        kilometerAdapter = null;
        binding.cardList.setAdapter(null);
        stopOverAdapter.notifyDataSetChanged();
        refreshState();
    }

    public final void refreshState() {
        binding.countText.setText(String.valueOf(stopOvers.size()));
        // The stop-over block is shown only while at least one stop-over exists.
        binding.bottomLayout.setVisibility(stopOvers.isEmpty() ? View.GONE : View.VISIBLE);
        // saveButton is enabled once both ends are set, and cancelButton only after a route was
        // found.
        binding.saveButton.setEnabled(origin != null && destination != null);
        binding.cancelButton.setEnabled(routeFound);
        binding.cardList.setVisibility(routeFound ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRouteFinished(final boolean success) {
        // The view updates are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                routeFound = success;
                if (success) {
                    // A new result always starts on the first alternative, matching the style "0"
                    // applied below.
                    selectedRouteIndex = 0;
                    kilometerAdapter = new KilometerAdapter(RouteRegistrationActivity.this, origin, destination);
                    binding.cardList.setAdapter(kilometerAdapter);
                    mapManager.applyRouteStyle("0");
                    mapManager.fitRouteBounds();
                } else {
                    // On failure routeFound stays false, so the alternatives stay hidden and
                    // registering stays blocked.
                    Toast.makeText(RouteRegistrationActivity.this, getString(R.string.other_receipt_12), Toast.LENGTH_SHORT).show();
                }
                refreshState();
            }
        });
    }

    /** Route registration searches no places, so no place list arrives here. */
    @Override
    public void onRoutesParsed(ArrayList<Marker> places) {
    }

    @Override
    public void onItemSelected(int index) {
        // The index is kept for selectedDistance and passed as text to pick the map style of that
        // alternative.
        selectedRouteIndex = index;
        mapManager.applyRouteStyle(String.valueOf(index));
    }

    @Override
    public void onStopOverRemoved(int position) {
        // Positions at or past the end are ignored; a removed stop also leaves the map and
        // invalidates the route.
        if (position < stopOvers.size()) {
            mapManager.removeStopOver(stopOvers.remove(position));
            routeChanged();
        }
    }

    @Override
    public void onStopOverAddressChanged(int position, String address) {
        if (position < stopOvers.size()) {
            // The address text is not used; the search reopens with the stop's id as stop_over_id
            // so its result can replace that entry.
            openLocationSearch(REQUEST_STOP_OVER, getString(R.string.other_receipt_07), null, stopOvers.get(position).id);
        }
    }

    /** Distance of the chosen alternative in km, as text ("12.3"). */
    public final String selectedDistance() {
        // Index 1 and 2 read the second and third distances; any other value falls back to the
        // first.
        double km = selectedRouteIndex == 1 ? MapManager.getTotalDistance1()
                : selectedRouteIndex == 2 ? MapManager.getTotalDistance2() : MapManager.getTotalDistance0();
        // Pattern "0.#" keeps at most one decimal and drops a zero one: 12.34 gives "12.3" and 7.0
        // gives "7".
        return new DecimalFormat("0.#").format(km);
    }

    /**
     * Receives the reply of the route save ("SAVE_MAP"): the saved route's id (ROUTE_ID, or id) is
     * returned to the caller with the distance and description of the chosen alternative.
     */
    public class MapInfoHandler implements MapManager.MapInfoListener {

        public void onRouteSaved(String key, Object data) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoadingDialog();
                    String routeId = "";
                    try {
                        // A null reply becomes the text "null", which JSONObject rejects; the
                        // catch leaves routeId empty.
                        JSONObject reply = new JSONObject(String.valueOf(data));
                        // ROUTE_ID is preferred, then id; a reply with neither yields an empty id.
                        routeId = reply.optString("ROUTE_ID", reply.optString("id", ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Without an id the activity stays open, so the user can try registering
                    // again.
                    if (routeId.isEmpty()) {
                        Toast.makeText(RouteRegistrationActivity.this, getString(R.string.other_receipt_12), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The map id goes into RouteExtras' route data, while the distance and
                    // description go straight into its bundle, which becomes the result extras.
                    RouteExtras extras = new RouteExtras(RouteRegistrationActivity.this);
                    extras.routeData.setMapId(routeId);
                    extras.bundle.putString("TOTAL_DISTANCE_KM", selectedDistance());
                    extras.bundle.putString("ROUTE_INFO", mapManager.routeInfo == null ? "" : mapManager.routeInfo);
                    Intent result = new Intent();
                    result.putExtras(extras.bundle);
                    setResult(Activity.RESULT_OK, result);
                    finish();
                }
            });
        }
    }
}
