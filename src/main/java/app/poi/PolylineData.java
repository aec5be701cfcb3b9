/*
 * Plain holder for polyline points, begin and end values, start and end colours, and a stroke
 * width.
 */
package app.poi;

import java.util.ArrayList;

public class PolylineData {
    public ArrayList<LatLon> points = new ArrayList<>();
    public int begin = 0;
    public int end = 0;
    public int startColor = -1;
    public int endColor = -1;
    public float strokeWidth = 0;
}
