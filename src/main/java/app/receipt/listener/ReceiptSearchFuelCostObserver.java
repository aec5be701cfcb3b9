/*
 * Observer that copies three fuel cost Y/N flags from the first trip report of an emitted card
 * record list into the bundle given at construction. The bundle is written in place for whoever
 * holds it. A null or empty record list leaves the bundle unchanged.
 */
package app.receipt.listener;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.receipt.card.CardRecordList;
import app.receipt.card.CardTripReport;

import com.telvavia.bizplay.ui.receipt.list.ReceiptSearchActivity;

public class ReceiptSearchFuelCostObserver implements Observer {

    public final Bundle bundle;
    public ReceiptSearchFuelCostObserver(ReceiptSearchActivity activity, Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void onChanged(Object o) {
        CardRecordList records = (CardRecordList) o;
        if (records.records != null && records.records.size() >=1) {
            CardTripReport tripReport = records.records.get(0);
            bundle.putString("FUEL_COST_SELF_YN", tripReport.fuelCostSelfYn);
            bundle.putString("FUEL_COST_INFO_YN", tripReport.fuelCostInfoYn);
            bundle.putString("FUEL_COST_CAL_YN", tripReport.fuelCostCalYn);
        }
    }
}
