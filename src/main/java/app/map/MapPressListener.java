package app.map;

import android.graphics.PointF;

import app.poi.m;
import app.poi.q;
import app.poi.t;
import app.poi.w;

import com.telvavia.bizplay.comm.map.MapManager;
import com.skt.Tmap.TMapView;

import java.util.ArrayList;

public class MapPressListener implements TMapView.i_2 {
    public MapPressListener(MapManager mapManager) {
    }

    @Override
    public boolean a(ArrayList<q> poiList, ArrayList<t> markers, w point, PointF screenPoint) {
        String sizeMessage = "MainActivity onPressEvent " + poiList.size();
        for (int i = 0; i < poiList.size(); i++) {
            q pointInfo = poiList.get(i);
            String message = "MainActivity onPressEvent " + pointInfo.d + " ";
            // The projected result is thrown away; only the text built from c and b changes.
            toTm(pointInfo.c, pointInfo.b);
            message += pointInfo.c + " ";
            toTm(pointInfo.c, pointInfo.b);
            message += pointInfo.b;
        }
        return false;
    }

    @Override
    public boolean b(ArrayList<q> poiList, ArrayList<t> markers, w point, PointF screenPoint) {
        String message = "MainActivity onPressUpEvent " + poiList.size();
        return false;
    }

    /**
     * Shifts the point's datum and projects it with a transverse Mercator projection;
     * the result is left in the projection's l and m fields.
     */
    private static m toTm(double lat, double lon) {
        m projection = new m();
        // projection.a is used as pi here, turning degrees into radians.
        double radPerDeg = projection.a / 180.0;
        double latRad = radPerDeg * lat;
        double lonRad = radPerDeg * lon;
        double sinLatSq = Math.sin(latRad) * Math.sin(latRad);
        // Prime-vertical and meridian radii of curvature on the reference ellipsoid, used to turn
        // the metre shift into angles.
        double primeRadius = 6.378137E06 / Math.pow(1.0 - sinLatSq * 0.0066943799901413165, 0.5);
        double meridianRadius = 6.3354393272928195E06 / Math.pow(1.0 - sinLatSq * 0.0066943799901413165, 1.5);
        // A fixed three-axis shift projected onto the local latitude direction.
        double latShift = Math.cos(latRad) * -664
                - Math.cos(lonRad) * (Math.sin(latRad) * 128)
                - Math.sin(lonRad) * (Math.sin(latRad) * -481);
        double latDelta = (Math.sin(latRad * 2.0) * -66.50099918989025 + latShift) / meridianRadius;
        double lonDelta = (Math.cos(lonRad) * -481 - Math.sin(lonRad) * 128) / (Math.cos(latRad) * primeRadius);
        double degPerRad = 180.0 / projection.a;
        // l and m temporarily hold the shifted latitude and longitude before being overwritten
        // with metres.
        projection.l = lat + latDelta * degPerRad;
        projection.m = lon + degPerRad * lonDelta;

        double shiftedLat = projection.l;
        double shiftedLon = projection.m;
        // The latitude of origin is fixed at 38 degrees; the longitude offset is measured from
        // projection.g.
        double originLat = projection.b(38.0);
        double deltaLon = projection.b(shiftedLon - projection.g);
        double phi = projection.a * shiftedLat / 180.0;
        double arc = projection.a(phi) - projection.a(originLat);
        double radius = projection.b / Math.sqrt(1.0 - Math.pow(Math.sin(phi), 2.0) * projection.c);
        double cosTerm = Math.pow(Math.cos(phi), 2.0) * (projection.c / (1.0 - projection.c));
        double tan = Math.tan(phi);
        double tanSq = tan * tan;
        double cubeTerm = Math.pow(Math.cos(phi), 3.0) * (Math.pow(deltaLon, 3.0) / 6.0 * radius);
        double fifthTerm = Math.pow(Math.cos(phi), 5.0) * (Math.pow(deltaLon, 5.0) / 120.0 * radius);
        // Series terms up to the fifth power of the longitude offset, scaled by factor f.
        double easting = ((Math.pow(tan, 4.0) + (5.0 - 18.0 * tan * tan)) * fifthTerm
                + ((1.0 - tanSq + cosTerm) * cubeTerm + deltaLon * radius * Math.cos(phi))) * projection.f;
        double squareTerm = Math.pow(deltaLon, 2.0) / 2.0 * radius;
        double fourthTerm = Math.pow(deltaLon, 4.0) / 24.0 * radius;
        double northing = ((9.0 * cosTerm + (5.0 - tanSq)) * (Math.pow(Math.cos(phi), 3.0) * (Math.sin(phi) * fourthTerm))
                + (Math.cos(phi) * (Math.sin(phi) * squareTerm) + arc)) * projection.f;
        // False easting d and false northing e keep the output coordinates positive.
        projection.l = easting + projection.d;
        projection.m = northing + projection.e;
        return projection;
    }
}
