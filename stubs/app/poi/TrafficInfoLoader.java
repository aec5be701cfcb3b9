/* Stand-in for a missing part of the TMap map SDK (a renderer-side library): see the class comment. */
package app.poi;

import com.skt.Tmap.TMapData;

import app.util.KeyboardUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.util.ArrayList;

/**
 * Stand-in for the TMap SDK's traffic request thread: asks the SDK's traffic service for the
 * road segments inside the given area and hands them to the callback as coloured lines, one per
 * segment with known congestion (green to red). A failed request yields an empty list.
 */
public class TrafficInfoLoader extends Thread {
    public TMapData data;
    public double minLatitude;
    public double minLongitude;
    public double maxLatitude;
    public double maxLongitude;
    public float zoom;
    public TMapData.TrafficCallback callback;

    public TrafficInfoLoader(TMapData data, double minLatitude, double minLongitude, double maxLatitude,
            double maxLongitude, float zoom, TMapData.TrafficCallback callback) {
        this.data = data;
        this.minLatitude = minLatitude;
        this.minLongitude = minLongitude;
        this.maxLatitude = maxLatitude;
        this.maxLongitude = maxLongitude;
        this.zoom = zoom;
        this.callback = callback;
    }

    @Override
    public void run() {
        ArrayList<RouteStyle> list = new ArrayList<>();
        String url = TMapData.baseUrl + "traffic?version=1&format=xml&reqCoordType=WGS84GEO&resCoordType=WGS84GEO"
                + "&trafficType=AUTO&minLat=" + minLatitude + "&minLon=" + minLongitude
                + "&maxLat=" + maxLatitude + "&maxLon=" + maxLongitude + "&zoomLevel=" + (int) zoom;
        Document document = TMapData.openGetDocument(url, "getTrafficInfo");
        if (document != null) {
            NodeList placemarks = document.getElementsByTagName("Placemark");
            for (int i = 0; i < placemarks.getLength(); i++) {
                Element placemark = (Element) placemarks.item(i);
                String congestion = KeyboardUtil.getElementText(placemark, "tmap:congestion");
                String coordinates = KeyboardUtil.getElementText(placemark, "coordinates");
                int color = colorOf(congestion);
                if (coordinates == null || color == 0) {
                    continue;
                }
                RouteStyle style = new RouteStyle();
                style.color = color;
                style.passColor = color;
                for (String pair : coordinates.trim().split("\\s+")) {
                    String[] lonLat = pair.split(",");
                    try {
                        style.points.add(new LatLon(Double.parseDouble(lonLat[1]), Double.parseDouble(lonLat[0])));
                    } catch (RuntimeException e) {
                    }
                }
                list.add(style);
            }
        }
        callback.onResult(list);
    }

    /** Congestion 1 (smooth) to 4 (jammed); anything else has no colour and is not drawn. */
    public static int colorOf(String congestion) {
        if ("1".equals(congestion)) {
            return 0xff61ab25;
        } else if ("2".equals(congestion)) {
            return 0xffffcf00;
        } else if ("3".equals(congestion)) {
            return 0xffe87506;
        } else if ("4".equals(congestion)) {
            return 0xffd61125;
        }
        return 0;
    }
}
