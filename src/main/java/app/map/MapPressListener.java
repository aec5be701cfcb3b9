package app.map;

import android.graphics.PointF;

import app.poi.TmProjection;
import app.poi.Marker2;
import app.poi.Marker;
import app.poi.LatLon;

import com.telvavia.bizplay.comm.map.MapManager;
import com.skt.Tmap.TMapView;

import java.util.ArrayList;

public class MapPressListener implements TMapView.ClickListener {
    public MapPressListener(MapManager mapManager) {
    }

    @Override
    public boolean onPress(ArrayList<Marker2> poiList, ArrayList<Marker> markers, LatLon point, PointF screenPoint) {
        String sizeMessage = "MainActivity onPressEvent " + poiList.size();
        for (int i = 0; i < poiList.size(); i++) {
            Marker2 pointInfo = poiList.get(i);
            String message = "MainActivity onPressEvent " + pointInfo.label + " ";
            // The projected result is thrown away; only the text built from longitude and latitude changes.
            toTm(pointInfo.longitude, pointInfo.latitude);
            message += pointInfo.longitude + " ";
            toTm(pointInfo.longitude, pointInfo.latitude);
            message += pointInfo.latitude;
        }
        return false;
    }

    @Override
    public boolean onPressUp(ArrayList<Marker2> poiList, ArrayList<Marker> markers, LatLon point, PointF screenPoint) {
        String message = "MainActivity onPressUpEvent " + poiList.size();
        return false;
    }

    /**
     * Shifts the point's datum and projects it with a transverse Mercator projection;
     * the result is left in the projection's l and m fields.
     */
    private static TmProjection toTm(double lat, double lon) {
        TmProjection projection = new TmProjection();
        // projection.pi turns degrees into radians here.
        double radPerDeg = projection.pi / 180.0;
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
        double degPerRad = 180.0 / projection.pi;
        // lat and lon temporarily hold the shifted latitude and longitude before being overwritten
        // with metres.
        projection.lat = lat + latDelta * degPerRad;
        projection.lon = lon + degPerRad * lonDelta;

        double shiftedLat = projection.lat;
        double shiftedLon = projection.lon;
        // The latitude of origin is fixed at 38 degrees; the longitude offset is measured from
        // projection.centralMeridian.
        double originLat = projection.toRadians(38.0);
        double deltaLon = projection.toRadians(shiftedLon - projection.centralMeridian);
        double phi = projection.pi * shiftedLat / 180.0;
        double arc = projection.meridianArc(phi) - projection.meridianArc(originLat);
        double radius = projection.semiMajor / Math.sqrt(1.0 - Math.pow(Math.sin(phi), 2.0) * projection.eccSquared);
        double cosTerm = Math.pow(Math.cos(phi), 2.0) * (projection.eccSquared / (1.0 - projection.eccSquared));
        double tan = Math.tan(phi);
        double tanSq = tan * tan;
        double cubeTerm = Math.pow(Math.cos(phi), 3.0) * (Math.pow(deltaLon, 3.0) / 6.0 * radius);
        double fifthTerm = Math.pow(Math.cos(phi), 5.0) * (Math.pow(deltaLon, 5.0) / 120.0 * radius);
        // Series terms up to the fifth power of the longitude offset, scaled by scaleFactor.
        double easting = ((Math.pow(tan, 4.0) + (5.0 - 18.0 * tan * tan)) * fifthTerm
                + ((1.0 - tanSq + cosTerm) * cubeTerm + deltaLon * radius * Math.cos(phi))) * projection.scaleFactor;
        double squareTerm = Math.pow(deltaLon, 2.0) / 2.0 * radius;
        double fourthTerm = Math.pow(deltaLon, 4.0) / 24.0 * radius;
        double northing = ((9.0 * cosTerm + (5.0 - tanSq)) * (Math.pow(Math.cos(phi), 3.0) * (Math.sin(phi) * fourthTerm))
                + (Math.cos(phi) * (Math.sin(phi) * squareTerm) + arc)) * projection.scaleFactor;
        // The false easting and northing keep the output coordinates positive.
        projection.lat = easting + projection.falseEasting;
        projection.lon = northing + projection.falseNorthing;
        return projection;
    }
}
