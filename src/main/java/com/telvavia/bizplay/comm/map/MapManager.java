/*
 * Wraps a TMapView in a layout and drives car route planning: markers set the start, end and
 * stop-over points, background tasks fetch one or three routes and their guidance documents, and
 * the chosen route is posted to a server as GeoJSON. reloadRoutes or setStopOverList resets the
 * shared maps and counter and starts a RouteFetchTask per route code. Each result is stored in
 * routesByKey, the first route is drawn, and once every fetch has arrived RouteDocumentTask loads
 * the matching documents into documentsByKey. When all documents are in, distances, descriptions,
 * routeSummary and routeInfo are computed and routeCallback.onRouteFinished is called.
 * applyRouteStyle then picks a route and sets searchOption, which saveRoute uses to choose what it
 * sends. startStop, endStop and routeCallback must be set before a cycle starts, and the static
 * distance and description fields are shared by every instance.
 */
package com.telvavia.bizplay.comm.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.map.MapEventStub;
import app.map.ZoomEnableListener;
import app.map.ZoomDisableListener;
import app.map.MapPressListener;
import app.map.LongPressListener;
import app.map.MarkerInfoListener;
import app.map.ReverseLabelClickListener;
import app.map.MapMarker;
import app.network.HttpClient;
import app.network.callback.HttpCallback;
import app.poi.MapBounds;
import app.poi.Marker;
import app.poi.Marker2;
import app.poi.LatLon;
import app.poi.RouteSearchThread;
import app.poi.RouteStyle;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.gasoline.routeRegistration.RouteRegistrationActivity;
import com.skt.Tmap.TMapData;
import com.skt.Tmap.TMapGpsManager;
import com.skt.Tmap.TMapView;
import com.brilalin.sws.pref.PreferenceDelegator;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The HttpClient built in initMap gets this object as its callback, so the reply to saveRoute's
 * post arrives in onSuccess.
 */
public class MapManager extends RelativeLayout implements TMapGpsManager.LocationCallback, HttpCallback {

    public String requestCode;
    public Context context;
    /**
     * Title of the route line last added with addTrafficItem. Marker edits pass it to
     * removeTrafficItem to take that line off the map. It is null until the first route is drawn.
     */
    public String routeKey;

    /**
     * Route lines by fetch code: "0", "1" and "2" in three-route mode, or "10" otherwise. An entry
     * is null when its fetch failed.
     */
    public HashMap<String, RouteStyle> routesByKey;
    /**
     * Guidance documents by document code: "00", "01" and "02", or "10". saveRoute looks up its
     * response data here by searchOption.
     */
    public HashMap<String, Document> documentsByKey;

    /**
     * Document code of the route picked through applyRouteStyle. While it is null, saveRoute falls
     * back to the first route's code.
     */
    public String searchOption;
    /**
     * Route and document tasks read these points and titles without checks, so both must be set
     * before any task runs.
     */
    public MapMarker startStop;
    public MapMarker endStop;
    /**
     * Holds the via point last set by setRoutePoint, placeMarker or setViaPointMarker; of those,
     * only placeMarker also appends it to stopOvers.
     */
    public MapMarker viaStop;

    /**
     * Ordered stop-overs. setStopOverList copies their points into pointList, and a non-empty list
     * supplies the titles for the descriptions.
     */
    public ArrayList<MapMarker> stopOvers = new ArrayList<>();
    public MapInfoListener mapInfoListener;
    public HttpClient apiClient;
    /**
     * Waypoints passed to both TMapData requests. Only setStopOverList fills it; reloadRoutes and
     * setStopOverList empty it.
     */
    public ArrayList<LatLon> pointList;
    /**
     * Static, so all instances share these totals: route lengths in kilometres to one decimal,
     * doubled when ROUND_TRIP is "true". They are 0.0 until a cycle completes.
     */
    public static double totalDistance0;
    public static double totalDistance1;
    public static double totalDistance2;
    /**
     * lastDistance and lastPlaceName are fields rather than locals. A name seen in an earlier
     * Placemark, or in an earlier parsePlacemarks call, can therefore pair with a later distance.
     */
    public Double lastDistance = null;
    public String lastPlaceName;
    /**
     * namedDistances holds every (name, metres) pair that parsePlacemarks finds. nearestEntries
     * keeps only those with at most one strictly longer distance.
     */
    public ArrayList<NamedDistance> namedDistances = new ArrayList<>();
    public ArrayList<NamedDistance> nearestEntries = new ArrayList<>();
    /**
     * Static text shared by all instances; each is null until parsePlacemarks first runs.
     */
    public static String description0;
    public static String description1;
    public static String description2;
    public int yellowColor = 0xFFFF00;   // searchOption 02
    public int orangeColor = 0xFF7F00;   // searchOption 01
    public int redColor = 0xD00000;      // searchOption 00 / 10
    /**
     * Counts RouteFetchTask results since the last reset, failed fetches included. In three-route
     * mode the document tasks start when it reaches 3.
     */
    public int finishedCount = 0;
    /**
     * Takes the form start title → summary → end title, and is sent as ROUTE_INFO.
     */
    public String routeInfo;
    public String routeSummary;
    /**
     * The value "1" selects three routes; any other value selects one route under code "10".
     */
    public String routeFindType;
    public RouteCallback routeCallback;
    public TMapView mapView;

    public MapManager(Context context) {
        super(context);
        this.context = context;
        initMap();
    }

    public MapManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initMap();
    }

    /**
     * Both constructors call this, so the client, the map view and the empty collections exist
     * before any other method runs.
     */
    public final void initMap() {
        apiClient = new HttpClient(context, this);
        // The read timeout is 5 × 60 × 1000 = 300,000 and the connect timeout is 2 × 75,000 =
        // 150,000.
        apiClient.setReadTimeout(5 * 60 * 1000);
        apiClient.setConnectTimeout(2 * (75 * 1000));

        mapView = new TMapView(context);
        addView(mapView);
        documentsByKey = new HashMap<>();
        routesByKey = new HashMap<>();
        pointList = new ArrayList<LatLon>();
        mapView.setSKTMapApiKey("YOUR_TMAP_API_KEY");
        // Each listener below receives this manager, so it can reach the manager's fields.
        mapView.setOnApiKeyListener(new MapEventStub(this));
        mapView.setOnEnableScrollWithZoomLevelListener(new ZoomEnableListener(this));
        mapView.setOnDisableScrollWithZoomLevelListener(new ZoomDisableListener(this));
        mapView.setOnClickListenerCallBack(new MapPressListener(this));
        mapView.setOnLongClickListenerCallback(new LongPressListener(this));
        mapView.setOnCalloutRightButtonClickListener(new MarkerInfoListener(this));
        mapView.setOnClickReverseLabelListener(new ReverseLabelClickListener(this));

        // routeFindType is assigned only here in this class, so it keeps the value it had at
        // construction.
        routeFindType = PreferenceDelegator.a(context).c("ROUTE_FIND_TYPE");
    }

    /**
     * Starts a fresh route cycle. The counter and both maps are emptied first, so the checks in
     * onPostExecute count from zero. pointList is emptied and not refilled, so these requests
     * carry no waypoints; setStopOverList is the path that sends stop-overs.
     */
    public void reloadRoutes() {
        try {
            finishedCount = 0;
            documentsByKey.clear();
            routesByKey.clear();
            if (pointList != null) {
                pointList.clear();
            }

            if (routeFindType.equals("1")) {   // 경로 탐색 유형이 "1"이면 세 가지 경로(0, 1, 2), 아니면 한 가지 경로(10) 요청
                new RouteFetchTask().execute("0");
                new RouteFetchTask().execute("1");
                new RouteFetchTask().execute("2");
            } else {
                new RouteFetchTask().execute("10");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 출발지~도착지(경유지 포함) 자동차 경로를 요청
    @SuppressLint("StaticFieldLeak")
    public class RouteFetchTask extends AsyncTask<String, Object, Object> {   //파라미터, 처리상태, 결과 값

        /**
         * The start and end points are copied when doInBackground begins. onPostExecute therefore
         * frames the points this route was requested for, even if the markers change in the
         * meantime.
         */
        public LatLon startCoord;
        public LatLon endCoord;
        public String fetchCode;

        /**
         * Runs off the main thread. Integer.parseInt turns the fetch code into TMapData's numeric
         * option, for example "10" → 10. On an IO, parser or SAX error the task returns null, and
         * onPostExecute still counts and stores that null.
         */
        @Override
        public Object doInBackground(String... requestCode) {
            RouteStyle resRouteParams = null;
            TMapData tmapData = new TMapData();

            // The shared requestCode field takes the code of whichever task most recently got
            // here. onPostExecute stores its route under fetchCode, the code the task was started
            // with.
            MapManager.this.requestCode = requestCode[0];
            fetchCode = requestCode[0];
            startCoord = startStop.point;
            endCoord = endStop.point;

            try {
                    resRouteParams = tmapData.findRoute(TMapData.TMapPathType.CAR_PATH, startCoord,
                        endCoord, getPointList(MapManager.this), Integer.parseInt(fetchCode));
            } catch (IOException | ParserConfigurationException | SAXException e) {
                e.printStackTrace();
            }

            return resRouteParams;
        }

        /**
         * Runs on the main thread, so the counter and maps change on one thread only. In
         * three-route mode the document tasks start once, when the third fetch arrives in whatever
         * order. In one-route mode each fetch starts one document task.
         */
        @Override
        public void onPostExecute(Object obj) {
            RouteStyle routeStyle = (RouteStyle) obj;

            try {
                finishedCount++;
                routesByKey.put(fetchCode, routeStyle);

                // 출발지와 도착지가 모두 보이는 화면 범위 계산
                ArrayList<LatLon> routePoints = new ArrayList<>();
                routePoints.add(startCoord);
                routePoints.add(endCoord);
                // getCenterZoom gives the centre and zoom that fit both points. The zoom is then
                // set one level lower than that.
                MapBounds nowMapBounds = mapView.getCenterZoom(routePoints);

                // Only the first route ("0" or "10") is drawn in red and sets routeKey. A null
                // routeStyle for that route throws here and is caught, and no document task is
                // started.
                if (fetchCode.equals("0") || fetchCode.equals("10")) {   // 경로를 붉은색 선으로 표시하고 화면 이동
                    routeKey = routeStyle.getTitle();
                    routeStyle.color = getRedColor(MapManager.this);
                    routeStyle.passColor = getRedColor(MapManager.this);
                    mapView.addTrafficItem(routeKey, routeStyle);
                    mapView.setCenterPoint(nowMapBounds.latLngCenter.lat, nowMapBounds.latLngCenter.lon);
                    mapView.setZoomLevel(nowMapBounds.getZoom() - 1);
                }

                // Document codes are the route codes with a leading 0: "0" → "00", "1" → "01", "2"
                // → "02", while "10" stays "10".
                if (getRouteFindType(MapManager.this).equals("1")) {
                    if (finishedCount == 3) {
                        new RouteDocumentTask().execute("00");
                        new RouteDocumentTask().execute("01");
                        new RouteDocumentTask().execute("02");
                    }
                } else {
                    new RouteDocumentTask().execute("10");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(obj);
        }
    }

    // 경로 코드별 경로 안내 문서를 요청
    @SuppressLint("StaticFieldLeak")
    public class RouteDocumentTask extends AsyncTask<String, Object, Object> {
        /**
         * Code this task was started with; onPostExecute uses it as the map key.
         */
        public String documentKey;

        /**
         * Requests the guidance document for the current start, end and pointList, with the
         * current time and type "arrival". The returned Document, possibly null, becomes
         * onPostExecute's argument.
         */
        @Override
        public Document doInBackground(String... routeCode) {
            documentKey = routeCode[0];

            TMapData tmapdata = new TMapData();
            HashMap<String, String> pathInfo = new HashMap<String, String>();
            pathInfo.put("rStName", startStop.title);
            pathInfo.put("rStlat", Double.toString(startStop.point.lat));
            pathInfo.put("rStlon", Double.toString(startStop.point.lon));
            pathInfo.put("rGoName", endStop.title);
            pathInfo.put("rGolat", Double.toString(endStop.point.lat));
            pathInfo.put("rGolon", Double.toString(endStop.point.lon));
            pathInfo.put("type", "arrival");

            Document doc = tmapdata.findTimeMachinePath(pathInfo, new Date(), getPointList(MapManager.this), routeCode[0]);

            return doc;
        }

        /**
         * A null document is stored too and counts toward the size check. If any of the three is
         * null, neither true nor false is reported. Any exception here, such as a missing
         * totalDistance element, reports false instead.
         */
        @Override
        public void onPostExecute(Object obj) {
            Document doc = (Document) obj;

            try {
                documentsByKey.put(documentKey, doc);
                if (getRouteFindType(MapManager.this).equals("1")) {

                    // In this mode the three codes are the only keys, so a size of 3 means every
                    // document task has finished.
                    if (documentsByKey.size() == 3) {
                        ArrayList<Document> docList = new ArrayList<>();
                        Document doc0 = documentsByKey.get("00");
                        Document doc1 = documentsByKey.get("01");
                        Document doc2 = documentsByKey.get("02");
                        if (doc0 != null && doc1 != null && doc2 != null) {
                            Element rootElement0 = doc0.getDocumentElement();
                            Element rootElement1 = doc1.getDocumentElement();
                            Element rootElement2 = doc2.getDocumentElement();

                            docList.add(doc0);
                            docList.add(doc1);
                            docList.add(doc2);

                            String distance0 = rootElement0.getElementsByTagName("tmap:totalDistance").item(0).getTextContent().trim();
                            String distance1 = rootElement1.getElementsByTagName("tmap:totalDistance").item(0).getTextContent().trim();
                            String distance2 = rootElement2.getElementsByTagName("tmap:totalDistance").item(0).getTextContent().trim();

                            // Converts metres to kilometres with one decimal: 12345 → 12.345, ×10
                            // = 123.45, rounded to 123, /10 = 12.3. Math.round returns a long,
                            // hence the cast before the division.
                            totalDistance0 = (double) Math.round(Double.parseDouble(distance0) / 1000 * 10) / 10;
                            totalDistance1 = (double) Math.round(Double.parseDouble(distance1) / 1000 * 10) / 10;
                            totalDistance2 = (double) Math.round(Double.parseDouble(distance2) / 1000 * 10) / 10;

                            // With ROUND_TRIP set to "true" each total doubles, for example 12.3 →
                            // 24.6. The step distances in routeSummary are not doubled.
                            if (PreferenceDelegator.a(getContext(MapManager.this)).c("ROUND_TRIP").equals("true")) {
                                totalDistance0 = totalDistance0 * 2;
                                totalDistance1 = totalDistance1 * 2;
                                totalDistance2 = totalDistance2 * 2;
                            }

                            // Each call clears and rebuilds the summary lists. routeSummary and
                            // routeInfo keep the result of "00", and each description holds the
                            // result of its own document.
                            for (int i = 0; i < docList.size(); i++) {
                                parseAndStore(MapManager.this, docList.get(i), i);
                            }
                            routeCallback.onRouteFinished(true);        //정상 처리되면 true 전달
                        }
                    }

                } else {

                    // One-route mode: the document under "10" sets totalDistance0. Through
                    // parseAndStore with key 0 it also sets all descriptions, routeSummary and
                    // routeInfo.
                    ArrayList<Document> docList = new ArrayList<>();
                    Document doc0 = documentsByKey.get("10");

                    if (doc0 != null) {
                        Element rootElement0 = doc0.getDocumentElement();

                        String distance0 = rootElement0.getElementsByTagName("tmap:totalDistance").item(0).getTextContent().trim();
                        totalDistance0 = (double) Math.round(Double.parseDouble(distance0) / 1000 * 10) / 10;

                        if (PreferenceDelegator.a(getContext(MapManager.this)).c("ROUND_TRIP").equals("true")) {
                            totalDistance0 = totalDistance0 * 2;
                        }

                        docList.add(doc0);
                        parseAndStore(MapManager.this, docList.get(0), 0);
                        routeCallback.onRouteFinished(true);        //정상 처리되면 true 전달
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                routeCallback.onRouteFinished(false);    //실패하면 false 전달
            }
            super.onPostExecute(obj);
        }
    }

    /**
     * Key 0 sets all three descriptions, the route summary and the route info; keys 1 and 2 set
     * only their own description.
     */
    public static void parseAndStore(MapManager mapManager, Document doc, int key) {
        // parsePlacemarks overwrites all five values, so they are saved first and written back
        // afterwards for each slot the key does not own. Example, key 1: description1 keeps the
        // new text, while description0, description2, the summary and the info get their saved
        // values back.
        String d0 = description0, d1 = description1, d2 = description2;
        String summary = mapManager.routeSummary, info = mapManager.routeInfo;
        mapManager.parsePlacemarks(doc);
        if (key != 0) {
            mapManager.routeSummary = summary;
            mapManager.routeInfo = info;
            description0 = d0;
            if (key != 1) description1 = d1;
            if (key != 2) description2 = d2;
        }
    }

    // xml에서 필요한 부분만 파싱
    public final void parsePlacemarks(Document mDocument) {
        namedDistances.clear();
        nearestEntries.clear();
        Element mRootElement = mDocument.getDocumentElement();

        // getElementsByTagName searches all descendants in document order, so Placemarks are
        // visited as they appear in the KML.
        NodeList nodeList = mRootElement.getElementsByTagName("Placemark");

        // 경로 정보 추출
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node mNode = nodeList.item(i);
            NodeList nodes = mNode.getChildNodes();

            // lastDistance is reset for every child and is non-null only while the current child
            // is tmap:distance. A pair is therefore recorded at that child, using the name seen
            // most recently: children name "A" then tmap:distance "500" give (A, 500).
            for (int j = 0; j < nodes.getLength(); j++) {
                //distance
                lastDistance = nodes.item(j).getNodeName().contains("tmap:distance") && nodes.item(j).getNodeName().equals("tmap:distance")
                        ? Double.parseDouble(nodes.item(j).getTextContent().trim()) : null;

                //name
                if (nodes.item(j).getNodeName().contains("name") && nodes.item(j).getNodeName().equals("name")) {
                    lastPlaceName = nodes.item(j).getTextContent().trim();
                }

                if (lastDistance != null && lastPlaceName != null) {
                    namedDistances.add(new NamedDistance(lastPlaceName, lastDistance));
                }
            }
        }

        // 자신보다 거리가 긴 항목이 1개 이하인 항목만 남김
        for (int i = 0; i < namedDistances.size(); i++) {
            // Example with distances 300, 1200, 800, 1200: neither 1200 has a longer entry, so
            // both are kept, while 800 and 300 each see two longer ones and are dropped. Kept
            // entries stay in document order, and ties can keep more than two.
            int count = 0;
            String name = namedDistances.get(i).name;
            double distance = namedDistances.get(i).distance;
            double smallestDistance = namedDistances.get(i).distance;

            for (int j = 0; j < namedDistances.size(); j++) {
                // The inner loop stops as soon as count passes 1, because the entry is already
                // excluded by then.
                if (smallestDistance < namedDistances.get(j).distance) {
                    count++;
                    if (count > 1) {
                        break;
                    }
                }
            }
            if (count <= 1) {
                nearestEntries.add(new NamedDistance(name, distance));
            }
        }

        // Only the first two kept entries are written, each rounded to one decimal kilometre: "A"
        // at 12345 m becomes "A(12.3km) → ". An empty nearestEntries throws here, and the document
        // task turns that into onRouteFinished(false).
        routeSummary = "";
        routeSummary += nearestEntries.get(0).name + "(" + (((double) Math.round(nearestEntries.get(0).distance / 1000 * 10) / 10)) + "km) → ";  //반올림해서 1자리수만 표현
        if (nearestEntries.size() >= 2) {
            routeSummary += nearestEntries.get(1).name + "(" + (((double) Math.round(nearestEntries.get(1).distance / 1000 * 10) / 10)) + "km) → ";
        }
        String description = "";
        // With stop-overs, the description lists their titles instead of the summary, for example
        // "V1 → V2 → ".
        if (stopOvers.size() == 0) {
            description += routeSummary;
        } else {
            for (int i = 0; i < stopOvers.size(); i++) {
                description += stopOvers.get(i).title + " → ";
            }
        }
        // All three descriptions get the same text; parseAndStore then keeps only the one that
        // matches its key.
        description0 = description;
        description1 = description;
        description2 = description;

        // routeSummary already ends in " → ", so this reads for example "S → A(12.3km) → E".
        routeInfo = startStop.title + " → " + routeSummary + endStop.title;
    }

    /**
     * Posts the chosen route: the request that produced it as REQ_DATA, and its guidance document
     * as GeoJSON in RES_DATA. The reply arrives asynchronously in onSuccess under "SAVE_MAP".
     * Exceptions while building the request, such as a null startStop, are only printed.
     */
    public void saveRoute() {
        try {

            String extraPointStr = "";
            StringBuilder extraPoints = new StringBuilder();

            // extraPointStr stays empty when there are no stop-overs. With stop-overs it names the
            // whole path, for example "S → V1 → V2 → E".
            if (stopOvers.size() != 0) {
                for (int i = 0; i < stopOvers.size(); i++) {
                    extraPoints.append("_" + stopOvers.get(i).point.lat + "," + stopOvers.get(i).point.lon);

                    extraPointStr += stopOvers.get(i).title + " → ";     //extraPoint 이름 기록용
                }
                extraPointStr = startStop.title + " → " + extraPointStr + endStop.title;
            }

            String reqData;
            // Without a picked route, the first route's code is used; that is the route
            // RouteFetchTask drew in red.
            if (searchOption == null) {
                if (routeFindType.equals("1")) {
                    reqData = "00";
                } else {
                    reqData = "10";
                }
            } else {
                reqData = searchOption;
            }

            JSONObject Obj = new JSONObject();
            Obj.put("startName", startStop.title);
            // X is longitude and Y is latitude, to go with the WGS84GEO coordinate types below.
            Obj.put("startX", startStop.point.lon);
            Obj.put("startY", startStop.point.lat);
            Obj.put("endName", endStop.title);
            Obj.put("endX", endStop.point.lon);
            Obj.put("endY", endStop.point.lat);
            Obj.put("searchOption", reqData);
            // Each point was prefixed with "_", so removing the first one gives
            // "37.5,127.0_37.6,127.1" for two stop-overs, or an empty string for none.
            Obj.put("passList", extraPoints.toString().replaceFirst("_", ""));
            Obj.put("reqCoordType", "WGS84GEO");
            Obj.put("resCoordType", "WGS84GEO");
            Obj.put("angle", "172");

            HashMap<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json");

            HashMap<String, String> params = new HashMap<>();
            params.put("REQ_DATA", Obj.toString());

            // The document is looked up by the same code as searchOption in REQ_DATA, so the
            // request and the response describe one route.
            params.put("RES_DATA", convertToGeoJson(documentsByKey.get(reqData)).toString());
            params.put("ROUND_TRIP", PreferenceDelegator.a(context).c("ROUND_TRIP"));
            params.put("ROUTE_INFO", routeInfo);
            params.put("REQ_COORD_TYPE", "W");
            params.put("RES_COORD_TYPE", "W");
            params.put("ROUTE_INFO2", extraPointStr);
            params.put("RES_DATA_FORMAT", "G");

            String url = app.config.AppConstants.server("https://routes-api.example" + "/hub/api/tmap/v1/routes");
            params.toString();

            // The headers are set on the shared client just before post, so they apply to this
            // request.
            apiClient.headers = headers;
            apiClient.post("SAVE_MAP", url, params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a KML guidance Document into a GeoJSON FeatureCollection with one Feature per
     * Placemark. The DOM is serialised to text, CDATA markers are stripped so their text becomes
     * plain content, and org.json turns the XML into nested objects keyed by tag name. Transformer
     * errors are thrown to the caller.
     */
    public final JSONObject convertToGeoJson(Document mDocument) throws TransformerException {
        // Step 1: Document to XML String
        DOMSource domSource = new DOMSource(mDocument);
        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        Transformer transformer = transformerFactory.newTransformer();
        StringWriter writer = new StringWriter();
        StreamResult result = new StreamResult(writer);
        transformer.transform(domSource, result);
        // Step 2: Classify XML String into each item: from each ´<Placemark>` tag
        JSONObject geoJsonObj = new JSONObject();

        try {
            JSONObject toJson = XML.toJSONObject(writer.toString().replace("<![CDATA[", "").replace("]]>", "")); //JSONObject
            // Step 3: Biding each data into JSONObject.
            JSONObject kml = toJson.getJSONObject("kml");
            JSONObject document = kml.getJSONObject("Document");

            // The path kml → Document → Placemark must exist, and Placemark must be a JSON array.
            // If not, the JSONException is caught below and the method returns an empty object.
            JSONArray childArr = document.getJSONArray("Placemark");
            JSONArray featureCollection = new JSONArray();

            for (int i = 0; i < childArr.length(); i++) {
                JSONObject childObj = childArr.getJSONObject(i);
                // A Placemark whose nodeType is not "POINT", including one with no nodeType, is
                // treated as a LineString.
                String tmapNodeType = childObj.isNull("tmap:nodeType") ? "" : String.valueOf(childObj.get("tmap:nodeType"));

                StringBuilder coordStr = new StringBuilder();
                String geoType;

                if (tmapNodeType.equals("POINT")) {
                    geoType = "Point";

                    // Point is re-parsed from its JSON text, and only the first space-separated
                    // tuple is kept: "127.0,37.5" becomes the coordinates [127.0,37.5].
                    String pointStr = childObj.isNull("Point") ? "" : String.valueOf(childObj.get("Point"));
                    JSONObject point = new JSONObject(pointStr);

                    StringTokenizer pointTokens = new StringTokenizer(point.get("coordinates").toString(), " ");

                    coordStr.append(pointTokens.nextToken().trim());
                } else {
                    geoType = "LineString";

                    String linestringStr = childObj.isNull("LineString") ? "" : String.valueOf(childObj.get("LineString"));
                    JSONObject linestring = new JSONObject(linestringStr);

                    // Each tuple is wrapped in brackets and prefixed with a comma: "127.0,37.5
                    // 127.1,37.6" → ",[127.0,37.5],[127.1,37.6]". The leading comma is then
                    // dropped, and the outer brackets are added when the geometry is built.
                    StringTokenizer lineTokens = new StringTokenizer(linestring.get("coordinates").toString(), " ");    //스페이스로 연결된 문자열 나누기.
                    while (lineTokens.hasMoreTokens()) {
                        String temp = "[" + lineTokens.nextToken().trim() + "]";
                        coordStr.append(",").append(temp);
                    }
                    coordStr.deleteCharAt(0);  //맨 앞의 콤마 제거
                }
                JSONObject geometry = new JSONObject();
                geometry.put("type", geoType);
                geometry.put("coordinates", new JSONArray("[" + coordStr + "]"));

                // Step 4: Make it a feature and add it to the feature collection as a JSON type
                JSONObject properties = new JSONObject();
                // A missing numeric field defaults to "0" and a missing text field to "". Every
                // value is stored as a string.
                properties.put("index", childObj.isNull("tmap:index") ? "0" : String.valueOf(childObj.get("tmap:index")));
                properties.put("pointIndex", childObj.isNull("tmap:pointIndex") ? "0" : String.valueOf(childObj.get("tmap:pointIndex")));
                properties.put("name", childObj.isNull("name") ? "" : String.valueOf(childObj.get("name")));
                properties.put("description", childObj.isNull("description") ? "" : String.valueOf(childObj.get("description")));
                properties.put("nextRoadName", childObj.isNull("tmap:nextRoadName") ? "" : String.valueOf(childObj.get("tmap:nextRoadName")));
                properties.put("turnType", childObj.isNull("tmap:turnType") ? "" : String.valueOf(childObj.get("tmap:turnType")));
                properties.put("pointType", childObj.isNull("tmap:pointType") ? "" : String.valueOf(childObj.get("tmap:pointType")));

                // Only the first feature carries the Document-level totals and times; each later
                // feature carries its own distance and time.
                if (i == 0) {
                    properties.put("arrivalTime", document.isNull("tmap:arrivalTime") ? "" : String.valueOf(document.get("tmap:arrivalTime")));
                    properties.put("departureTime", document.isNull("tmap:departureTime") ? "" : String.valueOf(document.get("tmap:departureTime")));
                    properties.put("totalDistance", document.isNull("tmap:totalDistance") ? "0" : String.valueOf(document.get("tmap:totalDistance")));
                    properties.put("totalTime", document.isNull("tmap:totalTime") ? "0" : String.valueOf(document.get("tmap:totalTime")));
                    properties.put("totalFare", document.isNull("tmap:totalFare") ? "0" : String.valueOf(document.get("tmap:totalFare")));
                    properties.put("taxiFare", document.isNull("tmap:taxiFare") ? "0" : String.valueOf(document.get("tmap:taxiFare")));
                } else {
                    properties.put("distance", childObj.isNull("tmap:distance") ? "0" : String.valueOf(childObj.get("tmap:distance")));
                    properties.put("time", childObj.isNull("tmap:time") ? "0" : String.valueOf(childObj.get("tmap:time")));
                }

                JSONObject feature = new JSONObject();
                feature.put("type", "Feature");
                feature.put("geometry", geometry);
                feature.put("properties", properties);

                featureCollection.put(feature);
            }

            geoJsonObj.put("type", "FeatureCollection");
            geoJsonObj.put("features", featureCollection);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return geoJsonObj;
    }

    /**
     * A place name paired with its distance in metres, as read from tmap:distance.
     */
    public static class NamedDistance {
        public String name;
        public double distance;

        public NamedDistance(String name, double distance) {
            this.name = name;
            this.distance = distance;
        }
    }

    public void setTrackMap(boolean isTrack) {
        mapView.setEnabled(isTrack);
    }

    public void setRouteCallback(RouteCallback callback) {
        this.routeCallback = callback;
    }

    /**
     * These static accessors give the inner task classes the enclosing instance's fields.
     */
    public static String getRouteFindType(MapManager mapManager) {
        return mapManager.routeFindType;
    }

    public static Context getContext(MapManager mapManager) {
        return mapManager.context;
    }

    public static int getRedColor(MapManager mapManager) {
        return mapManager.redColor;
    }

    public static String getRequestCode(MapManager mapManager) {
        return mapManager.requestCode;
    }

    public static ArrayList getPointList(MapManager mapManager) {
        return mapManager.pointList;
    }

    /**
     * Read these after onRouteFinished(true). Until then they hold the previous cycle's text, or
     * null if no cycle has run.
     */
    public static String getDescription0() {
        return description0;
    }

    public static String getDescription1() {
        return description1;
    }

    public static String getDescription2() {
        return description2;
    }

    public static double getTotalDistance0() {
        return totalDistance0;
    }

    public static double getTotalDistance1() {
        return totalDistance1;
    }

    public static double getTotalDistance2() {
        return totalDistance2;
    }

    /**
     * Results for "CONVERT" are dropped. Any other key, such as "SAVE_MAP" from saveRoute, goes to
     * mapInfoListener, which must be a RouteRegistrationActivity.MapInfoHandler; otherwise the
     * cast throws and the exception is only printed.
     */
    @Override
    public void onSuccess(String callbackKey, Object data) {
        try {
            if (callbackKey.equals("CONVERT")) {
                data.toString();
            } else {
                ((RouteRegistrationActivity.MapInfoHandler) mapInfoListener).onRouteSaved(callbackKey, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request produces no callback, so mapInfoListener hears nothing when a save fails.
     */
    @Override
    public void onFailure(String callbackKey, Object data) {

    }

    /**
     * resumeMap, pauseMap and releaseMap pass the host's lifecycle events on to the map view.
     */
    public void resumeMap() {
        mapView.onResume();
    }

    public void pauseMap() {
        mapView.onPause();
    }

    public void releaseMap() {
        mapView.onDetachedFromWindow();
    }

    /**
     * Treats key as a marker id: it removes a marker item, not a line added with addTrafficItem.
     */
    public void removeRoute(String key) {
        mapView.removeMarkerItem(key);
    }

    public void setOnMapInfoListener(MapInfoListener mapInfoListener) {
        this.mapInfoListener = mapInfoListener;
    }

    /**
     * onRouteFinished gets true after the documents are parsed and false when processing a
     * document throws; in three-route mode more than one false can arrive in a cycle.
     * onRoutesParsed gets the places found by search.
     */
    public interface RouteCallback {
        void onRouteFinished(boolean success);

        void onRoutesParsed(ArrayList<Marker> nearStopOverList);
    }

    /**
     * Declares no methods. onSuccess casts the registered listener to the activity's handler type
     * to deliver save results.
     */
    public interface MapInfoListener {

    }

    /**
     * The callback overrides no method, so this class does nothing with what the thread finds.
     */
    public void requestRoute(String key) {
        TMapData tmapData = new TMapData();
        TMapData.RouteCallback listener = new TMapData.RouteCallback() {};

        new RouteSearchThread(tmapData, key, listener).start();
    }

    /** Keyword for the next place search. */
    public String keyword = "";

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Searches places by the keyword set with setKeyword; the places found reach the callback's
     * onRoutesParsed on the search thread.
     */
    public void search(final RouteCallback callback) {
        new RouteSearchThread(new TMapData(), keyword, new TMapData.RouteCallback() {
            @Override
            public void onFindAllPOI(ArrayList<Marker> poiList) {
                callback.onRoutesParsed(poiList);
            }
        }).start();
    }

    /** Places a searched place as start (2), end (3) or stop-over (other codes), like addMarker(MapMarker, int). */
    public void addMarker(Marker place, int requestCode) {
        MapMarker marker = new MapMarker();
        marker.id = place.id;
        marker.title = place.title;
        marker.setPoint(place.getPosition().lat, place.getPosition().lon);
        addMarker(marker, requestCode);
    }

    /** Shows only this place on the map, centred at the closest zoom. */
    public void showMarker(Marker place) {
        // Clears every marker item, start, end and stop-overs included, while startStop, endStop
        // and stopOvers keep their values.
        Marker2 markerItem = new Marker2();
        markerItem.icon = BitmapFactory.decodeResource(getResources(), R.drawable.end);
        markerItem.label = place.title;
        markerItem.title = place.title;
        markerItem.setLocation(place.getPosition());
        mapView.clearMarkerItems();
        mapView.addMarkerItem(place.id, markerItem);
        mapView.setZoom(mapView.getMaximumShownMapZoom());
        mapView.setCenterPoint(place.getPosition().lat, place.getPosition().lon);
    }

    public void zoomIn() {
        mapView.zoomIn();
    }

    public void zoomOut() {
        mapView.zoomOut();
    }


    /**
     * The code sets a role: 2 is start, 3 is end, and 4 appends a stop-over to stopOvers (calling
     * again appends again). Any other code only draws the marker. Zoom goes to maximum first, and
     * fitRouteBounds replaces it once both ends exist.
     */
    public void placeMarker(MapMarker marker, int requestCode) {

        Marker2 markerItem1 = new Marker2();
        mapView.setZoom(mapView.getMaximumShownMapZoom());

        if (requestCode == 2) {
            startStop = marker;
            markerItem1.icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.poi_dot);
            if (endStop != null) {
                fitRouteBounds();
            }
        }

        if (requestCode == 3) {
            endStop = marker;
            markerItem1.icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.poi_star);
            if (startStop != null) {
                fitRouteBounds();
            }
        }

        if (requestCode == 4) {
            viaStop = marker;
            stopOvers.add(viaStop);

            markerItem1.icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.end);
            if (startStop != null && endStop != null) {
                // 경유지가 출발지/도착지와 같으면 해당 마커를 다시 표시
                for (int i = 0; i < stopOvers.size(); i++) {
                    if (stopOvers.get(i).id.equals(startStop.id)) {
                        Marker2 markerItem = new Marker2();
                        markerItem.icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.poi_dot);
                        markerItem.label = startStop.title;
                        markerItem.title = startStop.title;
                        markerItem.displayMode = 2;
                        markerItem.setLocation(startStop.point);
                        mapView.addMarkerItem(startStop.id, markerItem);
                    }

                    if (stopOvers.get(i).id.equals(endStop.id)) {
                        Marker2 markerItem = new Marker2();
                        markerItem.icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.poi_star);
                        markerItem.label = endStop.title;
                        markerItem.title = endStop.title;
                        markerItem.displayMode = 2;
                        markerItem.setLocation(endStop.point);
                        mapView.addMarkerItem(endStop.id, markerItem);
                    }
                }
                fitRouteBounds();
            }
        }

        markerItem1.label = marker.title;
        markerItem1.title = marker.title;
        markerItem1.displayMode = 2;
        markerItem1.setLocation(marker.point);
        mapView.addMarkerItem(marker.id, markerItem1);
    }

    /**
     * Start or end with the other end already set: the current route line is removed and the view
     * is fitted to all points. Any other code draws a stop-over marker without changing startStop,
     * endStop, viaStop or stopOvers. A start or end on its own falls through to the last block and
     * is shown centred at maximum zoom.
     */
    public void addMarker(MapMarker marker, int requestCode) {

        Marker2 markerItem = new Marker2();

        // 출발지 설정
        if (requestCode == 2) {
            startStop = marker;
            markerItem.icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.poi_dot);

            if (endStop != null) {
                markerItem.label = marker.title;
                markerItem.title = marker.title;
                markerItem.displayMode = 2;
                // Removing the line keeps a route drawn for the old points from staying on the map
                // after a point changes.
                mapView.removeTrafficItem(routeKey);
                markerItem.setLocation(marker.point);
                mapView.addMarkerItem(marker.id, markerItem);
                fitRouteBounds();
                return;
            }
        }

        // 도착지 설정
        if (requestCode == 3) {
            endStop = marker;
            markerItem.icon = BitmapFactory.decodeResource(getResources(), R.drawable.poi_star);

            if (startStop != null) {
                markerItem.label = marker.title;
                markerItem.title = marker.title;
                markerItem.displayMode = 2;
                mapView.removeTrafficItem(routeKey);
                markerItem.setLocation(marker.point);
                mapView.addMarkerItem(marker.id, markerItem);
                fitRouteBounds();
                return;
            }
        }

        // 경유지 설정
        if (requestCode != 2 && requestCode != 3) {

            markerItem.icon = BitmapFactory.decodeResource(getResources(), R.drawable.end);
            markerItem.label = marker.title;
            markerItem.title = marker.title;
            markerItem.displayMode = 2;
            // fitRouteBounds needs both ends. Without them its exception is caught inside it, and
            // the view stays centred on this marker.
            mapView.removeTrafficItem(routeKey);
            markerItem.setLocation(marker.point);
            mapView.addMarkerItem(marker.id, markerItem);
            mapView.setCenterPoint(marker.point.lat, marker.point.lon);
            fitRouteBounds();
            return;
        }

        // 출발지 또는 도착지만 설정된 경우 최대 확대로 마커 위치 표시
        mapView.setZoom(mapView.getMaximumShownMapZoom());
        markerItem.label = marker.title;
        markerItem.title = marker.title;
        markerItem.displayMode = 2;
        markerItem.setLocation(marker.point);
        mapView.addMarkerItem(marker.id, markerItem);
        mapView.setCenterPoint(marker.point.lat, marker.point.lon);
    }

    /**
     * Replaces the start (2), end (3) or via point (4) with a new MapMarker copied from the
     * searched place. Markers are keyed by id, so removing the old start also removes the marker
     * of an end or via point at the same id. Those are drawn again before the new start is added.
     */
    public void setRoutePoint(Marker marker, int requestCode) {
        if (requestCode == 2) {
            // 기존 출발지 마커를 지우고, 같은 위치의 도착지/경유지 마커는 다시 표시
            if (startStop != null) {
                mapView.removeMarkerItem(startStop.id);
                if (endStop != null && endStop.id.equals(startStop.id)) {
                    addMarker(endStop, 3);
                }
                if (viaStop != null && viaStop.id.equals(startStop.id)) {
                    addMarker(viaStop, 4);
                }
            }
            startStop = new MapMarker();
            startStop.id = marker.id;
            startStop.title = marker.title;
            startStop.setPoint(marker.getPosition().lat, marker.getPosition().lon);
            addMarker(startStop, 2);
        } else if (requestCode == 3) {
            // 기존 도착지 마커를 지우고, 같은 위치의 출발지/경유지 마커는 다시 표시
            if (endStop != null) {
                mapView.removeMarkerItem(endStop.id);
                if (startStop != null && endStop.id.equals(startStop.id)) {
                    addMarker(startStop, 2);
                }
                if (viaStop != null && viaStop.id.equals(endStop.id)) {
                    addMarker(viaStop, 4);
                }
            }
            endStop = new MapMarker();
            endStop.id = marker.id;
            endStop.title = marker.title;
            endStop.setPoint(marker.getPosition().lat, marker.getPosition().lon);
            addMarker(endStop, 3);
        } else if (requestCode == 4) {
            // The new via point is drawn, then start and end are drawn again, which also refits
            // the view once both exist. This via point is not added to stopOvers.
            viaStop = new MapMarker();
            viaStop.id = marker.id;
            viaStop.title = marker.title;
            viaStop.setPoint(marker.getPosition().lat, marker.getPosition().lon);
            addMarker(viaStop, 4);
            if (startStop != null) {
                addMarker(startStop, 2);
            }
            if (endStop != null) {
                addMarker(endStop, 3);
            }
        }
    }

    /**
     * Always removes the current route line, but a stop with an empty id keeps its marker and its
     * list entry. stopOvers.remove matches by equals and removes only the first match.
     */
    public void removeStopOver(MapMarker stop) {
        mapView.removeTrafficItem(routeKey);

        if (stop.id.equals("")) {
            return;
        } else {
            mapView.removeMarkerItem(stop.id);
            stopOvers.remove(stop);
        }
    }

    /**
     * The previous via point's marker and stopOvers entry are removed first. The new via point is
     * drawn but not added to stopOvers.
     */
    public void setViaPointMarker(Marker marker) {
        if (viaStop != null) {
            removeStopOver(viaStop);
        }

        viaStop = new MapMarker();
        viaStop.id = marker.id;
        viaStop.title = marker.title;
        viaStop.setPoint(marker.getPosition().lat, marker.getPosition().lon);

        Marker2 markerItem = new Marker2();
        markerItem.icon = BitmapFactory.decodeResource(getResources(), R.drawable.end);
        markerItem.label = marker.title;
        markerItem.title = marker.title;
        markerItem.displayMode = 2;

        mapView.removeTrafficItem(routeKey);
        markerItem.setLocation(marker.getPosition());

        mapView.addMarkerItem(marker.id, markerItem);
        mapView.setCenterPoint(marker.getPosition().lat, marker.getPosition().lon);

        fitRouteBounds();

    }

    /**
     * Maps route "0", "1" and "2" to document codes and to red, orange and yellow lines. routeKey
     * becomes this route's title, so later marker edits remove this line. In one-route mode routes
     * are stored under "10", which matches no case: the line is redrawn in its existing colour and
     * searchOption is left unchanged, so saveRoute falls back to "10" while it is null.
     */
    public void applyRouteStyle(String tKey) {
        try {
            RouteStyle routeStyle = routesByKey.get(tKey);
            if (routeStyle == null) return;
            routeKey = routeStyle.title;

            switch (tKey) {   //경로 구분에 따라 요청코드와 색상코드를 설정한다.
                case "0":
                    if (routeFindType.equals("1")) {
                        searchOption = "00";
                    } else {
                        searchOption = "10";
                    }
                    routeStyle.color = redColor;
                    routeStyle.passColor = redColor;
                    break;
                case "1":
                    searchOption = "01";
                    routeStyle.color = orangeColor;
                    routeStyle.passColor = orangeColor;
                    break;
                case "2":
                    searchOption = "02";
                    routeStyle.color = yellowColor;
                    routeStyle.passColor = yellowColor;
                    break;
            }
            mapView.addTrafficItem(routeKey, routeStyle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fits the view to start, end and every stop-over, one zoom level below the fitted zoom. If
     * either end is null, the NullPointerException is caught and the view is left as it was.
     */
    public void fitRouteBounds() {
        try {
            //출발지, 경유지, 도착지가 모두 보이도록 화면 조정
            ArrayList<LatLon> routePoints = new ArrayList<>();
            LatLon start = startStop.point;
            LatLon end = endStop.point;

            if (stopOvers.size() != 0) {
                for (int i = 0; i < stopOvers.size(); i++) {
                    routePoints.add(stopOvers.get(i).point);
                }
            }
            routePoints.add(start);
            routePoints.add(end);
            MapBounds nowMapBounds = mapView.getCenterZoom(routePoints);
            mapView.setCenterPoint(nowMapBounds.latLngCenter.lat, nowMapBounds.latLngCenter.lon);
            mapView.setZoomLevel(nowMapBounds.zoom - 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts the route cycle with these stop-overs as waypoints. State is reset as in
     * reloadRoutes, stopOvers gets the given markers in order, and pointList gets their points. If
     * stopOverList is stopOvers itself, as returned by getStopOverList, the clear empties it
     * before the copy and the routes go without waypoints.
     */
    public void setStopOverList(ArrayList<MapMarker> stopOverList) {
        try {
            documentsByKey.clear();
            routesByKey.clear();
            pointList.clear();
            stopOvers.clear();
            finishedCount = 0;

            for (MapMarker mapMarker : stopOverList) {
                stopOvers.add(mapMarker);
            }

            for (int i = 0; i < stopOvers.size(); i++) {
                pointList.add(stopOvers.get(i).point);
            }

            if (routeFindType.equals("1")) {
                new RouteFetchTask().execute("0");
                new RouteFetchTask().execute("1");
                new RouteFetchTask().execute("2");
            } else {
                new RouteFetchTask().execute("10");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live list, so any change the caller makes alters stopOvers directly.
     */
    public ArrayList<MapMarker> getStopOverList() {
        return stopOvers;
    }
}
