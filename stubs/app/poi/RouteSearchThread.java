/* Stand-in for a missing part of the TMap map SDK (a renderer-side library): see the class comment. */
package app.poi;

import com.skt.Tmap.TMapData;

import app.util.KeyboardUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Stand-in for the TMap SDK's place search thread: looks the keyword up in the SDK's POI search
 * and hands the places found (id, name, position) to the listener. A failed search yields an
 * empty list.
 */
public class RouteSearchThread extends Thread {
    public TMapData data;
    public String keyword;
    public TMapData.RouteCallback listener;

    public RouteSearchThread(TMapData data, String keyword, TMapData.RouteCallback listener) {
        this.data = data;
        this.keyword = keyword;
        this.listener = listener;
    }

    @Override
    public void run() {
        ArrayList<Marker> places = new ArrayList<>();
        try {
            String url = TMapData.baseUrl + "pois?version=1&format=xml&reqCoordType=WGS84GEO&resCoordType=WGS84GEO"
                    + "&count=20&searchKeyword=" + URLEncoder.encode(keyword == null ? "" : keyword, "UTF-8");
            Document document = TMapData.openGetDocument(url, "findAllPOI");
            if (document != null) {
                NodeList pois = document.getElementsByTagName("poi");
                for (int i = 0; i < pois.getLength(); i++) {
                    Element poi = (Element) pois.item(i);
                    Marker place = new Marker();
                    place.id = KeyboardUtil.getElementText(poi, "id");
                    place.title = KeyboardUtil.getElementText(poi, "name");
                    place.latitude = KeyboardUtil.getElementText(poi, "noorLat");
                    place.longitude = KeyboardUtil.getElementText(poi, "noorLon");
                    if (place.latitude != null && place.longitude != null) {
                        places.add(place);
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
        }
        listener.onFindAllPOI(places);
    }
}
