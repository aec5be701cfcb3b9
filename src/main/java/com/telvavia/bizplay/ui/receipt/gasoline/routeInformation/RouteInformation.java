/*
 * Activity that only runs the base class creation and receives toolbar click callbacks, ignoring
 * every button id.
 */
package com.telvavia.bizplay.ui.receipt.gasoline.routeInformation;

import android.os.Bundle;
import android.view.View;

import com.telvavia.bizplay.ui.base.BaseActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class RouteInformation extends BaseActivity implements FlexibleToolBar.OnToolBarClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onToolBarClick(int id, View view) {

    }
}
