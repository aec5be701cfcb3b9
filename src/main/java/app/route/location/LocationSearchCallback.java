/*
 * Receives the parsed places for a keyword search and rebuilds the SelectedLocationActivity result
 * list on the UI thread, reading and writing the activity's poiList, lastLocationList, adapter2,
 * recyclerView and isSearching directly. Non-empty results replace the cached lastLocationList,
 * while empty results show the previous list instead. Titles containing the keyword are moved to
 * the front before a new LocationAdapter is attached.
 */
package app.route.location;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.poi.Marker;

import com.telvavia.bizplay.comm.map.MapManager;
import com.telvavia.bizplay.ui.receipt.gasoline.selectedLocation.SelectedLocationActivity;

import java.util.ArrayList;

public class LocationSearchCallback implements MapManager.RouteCallback {
    public final SelectedLocationActivity activity;
    public final String keyword;

    public LocationSearchCallback(SelectedLocationActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onRoutesParsed(ArrayList<Marker> locations) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    activity.binding.resultLayout.setVisibility(View.VISIBLE);
                    activity.poiList = locations;

                    if (!locations.isEmpty()) {
                        activity.lastLocationList = new ArrayList<>(locations);
                    } else {
                        // poiList is now the same list object as lastLocationList, so the clear
                        // below also empties the list that is shown.
                        activity.poiList = activity.lastLocationList;
                    }

                    if (keyword.isEmpty()) {
                        activity.lastLocationList.clear();
                    }

                    // 키워드와 일치하는 리스트를 상단으로 올림
                    for (int i = 0; i < activity.poiList.size(); i++) {
                        // The list is reordered in place, and each match moves to index 0, so
                        // matches end up in reverse order: with keyword k, [A, Bk, Ck] becomes
                        // [Bk, A, Ck] and then [Ck, Bk, A]. With an empty keyword every title
                        // matches, so the whole list is reversed.
                        if (activity.poiList.get(i).title.contains(keyword)) {
                            Marker marker = activity.poiList.get(i);
                            activity.poiList.remove(i);
                            activity.poiList.add(0, marker);
                        }
                    }

                    activity.adapter2 = new LocationAdapter(activity, activity.poiList);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, 1, false);
                    activity.recyclerView.setLayoutManager(linearLayoutManager);
                    activity.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                    activity.recyclerView.setAdapter(activity.adapter2);
                    activity.onLocationsLoaded();
                    activity.adapter2.keyword = keyword;
                    activity.isSearching = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onRouteFinished(boolean succeed) {

    }
}
