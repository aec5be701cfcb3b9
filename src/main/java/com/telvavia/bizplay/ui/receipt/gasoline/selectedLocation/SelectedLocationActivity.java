/*
 * Lets the user search for a place and returns the chosen one to the caller as JSON. The "toolbar"
 * extra picks the mode. It sets the heading and hint, decides whether an incoming "poi_item" fills
 * the end or the start point, and decides which point a previewed result replaces. Typing
 * schedules a search through the bound map manager one second later. Enter or Done searches at
 * once behind a loading dialog, which onLocationsLoaded hides. Picking a result finishes with
 * RESULT_OK, and position 0 of the toolbar finishes with RESULT_CANCELED.
 */
package com.telvavia.bizplay.ui.receipt.gasoline.selectedLocation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.MapBinding;
import app.route.location.LocationAdapter;
import app.route.location.LocationSearchCallback;
import app.route.location.LocationViewModel;
import app.poi.Marker;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.google.gson.Gson;
import com.brilalin.sws.ui.FlexibleToolBar;

import java.util.ArrayList;

public class SelectedLocationActivity extends BaseActivity implements FlexibleToolBar.c_2, LocationAdapter.LocationAdapterListener, View.OnClickListener{
    /**
     * The same object as the base class's binding, cast in onCreate to the layout's binding type
     * so its views and map manager can be reached.
     */
    public MapBinding binding;

    public TextView titleText;
    public EditText searchEdit;
    public ImageView imageButtonFirst;
    public ImageView imageButtonSecond;

    /**
     * Either point may be null until it is filled from the "poi_item" extra or by
     * onLocationAction.
     */
    public Marker startPoi, endPoi;

    public RecyclerView recyclerView;
    public LocationAdapter adapter2;
    /**
     * Starts empty in onCreate and is compared against the "stop_over_id" extra in
     * onLocationSelected.
     */
    public ArrayList<Marker> stopOvers;
    public String  toolbarTitle;

    public LocationViewModel viewModel;

    public Bundle extras;

    /**
     * Set to true by the delayed search runnable. While it is true, typing schedules no further
     * delayed search.
     */
    public boolean isSearching = false;

    public ArrayList<Marker> poiList;
    /** The last non-empty search result, shown again when a search finds nothing. */
    public ArrayList<Marker> lastLocationList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));

        viewModel = new LocationViewModel(getApplication());
        initBinding(R.layout.activity_selected_location, viewModel, 61);
        binding = (MapBinding) super.binding;
        binding.setActivity(this);

        // Read without a null check, so the starting intent must carry extras with a "toolbar"
        // string, or the lines below throw.
        extras = getIntent().getExtras();
        stopOvers = new ArrayList<>();

        poiList = new ArrayList<>();

        titleText = binding.titleText;
        recyclerView = binding.recyclerView;
        searchEdit = binding.searchEdit;
        imageButtonSecond = binding.imageButtonSecond;
        imageButtonFirst =  binding.imageButtonFirst;

        toolbarTitle = extras.getString("toolbar");
        imageButtonFirst.setOnClickListener(this);
        imageButtonSecond.setOnClickListener(this);

        // With the other_receipt_03 title the passed place becomes the end point, and with any
        // other title the start point. Gson turns the JSON back into a Marker.
        if(extras.containsKey("poi_item")) {
            if(toolbarTitle.equals(getResources().getString(R.string.other_receipt_03))) {
                endPoi = new Gson().fromJson(extras.getString("poi_item"), Marker.class);
            }else {
                startPoi = new Gson().fromJson(extras.getString("poi_item"), Marker.class);
            }
        }

        FlexibleToolBar locToolBar = findViewById(R.id.selected_loc_toolbar);
        // The limit is set to the title's own length.
        locToolBar.setToolBarTitleMaxLength(toolbarTitle.length());
        locToolBar.a(toolbarTitle, getResources().getColor(R.color.color_747474));
        // Puts the back icon at index 0. a(int, View) closes the screen when it is called with
        // position 0.
        locToolBar.a(0, R.drawable.app_bar_main_back_icon_grey, 0, 0);
        locToolBar.setOnToolBarClickListener(this);

        // 장소검색화면 타이틀 텍스트, 검색창 텍스트 설정
        if (toolbarTitle.equals(getResources().getString(R.string.other_receipt_03))) {
            titleText.setText(getResources().getString(R.string.other_receipt_05));
            searchEdit.setHint(getResources().getString(R.string.other_receipt_10));
        }else if (toolbarTitle.equals(getResources().getString(R.string.other_receipt_04))) {
            titleText.setText(getResources().getString(R.string.other_receipt_06));
            searchEdit.setHint(getResources().getString(R.string.other_receipt_09));
        }else {
            titleText.setText(getResources().getString(R.string.other_receipt_08));
            searchEdit.setHint(getResources().getString(R.string.other_receipt_11));
        }
        setupSearchWatcher();
    }

    /**
     * Returns true only when the character equals one of the 19 code points in the table, found by
     * a linear scan. The search watcher uses it to hold off a delayed search while the last typed
     * character is one of them.
     */
    public final boolean isConsonant(char charInput){
        char[] CHO_SEONG = {0x3131, 0x3132, 0x3134, 0x3137, 0x3138, 0x3139,
                0x3141, 0x3142, 0x3143, 0x3145, 0x3146, 0x3147,
                0x3148, 0x3149, 0x314a, 0x314b, 0x314c, 0x314d,
                0x314e};

        for(char charAt : CHO_SEONG){
            if(charAt == charInput){
                return true;
            }
        }
        return false;
    }

    @Override
    public void a(int position, View v) {
        // Position 0 is the back action. It sets the transition, returns RESULT_CANCELED with an
        // empty intent and closes the screen.
        if (position == 0) {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            Intent intent = new Intent();
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Finishes with RESULT_OK, passing the place as JSON under "SELECTED_POI" and echoing the
     * caller's "select_position", which is 0 when absent.
     */
    @Override
    public void onLocationSelected(Marker poi) {
        Intent intent = new Intent();
        intent.putExtra("SELECTED_POI", new Gson().toJson(poi));
        intent.putExtra("select_position", getIntent().getIntExtra("select_position", 0));

        // Applies only to the other_receipt_07 title. "is_replace_point_id" gets the
        // "stop_over_id" extra when that extra is non-empty and at least one entry in stopOvers
        // has a different id; otherwise it gets an empty string. For example, id "B" with
        // stop-overs A and B sends "B", and with stopOvers empty it sends "".
        if(toolbarTitle.equals(getResources().getString(R.string.other_receipt_07))) {
            String curStopOverId = getIntent().getStringExtra("stop_over_id");
            boolean isReplace = false;
            if(!curStopOverId.isEmpty()) {
                for (int i = 0; i < stopOvers.size(); i ++) {
                    if (!curStopOverId.equals(stopOvers.get(i).id)){
                        isReplace = true;
                    }
                }
            }
            intent.putExtra("is_replace_point_id", !isReplace ? "" : curStopOverId);
        }

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Previews a result on the map instead of returning it. For the other_receipt_03 and
     * other_receipt_04 titles the result replaces the start or the end point respectively, passed
     * to addMarker with 2 for start and 3 for end. The other point is drawn as well when it
     * exists. For any other title the place is only shown.
     */
    @Override
    public void onLocationAction(Marker poi) {
        binding.mapContainer.setVisibility(View.VISIBLE);

        if(toolbarTitle.equals(getResources().getString(R.string.other_receipt_03))) {
            startPoi = poi;
            binding.mapManager.addMarker(startPoi, 2);
            if (endPoi != null)
                binding.mapManager.addMarker(endPoi, 3);
        } else if(toolbarTitle.equals(getResources().getString(R.string.other_receipt_04))) {
            endPoi = poi;
            binding.mapManager.addMarker(endPoi, 3);
            if (startPoi != null)
                binding.mapManager.addMarker(startPoi, 2);
        } else {
            binding.mapManager.showMarker(poi);
        }
    }

    /**
     * Clicks from views whose id matches neither case do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.plus_zoom_out:
                binding.mapManager.zoomOut();
                break;
            case R.id.minus_zoom_in:
                binding.mapManager.zoomIn();
                break;
        }
    }

    /**
     * Called once, at the end of onCreate, after searchEdit has been bound.
     */
    public void setupSearchWatcher() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the s argument and trims it, so a field
                // holding only spaces counts as empty.
                String string = searchEdit.getText().toString().trim();
                if(string.length() > 0) {
                    // A delayed search is scheduled only when the text has at least two
                    // characters, the last one is not matched by isConsonant, and isSearching is
                    // false. Typing "ab" schedules one, but "a" does not. Each qualifying
                    // keystroke posts its own runnable, and each runnable reads the field again
                    // after 1000 ms, so it searches the text as it stands then.
                    if(string.length() >= 2 && !isConsonant(string.charAt(string.length() - 1)) && !isSearching) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isSearching = true;
                                binding.mapContainer.setVisibility(View.GONE);

                                String text = searchEdit.getText().toString().trim();
                                binding.mapManager.setKeyword(text);
                                binding.mapManager.search(new LocationSearchCallback(SelectedLocationActivity.this, text));
                            }
                        }, 1000);
                    }

                    // Registered again on each non-empty change, and the new listener replaces the
                    // previous one. Returning false lets the keyboard action go on to its default
                    // handling.
                    searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            if((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                                binding.mapContainer.setVisibility(View.GONE);
                                showLoadingDialog();

                                String text = searchEdit.getText().toString().trim();
                                binding.mapManager.setKeyword(text);
                                binding.mapManager.search(new LocationSearchCallback(SelectedLocationActivity.this, text));
                            }
                            return false;
                        }
                    });
                }else{
                    // An empty field hides both the result list and the map.
                    binding.listContainer.setVisibility(View.GONE);
                    binding.mapContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** A search result has been put into the list: the loading shown for a typed search ends. */
    public final void onLocationsLoaded() {
        hideLoadingDialog();
    }
}
