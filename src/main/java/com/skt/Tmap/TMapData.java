/*
 * Wraps HTTP calls to a routing and geocoding service: app key authentication, car or pedestrian
 * route search, time-based route prediction and lookup of labels near a point. Every request URL
 * starts with baseUrl. openGetDocument and openDocument then add appKey or bizAppId according to
 * the Projection flags and hand the connection to KeyboardUtil, which parses an XML Document.
 * Route results are read from Placemark elements into a RouteStyle, and the writeJson methods
 * build the prediction request body as JSON. requestAppKey and requestReverseLabel run on their
 * own threads and call their callbacks from those threads.
 */
package com.skt.Tmap;

import android.util.Log;

import app.poi.AddressParts;
import app.poi.AppKeyStore;
import app.poi.LatLon;
import app.poi.Marker;
import app.poi.Projection;
import app.poi.RouteStyle;
import app.util.KeyboardUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TMapData {

    public static String apiUrl;
    /**
     * Prefix of every request URL. Paths such as "auth/android" and "routes?version=1" are
     * appended with no separator, so the value must end with a slash.
     */
    public static String baseUrl;

    static {
        new LinkedHashMap<>();
    }

    /**
     * Checks the app key on a new thread. The network is used only when neither AppKeyStore nor
     * the daily counter in SharedPreferences lets the stored key be reused. The callback runs on
     * that worker thread, so UI work must be posted back by the caller.
     */
    public static void requestAppKey(final TMapData.AppKeyCallback callback) {
        Thread thread = new Thread() {
            public void run() {
                // Stays true when the key can be reused without a request. It is set to false to
                // force the server check below.
                boolean isValed = true;
                StringBuilder urlBuf = new StringBuilder();
                // With neither key mode enabled there is nothing to check, so the thread ends
                // without calling the callback.
                if (!Projection.useAppKey && !Projection.useBizAppId) {
                    return;
                }

                urlBuf.append(TMapData.baseUrl).append("auth/android?format=json&appKey=").append(Projection.appKey);
                long now = System.currentTimeMillis();

                try {
                    if (AppKeyStore.getInstance(Projection.context.getApplicationContext()).isValid()) {
                        Projection.appKeyOk = true;
                        Projection.appKey = AppKeyStore.getInstance(Projection.context.getApplicationContext()).getKey();
                    } else {
                        if (Projection.prefs == null) {
                            Projection.prefs = Projection.context.getSharedPreferences("APP_KEY", 0);
                        }

                        String key = Projection.prefs.getString("appKey", "");
                        String kdate = Projection.prefs.getString("appKeyDate", "");
                        String kcount = Projection.prefs.getString("appKeyCount", "");
                        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
                        // more than 20 attempts today: reuse the stored key instead of asking the server
                        if (kdate.equals(df.format(now)) && (kcount != null && kcount.length() > 0 ? Integer.parseInt(kcount) : 0) > 20) {
                            try {
                                Projection.appKeyOk = true;
                                AppKeyStore.getInstance(Projection.context.getApplicationContext()).setIssued(true);
                                AppKeyStore.getInstance(Projection.context.getApplicationContext()).setKey(key);
                            } catch (Exception e) {
                            }
                        } else {
                            isValed = false;
                        }
                    }
                } catch (Exception e) {
                    isValed = false;
                }

                if (isValed) {
                    return;
                }

                HttpURLConnection conn = null;

                String msg;
                try {
                    URL url = new URL(urlBuf.toString());
                    conn = (HttpURLConnection)url.openConnection();
                    conn.setRequestMethod("GET");
                    int code = conn.getResponseCode();
                    // HTTP 200 is reported through onFail with the fixed text "OK". Callers must
                    // tell success apart by that message.
                    if (code == 200) {
                        callback.onFail("OK");
                        Projection.clearAppKeyState();
                    } else {
                        // On other status codes the error body is read in full and joined without
                        // line breaks, so a multi-line JSON body still parses.
                        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getErrorStream()));
                        StringBuffer sb = new StringBuffer();

                        do {
                            String line = br.readLine();
                            if (line == null) {
                                break;
                            }

                            sb.append(line);
                        } while(true);

                        br.close();
                        String message = null;

                        try {
                            // Expects a body shaped like {"error":{"message":...}}. If parsing
                            // fails or the message is empty, a fixed Korean failure text is used
                            // instead.
                            JSONObject jsonObj = new JSONObject(sb.toString());
                            message = jsonObj.getJSONObject("error").getString("message");
                        } catch (Exception e) {
                        }

                        if (message == null || message.equals("")) {
                            message = "ApiKey 인증에 실패 했습니다.";
                        }

                        callback.onFail(message);
                    }

                    // Returning inside try still runs the finally block, so the connection is
                    // disconnected on every path.
                    return;
                } catch (Exception e) {
                    // A network or URL exception passes its own message, which may be null, to
                    // onFail.
                    msg = e.getMessage();
                    callback.onFail(msg);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        };
        thread.start();
    }

    /**
     * Builds a JSON prediction request and posts it, returning the parsed XML Document or null.
     * The request has the shape {"routesInfo":{departure, destination, predictionType,
     * predictionTime, wayPoints?, searchOption}}.
     */
    public Document findTimeMachinePath(HashMap<String, String> hashMap, Date date, ArrayList<LatLon> latLons, String searchOption) {
        StringBuilder url = new StringBuilder();
        url.append(baseUrl).append("routes/prediction?version=1");
        String format = "&reqCoordType=WGS84GEO&resCoordType=WGS84GEO&format=xml";
        url.append(format).append("&callback=").append("application/xml");
        String rStName = null;
        String rStlat = null;
        String rStlon = null;
        String rGoName = null;
        String rGolat = null;
        String rGolon = null;
        String type = null;
        // Keys are matched with contains, not equality, and the branches are tried in order. A key
        // such as "myrStlat" still fills rStlat. A missing key leaves its field null, and that
        // null goes into the JSON.
        Iterator iterator = hashMap.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry<String, String> entry = (Entry)iterator.next();
            if (entry.getKey().contains("rStName")) {
                rStName = (String)entry.getValue();
            } else if (entry.getKey().contains("rStlat")) {
                rStlat = (String)entry.getValue();
            } else if (entry.getKey().contains("rStlon")) {
                rStlon = (String)entry.getValue();
            } else if (entry.getKey().contains("rGoName")) {
                rGoName = (String)entry.getValue();
            } else if (entry.getKey().contains("rGolat")) {
                rGolat = (String)entry.getValue();
            } else if (entry.getKey().contains("rGolon")) {
                rGolon = (String)entry.getValue();
            } else if (entry.getKey().contains("type")) {
                type = (String)entry.getValue();
            }
        }

        JSONStringer requestData = null;

        try {
            // requestMap is a HashMap, so its top-level keys have no fixed order. The departure
            // and destination maps are LinkedHashMaps and keep name, lat, lon order.
            Map<String, Object> requestMap = new HashMap();
            Map<String, String> deteMap = new LinkedHashMap();
            deteMap.put("name", rStName);
            deteMap.put("lat", rStlat);
            deteMap.put("lon", rStlon);
            Map<String, String> destinationMap = new LinkedHashMap();
            destinationMap.put("name", rGoName);
            destinationMap.put("lat", rGolat);
            destinationMap.put("lon", rGolon);
            requestMap.put("departure", deteMap);
            requestMap.put("destination", destinationMap);
            requestMap.put("predictionType", type);
            // Locale.US keeps the digits ASCII. Z writes the numeric offset, for example +0900,
            // with no colon.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
            String dateF = simpleDateFormat.format(date);
            requestMap.put("predictionTime", dateF);
            // Way points are added only when the list is non-empty. Each becomes
            // {"lon":..,"lat":..} under wayPoints.wayPoint. A JSONObject is neither Map,
            // Collection nor array, so writeJson passes it to stringer.value whole.
            if (latLons != null && latLons.size() > 0) {
                JSONObject wayPoints = new JSONObject();
                JSONArray jSONArray = new JSONArray();

                for(int i = 0; i < latLons.size(); ++i) {
                    JSONObject wpobj = new JSONObject();
                    wpobj.put("lon", latLons.get(i).lon);
                    wpobj.put("lat", latLons.get(i).lat);
                    jSONArray.put(wpobj);
                }

                wayPoints.put("wayPoint", jSONArray);
                requestMap.put("wayPoints", wayPoints);
            }

            requestMap.put("searchOption", searchOption);
            // The outer object and the "routesInfo" key are written here. writeJson fills in the
            // value, and endObject closes the outer object.
            requestData = new JSONStringer();
            requestData.object();
            requestData.key("routesInfo");
            this.writeJson(requestMap, requestData);
            requestData.endObject();
        } catch (JSONException e) {
            // A serialisation failure returns null without making a request.
            return null;
        }

        return openDocument("findTimeMachineCarPath", url.toString(), requestData.toString(), true);
    }

    /**
     * Requests a car or pedestrian route as form data. Placemarks whose pointType marks a pass
     * point go into passPoints, and the line geometry of every placemark with a lineIndex goes
     * into points, in document order. If no document comes back, an empty RouteStyle is returned.
     */
    public RouteStyle findRoute(TMapData.TMapPathType tmapPathType, LatLon latLon, LatLon endPos, ArrayList<LatLon> latLons, int searchOption) throws IOException, javax.xml.parsers.ParserConfigurationException, org.xml.sax.SAXException {
        RouteStyle polyline = new RouteStyle();
        StringBuilder url = new StringBuilder();
        url.append(baseUrl);
        // The path type picks the endpoint. A null type appends no path, so the request goes to
        // baseUrl alone.
        if (TMapData.TMapPathType.CAR_PATH == tmapPathType) {
            String path = "routes?version=1";
            url.append(path);
        } else if (TMapData.TMapPathType.PEDESTRIAN_PATH == tmapPathType) {
            String path = "routes/pedestrian?version=1";
            url.append(path);
        }

        StringBuilder reqdata = new StringBuilder();
        String format = "reqCoordType=WGS84GEO&resCoordType=WGS84GEO&format=xml";
        reqdata.append(format);
        // Latitude is sent as Y and longitude as X for both ends.
        reqdata.append("&startY=").append(latLon.lat);
        reqdata.append("&startX=").append(latLon.lon);
        reqdata.append("&endY=").append(endPos.lat);
        reqdata.append("&endX=").append(endPos.lon);
        // Fixed Korean labels for the start and end names are URL-encoded as UTF-8 before they are
        // appended.
        String reqStr1 = "출발지";
        reqStr1 = URLEncoder.encode(reqStr1, "UTF-8");
        reqdata.append("&startName=").append(reqStr1);
        String reqStr = "도착지";
        reqStr = URLEncoder.encode(reqStr, "UTF-8");
        reqdata.append("&endName=").append(reqStr);
        reqdata.append("&searchOption=").append(searchOption);
        if (latLons != null && latLons.size() > 0) {
            String passlist = "";

            // Joins the points as "lon,lat" separated by "_", with no trailing separator. For
            // example, (lat 37.5, lon 127.0) and (lat 37.6, lon 127.1) give
            // "127.0,37.5_127.1,37.6", which is then URL-encoded so each comma becomes %2C.
            for(int i = 0; i < latLons.size(); ++i) {
                String wp = latLons.get(i).lon + "," + latLons.get(i).lat;
                if (i != latLons.size() - 1) {
                    wp = wp + "_";
                }

                passlist = passlist + wp;
            }

            reqdata.append("&passList=").append(URLEncoder.encode(passlist, "UTF-8"));
        }

        // isJson false means the body is sent as the form string built above.
        Document document = openDocument("findPathDataWithType", url.toString(), reqdata.toString(), false);
        if (document != null) {
            NodeList placeMarks = document.getElementsByTagName("Placemark");

            for(int i = 0; i < placeMarks.getLength(); ++i) {
                Element placeMark = (Element)placeMarks.item(i);
                String pointType = KeyboardUtil.getElementText(placeMark, "tmap:pointType");
                String coordinateBlock;
                String[] coordinates;
                if (pointType != null) {
                    LatLon latlon;
                    // For car routes, pass points are placemarks whose pointType starts with "B".
                    // For pedestrian routes they start with "PP". Other point types add nothing to
                    // passPoints.
                    if (TMapData.TMapPathType.CAR_PATH == tmapPathType && pointType.matches("B.*")) {
                        coordinateBlock = KeyboardUtil.getElementText(placeMark, "coordinates");
                        if (coordinateBlock != null) {
                            try {
                                // A point reads as "lon,lat", so index 1 is the latitude. A
                                // malformed point is skipped by the empty catch.
                                coordinates = coordinateBlock.split(",");
                                latlon = new LatLon(Double.parseDouble(coordinates[1]), Double.parseDouble(coordinates[0]));
                                polyline.passPoints.add(latlon);
                            } catch (Exception e) {
                            }
                        }
                    } else if (TMapData.TMapPathType.PEDESTRIAN_PATH == tmapPathType && pointType.matches("PP.*")) {
                        coordinateBlock = KeyboardUtil.getElementText(placeMark, "coordinates");
                        if (coordinateBlock != null) {
                            try {
                                coordinates = coordinateBlock.split(",");
                                latlon = new LatLon(Double.parseDouble(coordinates[1]), Double.parseDouble(coordinates[0]));
                                polyline.passPoints.add(latlon);
                            } catch (Exception e) {
                            }
                        }
                    }
                }

                // Only line placemarks carry lineIndex. Their coordinates are space-separated
                // "lon,lat" pairs; for example, "127.0,37.5 127.1,37.6" adds two points. A bad
                // pair is skipped and the rest are still read.
                String lineIndex = KeyboardUtil.getElementText(placeMark, "tmap:lineIndex");
                if (lineIndex != null) {
                    coordinateBlock = KeyboardUtil.getElementText(placeMark, "coordinates");
                    if (coordinateBlock != null) {
                        String coordinateBlocks[] = coordinateBlock.split(" ");

                        for(int j = 0; j < coordinateBlocks.length; ++j) {
                            try {
                                coordinates = coordinateBlocks[j].split(",");
                                LatLon latlon = new LatLon(Double.parseDouble(coordinates[1]), Double.parseDouble(coordinates[0]));
                                polyline.points.add(latlon);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }

        return polyline;
    }

    /**
     * Writes any value as JSON by type. Collections and Maps recurse through writeJsonArray and
     * writeJsonObject. Primitive arrays are expanded element by element, object arrays recurse per
     * element, and anything else, including null, goes to stringer.value.
     */
    public final void writeJson(Object value, JSONStringer stringer) throws JSONException {
        if (value == null) {
            value = null;
        } else if (value instanceof Collection) {
            this.writeJsonArray((Collection)value, stringer);
            return;
        } else if (value instanceof Map) {
            this.writeJsonObject((Map)value, stringer);
            return;
        } else if (value.getClass().isArray()) {
            // A primitive array with no matching branch below, such as long[], is written as an
            // empty array.
            if (value.getClass().getComponentType().isPrimitive()) {
                stringer.array();
                if (value instanceof byte[]) {
                    byte[] array = (byte[])value;
                    int length = array.length;

                    for(int index = 0; index < length; ++index) {
                        byte b = array[index];
                        stringer.value(b);
                    }
                } else if (value instanceof short[]) {
                    short[] array = (short[])value;
                    int length = array.length;

                    for(int index = 0; index < length; ++index) {
                        short s = array[index];
                        stringer.value(s);
                    }
                } else if (value instanceof int[]) {
                    int[] array = (int[])value;
                    int length = array.length;

                    for(int index = 0; index < length; ++index) {
                        int i = array[index];
                        stringer.value(i);
                    }
                } else if (value instanceof float[]) {
                    float[] array = (float[])value;
                    int length = array.length;

                    for(int index = 0; index < length; ++index) {
                        // Each float is widened to double before writing.
                        float f = array[index];
                        stringer.value((double)f);
                    }
                } else if (value instanceof double[]) {
                    double[] array = (double[])value;
                    int length = array.length;

                    for(int index = 0; index < length; ++index) {
                        double d = array[index];
                        stringer.value(d);
                    }
                } else if (value instanceof char[]) {
                    char[] array = (char[])value;
                    int length = array.length;

                    for(int index = 0; index < length; ++index) {
                        char c = array[index];
                        stringer.value(c);
                    }
                } else if (value instanceof boolean[]) {
                    boolean[] array = (boolean[])value;
                    int length = array.length;

                    for(int index = 0; index < length; ++index) {
                        boolean b = array[index];
                        stringer.value(b);
                    }
                }

                stringer.endArray();
                return;
            }

            // Non-primitive arrays are cast to Object[] so that each element goes back through
            // writeJson.
            this.writeJsonArray((Object[])value, stringer);
            return;
        }

        stringer.value(value);
    }

    /**
     * Writes the elements in the collection's iteration order, each through writeJson, so nested
     * maps and lists recurse.
     */
    public final void writeJsonArray(Collection<?> collection, JSONStringer stringer) throws JSONException {
        stringer.array();
        Iterator iterator = collection.iterator();

        while(iterator.hasNext()) {
            Object value = iterator.next();
            this.writeJson(value, stringer);
        }

        stringer.endArray();
    }

    /**
     * Keys are converted with String.valueOf, so a null key becomes "null". Values recurse through
     * writeJson, and the order follows the map's iteration order.
     */
    public final void writeJsonObject(Map<?, ?> map, JSONStringer stringer) throws JSONException {
        stringer.object();
        Iterator iterator = map.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry<?, ?> entry = (Entry)iterator.next();
            stringer.key(String.valueOf(entry.getKey()));
            this.writeJson(entry.getValue(), stringer);
        }

        stringer.endObject();
    }

    /**
     * Array counterpart of the Collection overload, with the same recursion through writeJson.
     */
    public final void writeJsonArray(Object[] array, JSONStringer stringer) throws JSONException {
        stringer.array();
        Object[] items = array;
        int length = array.length;

        for(int index = 0; index < length; ++index) {
            Object value = items[index];
            this.writeJson(value, stringer);
        }

        stringer.endArray();
    }

    /**
     * Performs a GET and parses the XML response. It returns null when the connection can't be set
     * up or the response yields no document. Runtime exceptions are rethrown, while checked ones
     * become a null connection.
     */
    public static Document openGetDocument(String _apiUrl, String cacheId) {
        Document document = null;
        URLConnection connection;

        try {
            // In appKey mode the key goes both in the query and in an "appKey" request header. In
            // bizAppId mode it goes in the query only, using the same Projection.appKey value.
            if (Projection.useAppKey) {
                _apiUrl = _apiUrl + "&appKey=" + Projection.appKey;
            } else if (Projection.useBizAppId) {
                _apiUrl = _apiUrl + "&bizAppId=" + Projection.appKey;
            }

            connection = new URL(_apiUrl).openConnection();
            // Both timeouts are 35 seconds, so a call can block its thread for up to 70 seconds.
            connection.setConnectTimeout(35000);
            connection.setReadTimeout(35000);
            if (Projection.useAppKey) {
                connection.setRequestProperty("appKey", Projection.appKey);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            connection = null;
        }

        try {
            HttpURLConnection httpConnection = (HttpURLConnection)connection;
            if (connection != null) {
                document = KeyboardUtil.parseXmlResponse(connection);
                // Logs only when parsing gave nothing and the status is not 200. The Unauthorized
                // and Bad Request reason phrases are replaced with fixed Korean messages under the
                // tag "SKT".
                if (document == null && httpConnection.getResponseCode() != 200) {
                    String msg = httpConnection.getResponseMessage();
                    if (httpConnection.getResponseMessage().equals("Unauthorized")) {
                        msg = "유효하지 않은 API Key 입니다.";
                    } else if (httpConnection.getResponseMessage().equals("Bad Request")) {
                        msg = "요청 데이터 오류입니다.";
                    }

                    Log.w("SKT", msg);
                }
            }
        } catch (IOException e) {
        }

        return document;
    }

    /**
     * POST counterpart of openGetDocument. The key mode picks between the secure connection with
     * appKey or bizAppId added to the query and the plain connection without a key. isJson is
     * passed through to tell KeyboardUtil how to send reqJson.
     */
    public static Document openDocument(String cacheId, String _apiUrl, String reqJson, boolean isJson) {
        Document document = null;
        HttpURLConnection connection = null;

        try {
            if (Projection.useAppKey) {
                connection = KeyboardUtil.openSecurePostConnection(_apiUrl + "&appKey=" + Projection.appKey, reqJson, isJson);
            } else if (Projection.useBizAppId) {
                connection = KeyboardUtil.openSecurePostConnection(_apiUrl + "&bizAppId=" + Projection.appKey, reqJson, isJson);
            } else {
                connection = KeyboardUtil.openPostConnection(_apiUrl, reqJson, isJson);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
        }

        if (connection != null) {
            try {
                document = KeyboardUtil.parseXmlResponse(connection);
                if (document == null && connection.getResponseCode() != 200) {
                    String msg = connection.getResponseMessage();
                    if (connection.getResponseMessage().equals("Unauthorized")) {
                        msg = "유효하지 않은 API Key 입니다.";
                    } else if (connection.getResponseMessage().equals("Bad Request")) {
                        msg = "요청 데이터 오류입니다.";
                    }

                    Log.w("SKT", msg);
                }
            } catch (IOException e) {
            }
        }

        return document;
    }

    /**
     * Looks up a label near a point on a new thread. The zoom is clamped into 15 to 19, so 12
     * becomes 15, 21 becomes 19 and 17 is kept.
     */
    public static void requestReverseLabel(final LatLon latLon, final int zoom, final ReverseLabelCallback callback) {
        Thread thread = new Thread() {
            public void run() {
                AddressParts addr = new AddressParts();
                StringBuilder sb = new StringBuilder();
                int reqLevel = zoom;
                if (reqLevel < 15) {
                    reqLevel = 15;
                } else if (reqLevel > 19) {
                    reqLevel = 19;
                }

                try {
                    sb.append(TMapData.baseUrl);
                    String path = "geo/reverseLabel?version=1&format=xml&reqCoordType=WGS84GEO&resCoordType=WGS84GEO&bizAppId=1";
                    sb.append(path);
                    String centerLat = "&centerLat=" + latLon.lat;
                    sb.append(centerLat);
                    String centerLon = "&centerLon=" + latLon.lon;
                    sb.append(centerLon);
                    String level = "&reqLevel=" + reqLevel;
                    sb.append(level);
                    // The request is a GET through openGetDocument, so the same key query
                    // parameters and timeouts apply.
                    Document document = TMapData.openGetDocument(sb.toString(), "findReverseLabel");
                    if (document != null) {
                        NodeList poiInfos = document.getElementsByTagName("poiInfo");

                        // Every poiInfo overwrites the same AddressParts, so only the last
                        // element's values reach the callback.
                        for(int i = 0; i < poiInfos.getLength(); ++i) {
                            Element poiInfo = (Element)poiInfos.item(i);
                            addr.upperAddr = KeyboardUtil.getElementText(poiInfo, "id");
                            addr.middleAddr = KeyboardUtil.getElementText(poiInfo, "poiLat");
                            addr.lowerAddr = KeyboardUtil.getElementText(poiInfo, "poiLon");
                            addr.detailAddr = KeyboardUtil.getElementText(poiInfo, "name");
                        }
                    }

                    // The callback also fires with an empty AddressParts when no document came
                    // back. It is skipped only when an exception is thrown, which is silently
                    // ignored.
                    callback.onReverseLabel(addr);
                } catch (Exception e) {
                }

            }
        };
        thread.start();
    }

    public interface ReverseLabelCallback {
        /**
         * Called on the worker thread that did the lookup.
         */
        void onReverseLabel(AddressParts addr);
    }

    public interface PredictionCallback {
    }

    public interface RouteCallback {
        /** Places found by a keyword search (RouteSearchThread). */
        default void onFindAllPOI(ArrayList<Marker> poiList) {
        }
    }

    public interface TrafficCallback {
        /**
         * Receives a list of RouteStyle results.
         */
        void onResult(ArrayList<RouteStyle> list);
    }

    public interface AppKeyCallback {
        /**
         * Receives both failures and the "OK" sent after a successful server check.
         */
        void onFail(String message);
    }

    /**
     * Chooses the route endpoint and the pointType prefix that marks pass points.
     */
    public static enum TMapPathType {
        CAR_PATH,
        PEDESTRIAN_PATH;

        private TMapPathType() {
        }
    }
}
