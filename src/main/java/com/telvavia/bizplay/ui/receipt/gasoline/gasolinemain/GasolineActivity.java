/*
 * Opens a screen that creates a RouteViewModel, registers it with the base activity, starts
 * observing its loading state and requests route data. Toolbar button 0 navigates back with a
 * slide animation.
 */
package com.telvavia.bizplay.ui.receipt.gasoline.gasolinemain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.route.viewmodel.RouteViewModel;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

/**
*   주유목록 메인 액티비티
*/
public class GasolineActivity extends BaseActivity implements FlexibleToolBar.OnToolBarClickListener, View.OnClickListener {

    public RouteViewModel presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        presenter = new RouteViewModel(getApplication());
        // Registering the view model before observeLoading lets the base class watch this model's
        // loading state before requests start.
        setViewModel(presenter);
        observeLoading();

        presenter.requestRoute();
        presenter.requestRoute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onToolBarClick(int id, View view) {
        switch (id){
            case 0: {
                onBackPressed();
                // Applied right after onBackPressed so the closing screen slides out to the right
                // while the previous one slides in from the left.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
    }
}
