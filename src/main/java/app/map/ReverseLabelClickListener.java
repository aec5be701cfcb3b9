package app.map;

import app.poi.n;

import com.telvavia.bizplay.comm.map.MapManager;
import com.skt.Tmap.TMapView;

public class ReverseLabelClickListener implements TMapView.j_2 {

    public ReverseLabelClickListener(MapManager mapManager) {
    }

    @Override
    public void a(n ndtpoi) {
        // A null label is ignored; otherwise the text is built and discarded.
        if (ndtpoi != null) {
            String message = "MainActivity setOnClickReverseLabelListener " + ndtpoi.a + " / " + ndtpoi.b + " / "+ndtpoi.c+" / "+ndtpoi.d;
        }
    }
}
