/* Stand-in for a missing part of the TMap map SDK (a renderer-side library): see the class comment. */
package app.poi;

/**
 * Stand-in for the TMap SDK's tile source: zoom range, tile size and axis direction of the map
 * tiles, the projection that places them, and where their images come from. The tile address is
 * the SDK configuration's tileUrl; without one the source has level 0 and the renderer draws an
 * empty map (no tiles, no network).
 */
public class TileSource {

    /** Tile address template from the SDK configuration; {z}, {x} and {y} are filled in. */
    public static String tileUrl = null;
    public static TileSource current = null;

    /** 1 when tiles can be fetched, 0 when there is no tile address. */
    public int level = 0;
    public int minZoom = 6;
    public int maxZoom = 19;
    /** Pixel size of one source tile image. */
    public int tileSize = 512;
    /** Positive: tile y grows downwards like screen y. */
    public int yDirection = 1;
    /** Negative when the x axis of the tiles is mirrored. */
    public float scaleY = 1;
    public Projection projection = new Projection();

    public static void setTileUrl(String url) {
        if (url == null ? tileUrl != null : !url.equals(tileUrl)) {
            current = null;
        }
        tileUrl = url;
    }

    /** The source for the current tile address, made once per address. */
    public static synchronized TileSource getMapSource() {
        if (current == null) {
            current = new TileSource();
            current.level = (tileUrl == null || tileUrl.length() == 0) ? 0 : 1;
            Projection.ready = true;
        }
        return current;
    }

    /** Address of one tile; y counts from the south edge as in the renderer's cache keys. */
    public String getTileUrl(int x, int y, int zoom) {
        if (tileUrl == null || tileUrl.length() == 0) {
            return null;
        }
        if (tileUrl.contains("{z}")) {
            return tileUrl.replace("{z}", String.valueOf(zoom)).replace("{x}", String.valueOf(x))
                    .replace("{y}", String.valueOf(y));
        }
        return tileUrl + (tileUrl.endsWith("/") ? "" : "/") + zoom + "/" + x + "/" + y + ".png";
    }
}
