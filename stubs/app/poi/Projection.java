/* Stand-in for a missing part of the TMap map SDK (a renderer-side library): see the class comment. */
package app.poi;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the TMap SDK's projection and app-key state (the SDK ships as a jar; only part of it
 * was decompiled into com.skt.Tmap). It holds the process-wide key settings the SDK reads and does
 * the spherical Web Mercator arithmetic between WGS84 degrees and tile coordinates: one tile is one
 * unit, x grows east and y grows south, so zoom z spans 2^z tiles on each axis.
 */
public class Projection {

    /** Key sent with the SDK's requests (set by TMapView.setSKTMapApiKey or from AppKeyStore). */
    public static String appKey = "";
    /** True once the key is known to be valid; traffic and key checks are skipped until then. */
    public static boolean appKeyOk = false;
    /** OP builds send the key as appKey, Pickat builds as bizAppId. */
    public static boolean useAppKey = false;
    public static boolean useBizAppId = false;
    /** Set once the first TMapView has loaded the SDK configuration. */
    public static boolean initialized = false;
    /** Set once a tile source exists; TMapRenderer draws no tiles before that. */
    public static boolean ready = false;
    /** Upper bound of tiles kept for one frame, chosen by TMapView from the device. */
    public static int renderLimit = 200;
    public static Context context = null;
    /** The "APP_KEY" preferences with the last key, its date and the day's request count. */
    public static SharedPreferences prefs = null;

    public static final double MAX_LATITUDE = 85.05112878;

    /**
     * Records a key the server accepted: it is stored for today with the request count reset, and
     * AppKeyStore remembers it as issued so later starts skip the check.
     */
    public static void clearAppKeyState() {
        appKeyOk = true;
        if (context == null) {
            return;
        }
        if (prefs == null) {
            prefs = context.getSharedPreferences("APP_KEY", 0);
        }
        prefs.edit().putString("appKey", appKey)
                .putString("appKeyDate", new SimpleDateFormat("yyyyMMdd").format(new Date()))
                .putString("appKeyCount", "0").apply();
        AppKeyStore store = AppKeyStore.getInstance(context.getApplicationContext());
        store.setKey(appKey);
        store.setIssued(true);
    }

    public double lonToTileX(double zoom, double longitude) {
        return (longitude + 180.0) / 360.0 * Math.pow(2.0, zoom);
    }

    public double latToTileY(double zoom, double latitude) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        double mercator = Math.log(Math.tan(lat) + 1.0 / Math.cos(lat));
        return (1.0 - mercator / Math.PI) / 2.0 * Math.pow(2.0, zoom);
    }

    public double tileXToLon(double zoom, double tileX) {
        return tileX / Math.pow(2.0, zoom) * 360.0 - 180.0;
    }

    public double tileYToLat(double zoom, double tileY) {
        double n = Math.PI - 2.0 * Math.PI * tileY / Math.pow(2.0, zoom);
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    /** Wraps a longitude into -180..180. */
    public static double normalizeLongitude(int zoom, double longitude) {
        double lon = (longitude + 180.0) % 360.0;
        if (lon < 0) {
            lon += 360.0;
        }
        return lon - 180.0;
    }

    /** Clamps a latitude to the range Web Mercator can show. */
    public static double normalizeLatitude(int zoom, double latitude) {
        return Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
    }

    /** Great-circle distance in metres (haversine on the WGS84 mean radius). */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371008.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
