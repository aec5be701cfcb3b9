/*
 * Fetches card route settings through TranClient and turns the first returned record into per-menu
 * visibility flags for the receipt menu screen. The constructor registers this view model as the
 * client's callback, so requestRouteData leads to onSuccess, which stores a route-find type
 * preference and then publishes menuVisibility and routeData. Screens observe selectedMenu,
 * menuVisibility and routeData through the getters. Only Travel, Traffic and Gasoline ever receive
 * an entry in the visibility map.
 */
package com.telvavia.bizplay.ui.receipt.menu;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.net.service.TranClient;
import app.card.base.BaseViewModel;
import app.receipt.card.CardJsonE;
import app.receipt.card.CardRecordList;
import app.receipt.card.CardTripReport;
import app.network.api.GsonUtil;

import com.brilalin.sws.pref.PreferenceDelegator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class ReceiptSelectViewModel extends BaseViewModel implements TranClient.TranCallback {

    public enum Menu {
        Other, Currency, Travel, Traffic, Gasoline, Photo
    }

    public TranClient repository;

    public MutableLiveData<Menu> selectedMenu;
    public MutableLiveData<Map<Menu, Boolean>> menuVisibility;
    public MutableLiveData<CardRecordList> routeData;

    public ReceiptSelectViewModel(Application application) {
        super(application);
        // Passing this makes onSuccess and onFailure the receivers of every response this client
        // delivers.
        repository = new TranClient(application, this);
        selectedMenu = new MutableLiveData<>();
        menuVisibility = new MutableLiveData<>();
        routeData = new MutableLiveData<>();
    }

    public void selectMenu(Menu menu) {
        selectedMenu.setValue(menu);
    }

    public MutableLiveData<CardRecordList> getRouteData() {
        return routeData;
    }

    public MutableLiveData<Menu> getSelectedMenu() {
        return selectedMenu;
    }

    public MutableLiveData<Map<Menu, Boolean>> getMenuVisibility() {
        return menuVisibility;
    }

    public void requestRouteData() {
        try {
            CardJsonE json = new CardJsonE();
            // The response comes back asynchronously through onSuccess with the service ID passed
            // here; a JSONException while building the request is only printed and no request is
            // sent.
            repository.requestWithTarget("BPTR_MBL_L004", json, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String serviceId, Object object) {
        try {
            // Any parse failure here jumps to the catch, so neither LiveData is updated for that
            // response.
            CardRecordList dto = GsonUtil.fromJson(object, CardRecordList.class);

            ArrayList<CardTripReport> routes = dto.records;
            Map<Menu, Boolean> map = new HashMap<>();
            // With null or empty records the map stays empty and no preference is written, but
            // both values are still published below.
            if (routes != null && routes.size() > 0) {

                //경로검색 타입 저장 (값이 없으면 "1")
                if (routes.get(0).routeFindType != null) {
                    // Only the first record counts; later records never affect the preference or
                    // the menu flags.
                    PreferenceDelegator.getInstance(getApplication()).put("ROUTE_FIND_TYPE", routes.get(0).routeFindType);
                } else {
                    PreferenceDelegator.getInstance(getApplication()).put("ROUTE_FIND_TYPE", "1");
                }

                //메뉴별 표시 여부
                map.put(Menu.Travel, routes.get(0).buyStts != null && routes.get(0).buyStts.equals("1"));
                // A missing transCostYn or fuelCostYn hides the corresponding menu.
                map.put(Menu.Traffic, "Y".equals(routes.get(0).transCostYn));
                // Travel is shown only when buyStts is exactly "1", so a null buyStts hides it.
                map.put(Menu.Gasoline, "Y".equals(routes.get(0).fuelCostYn));

            }

            // Visibility is set before routeData, so observers reacting to the route data already
            // find the matching flags.
            menuVisibility.setValue(map);
            routeData.setValue(dto);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String serviceId, Object object) {

    }
}
