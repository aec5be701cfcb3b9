/*
 * Stand-in for the map service the TMap SDK and the app's route hub talk to, which can't be had
 * here: a small working replacement on the backend replacement's server. It finds a path through
 * the given points (straight legs, with their great-circle length), searches places by keyword in
 * the seed's place list, names the place nearest a point, saves a registered route ("SAVE_MAP")
 * and serves its page (read.jsp?id=). Replies take the shapes the SDK's TMapData reads (KML-like
 * XML) and the app's MapManager and RouteRegistrationActivity read (JSON).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Path finding, place search, address names and saved routes of the map service. */
public class MapService {

    public static void register(BackendServer s) {
        s.data.add("savedRoutes", new JsonArray());
        s.server.createContext("/tmap/", ex -> sdk(s, ex));
        s.server.createContext("/hub/api/tmap/v1/routes", ex -> save(s, ex));
        s.server.createContext("/hub/tmap/v1/routes/read.jsp", ex -> page(s, ex));
    }

    /** The saved routes, each with ROUTE_ID, USER_ID, ROUTE_BOOKMARK_NM, ROUTE_INFO, TOTAL_DISTANCE_KM. */
    public static JsonArray routes(BackendServer s) {
        return s.data.getAsJsonArray("savedRoutes");
    }

    /** The places of the list whose name or address holds the word (case-insensitive). */
    public static JsonArray search(BackendServer s, String word) {
        JsonArray found = new JsonArray();
        String w = word.toLowerCase();
        for (JsonElement e : s.data.getAsJsonObject("transport").getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("name").getAsString().toLowerCase().contains(w) || p.get("address").getAsString().toLowerCase().contains(w)) {
                found.add(p.deepCopy());
            }
        }
        return found;
    }

    /** Great-circle distance in metres between two points (haversine, mean earth radius). */
    public static double metres(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371008.8 * Math.asin(Math.sqrt(a));
    }

    /** The SDK's REST calls under its base URL: routes, routes/prediction, pois, geo/reverseLabel. */
    static void sdk(BackendServer s, HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/tmap/".length());
        Map<String, String> query = new HashMap<>();
        BackendServer.parse(ex.getRequestURI().getRawQuery(), query);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(body);
        String text = body.toString(StandardCharsets.UTF_8);
        try {
            String xml;
            if (path.equals("routes")) {
                Map<String, String> form = new HashMap<>();
                BackendServer.parse(text, form);
                List<double[]> points = new ArrayList<>();
                List<String> names = new ArrayList<>();
                points.add(new double[]{num(form, "startY"), num(form, "startX")});
                names.add(form.getOrDefault("startName", ""));
                String pass = form.getOrDefault("passList", "");
                for (String lonLat : pass.isEmpty() ? new String[0] : pass.split("_")) {
                    String[] c = lonLat.split(",");
                    points.add(new double[]{Double.parseDouble(c[1]), Double.parseDouble(c[0])});
                    names.add(nearest(s, points.get(points.size() - 1)).get("name").getAsString());
                }
                points.add(new double[]{num(form, "endY"), num(form, "endX")});
                names.add(form.getOrDefault("endName", ""));
                xml = path(points, names);
            } else if (path.equals("routes/prediction")) {
                JsonObject info = JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("routesInfo");
                List<double[]> points = new ArrayList<>();
                List<String> names = new ArrayList<>();
                JsonObject dep = info.getAsJsonObject("departure");
                points.add(new double[]{dep.get("lat").getAsDouble(), dep.get("lon").getAsDouble()});
                names.add(dep.get("name").getAsString());
                if (info.has("wayPoints")) {
                    for (JsonElement w : info.getAsJsonObject("wayPoints").getAsJsonArray("wayPoint")) {
                        double[] p = {w.getAsJsonObject().get("lat").getAsDouble(), w.getAsJsonObject().get("lon").getAsDouble()};
                        points.add(p);
                        names.add(nearest(s, p).get("name").getAsString());
                    }
                }
                JsonObject dest = info.getAsJsonObject("destination");
                points.add(new double[]{dest.get("lat").getAsDouble(), dest.get("lon").getAsDouble()});
                names.add(dest.get("name").getAsString());
                xml = path(points, names);
            } else if (path.equals("pois")) {
                StringBuilder b = new StringBuilder("<searchPoiInfo><pois>");
                // Only searchKeyword is read here; the paging and count parameters of the TMap POI
                // search are ignored, so every matching place comes back in one reply.
                for (JsonElement e : search(s, query.getOrDefault("searchKeyword", "").trim())) {
                    JsonObject p = e.getAsJsonObject();
                    b.append("<poi><id>").append(esc(p.get("id").getAsString())).append("</id><name>")
                            .append(esc(p.get("name").getAsString())).append("</name><noorLat>").append(p.get("lat").getAsString())
                            .append("</noorLat><noorLon>").append(p.get("lon").getAsString()).append("</noorLon><address>")
                            .append(esc(p.get("address").getAsString())).append("</address></poi>");
                }
                xml = b.append("</pois></searchPoiInfo>").toString();
            } else if (path.equals("geo/reverseLabel")) {
                double[] at = {num(query, "centerLat"), num(query, "centerLon")};
                JsonObject p = nearest(s, at);
                xml = "<poiInfo><id>" + esc(p.get("id").getAsString()) + "</id><poiLat>" + p.get("lat").getAsString()
                        + "</poiLat><poiLon>" + p.get("lon").getAsString() + "</poiLon><name>" + esc(p.get("name").getAsString())
                        + "</name></poiInfo>";
            } else {
                BackendServer.plain(ex, 404, "not found", "text/plain");
                return;
            }
            BackendServer.plain(ex, 200, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml, "application/xml; charset=utf-8");
        } catch (RuntimeException e) {
            BackendServer.plain(ex, 400, "Bad Request", "text/plain");
        }
    }

    static double num(Map<String, String> form, String key) {
        return Double.parseDouble(form.get(key));
    }

    /** The listed place nearest the point (lat, lon). */
    static JsonObject nearest(BackendServer s, double[] at) {
        JsonObject best = null;
        double bestM = Double.MAX_VALUE;
        for (JsonElement e : s.data.getAsJsonObject("transport").getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            double m = metres(at[0], at[1], p.get("lat").getAsDouble(), p.get("lon").getAsDouble());
            if (m < bestM) {
                bestM = m;
                best = p;
            }
        }
        return best;
    }

    /**
     * A path through the points in order, one straight leg between each two, as the SDK's KML:
     * a point placemark at each point (S start, B1.. stop-overs, E end) and a line placemark per
     * leg named after where it heads ("X 방면"), with its great-circle length; the document's totalDistance is
     * their sum in metres.
     */
    static String path(List<double[]> points, List<String> names) {
        StringBuilder marks = new StringBuilder();
        long total = 0;
        int index = 0;
        for (int i = 0; i < points.size(); i++) {
            double[] p = points.get(i);
            String type = i == 0 ? "S" : i == points.size() - 1 ? "E" : "B" + i;
            marks.append("<Placemark><name>").append(esc(names.get(i))).append("</name><tmap:index>").append(index++)
                    .append("</tmap:index><tmap:pointIndex>").append(i).append("</tmap:pointIndex><tmap:pointType>").append(type)
                    .append("</tmap:pointType><tmap:nodeType>POINT</tmap:nodeType><Point><coordinates>").append(p[1]).append(",")
                    .append(p[0]).append("</coordinates></Point></Placemark>");
            if (i < points.size() - 1) {
                double[] q = points.get(i + 1);
                long m = Math.round(metres(p[0], p[1], q[0], q[1]));
                total += m;
                marks.append("<Placemark><name>").append(esc(names.get(i + 1) + " 방면")).append("</name><tmap:distance>")
                        .append(m).append("</tmap:distance><tmap:index>").append(index++).append("</tmap:index><tmap:lineIndex>").append(i)
                        .append("</tmap:lineIndex><tmap:nodeType>LINE</tmap:nodeType><LineString><coordinates>").append(p[1]).append(",")
                        .append(p[0]).append(" ").append(q[1]).append(",").append(q[0]).append("</coordinates></LineString></Placemark>");
            }
        }
        // totalTime here is only the summed straight-leg metres scaled at 90 per kilometre (2000 m
        // gives 180), and totalFare and taxiFare are always 0. The TMap route service works these
        // values out along the road network.
        return "<kml xmlns=\"http://www.opengis.net/kml/2.2\" xmlns:tmap=\"http://tlp.tmap.co.kr/\"><Document>"
                + "<tmap:totalDistance>" + total + "</tmap:totalDistance><tmap:totalTime>" + Math.round(total / 1000.0 * 90)
                + "</tmap:totalTime><tmap:totalFare>0</tmap:totalFare><tmap:taxiFare>0</tmap:taxiFare>" + marks + "</Document></kml>";
    }

    /**
     * The route save ("SAVE_MAP"): a JSON body with REQ_DATA (the request's points), RES_DATA (the
     * path as GeoJSON), ROUND_TRIP, ROUTE_INFO and ROUTE_INFO2. The distance is the path's
     * totalDistance, doubled for a round trip. Replies the new ROUTE_ID.
     */
    static void save(BackendServer s, HttpExchange ex) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(body);
        JsonObject out = new JsonObject();
        try {
            JsonObject in = JsonParser.parseString(body.toString(StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject req = JsonParser.parseString(in.get("REQ_DATA").getAsString()).getAsJsonObject();
            JsonObject res = JsonParser.parseString(in.get("RES_DATA").getAsString()).getAsJsonObject();
            JsonArray features = res.getAsJsonArray("features");
            double metres = features.get(0).getAsJsonObject().getAsJsonObject("properties").get("totalDistance").getAsDouble();
            boolean round = in.has("ROUND_TRIP") && "true".equals(in.get("ROUND_TRIP").getAsString());
            double km = Math.round(metres / 100.0) / 10.0 * (round ? 2 : 1);
            String id;
            synchronized (routes(s)) {
                id = "R" + (1001 + routes(s).size());
                JsonObject user = null;
                String session = BackendServer.cookie(ex, "JSESSIONID");
                if (session != null) {
                    user = s.sessions.get(session);
                }
                String info = in.has("ROUTE_INFO") ? in.get("ROUTE_INFO").getAsString() : "";
                String via = in.has("ROUTE_INFO2") ? in.get("ROUTE_INFO2").getAsString() : "";
                JsonObject route = new JsonObject();
                route.addProperty("ROUTE_ID", id);
                route.addProperty("USER_ID", user == null ? "" : user.get("USER_ID").getAsString());
                route.addProperty("ROUTE_BOOKMARK_NM", req.get("startName").getAsString() + " → " + req.get("endName").getAsString());
                route.addProperty("ROUTE_INFO", via.isEmpty() ? info : via);
                route.addProperty("TOTAL_DISTANCE_KM", String.valueOf(km));
                route.addProperty("ROUND_TRIP", round ? "true" : "false");
                route.add("REQ_DATA", req);
                route.add("RES_DATA", res);
                routes(s).add(route);
            }
            out.addProperty("RSLT_CD", "0000");
            out.addProperty("ROUTE_ID", id);
        } catch (RuntimeException e) {
            out.addProperty("RSLT_CD", "9999");
            out.addProperty("RSLT_MSG", "The route request or its path is missing.");
        }
        BackendServer.plain(ex, 200, out.toString(), "application/json; charset=utf-8");
    }

    /** The page of a saved route: its description, distance and the path drawn as a line. */
    static void page(BackendServer s, HttpExchange ex) throws IOException {
        Map<String, String> query = new HashMap<>();
        BackendServer.parse(ex.getRequestURI().getRawQuery(), query);
        JsonObject route = null;
        for (JsonElement e : routes(s)) {
            if (e.getAsJsonObject().get("ROUTE_ID").getAsString().equals(query.get("id"))) {
                route = e.getAsJsonObject();
            }
        }
        if (route == null) {
            Account.html(ex, 404, "Route not found", "<p>No route " + esc(String.valueOf(query.get("id"))) + "</p>");
            return;
        }
        List<double[]> line = new ArrayList<>();
        for (JsonElement f : route.getAsJsonObject("RES_DATA").getAsJsonArray("features")) {
            JsonObject g = f.getAsJsonObject().getAsJsonObject("geometry");
            if ("LineString".equals(g.get("type").getAsString())) {
                for (JsonElement c : g.getAsJsonArray("coordinates")) {
                    line.add(new double[]{c.getAsJsonArray().get(1).getAsDouble(), c.getAsJsonArray().get(0).getAsDouble()});
                }
            }
        }
        double minLat = 90, maxLat = -90, minLon = 180, maxLon = -180;
        for (double[] p : line) {
            minLat = Math.min(minLat, p[0]);
            maxLat = Math.max(maxLat, p[0]);
            minLon = Math.min(minLon, p[1]);
            maxLon = Math.max(maxLon, p[1]);
        }
        double span = Math.max(Math.max(maxLat - minLat, maxLon - minLon), 1e-6);
        StringBuilder pts = new StringBuilder();
        for (double[] p : line) {
            pts.append(Math.round(10 + (p[1] - minLon) / span * 280)).append(",").append(Math.round(290 - (p[0] - minLat) / span * 280)).append(" ");
        }
        Account.html(ex, 200, esc(route.get("ROUTE_BOOKMARK_NM").getAsString()),
                "<p>" + esc(route.get("ROUTE_INFO").getAsString()) + "</p><p>" + route.get("TOTAL_DISTANCE_KM").getAsString() + " km"
                        + ("true".equals(route.get("ROUND_TRIP").getAsString()) ? " (round trip)" : "") + "</p>"
                        + "<svg width=\"300\" height=\"300\" style=\"background:#eef\"><polyline fill=\"none\" stroke=\"#d00000\" stroke-width=\"4\" points=\""
                        + pts + "\"/></svg>");
    }

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
