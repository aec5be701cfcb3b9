/*
 * Handles reverse-label clicks by joining the upper, middle, lower and detail address parts with "
 * / " into one line.
 */
package app.map;

import app.poi.AddressParts;

import com.telvavia.bizplay.comm.map.MapManager;
import com.skt.Tmap.TMapView;

public class ReverseLabelClickListener implements TMapView.ReverseLabelClickListener {

    public ReverseLabelClickListener(MapManager mapManager) {
    }

    @Override
    public void onClickReverseLabel(AddressParts ndtpoi) {
        // A null label is skipped.
        if (ndtpoi != null) {
            String message = "MainActivity setOnClickReverseLabelListener " + ndtpoi.upperAddr + " / " + ndtpoi.middleAddr + " / "+ndtpoi.lowerAddr+" / "+ndtpoi.detailAddr;
        }
    }
}
