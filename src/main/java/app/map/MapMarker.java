/*
 * Holds a marker's id, title and point; setPoint replaces point with a new LatLon.
 */
package app.map;

import app.poi.LatLon;

public class MapMarker {
    public String id;
    public String title;
    public LatLon point;
    public void setPoint(double latitude, double longitude){
        this.point = new LatLon(latitude, longitude);
    }
}
