/* Stand-in for a missing part of the TMap map SDK (a renderer-side library): see the class comment. */
package app.poi;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.skt.Tmap.MapTileDownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the TMap SDK's tile cache: tile bitmaps kept in memory (LRU) and as PNG files in
 * the app's cache folder, keyed "zoom_x_y.png" like TMapRenderer's keys. A tile not held is read
 * from disk or, when the source has a tile address, requested through MapTileDownloader; the
 * renderer stores the result when its callback arrives.
 */
public class TileCache {

    public Context context;
    public MapTileDownloader downloader;
    public File folder;
    public LruCache<String, Bitmap> memory;
    /** Most tiles one frame needs; the memory cache keeps at least this many. */
    public int maxConcurrent = 2;
    /** Tiles the current frame still waits for. */
    public int pending = 0;
    /** Rotation handling of the tile layer (set by TMapView's compass mode). */
    public int defaultRotationMode = 0;
    public int rotationMode = 0;

    public TileCache(Context context, String name, MapTileDownloader downloader) {
        this.context = context;
        this.downloader = downloader;
        this.folder = new File(context.getCacheDir(), "tmap_tiles_" + name);
        this.memory = new LruCache<String, Bitmap>(48);
    }

    public String buildKey(TileSource source, int x, int y, int zoom) {
        return zoom + "_" + x + "_" + y + ".png";
    }

    public Bitmap getFromMemory(String key) {
        return memory.get(key);
    }

    public void putTile(String key, Bitmap bitmap) {
        if (memory.maxSize() < maxConcurrent * 2) {
            memory.resize(maxConcurrent * 2);
        }
        memory.put(key, bitmap);
    }

    /** Looks the tile up and starts loading it when missing; null until it has arrived. */
    public Bitmap fetchTile(Object unused, TileSource source, int x, int y, int zoom, boolean download) {
        return fetchTile(unused, source, x, y, zoom, download, false, true);
    }

    /**
     * As above; with readNow a tile found on disk is decoded on the calling thread and returned,
     * and notify says whether the renderer's callback hears of the result.
     */
    public Bitmap fetchTile(Object unused, TileSource source, int x, int y, int zoom, boolean download,
            boolean readNow, boolean notify) {
        String key = buildKey(source, x, y, zoom);
        Bitmap bitmap = memory.get(key);
        if (bitmap != null || downloader == null) {
            return bitmap;
        }
        File file = new File(folder, key);
        if (file.exists()) {
            if (readNow) {
                bitmap = android.graphics.BitmapFactory.decodeFile(file.getPath());
                if (bitmap != null) {
                    memory.put(key, bitmap);
                }
                return bitmap;
            }
            MapTileDownloader.TileRequest request = downloader.new TileRequest(file.getPath(), null, y, x, zoom, source, 0);
            request.filePath = file.getPath();
            request.notifyCallbacks = notify;
            downloader.enqueueFile(request);
            return null;
        }
        String url = source == null ? null : source.getTileUrl(x, y, zoom);
        if (download && url != null) {
            MapTileDownloader.TileRequest request = downloader.new TileRequest(url, null, y, x, zoom, source, 0);
            request.notifyCallbacks = notify;
            downloader.enqueueNetwork(request);
        }
        return null;
    }

    public void saveToDisk(String key, Bitmap bitmap) {
        if (bitmap == null || (!folder.exists() && !folder.mkdirs())) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, key))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
        }
    }

    /** Halves the memory cache after an out-of-memory tile load. */
    public void trimMemory() {
        memory.trimToSize(memory.size() / 2);
    }

    /** Drops the queued loads; running ones still finish. */
    public void stop() {
        if (downloader != null) {
            downloader.clearQueue();
        }
    }

    public void clear() {
        memory.evictAll();
    }
}
