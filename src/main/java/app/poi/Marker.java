/*
 * Holds one map marker's id, icon, title and text coordinates, and getPosition parses the latitude
 * and longitude strings into a LatLon.
 */
package app.poi;

import android.graphics.Bitmap;

public class Marker
{
    public String id;
    public Bitmap icon;

    public String latitude;
    public String longitude;

    public String title;

    public void setMarkerId(String id) {
        this.id = id;
    }

    public LatLon getPosition() {
        return new LatLon(Double.parseDouble(latitude),
                          Double.parseDouble(longitude));
    }
}
