/* Stand-in for a missing part of the TMap map SDK (a renderer-side library): see the class comment. */
package app.poi;

/**
 * Stand-in for the TMap SDK's centre-and-zoom result: the point and zoom level at which a set of
 * points fits on the map (TMapView.getCenterZoom).
 */
public class MapBounds {
    public LatLon latLngCenter;
    public int zoom;

    public MapBounds(LatLon center, int zoom) {
        this.latLngCenter = center;
        this.zoom = zoom;
    }

    public int getZoom() {
        return zoom;
    }
}
