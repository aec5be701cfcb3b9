package app.poi;

import android.graphics.Bitmap;

public class Marker
{
    public String markerId;
    public Bitmap icon;

    public String latitudeText;
    public String longitudeText;

    public String title;

    public void setMarkerId(String id) {
        markerId = id;
    }

    /**
     * Throws NumberFormatException for unparseable text and NullPointerException when either text
     * is null.
     */
    public LatLon getLocation() {
        return new LatLon(Double.parseDouble(latitudeText),
                          Double.parseDouble(longitudeText));
    }
}
