/*
 * Paints a map view from square tile bitmaps, either tile by tile straight onto the canvas in
 * drawTileGrid, or by cropping a larger pre-composited Tile to the view in drawTileBitmap.
 * updateCenter and drawTiles start background TileLoader or RenderTask threads. These call
 * buildTile to compose tiles around a center, or fetchTiles to only request them, at the current
 * zoom and, in scale mode 4, at neighbouring zooms. Keys of tiles that could not be obtained go
 * into pendingTiles; the downloader callback onTileLoaded stores arrived bitmaps, removes their
 * keys, retries failures and asks the view to redraw. setViewSize and setSources must run before
 * drawing, because tile counts and coordinate conversion read viewWidth, viewHeight and
 * projection. Worker threads and the drawing thread share currentTile, prevTile, nextTile,
 * nearbyTiles and pendingTiles; the two lists are accessed inside synchronized blocks on
 * themselves.
 */
package com.skt.Tmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import app.poi.TileSource;
import app.poi.Projection;
import app.poi.TileCache;
import app.poi.TileSource;
import app.poi.TmProjection;
import app.util.Outline;

import java.util.ArrayList;

public class TMapRenderer {

  /**
   * Set to true each time drawTileGrid or drawTileBitmap saves and rotates the canvas.
   */
  public static boolean drawing = false;

  public TMapView mapView = null;
  public MapTileDownloader downloader = null;
  public TileCache tileCache = null;
  public Projection projection = null;
  public TileSource tileSource = null;
  /**
   * Keys of tiles that were asked for but not yet delivered. buildTile, drawTileGrid and
   * fetchTiles add a key only if it is absent, and onTileLoaded removes it; every access holds
   * this list's own monitor.
   */
  public ArrayList<String> pendingTiles = new ArrayList<String>();
  /**
   * While true, updateCenter only records the new center, and drawTiles always paints through
   * drawTileGrid instead of using a composited Tile.
   */
  public boolean freezeView = true;

  /**
   * Placeholder cells per side; drawPlaceholder resets it on every call.
   */
  public int subTileCount = 8;
  /**
   * 1 selects 256-pixel source tiles in drawTileGrid, halves tileCache.pending and uses a 4×4
   * placeholder grid; any other value means 512 pixels and 8×8.
   */
  public int tileSizeMode = 2;

  /**
   * Zoom last drawn or centered at. drawTiles overwrites it with the drawn zoom, drawTileBitmap
   * projects with it, and onTileLoaded redraws only for tiles of this level.
   */
  public int zoom = 15;
  /**
   * When nonzero, onTileLoaded takes a shorter path that caches the bitmap and may redraw, but
   * neither removes the key from pendingTiles nor saves to disk.
   */
  public float scale = 0.0F;
  public double centerLat = 37.566474;
  public double centerLon = 126.985022;
  /**
   * Composites published by TileLoader: currentTile at the requested zoom, prevTile one level
   * lower and nextTile one level higher. drawTiles picks among them by comparing currentTile.zoom
   * with the drawn zoom.
   */
  public Tile currentTile = null;
  public Tile prevTile = null;
  public Tile nextTile = null;
  /**
   * Overview composites four levels below the center zoom, used by drawTiles as an underlay.
   * TileLoader drops the oldest entry before adding once the size exceeds five, so it holds at
   * most six.
   */
  public ArrayList<Tile> nearbyTiles = new ArrayList<Tile>();

  /**
   * Each new loader or task marks the previous one cancelled. The worker only checks the flag
   * between steps, so an older thread can still finish the step it is in.
   */
  public TileLoader loadingTask = null;
  public RenderTask renderTask = null;

  public class EmptyHolder {
  }

  /**
   * Per-frame state from the caller. zoom is the integer tile level and exactZoom the fractional
   * one, compared with the renderer's zoom. centerX and centerY are the screen pivot for rotation
   * and placement, and tileSize is the on-screen size of one tile. skipDownload stops drawTileGrid
   * from requesting missing tiles.
   */
  public static class DrawParams {

    public boolean skipDownload;
    public int zoom;
    public int zoomDirection;
    public float rotation;
    public float exactZoom;
    public float centerX;
    public float centerY;
    public double latitude;
    public double longitude;
    public float tileSize;
    public int mode;
    public boolean highlight;

  }

  /**
   * downloader must be non-null, because setCallback registers on it. mapView must supply the
   * asset that drawPlaceholder stamps into each cell.
   */
  public TMapRenderer(Context context, TMapView mapView, MapTileDownloader downloader, TileCache tileCache) {
    this.mapView = mapView;
    this.downloader = downloader;
    this.tileCache = tileCache;

    // Overrides the field default of false, so placeholders show the asset pattern until
    // setBackgroundColor switches them to a solid fill.
    patternMode = true;

    fillPaint = new Paint();
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setAntiAlias(true);
    fillPaint.setColor(Color.WHITE);

    blackPaint = new Paint();
    blackPaint.setColor(Color.BLACK);
    blackPaint.setStyle(Paint.Style.FILL);
    blackPaint.setAntiAlias(true);

    strokePaint = new Paint();
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setColor(Color.rgb(60, 60, 60));
    strokePaint.setStrokeWidth(2);
    strokePaint.setAntiAlias(true);

    // Filtering smooths tiles when they are scaled or rotated onto the canvas.
    bitmapPaint = new Paint();
    bitmapPaint.setFilterBitmap(true);

    setCallback();
    emptyTile = mapView.loadAssetBitmap("empty.png", true);
  }

  public void setSources(TileSource tileSource, Projection projection) {
    this.tileSource = tileSource;
    this.projection = projection;
  }

  /**
   * Requests tiles around a center on a worker thread without composing them. In scale mode 4 it
   * fetches the expanded area at the zoom and then a non-expanded area one level lower; in mode 3
   * it fetches only the first; in any other mode it does nothing.
   */
  public class RenderTask implements Runnable {
    public volatile boolean cancelled;
    public volatile Thread thread = null;
    public double latitude;
    public double longitude;
    public int zoom;

    public RenderTask(double latitude, double longitude, int zoom) {
      this.latitude = latitude;
      this.longitude = longitude;
      this.zoom = zoom;
    }

    @Override
    public void run() {
      this.thread = Thread.currentThread();
      if (TMapRenderer.scaleMode == 4) {
        if (!this.cancelled) {
          TMapRenderer.this.fetchTiles(this.longitude, this.latitude, this.zoom, this, true);
        }
        // Checked again after the first pass, which can take long, so a superseded task skips the
        // lower zoom.
        if (this.cancelled) {
          return;
        }
        TMapRenderer.this.fetchTiles(this.longitude, this.latitude, this.zoom - 1, this, false);
      } else if ((TMapRenderer.scaleMode == 3) && (!this.cancelled)) {
        TMapRenderer.this.fetchTiles(this.longitude, this.latitude, this.zoom, this, true);
      }
    }
  }

  /**
   * Composes one Tile on a worker thread and publishes it by zoomOffset. A Tile from the
   * no-argument constructor has zoomOffset 0 and preloadNeighbors true, so it becomes currentTile
   * and triggers a redraw. In scale mode 4 the loader then composes non-expanded tiles at zoom-1,
   * zoom+1 and zoom-4.
   */
  public class TileLoader implements Runnable {

    public volatile boolean cancelled;
    public TMapRenderer renderer = null;
    public Tile tile = null;
    public volatile Thread thread = null;
    public double latitude;
    public double longitude;
    public int zoom;

    public TileLoader(TMapRenderer renderer, Tile tile, double latitude, double longitude, int zoom) {
      this.renderer = renderer;
      this.tile = tile;
      this.latitude = latitude;
      this.longitude = longitude;
      this.zoom = zoom;
    }

    @Override
    public void run() {
      this.thread = Thread.currentThread();
      try {
        this.renderer.buildTile(this.longitude, this.latitude, this.zoom, this.tile, true);
        if (this.tile.zoomOffset == 0) {
          TMapRenderer.this.currentTile = this.tile;
          TMapRenderer.this.mapView.postInvalidate();
        } else if (this.tile.zoomOffset == 1) {
          TMapRenderer.this.nextTile = this.tile;
        } else if (this.tile.zoomOffset == -1) {
          TMapRenderer.this.prevTile = this.tile;
        }
        // Each neighbour is built into a fresh Tile, and so a fresh bitmap, and cancellation is
        // checked again before each one so a superseded loader stops early.
        if ((this.tile.preloadNeighbors) && (TMapRenderer.scaleMode == 4)) {
          if (!this.cancelled) {
            Tile lowerTile = new Tile();
            this.renderer.buildTile(this.longitude, this.latitude, this.zoom - 1, lowerTile, false);
            TMapRenderer.this.prevTile = lowerTile;
          }
          if (!this.cancelled) {
            Tile upperTile = new Tile();
            this.renderer.buildTile(this.longitude, this.latitude, this.zoom + 1, upperTile, false);
            TMapRenderer.this.nextTile = upperTile;
          }
          if (!this.cancelled) {
            Tile overviewTile = new Tile();
            // Four levels down, each tile covers 16 times the span per side, so this overview can
            // still underlay the view after large moves.
            this.renderer.buildTile(this.longitude, this.latitude, this.zoom - 4, overviewTile, false);
            synchronized (TMapRenderer.this.nearbyTiles) {
              if (TMapRenderer.this.nearbyTiles.size() > 5) {
                TMapRenderer.this.nearbyTiles.remove(0);
              }
              TMapRenderer.this.nearbyTiles.add(overviewTile);
            }
          }
        }
      } catch (Exception localException) {
      }
      // Reached after normal completion or after a caught exception; tiles already published stay
      // as they were.
      this.thread = null;
    }
  }

  /**
   * Records a new center and zoom; note the longitude-first argument order. Unless the view is
   * frozen, it starts a TileLoader when no composite exists or the center is no longer well inside
   * the current one. Identical arguments return at once without touching any tile.
   */
  public void updateCenter(double longitude, double latitude, int newZoom) {
    if ((this.centerLat == latitude) && (this.centerLon == longitude) && (this.zoom == newZoom)) {
      return;
    }
    this.centerLat = latitude;
    this.centerLon = longitude;
    this.zoom = newZoom;
    if (this.freezeView) {
      return;
    }
    if (this.currentTile != null) {
      Tile localTile = this.currentTile;
      float f1 = (float) this.centerLon;
      float f2 = (float) this.centerLat;
      boolean reload = true;
      // Bounds are in degrees with top as the larger latitude, so the center is inside when its
      // longitude lies in [left, right) and its latitude in (bottom, top]. A center outside always
      // reloads.
      if (f1 >= localTile.bounds.left && f1 < localTile.bounds.right && f2 <= localTile.bounds.top && f2 > localTile.bounds.bottom) {
        float f3 = localTile.bounds.centerX() - f1;
        float f4 = localTile.bounds.centerY() - f2;
        // reload only when the center has moved close to the edge of the cached tile
        if (!(localTile.bounds.width() / f3 < 3.0F) && !(localTile.bounds.height() / f4 < 3.0F)) {
          reload = false;
        }
      }
      if (!reload) {
        return;
      }
    }
    // The superseded loader is only flagged; its thread keeps running until its next check.
    if (this.loadingTask != null) {
      this.loadingTask.cancelled = true;
      this.loadingTask = null;
    }
    Tile localTile = new Tile();
    this.loadingTask = new TileLoader(this, localTile, this.centerLat, this.centerLon, this.zoom);
    // A freshly made loader has no thread yet, so this check always passes and a new thread
    // starts.
    if (this.loadingTask.thread == null) {
      new Thread(this.loadingTask).start();
    }
  }

  /**
   * Paints one frame: a background fill, then either the tile grid plus a fresh RenderTask
   * prefetch when frozen or when no composite exists, or the best composite for the drawn zoom. If
   * that composite does not cover the view, an older tile is painted underneath. Returns the
   * view's extent in degrees and records the drawn zoom.
   */
  public RectF drawTiles(Canvas canvas, DrawParams drawParams) {
    canvas.drawColor(Color.rgb(236, 235, 233));

    // Tile coordinates of the stored center, not drawParams' position. computeTileBounds fills
    // localRectF3 in tile units, which the next lines convert to degrees for the coverage tests.
    float f1 = (float) projection.lonToTileX(drawParams.zoom, centerLon);
    float f2 = (float) projection.latToTileY(drawParams.zoom, centerLat);
    float f3 = drawParams.centerX;
    float f4 = drawParams.centerY;
    Rect localRect = new Rect();
    localRect.set(0, 0, viewWidth, viewHeight);

    RectF localRectF3 = new RectF();
    mapView.computeTileBounds(localRect, f3, f4, f1, f2, localRectF3);

    RectF localRectF4 = new RectF();
    localRectF4.top = (float) projection.tileYToLat(drawParams.zoom, localRectF3.top);
    localRectF4.left = (float) projection.tileXToLon(drawParams.zoom, localRectF3.left);
    localRectF4.bottom = (float) projection.tileYToLat(drawParams.zoom, localRectF3.bottom);
    localRectF4.right = (float) projection.tileXToLon(drawParams.zoom, localRectF3.right);
    if ((freezeView) || (currentTile == null)) {
      drawTileGrid(canvas, drawParams);
      if (renderTask != null) {
        renderTask.cancelled = true;
      }
      // Every frame in this branch cancels the previous prefetch and starts a fresh one.
      renderTask = new RenderTask(centerLat, centerLon, zoom);
      if (renderTask.thread == null) {
        new Thread(renderTask).start();
      }
    } else {
      Tile localTile1 = null;
      // When the composite is at a lower zoom than drawn, the next-higher tile is preferred; when
      // it is at a higher zoom, the lower tile. Either choice falls back to currentTile while that
      // neighbour is still null.
      if (currentTile.zoom < drawParams.zoom) {
        if (nextTile != null) {
          localTile1 = nextTile;
        } else {
          localTile1 = currentTile;
        }
      } else if (currentTile.zoom > drawParams.zoom) {
        if (prevTile != null) {
          localTile1 = prevTile;
        } else {
          localTile1 = currentTile;
        }
      } else {
        localTile1 = currentTile;
      }
      // Underlay search order: prevTile first, then the first nearby overview tile whose bounds
      // cover the view.
      if (!contains(localTile1.bounds, localRectF4)) {
        Tile tile2 = null;
        if ((prevTile != null) && (contains(prevTile.bounds, localRectF4))) {
          tile2 = prevTile;
        } else {
          synchronized (nearbyTiles) {
            for (int i2 = 0; i2 < nearbyTiles.size(); i2++) {
              if (contains(nearbyTiles.get(i2).bounds, localRectF4)) {
                tile2 = nearbyTiles.get(i2);
                break;
              }
            }
          }
        }
        if (tile2 != null) {
          drawTileBitmap(canvas, drawParams, tile2);
          // The underlay's rotation is undone here; the last tile's is undone by the map view.
          canvas.restore();
        }
      }
      drawTileBitmap(canvas, drawParams, localTile1);
    }
    zoom = drawParams.zoom;
    return localRectF4;
  }

  /**
   * Composes a grid of 512-pixel tiles centred on the point into tile.bitmap, and records the
   * grid's tile indices in tileRange and its degree extent in bounds. Rows in tileRange are
   * flipped to maxIndex - y, so cache keys use a bottom-origin row index, while bitmap rows still
   * run top to bottom. A tile still missing after the memory lookup and fetchTile is queued in
   * pendingTiles and leaves its square white.
   */
  public Tile buildTile(double longitude, double latitude, int tileZoom, Tile tile, boolean expand) {
    if (downloader != null) {
      downloader.clearQueue();
    }
    float zoomF = tileZoom;
    float centerX = (float) projection.lonToTileX(zoomF, longitude);
    float centerY = (float) projection.latToTileY(zoomF, latitude);
    // Cleared in the finally block, so it stays true only while the grid is being built.
    tile.loading = true;
    tile.zoom = zoomF;
    float widthF = viewWidth;
    float tilePixels = 512;
    // Half-size of the grid in tiles. Example: viewWidth 1080 gives round(2.11) = 2 visible
    // columns, expanded to (int)(2 * 0.5) + 2 = 3, so the bitmap is (3 * 2 + 1) * 512 = 3584
    // pixels wide; without expand it is 5 * 512 = 2560.
    int visibleCols = Math.round(widthF / tilePixels);
    int visibleRows = Math.round(viewHeight / tilePixels);
    int extraCols = (int) (visibleCols * 0.5F) + visibleCols;
    int extraRows = (int) (visibleRows * 0.5F) + visibleRows;
    if (!expand) {
      extraCols = visibleCols;
      extraRows = visibleRows;
    }
    // Below scale mode 3 the grid shrinks to the single tile under the center.
    if (scaleMode < 3) {
      extraCols = 0;
      extraRows = 0;
    }
    // An existing bitmap is reused with the size it already has, even if the view size or the mode
    // has changed since.
    if (tile.bitmap == null) {
      tile.width = (extraCols * 2 + 1) * 512;
      tile.height = (extraRows * 2 + 1) * 512;
      tile.bitmap = Bitmap.createBitmap(tile.width, tile.height, Bitmap.Config.RGB_565);
    }
    Canvas canvas = new Canvas(tile.bitmap);
    canvas.drawColor(Color.WHITE);
    Rect viewRect = new Rect();
    RectF dstRect = new RectF();
    Rect srcRect = new Rect();

    viewRect.set(0, 0, viewWidth, viewHeight);
    try {
      // An early return still runs the finally block, so the Tile comes back white with loading
      // cleared and its bounds left unchanged.
      if (tileSource != null && ((TileSource) tileSource).level <= 0) {
        return tile;
      }
      // Highest tile index at this zoom. Example: at zoom 15 it is 32767; a centerY of 12700.6
      // with extraRows 6 gives topY 12694 and bottomY 12706, so tileRange.top is 20073,
      // tileRange.bottom is 20061 and rows is 13.
      int maxIndex = (int) (Math.pow(2.0D, tileZoom) - 1.0D);
      int tileX = (int) centerX;
      int leftX = tileX - extraCols;
      int tileY = (int) centerY;
      int topY = tileY - extraRows;
      int rightX = tileX + extraCols;
      int bottomY = tileY + extraRows;
      tile.tileRange.set(leftX, maxIndex - topY, rightX, maxIndex - bottomY);
      tile.bounds.top = ((float) projection.tileYToLat(zoomF, topY));
      tile.bounds.left = ((float) projection.tileXToLon(zoomF, leftX));
      // The +1 moves to the far edge of the last row and column, so bounds cover the whole bitmap.
      tile.bounds.bottom = ((float) projection.tileYToLat(zoomF, bottomY + 1));
      tile.bounds.right = ((float) projection.tileXToLon(zoomF, rightX + 1));
      RectF range = tile.tileRange;
      int startX = (int) range.left;
      int startY = (int) range.top;
      int cols = (int) range.right - (int) range.left + 1;
      int rows = (int) range.top - (int) range.bottom + 1;
      if (tileSource != null) {
        for (int col = 0; col < cols; col++) {
          for (int row = 0; row < rows; row++) {
            int keyX = startX + col;
            // The flipped key row falls as row grows, so row 0 is the top strip of the bitmap.
            int keyY = startY - row;
            float top = row * 512;
            float left = col * 512;
            String str = tileCache.buildKey(tileSource, keyX, keyY, tileZoom);
            Bitmap b1 = tileCache.getFromMemory(str);
            if (b1 == null) {
              b1 = tileCache.fetchTile(null, tileSource, keyX, keyY, tileZoom, true, true, true);
              synchronized (pendingTiles) {
                if (b1 == null && !pendingTiles.contains(str)) {
                  pendingTiles.add(str);
                }
              }
            }
            if (b1 != null) {
              srcRect.set(0, 0, 512, 512);
              dstRect.set(left, top, left + tilePixels, top + tilePixels);
              canvas.drawBitmap(b1, srcRect, dstRect, bitmapPaint);
            }
          }
        }
      }
    } catch (RuntimeException e) {
      // Runtime exceptions propagate and checked ones are dropped; the finally block clears
      // loading in both cases.
      throw e;
    } catch (Exception e) {
    } finally {
      tile.loading = false;
    }
    return tile;
  }

  /**
   * Draws the visible tiles straight onto the canvas, rotated about the pivot, falling back to a
   * scaled parent or child tile or to a placeholder when a tile is not in memory. It returns at
   * once while Projection.ready is false. Once it has saved and rotated the canvas, the canvas
   * stays saved and rotated on return, including the early returns.
   */
  public void drawTileGrid(Canvas canvas, DrawParams drawParams) {
    if (!Projection.ready) {
      return;
    }
    if (downloader != null) {
      downloader.clearQueue();
    }
    float tileSize = drawParams.tileSize;
    int srcSize;
    if (tileSizeMode == 1) {
      srcSize = 256;
    } else {
      srcSize = 512;
    }
    double longitude = drawParams.longitude;
    double latitude = drawParams.latitude;
    int tileZoom = drawParams.zoom;
    float zoomF = tileZoom;
    float f1 = (float) projection.lonToTileX(zoomF, longitude);
    float f2 = (float) projection.latToTileY(zoomF, latitude);
    float pivotX = drawParams.centerX;
    float pivotY = drawParams.centerY;
    if (canvas != null) {
      canvas.save();
      drawing = true;
      Rect rect = new Rect();
      rect.set(0, 0, viewWidth, viewHeight);
      canvas.rotate(drawParams.rotation, pivotX, pivotY);

      try {
        RectF localRectF1 = new RectF();
        mapView.computeTileBounds(rect, pivotX, pivotY, f1, f2, localRectF1);
        if (tileSource != null && ((TileSource) tileSource).level <= 0) {
          return;
        }
        int startX = (int) Math.floor(localRectF1.left);
        int startY = (int) Math.floor(localRectF1.top);
        // Example: a tile-space left of 1234.3 and right of 1236.8 give startX 1234 and cols
        // ceil(2.8) = 3, which includes the partly visible edge tiles.
        int cols = (int) Math.ceil(localRectF1.right - startX);
        int rows = (int) Math.ceil(localRectF1.bottom - startY);
        RectF localRectF2 = new RectF();
        localRectF2.top = (float) projection.tileYToLat(zoomF, localRectF1.top);
        localRectF2.left = (float) projection.tileXToLon(zoomF, localRectF1.left);
        localRectF2.bottom = (float) projection.tileYToLat(zoomF, localRectF1.bottom);
        localRectF2.right = (float) projection.tileXToLon(zoomF, localRectF1.right);
        Rect srcRect = new Rect();
        RectF dstRect = new RectF();
        if (tileSource != null) {
          int maxZoom = ((TileSource) tileSource).maxZoom;
          int screenCols = viewWidth / srcSize;
          int screenRows = viewHeight / srcSize;
          // Integer division happens before the conversion to float. Example: cols 7 and
          // screenCols 2 give 3 - 1 = 2, so with zoomDirection 0 the test below skips column 0
          // only, since cols - marginCols + 1 is 6.
          float marginColsF = cols / 2 - screenCols / 2;
          float marginRowsF = rows / 2 - screenRows / 2;
          int marginCols = (int) Math.ceil(marginColsF);
          int marginRows = (int) Math.ceil(marginRowsF);
          for (int col = 0; col < cols; col++) {
            // with zoomDirection 0 only the tiles around the visible area are drawn
            if (drawParams.zoomDirection == 0 && (col < marginCols - 1 || col > cols - marginCols + 1)) {
              continue;
            }
            // Rows are visited from bottom to top.
            for (int row = rows - 1; row > -1; row--) {
              if (drawParams.zoomDirection == 0 && (row < marginRows - 1 || row > rows - marginRows + 1)) {
                continue;
              }
              int tileX = startX + col;
              int tileY = startY + row;
              float left = Outline.scaleAndOffset(tileX, f1, tileSize, pivotX);
              // Example: f2 = 12700.25, tileSize 512 and pivotY 960 put tileY 12700 at top = -0.25
              // * 512 + 960 = 832.
              float top = (tileY - f2) * tileSize + pivotY;
              double pow = Math.pow(2.0, tileZoom);
              // Converts the top-origin row to the bottom-origin index used in cache keys.
              // Example: at zoom 15, tileY 12700 becomes 32767 - 12700 = 20067.
              int flippedY = (int) (pow - 1.0) - tileY;
              String key = tileCache.buildKey(tileSource, tileX, flippedY, tileZoom);
              boolean withinMaxZoom = tileZoom <= maxZoom;
              Bitmap bitmap = tileCache.getFromMemory(key);
              if (bitmap == null) {
                drawPlaceholder(canvas, left, top, tileSize);
                if (!drawParams.skipDownload) {
                  // An unrotated view raises maxConcurrent to the grid size, and pending is set to
                  // it, or to half of it for 256-pixel tiles. A rotated view replaces
                  // maxConcurrent only when it equals 2. Example: a 4×3 grid with maxConcurrent 8
                  // sets both to 12, or pending to 6 when tileSizeMode is 1.
                  if (drawParams.rotation == 0.0F) {
                    int tileCount = cols * rows;
                    if (tileCache.maxConcurrent < tileCount) {
                      tileCache.maxConcurrent = tileCount;
                    }
                    if (tileSizeMode == 1) {
                      tileCache.pending = tileCache.maxConcurrent / 2;
                    } else {
                      tileCache.pending = tileCache.maxConcurrent;
                    }
                  } else {
                    if (tileCache.maxConcurrent == 2) {
                      tileCache.maxConcurrent = cols * rows;
                    }
                    tileCache.pending = tileCache.maxConcurrent;
                  }
                  if (zoomF == drawParams.zoom) {
                    bitmap = tileCache.fetchTile(null, tileSource, tileX, flippedY, tileZoom, true);
                    String pendingKey = tileCache.buildKey(tileSource, tileX, flippedY, tileZoom);
                    synchronized (pendingTiles) {
                      if (bitmap == null && !pendingTiles.contains(pendingKey)) {
                        pendingTiles.add(pendingKey);
                      }
                    }
                  }
                }
                if (bitmap == null) {
                  // fall back to the parent tile when zooming in, a child tile when zooming out
                  String fallbackKey;
                  if (drawParams.exactZoom <= this.zoom) {
                    fallbackKey = tileCache.buildKey(tileSource, tileX / 2, flippedY / 2, tileZoom - 1);
                  } else {
                    fallbackKey = tileCache.buildKey(tileSource, tileX * 2 + 1, flippedY * 2 + 1, tileZoom + 1);
                  }
                  if (withinMaxZoom && fallbackKey != null) {
                    bitmap = tileCache.getFromMemory(fallbackKey);
                  }
                  if (bitmap != null) {
                    if (drawParams.exactZoom <= this.zoom) {
                      // The parent holds this tile in one quarter, chosen by the parity of the
                      // column and the top-origin row. Example: tileX 1235 with srcSize 512 gives
                      // srcLeft 256, and an even tileY gives srcTop 0, so that 256-pixel quadrant
                      // is scaled up to tileSize.
                      int srcLeft = tileX % 2 * srcSize / 2;
                      int srcTop = tileY % 2 * srcSize / 2;
                      srcRect.set(srcLeft, srcTop, srcSize / 2 + srcLeft, srcSize / 2 + srcTop);
                      dstRect.set(left, top, left + tileSize, top + tileSize);
                      // The fill goes down first, so any transparent parts of the bitmap show the
                      // background colour instead of whatever was drawn before.
                      canvas.drawRect(dstRect, fillPaint);
                      canvas.drawBitmap(bitmap, srcRect, dstRect, bitmapPaint);
                    } else if (drawParams.zoomDirection == -1) {
                      drawPlaceholder(canvas, left, top, tileSize);
                    }
                  }
                } else {
                  srcRect.set(0, 0, srcSize, srcSize);
                  dstRect.set(left, top, left + tileSize, top + tileSize);
                  canvas.drawRect(dstRect, fillPaint);
                  canvas.drawBitmap(bitmap, srcRect, dstRect, bitmapPaint);
                }
              } else {
                srcRect.set(0, 0, srcSize, srcSize);
                dstRect.set(left, top, left + tileSize, top + tileSize);
                canvas.drawBitmap(bitmap, srcRect, dstRect, bitmapPaint);
              }
            }
          }
        } else {
          // With no tile source every cell gets a placeholder.
          for (int col = 0; col < cols; col++) {
            for (int row = 0; row < rows; row++) {
              float left = Outline.scaleAndOffset(col + startX, f1, tileSize, pivotX);
              drawPlaceholder(canvas, left, (row + startY - f2) * tileSize + pivotY, tileSize);
            }
          }
        }
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception localException) {
        return;
      }
    }
  }

  /**
   * Requests every tile in a range around the point without drawing anything, returning as soon as
   * the task is cancelled. Tiles missing from memory that fetchTile also returns null for get
   * their key queued in pendingTiles. The range matches buildTile's: with expand, 1080 pixels of
   * width gives 3 columns each side, 7 in all; below scale mode 3 it is one tile.
   */
  public void fetchTiles(double longitude, double latitude, int tileZoom, RenderTask task, boolean expand) {
    if (downloader != null) {
      downloader.clearQueue();
    }
    float zoomF = tileZoom;
    float centerX = (float) projection.lonToTileX(zoomF, longitude);
    float centerY = (float) projection.latToTileY(zoomF, latitude);

    float widthF = viewWidth;
    float tilePixels = 512;
    int visibleCols = Math.round(widthF / tilePixels);
    int visibleRows = Math.round(viewHeight / tilePixels);
    int extraCols = (int) (visibleCols * 0.5F) + visibleCols;
    int extraRows = (int) (visibleRows * 0.5F) + visibleRows;
    if (expand) {
      visibleCols = extraCols;
      visibleRows = extraRows;
    }
    if (scaleMode < 3) {
      visibleCols = 0;
      visibleRows = 0;
    }

    RectF range = new RectF();
    new Rect().set(0, 0, viewWidth, viewHeight);

    try {
      // A missing source still computes the range but requests nothing; a source level of 0 or
      // less skips the whole range.
      if (tileSource == null || ((TileSource) tileSource).level > 0) {
        int maxIndex = (int) (Math.pow(2.0D, tileZoom) - 1.0D);
        int tileX = (int) centerX;
        int tileY = (int) centerY;
        range.set(tileX - visibleCols, maxIndex - (tileY - visibleRows), tileX + visibleCols, maxIndex - (tileY + visibleRows));
        int startX = (int) range.left;
        int startY = (int) range.top;
        int cols = (int) range.right - (int) range.left + 1;
        int rows = (int) range.top - (int) range.bottom + 1;
        if (tileSource != null) {
          for (int col = 0; col < cols; col++) {
            for (int row = 0; row < rows; row++) {
              if (task.cancelled) {
                return;
              }
              int keyX = startX + col;
              int keyY = startY - row;
              String str = tileCache.buildKey(tileSource, keyX, keyY, tileZoom);
              if (tileCache.getFromMemory(str) == null
                  && tileCache.fetchTile(null, tileSource, keyX, keyY, tileZoom, true) == null) {
                synchronized (pendingTiles) {
                  if (!pendingTiles.contains(str)) {
                    pendingTiles.add(str);
                  }
                }
              }
            }
          }
        }
      }
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
    }
  }

  /**
   * Also changes the fill painted under fallback and freshly fetched tiles in drawTileGrid.
   */
  public void setBackgroundColor(int color) {
    this.patternMode = false;
    this.fillPaint.setColor(color);
  }

  /**
   * Containment for degree rectangles where top is the larger latitude, unlike RectF.contains,
   * which expects top < bottom. Example: outer top 10.6 and bottom 10.5 contain inner top 10.58
   * and bottom 10.52. Equal edges count as contained.
   */
  public boolean contains(RectF outer, RectF inner) {
    return outer.left <= inner.left && outer.right >= inner.right && outer.bottom <= inner.bottom && outer.top >= inner.top;
  }

  /**
   * Routes every downloader completion to onTileLoaded; the constructor calls it once.
   */
  public void setCallback() {
    this.downloader.addDownloaderMapCallback(new MapTileDownloader.DownloaderMapCallback() {
      public void onTileLoaded(MapTileDownloader.TileRequest request) {
        TMapRenderer.this.onTileLoaded(request);
      }
    });
  }

  /**
   * Handles a finished download. A memory error trims the cache and drops the request; a failure
   * or a null bitmap requeues it while variant is below 5, so variant 4 is sent again as 5 and
   * variant 5 is dropped. A bitmap at depth 0 is stored in memory and, when scale is 0, also
   * written to disk.
   */
  public void onTileLoaded(MapTileDownloader.TileRequest request) {
    if (request == null) {
      return;
    }
    // The key begins with zoomLevel, "_", column and "_", and Outline.appendAndBuild is passed the
    // row and ".png" to finish it.
    String str = Outline.appendAndBuild(new StringBuilder().append(request.zoomLevel).append("_").append(request.column).append("_"), request.row, ".png");

    if (request.memoryError) {
      if (tileCache != null) {
        tileCache.trimMemory();
      }
      return;
    }
    if (request.failed) {
      if (request.variant < 5) {
        int i = request.variant + 1;
        request.variant = i;
        tileCache.downloader.enqueueNetwork(request);
      }
      return;
    }
    int retries = request.variant;
    if (scale != 0.0F) {
      Bitmap bitmap = request.bitmap;
      if (bitmap != null && request.depth == 0) {
        tileCache.putTile(str, bitmap);
      }
      if (request.zoomLevel == this.zoom) {
        mapView.postInvalidate();
      }
      return;
    }
    if (request.bitmap != null) {
      if (request.depth == 0) {
        tileCache.putTile(str, request.bitmap);
      }
      // The key is removed before the disk write and the redraw, so a redraw triggered by this
      // call no longer sees it as pending.
      synchronized (this.pendingTiles) {
        if ((this.pendingTiles.size() > 0) &&
            (this.pendingTiles.contains(str))) {
          this.pendingTiles.remove(str);
        }
      }

      if (request.depth == 0) {
        tileCache.saveToDisk(str, request.bitmap);
      }

      // Tiles of other zooms are cached silently and show on the next redraw.
      if (request.zoomLevel == this.zoom) {
        mapView.postInvalidate();
      }
      return;
    }
    if (retries < 5) {
      retries++;
      request.variant = retries;
      tileCache.downloader.enqueueNetwork(request);
    }
  }

  /**
   * Static, so setScaleMode on any renderer changes all of them, including worker tasks already
   * running. Modes 3 and 4 enable multi-tile composites and prefetching, and only mode 4 adds
   * neighbouring zooms.
   */
  public static int scaleMode = 1;

  public void setScaleMode(int mode) {
    scaleMode = mode;
  }

  public boolean patternMode = false;
  public Paint fillPaint = null;
  public Paint blackPaint = null;
  public Paint strokePaint = null;
  public Paint bitmapPaint = null;
  /**
   * Pixel size of the view; buildTile, fetchTiles and drawTileGrid derive their tile counts from
   * it, and while it is 0 they work on a single tile.
   */
  public int viewWidth = 0;
  public int viewHeight = 0;
  public Bitmap emptyTile = null;


  public void setViewSize(int width, int height) {
    viewWidth = width;
    viewHeight = height;
  }

  /**
   * In pattern mode the square is split into subTileCount × subTileCount cells, each filled and
   * then stamped with emptyTile unscaled at its corner. Example: size 512 with 8 cells per side
   * gives 64 cells of 64 pixels.
   */
  public void drawPlaceholder(Canvas canvas, float left, float top, float size) {
    subTileCount = 8;
    if (tileSizeMode == 1) {
      subTileCount = 4;
    }
    if (!patternMode) {
      canvas.drawRect(left, top, left + size, top + size, fillPaint);
      return;
    }
    float step = size / (float) subTileCount;
    for (int j = 0; j < subTileCount; j++) {
      for (int k = 0; k < subTileCount; k++) {
        float x = (float) j * step + left;
        float y = (float) k * step + top;
        canvas.drawRect(x, y, x + step, y + step, fillPaint);
        canvas.drawBitmap(emptyTile, x, y, null);
      }
    }
  }

  /**
   * Crops the part of a composite that matches the view and stretches it over the whole view,
   * after saving and rotating the canvas, which stays saved on return. Source pixels are degree
   * offsets times pixels per degree. Example: bounds.left 126.90, a width of 0.10 degrees and
   * tile.width 3584 put a view left of 126.95 at pixel 0.05 * 3584 / 0.10 = 1792.
   */
  public void drawTileBitmap(Canvas canvas, DrawParams drawParams, Tile tile) {
    if ((tile == null) || (tile.bitmap == null) || (canvas == null)) {
      return;
    }
    double longitude = drawParams.longitude;
    double latitude = drawParams.latitude;
    int currentZoom = zoom;
    float zoomF = currentZoom;
    // Projects with the renderer's zoom, not drawParams.zoom.
    float f1 = (float) projection.lonToTileX(zoomF, longitude);
    float f2 = (float) projection.latToTileY(zoomF, latitude);
    float f3 = drawParams.centerX;
    float f4 = drawParams.centerY;

    Rect r = new Rect();
    r.set(0, 0, viewWidth, viewHeight);

    canvas.save();
    drawing = true;
    canvas.rotate(drawParams.rotation, f3, f4);
    RectF tileBounds = new RectF();
    mapView.computeTileBounds(r, f3, f4, f1, f2, tileBounds);
    RectF drawingBounds = new RectF();
    drawingBounds.top = (float) projection.tileYToLat(zoomF, tileBounds.top);
    drawingBounds.left = (float) projection.tileXToLon(zoomF, tileBounds.left);
    drawingBounds.bottom = (float) projection.tileYToLat(zoomF, tileBounds.bottom);
    drawingBounds.right = (float) projection.tileXToLon(zoomF, tileBounds.right);
    Rect srcRect = new Rect(0, 0, viewWidth, viewHeight);
    Rect destRect = new Rect(0, 0, viewWidth, viewHeight);
    float tileWidth = tile.width;
    srcRect.left = (int) ((drawingBounds.left - tile.bounds.left) * tileWidth / tile.bounds.width());
    float tileHeight = tile.height;
    // RectF.height() is negative here because top is greater than bottom, so dividing by its
    // negation gives positive pixels per degree.
    srcRect.top = (int) ((tile.bounds.top - drawingBounds.top) * tileHeight / -tile.bounds.height());
    float tileWidth2 = tile.width;
    srcRect.right = (int) ((drawingBounds.right - tile.bounds.left) * tileWidth2 / tile.bounds.width());
    float tileHeight2 = tile.height;
    srcRect.bottom = (int) ((tile.bounds.top - drawingBounds.bottom) * tileHeight2 / -tile.bounds.height());

    // Where the view reaches past the composite, the source is clamped to the bitmap and the
    // destination edge moves inward by the same proportion. Example: srcRect.left -100 with a
    // source width equal to the view width moves destRect.left to 100.
    if (srcRect.left < 0) {
      float overflow = Math.abs((float) srcRect.left);
      destRect.left = (int) ((float) destRect.width() / srcRect.width() * overflow);
      srcRect.left = 0;
    }
    if (srcRect.top < 0) {
      float overflow = Math.abs((float) srcRect.top);
      destRect.top = (int) ((float) destRect.height() / srcRect.height() * overflow);
      srcRect.top = 0;
    }
    if (srcRect.right > tile.width) {
      destRect.right = viewWidth - (int) ((float) destRect.width() / srcRect.width() * (srcRect.right - tile.width));
      srcRect.right = tile.width;
    }
    if (srcRect.bottom > tile.height) {
      destRect.bottom = viewHeight - (int) ((float) destRect.height() / srcRect.height() * (srcRect.bottom - tile.height));
      srcRect.bottom = tile.height;
    }
    canvas.drawBitmap(tile.bitmap, srcRect, destRect, bitmapPaint);
  }

  /**
   * A composited bitmap with its tile-index range, degree bounds, zoom and pixel size, all filled
   * in by buildTile.
   */
  public class Tile {

    public boolean loading;
    public Bitmap bitmap = null;
    public RectF bounds = new RectF();
    public RectF tileRange = new RectF();
    public float zoom;
    public int width;
    public int height;
    public boolean preloadNeighbors;
    public int zoomOffset;

    public Tile() {
      // datum shift followed by a transverse Mercator projection; the result is not used
      TmProjection tm = new TmProjection();
      double radians = tm.pi / 180.0 * 0.0;
      double sin = Math.sin(radians);
      double primeRadius = 6.378137E06 / Math.pow(1.0 - Math.sin(radians) * sin * 0.0066943799901413165, 0.5);
      double sin1 = Math.sin(radians);
      double meridianRadius = 6.3354393272928195E06 / Math.pow(1.0 - Math.sin(radians) * sin1 * 0.0066943799901413165, 1.5);
      double zTerm = Math.cos(radians) * -664;
      double shiftX = 128;
      double xTerm = Math.sin(radians) * shiftX;
      double partialX = zTerm - Math.cos(radians) * xTerm;
      double shiftY = -481;
      double yTerm = Math.sin(radians) * shiftY;
      double numerator = partialX - Math.sin(radians) * yTerm;
      double deltaLat = (Math.sin(radians * 2.0) * -66.50099918989025 + numerator) / meridianRadius;
      double deltaLonShift = (Math.cos(radians) * shiftY - Math.sin(radians) * shiftX) / (Math.cos(radians) * primeRadius);
      double radToDeg = 180.0 / tm.pi;
      tm.lat = deltaLat * radToDeg + 0.0;
      tm.lon = radToDeg * deltaLonShift + 0.0;
      double lat = tm.lat;
      double lon = tm.lon;
      double originLat = tm.toRadians(38.0);
      double deltaLon = tm.toRadians(lon - tm.centralMeridian);
      double latRad = tm.pi * lat / 180.0;
      double arc = tm.meridianArc(latRad) - tm.meridianArc(originLat);
      double semiMajor = tm.semiMajor;
      double eccSquared = tm.eccSquared;
      double nu = semiMajor / Math.sqrt(1.0 - Math.pow(Math.sin(latRad), 2.0) * eccSquared);
      double eccSquared2 = tm.eccSquared;
      double etaSquared = Outline.cosPowProduct(latRad, 2.0, eccSquared2 / (1.0 - eccSquared2));
      double tan = Math.tan(latRad);
      double eastScale = tm.scaleFactor;
      double term1 = Math.cos(latRad) * (deltaLon * nu);
      double term3 = Outline.cosPowProduct(latRad, 3.0, Outline.powQuotientProduct(deltaLon, 3.0, 6.0, nu));
      double tanSquared = tan * tan;
      double term5 = Outline.cosPowProduct(latRad, 5.0, Outline.powQuotientProduct(deltaLon, 5.0, 120.0, nu));
      double easting = ((Math.pow(tan, 4.0) + (5.0 - 18.0 * tan * tan)) * term5 + ((1.0 - tanSquared + etaSquared) * term3 + term1)) * eastScale;
      double northScale = tm.scaleFactor;
      double halfTerm = Outline.powQuotientProduct(deltaLon, 2.0, 2.0, nu);
      double sinHalfTerm = Math.sin(latRad) * halfTerm;
      double northingBase = arc + Math.cos(latRad) * sinHalfTerm;
      double quarterTerm = Outline.powQuotientProduct(deltaLon, 4.0, 24.0, nu);
      double northing = ((etaSquared * 9.0 + (5.0 - tanSquared)) * Outline.cosPowProduct(latRad, 3.0, Math.sin(latRad) * quarterTerm) + northingBase) * northScale;
      tm.lat = easting + tm.falseEasting;
      tm.lon = northing + tm.falseNorthing;
      // A fresh Tile has zoom 0, no bitmap and no size, so buildTile allocates one. zoomOffset 0
      // and preloadNeighbors true make TileLoader publish it as currentTile and build the
      // neighbours.
      zoom = 0.0F;
      width = 0;
      height = 0;
      preloadNeighbors = true;
      zoomOffset = 0;
    }

  }

}
