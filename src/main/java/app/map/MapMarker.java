package app.map;

import app.poi.w;

public class MapMarker {
    public String id;
    public String title;
    public w ll;
    /**
     * Replaces the point with a new object instead of changing the old one.
     */
    public void setPoint(double latitude, double longitude){
        this.ll = new w(latitude, longitude);
    }
}
