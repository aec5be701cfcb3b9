/*
 * Shows a tile map on a GLSurfaceView that can be panned, zoomed and rotated, and draws overlays,
 * markers, traffic routes and a logo on top of it. The view state is a center latitude and
 * longitude, a fractional zoom and a rotation whose sine and cosine are cached. Touch events pass
 * through onTouchEvent into the gesture detector, the two-finger scale code and a fling thread.
 * These change that state through moveByPixels, onZoomChanged or the dragging animation thread,
 * and each change ends in postInvalidate. onDraw then copies the state under zoomLock into
 * DrawParams for the renderer's drawTiles, and draws overlays and the logo over the tile bounds it
 * returns. The constructor must finish setInitMap, and onLayout must have loaded the asset
 * bitmaps, before drawing or the marker methods are used.
 */
package com.skt.Tmap;

import android.app.ActivityManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.map.ApiKeyResultListener;
import app.map.LongPressListener;
import app.map.MapPressListener;
import app.map.ZoomDisableListener;
import app.map.ZoomEnableListener;
import app.poi.AppKeyStore;
import app.poi.CalloutItem;
import app.poi.MapBounds;
import app.poi.BaseOverlay;
import app.poi.IconOverlay;
import app.poi.LabelOverlay;
import app.poi.LatLon;
import app.poi.TileSource;
import app.poi.Marker;
import app.poi.Marker2;
import app.poi.MarkerLayer;
import app.poi.MarkerOverlay;
import app.poi.MultiRouteOverlay;
import app.poi.Overlay;
import app.poi.TileSource;
import app.poi.RouteOverlay;
import app.poi.RouteStyle;
import app.poi.ScaleGestureHelper;
import app.poi.ScreenStateReceiver;
import app.poi.TMapGLRenderer;
import app.poi.Projection;
import app.poi.TileCache;
import app.poi.TrackingRunnable;
import app.poi.TrafficInfoLoader;
import app.poi.TrafficOverlay;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The view registers itself as the callback for the dragging animation thread, the gesture
 * detector and its double-tap hook, the scale helper, the sensor manager and its own surface
 * holder. Each of those sources therefore reaches the map state through methods declared further
 * down in this class.
 */
public class TMapView extends GLSurfaceView implements
		DraggingAnimateThread.AnimateCallback, GestureDetector.OnGestureListener,
		GestureDetector.OnDoubleTapListener, ScaleGestureHelper.Listener, SensorEventListener,
		SurfaceHolder.Callback {

	/**
	 * Tiles collected while slideMode is on. setArTile drops the oldest entry once the list
	 * already holds slideTileLimit items, so with a limit of 3 a fourth add removes index 0 and
	 * the size stays 3. Turning slideMode off empties the list.
	 */
	public ArrayList<TMapRenderer.Tile> slideTiles = new ArrayList<TMapRenderer.Tile>();
	public int slideTileLimit = 0;
	public boolean slideMode = false;

	/**
	 * Tile URLs read from the config asset in setInitMap. They are static, so each new view
	 * overwrites them for every view, and updateMapSource picks sslTileUrl when httpsMode is on
	 * and tileUrl otherwise.
	 */
	public static String tileUrl;
	public static String sslTileUrl;

	public Context context = null;
	public TileCache tileManager = null;

	/**
	 * While true, onDraw skips drawing and keeps posting invalidations. onDraw itself sets it
	 * false when its foreground check throws.
	 */
	public boolean renderEnabled = false;
	/**
	 * 지도 확대 비율
	 */
	public float zoom = 15;

	/**
	 * 지도의 위도
	 */
	public double latitude = 37.566474;
	/**
	 * 지도의 경도
	 */
	public double longitude = 126.985022;
	/**
	 * 현위치의 위도
	 */
	public double locationLatitude = 37.566474;
	/**
	 * 현위치의 경도
	 */
	public double locationLongitude = 126.985022;
	/**
	 * 지도의 기울기
	 */
	public float rotation = 0;
	/**
	 * 지도의 기울기 sin계산 값
	 */
	public float sinRotation = 0;
	/**
	 * 지도의 기울기 cos계산 값
	 */
	public float cosRotation = 1;
	/**
	 * 지도 중심을 변경하기 위한 setMapPosition() 함수에서 사용될 값
	 */
	public int mapPosition = 0;

	public EnableScrollWithZoomLevelListener enableScrollWithZoomListener;
	public DisableScrollWithZoomLevelListener disableScrollWithZoomListener;
	public SensorManager sensorManager = null;

	/**
	 * Set from the context in setInitMap or by setOnApiKeyListener. The API key setter casts it to
	 * ApiKeyResultListener before calling it, so an instance stored here must implement that
	 * interface as well.
	 */
	public ApiKeyListener apiKeyListener;

	/**
	 * Filled by updateMapSource. The zoom limit getters and several conversions cast and read it
	 * with no null check, so updateMapSource has to have run first; setInitMap does this through
	 * setCallback.
	 */
	public TileSource map = null;
	public Projection projection = null;
	/**
	 * layers is kept sorted by the z-index stored for each overlay in layerZOrder, lowest first.
	 * drawOverlays walks it in that order, so a higher z-index is painted later and appears on
	 * top.
	 */
	public List<Overlay> layers = new ArrayList<Overlay>();
	public Map<Overlay, Float> layerZOrder = new HashMap<Overlay, Float>();
	/**
	 * onDetachedFromWindow drops any pending messages with what equal to 1 from this handler.
	 */
	public Handler handler = new Handler();
	/**
	 * Created in initListeners and nulled on detach. zoomIn, zoomOut and setZoomLevel set zoom
	 * directly when it is null and otherwise animate through it.
	 */
	public DraggingAnimateThread draggingThread = null;
	public TrackingRunnable trackingThread = null;

	/**
	 * Zoom at the start of the current pinch (onScaleBegin) or animation (onAnimateStart). onScale
	 * adds its change to this value, not to the live zoom. getTileSize reads it while zoomLocked
	 * is set, and onDraw passes it as exactZoom.
	 */
	public float lastZoom = 0.0f;
	public GestureDetector gestureDetector = null;
	public ScaleGestureHelper scaleGestureHelper = null;

	public IconOverlay iconOverlay = null;
	public LabelOverlay labelOverlay = null;
	public TrafficOverlay trafficOverlay = null;
	/** 교통정보 항목이 등록되는 부분입니다 */
	public MultiRouteOverlay multiRouteOverlay = null;
	/** 마커를 그려주는 부분입니다 */
	public MarkerLayer markerLayer = null;
	/** 경로를 그려주는 부분입니다 */
	public RouteOverlay routeOverlay = null;
	/** POI 정보를 그려주는 부분입니다 */
	public MarkerOverlay poiOverlay = null;

	public DisplayMetrics displayMetrics = null;
	public int orientation = 0;
	public boolean compassEnabled = false;
	public int mapType = 0;
	public int tileType = 2;

	public Bitmap emptyBitmap = null;
	public Bitmap poweredByBitmap = null;

	/**
	 * Set by onScale during a pinch. onSingleTapUp consumes it and sets singleTapHandled, so a tap
	 * that ends a pinch reaches markerLayer later through onSingleTapConfirmed instead of right
	 * away.
	 */
	public boolean zoomGestureActive = false;

	public boolean singleTapHandled = false;

	public TMapRenderer tmapRenderer = null;

	/**
	 * Draw retry state. It is 1 after onDraw skipped a frame, 2 for the first real frame after a
	 * skip (which posts one extra invalidate), and 0 otherwise. A skipped frame followed by two
	 * good ones reads 1, 2, 0.
	 */
	public int renderState = 0;

	/**
	 * Largest height offered under AT_MOST so far. onMeasure keeps it, so the view does not shrink
	 * when a later pass offers less.
	 */
	public int maxHeight = 0;

	/**
	 * Size of the last traffic result list, written by the callback in updateTrafficInfo.
	 */
	public int trafficItemCount;

	/**
	 * Positions read by drawLogo. setTMapLogoPosition maps null to POSITION_BOTTOMRIGHT.
	 */
	public enum TMapLogoPositon {
		/**
		 * 좌측 하단
		 */
		POSITION_BOTTOMLEFT,
		/**
		 * 가운데 하단
		 */
		POSITION_BOTTOMMIDDLE,
		/**
		 * 우측 하단
		 */
		POSITION_BOTTOMRIGHT
	}

	public TMapLogoPositon logoPosition = TMapLogoPositon.POSITION_BOTTOMRIGHT;

	/**
	 * Fling tuning shared by all views because it is static. onFling divides the touch travel by
	 * flingSpeedFactor to get the pixels per step and runs scrollAnimationSteps steps.
	 * setScrollAnimation overwrites both.
	 */
	public static int flingSpeedFactor = 5;

	public static int scrollAnimationSteps = 60;

	/**
	 * The same downloader instance is handed to the tile cache and the renderer in setInitMap.
	 * onDetachedFromWindow shuts it down and nulls it.
	 */
	public MapTileDownloader tileDownloader = null;

	/**
	 * Both coordinates are normalized at the rounded zoom before being stored. Unlike
	 * setCenterPoint, this does not cancel a running animation.
	 */
	public void moveCenterTo(double longitude, double latitude) {
		this.longitude = Projection.normalizeLongitude(getZoom(), longitude);
		this.latitude = Projection.normalizeLatitude(getZoom(), latitude);
		postInvalidate();
	}

	/**
	 * 클러스터링 처리를 위해서 이미지를 설정합니다
	 *
	 * @param bitmap
	 */
	public void setClusteringIcon(Bitmap bitmap) {
		clusteringIcon = bitmap;
	}

	public boolean enableClustering = false;

	public void setEnableClustering(boolean b) {
		enableClustering = b;
	}

	/**
	 * Replaced by the scaled clustering.png asset on the first layout, so a value set before that
	 * is overwritten.
	 */
	public Bitmap clusteringIcon = null;

	public Bitmap getClusteringeIcon() {
		return clusteringIcon;
	}

	/**
	 * Replaced by the scaled point.png asset on the first layout, so a value set earlier does not
	 * survive it.
	 */
	public Bitmap defaultIcon = null;

	/**
	 * 마커의 기본이미지 설정
	 *
	 * @param bitmap
	 */
	public void setDefaultIcon(Bitmap bitmap) {
		defaultIcon = bitmap;
	}

	public Bitmap getDefaultIcon() {
		return defaultIcon;
	}

	/**
	 * rotatedX and rotatedY turn an offset in tile units into screen pixels by rotating it through
	 * the cached rotation and scaling by getTileSize. tileOffsetX and tileOffsetY apply the
	 * transposed rotation and divide by the tile size, which undoes that. At 90 degrees (sin 1,
	 * cos 0), rotatedY(1, 0) gives one tile size, and tileOffsetX(0, tileSize) gives back 1.
	 */
	public float rotatedX(float x, float y) {
		return (cosRotation * x - sinRotation * y) * getTileSize();
	}

	public float rotatedY(float x, float y) {
		return (sinRotation * x + cosRotation * y) * getTileSize();
	}

	public float tileOffsetX(float dx, float dy) {
		return (cosRotation * dx + sinRotation * dy) / getTileSize();
	}

	public float tileOffsetY(float dx, float dy) {
		return (-sinRotation * dx + cosRotation * dy) / getTileSize();
	}

	public void setTMapBackgroundColor(int color) {
		this.tmapRenderer.setBackgroundColor(color);
	}

	/**
	 * Converts the four corners of srcR, taken relative to the pixel offset, into tile offsets and
	 * keeps their minimum and maximum. A rotated screen therefore yields an axis-aligned tile
	 * range that covers it. With no rotation, tile size 512, srcR from (0,0) to (1024,512),
	 * offsets (512,256) and center (10,20), the result runs from 9 to 11 in x and from 19.5 to
	 * 20.5 in y.
	 */
	public void computeTileBounds(Rect srcR, float xOffs, float yOffs,
			float xCenter, float yCenter, RectF res) {
		float txlt = tileOffsetX(srcR.left - xOffs, srcR.top - yOffs);
		float txlb = tileOffsetX(srcR.left - xOffs, srcR.bottom - yOffs);
		float txrt = tileOffsetX(srcR.right - xOffs, srcR.top - yOffs);
		float txrb = tileOffsetX(srcR.right - xOffs, srcR.bottom - yOffs);

		float tylt = tileOffsetY(srcR.left - xOffs, srcR.top - yOffs);
		float tylb = tileOffsetY(srcR.left - xOffs, srcR.bottom - yOffs);
		float tyrt = tileOffsetY(srcR.right - xOffs, srcR.top - yOffs);
		float tyrb = tileOffsetY(srcR.right - xOffs, srcR.bottom - yOffs);

		float txmin = Math.min(Math.min(txlt, txlb), Math.min(txrt, txrb)) + xCenter;
		float txmax = Math.max(Math.max(txlt, txlb), Math.max(txrt, txrb)) + xCenter;
		float tymin, tymax;

		// When the source's yDirection is zero or negative, the y offsets are negated. This also
		// swaps which corner gives the minimum and which gives the maximum.
		if (map != null && ((TileSource) map).yDirection <= 0) {
			tymax = -Math.min(Math.min(tylt, tylb), Math.min(tyrt, tyrb)) + yCenter;
			tymin = -Math.max(Math.max(tylt, tylb), Math.max(tyrt, tyrb)) + yCenter;
		} else {
			tymin = Math.min(Math.min(tylt, tylb), Math.min(tyrt, tyrb)) + yCenter;
			tymax = Math.max(Math.max(tylt, tylb), Math.max(tyrt, tyrb)) + yCenter;
		}
		res.set(txmin, tymin, txmax, tymax);
	}

	/**
	 * Seeds lastZoom from zoom, so the first pinch or locked tile size computation starts from the
	 * current level. It also fills displayMetrics again after setInitMap has already done so.
	 */
	public void initListeners() {
		setClickable(true);
		setLongClickable(true);
		setFocusable(true);
		draggingThread = new DraggingAnimateThread(this);
		draggingThread.setDraggingCallback(this);
		gestureDetector = new GestureDetector(this.getContext(), this);
		scaleGestureHelper = new ScaleGestureHelper(this.getContext(), this);
		gestureDetector.setOnDoubleTapListener(this);

		WindowManager wm = (WindowManager) this.getContext().getSystemService(
				Context.WINDOW_SERVICE);
		displayMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(displayMetrics);

		lastZoom = zoom;

	}

	/**
	 * Runs once from the constructor, and its order matters. tileScale must be known before
	 * updateMinimumZoom. The renderer must exist before setCallback and setBufferStep call into
	 * it. map must be set by setCallback before updateMinimumZoom writes its minZoom. The overlays
	 * are added last, once the map source exists.
	 */
	private void setInitMap(Context context) {

		this.context = context;

		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.SCREEN_OFF");
		filter.addAction("android.intent.action.SCREEN_ON");
		new ScreenStateReceiver(this);

		getHolder().addCallback(this);
		this.setFocusable(true);

		if (Build.VERSION.SDK_INT >= 28) {
			// api 28 이상 단말기의 경우 http 통신이 기본정책으로 차단되도록 변경됨
			httpsMode = true;
		}

		// Each call reads and parses the config asset again.
		TMapView.tileUrl = loadProperties(context).getProperty("tileUrl");
		TMapView.sslTileUrl = loadProperties(context).getProperty("sslTileUrl");

		Display display = null;
		// On construction displayMetrics is still null, because initListeners only runs further
		// down. This block therefore runs and sets display for the getSize call below.
		if (displayMetrics == null) {
			displayMetrics = new DisplayMetrics();
			display = ((WindowManager) this.getContext()
					.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();

			display.getMetrics(displayMetrics);
		}

		// bitmapScale is half the screen density, with a floor of 1, and scales the asset bitmaps.
		// Density 3.0 gives 1.5; density 1.5 gives 0.75, which is raised to 1.
		tileScale = 1;
		bitmapScale = ((float) displayMetrics.density) / 2.0f;
		if (bitmapScale < 1) {
			bitmapScale = 1;
		}

		// tileScale is the horizontal dpi over 256, rounded down to a multiple of one half and
		// kept at least 1. 420 dpi gives 1.64 and becomes 1.5, 300 dpi gives 1.17 and becomes 1,
		// and 200 dpi gives 1.
		float xDpiScale = ((float) displayMetrics.xdpi) / 256.0f;

		if (xDpiScale >= 1) {
			float s1 = (int) xDpiScale;
			if (xDpiScale - s1 >= 0.5) {
				tileScale = s1 + 0.5f;
			} else {
				tileScale = s1;
			}
		} else {
			tileScale = 1;
		}
		if (tileScale < 1) {
			tileScale = 1;
		}

		// Process-wide setup guarded by the static initialized flag. The flag is set before
		// loading, so this runs at most once per process even if reading the asset fails.
		Projection.context = context;
		if (!Projection.initialized) {
			Projection.initialized = true;

			InputStream stream = null;
			Properties properties;
			try {
				stream = context.getAssets().open("properties/config.properties");
				properties = new Properties();
				properties.load(stream);
			} catch (IOException e) {
				Log.e("IOException occur", e.toString());
				properties = null;
			} finally {
				if (stream != null) {
					try {
						stream.close();
					} catch (IOException e) {
						Log.e("IOException occur", e.toString());
					}
				}
			}

			// The tile URL and the REST base URL from the config go into static fields that later
			// tile and REST requests read.
			String tileUrlProperty = properties.getProperty("tileUrl");
			String restUrl = properties.getProperty("restUrl");
			String sdkType = properties.getProperty("sdkType");
			properties.getProperty("version");
			TileSource.setTileUrl(tileUrlProperty);
			TMapData.apiUrl = app.config.AppConstants.server(restUrl);
			TMapData.baseUrl = TMapData.apiUrl + "/tmap/";
			Projection.prefs = context.getSharedPreferences("APP_KEY", 0);
			// The two recognized sdkType values, matched without regard to case, set useAppKey or
			// useBizAppId. Any other value sets appKeyOk right away.
			if ("OP".equalsIgnoreCase(sdkType)) {
				Projection.useAppKey = true;
			} else if ("Pickat".equalsIgnoreCase(sdkType)) {
				Projection.useBizAppId = true;
			} else {
				Projection.appKeyOk = true;
			}
			try {
				// A key saved earlier in AppKeyStore is reused when it is still valid, so a later
				// call to the API key setter skips its request. Any exception from the store
				// leaves appKeyOk unchanged.
				if (!Projection.appKeyOk
						&& AppKeyStore.getInstance(context.getApplicationContext()).isValid()) {
					Projection.appKeyOk = true;
					Projection.appKey = AppKeyStore.getInstance(context.getApplicationContext()).getKey();
				}
			} catch (Exception e) {
			}
		}

		tileDownloader = new MapTileDownloader();
		tileManager = new TileCache(this.context, this.context.getPackageName(),
				tileDownloader);

		tmapRenderer = new TMapRenderer(this.context, this, tileDownloader,
				tileManager);

		initListeners();

		setCallback();

		setWillNotDraw(false);

		// Level 2 sets flingSpeedFactor to 8 and the steps to 40, and enables fling animation.
		setScrollAnimation(2);

		setBufferStep(1);

		String sKTVer = android.os.Build.MODEL;

		Log.d("slsolution", "Build.MODEL : " + Build.MODEL);
		Log.d("slsolution", "Build.VERSION.SDK_INT : " + Build.VERSION.SDK_INT);

		// Both branches set renderLimit, which is static in Projection, so the last view
		// created decides the limit for all of them.
		if (Build.VERSION.SDK_INT >= 27
				&& sKTVer.contains("LM-G7") == false) {
			setLayerType(View.LAYER_TYPE_HARDWARE, null);
			// ​안드로이드 API가 27이상이고, 단말이 LG G7이 아닌경우 설정
			Projection.renderLimit = 400;
		} else {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			Projection.renderLimit = 200;
		}

		int version = android.os.Build.VERSION.SDK_INT; // API 버전 얻기

		// The display size is used here because layout has not happened yet. onLayout calls
		// updateMinimumZoom again with r and b.
		Point size = new Point();
		display.getSize(size);
		int screenX = size.x;
		int screenY = size.y;

		updateMinimumZoom(screenX, screenY);

		// 렌더링 순서대로 overlay를 등록합니다.

		iconOverlay = new IconOverlay();
		// The z-indexes rise from 5 for iconOverlay to 11 for poiOverlay, so each overlay added
		// below is drawn above the ones before it.
		addLayer(iconOverlay, 5.0f);

		labelOverlay = new LabelOverlay();
		addLayer(labelOverlay, 6.0f);

		trafficOverlay = new TrafficOverlay();
		addLayer(trafficOverlay, 7.0f);

		multiRouteOverlay = new MultiRouteOverlay();
		addLayer(multiRouteOverlay, 8.0f);

		routeOverlay = new RouteOverlay(this.context);
		addLayer(routeOverlay, 9.0f);

		markerLayer = new MarkerLayer(this.context);
		addLayer(markerLayer, 10.0f);

		poiOverlay = new MarkerOverlay();
		addLayer(poiOverlay, 11.0f);

		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);

		// A context that implements any of these listener interfaces is registered for it
		// automatically. The matching setters can replace these later.
		if (context instanceof LongClickListener) {
			longClickListener = (LongClickListener) context;
		}

		if (context instanceof ClickListener) {
			clickListener = (ClickListener) context;
		}

		if (context instanceof CalloutRightButtonClickListener) {
			calloutRightButtonListener = (CalloutRightButtonClickListener) context;
		}

		if (context instanceof EnableScrollWithZoomLevelListener) {
			enableScrollWithZoomListener = (EnableScrollWithZoomLevelListener) context;
		}

		if (context instanceof DisableScrollWithZoomLevelListener) {
			disableScrollWithZoomListener = (DisableScrollWithZoomLevelListener) context;
		}

		if (context instanceof ReverseLabelClickListener) {
			reverseLabelClickListener = (ReverseLabelClickListener) context;
		}

		if (context instanceof ApiKeyListener) {
			apiKeyListener = (ApiKeyListener) context;
		}

	}

	/**
	 * All setup happens in setInitMap before the constructor returns.
	 */
	public TMapView(Context context) {
		super(context);
		setInitMap(context);
	}

	public void setBufferStep(int step) {
		this.tmapRenderer.setScaleMode(step);
	}

	private void setArTile(TMapRenderer.Tile st) {
		if (slideTiles.size() > slideTileLimit - 1) {
			slideTiles.remove(0);
		}
		slideTiles.add(st);
	}

	public void setCallback() {
		updateMapSource();
	}

	public ArrayList<TMapRenderer.Tile> getSlideTiles() {
		return slideTiles;
	}

	/**
	 * Acts only while appKeyOk is false. The key is stored in the static Projection.appKey and a
	 * request is sent. The result arrives through the callback's onFail whatever the outcome: a
	 * message of exactly "OK" counts as success, calls onSuccess and redraws, and any other
	 * message is passed to onFail. The listener is read into a local once, so clearing it between
	 * the check and the call cannot cause a null dereference.
	 */
	public void setSKTMapApiKey(String sKTMapApiKey) {
		if (Projection.appKeyOk == false) {
			Projection.appKey = sKTMapApiKey;
			TMapData.requestAppKey(new TMapData.AppKeyCallback() {

				@Override
				public void onFail(final String message) {
					if (message.equals("OK")) {
						ApiKeyListener listener = apiKeyListener;
						if (listener != null) {
							((ApiKeyResultListener) listener).onSuccess();
						}
						postInvalidate();
					} else {
						ApiKeyListener listener = apiKeyListener;
						if (listener != null) {
							((ApiKeyResultListener) listener).onFail(message);
						}
					}
				}
			});
		}

	}

	/**
	 * Declares no methods. The callbacks actually used are those of ApiKeyResultListener, to which
	 * the API key setter casts the stored instance.
	 */
	public interface ApiKeyListener {
	}

	public interface MarkerClickListener {
	}

	/**
	 * A value of 1 places the map center three quarters of the way down the view; any other value
	 * keeps it in the middle (see getCenterPointY).
	 */
	public void setMapPosition(int i) {
		this.mapPosition = i;
	}

	public void clearMarkerItems() {
		// The lock is taken on markerLayer.markers before any null check, so markerLayer must
		// already exist. This holds after setInitMap.
		synchronized (markerLayer.markers) {
			// The selection is cleared along with the markers, so no selected id is left pointing
			// at a marker that is gone.
			markerLayer.hasSelection = false;
			markerLayer.selectedId = null;
			MarkerLayer l = markerLayer;

			if (l != null) {
				l.markers.clear();
				postInvalidate();
			}
		}

	}

	/**
	 * A null id is logged, not thrown to the caller. getMarkerItem takes the same lock again,
	 * which Java monitors allow for the thread already holding it. When the removed marker is the
	 * selected one, the selection is cleared as well.
	 */
	public void removeMarkerItem(String id) {
		try {
			synchronized (markerLayer.markers) {
				if (id == null) {
					throw new Exception(
							"TMapView - removeMarkerItem 함수의 id 파라미터에 null 값을 넣을 수 없습니다");
				}
				MarkerLayer l = markerLayer;

				Marker2 item = getMarkerItem(id);
				if (l.selectedId != null && item != null && item.markerId != null && item.markerId.equals(l.selectedId)) {

					l.selectedId = null;
					l.hasSelection = false;
					l.markers.remove(id);

					postInvalidate();

				} else {
					if (l != null) {
						l.markers.remove(id);
						postInvalidate();
					}
				}
			}
		} catch (Exception e) {
			Log.e("SKT", e.toString());
		}

	}

	/**
	 * The marker's markerId is overwritten with id, the key updateMarkerItem later uses, and an
	 * entry under the same id is replaced. A null id or null item is logged and nothing is stored.
	 */
	public void addMarkerItem(String id, Marker2 item) {
		try {
			synchronized (markerLayer.markers) {
				if (id == null) {
					throw new Exception(
							"TMapView - addMarkerItem 함수의 id 파라미터에 null 값을 넣을 수 없습니다");
				}
				item.markerId = id;
				markerLayer.markers.put(id, item);
				postInvalidate();
			}
		} catch (Exception e) {
			Log.e("SKT", e.toString());
		}
	}

	/**
	 * Uses the marker's own markerId as the key. It replaces the entry stored under that id, or
	 * adds one if none exists. Any exception is ignored.
	 */
	public void updateMarkerItem(Marker2 item) {
		if (item != null) {
			try {
				synchronized (markerLayer.markers) {
					if (markerLayer != null) {
						markerLayer.markers.remove(item.markerId);
						markerLayer.markers.put(item.markerId, item);
						postInvalidate();
					}
				}
			} catch (Exception e) {
			}
		}
	}

	public interface CalloutRightButtonClickListener {
		void onCalloutRightButton(Marker2 item);
	}

	/**
	 * onPress is called on ACTION_DOWN and onPressUp on ACTION_UP. Each receives the markers and
	 * POIs found at the touch point, its geographic point and its pixel.
	 */
	public interface ClickListener {
		boolean onPress(ArrayList<Marker2> markers, ArrayList<Marker> pois, LatLon point, PointF screenPoint);

		boolean onPressUp(ArrayList<Marker2> markers, ArrayList<Marker> pois, LatLon point, PointF screenPoint);
	}

	public interface ReverseLabelClickListener {
		void onClickReverseLabel(app.poi.AddressParts label);
	}

	/**
	 * Called once a gesture has settled: after a touch-up, at the end of a fling, or when an
	 * animated zoom reaches its target.
	 */
	public interface DisableScrollWithZoomLevelListener {
		void onZoomLevelChange(float zoom, LatLon center);
	}

	/**
	 * Called on every ACTION_MOVE with the rounded-up zoom level and the current center.
	 */
	public interface EnableScrollWithZoomLevelListener {
		void onScrollWithZoom(float zoom, LatLon center);
	}

	public interface LongClickListener {
		void onLongPressEvent(ArrayList<Marker2> markers, ArrayList<Marker> pois, LatLon point);
	}

	/**
	 * updateTrafficInfo stores items under _traffic_ plus the list index, and clearTrafficItems
	 * relies on that naming.
	 */
	public void addTrafficItem(String id, RouteStyle item) {
		synchronized (multiRouteOverlay.routes) {
			item.id = id;
			multiRouteOverlay.routes.put(id, item);
			postInvalidate();
		}
	}

	public void removeTrafficItem(String id) {
		synchronized (multiRouteOverlay.routes) {
			multiRouteOverlay.routes.remove(id);
			postInvalidate();
		}
	}

	/**
	 * Copies the values in the LinkedHashMap's insertion order while holding its lock. Each value
	 * is cast to CalloutItem, so any other BaseOverlay stored there makes this throw
	 * ClassCastException.
	 */
	public ArrayList<CalloutItem> getAllMarkerItem2() {
		synchronized (markerItems) {
			Iterator<String> item = markerItems.keySet().iterator();
			ArrayList<CalloutItem> tmap = new ArrayList<CalloutItem>();
			while (item.hasNext()) {
				String k = item.next();
				tmap.add((CalloutItem) markerItems.get(k));
			}
			return tmap;
		}
	}

	public Marker2 getMarkerItem(String id) {
		synchronized (markerLayer.markers) {
			return markerLayer.markers.get(id);
		}
	}

	public boolean trafficInfoActive = false;
	public float lastTrafficZoom = 0.0f;
	public LatLon trafficTopLeft = null;
	public LatLon trafficBottomRight = null;

	/**
	 * Enabling widens the visible box by a fifth of its span on every side before querying; a view
	 * 0.10 degrees tall gets 0.02 added above and below. lastTrafficZoom starts at 0 and is reset
	 * to 0 on disable, so the first update rebuilds the box and sends a request. Disabling forgets
	 * the box and zoom and removes the drawn items.
	 */
	public void setTrafficInfoActive(boolean trafficInfoActive) {
		this.trafficInfoActive = trafficInfoActive;
		if (this.trafficInfoActive == true) {

			LatLon topLeft = getLeftTopPoint();
			LatLon bottomRight = getRightBottomPoint();

			// 실제 지도의 사이즈 보다 넓게 Local info 검색
			trafficTopLeft = new LatLon(topLeft.lat + (topLeft.lat - bottomRight.lat) / 5,
					topLeft.lon - (bottomRight.lon - topLeft.lon) / 5);
			trafficBottomRight = new LatLon(bottomRight.lat - (topLeft.lat - bottomRight.lat)
					/ 5, bottomRight.lon + (bottomRight.lon - topLeft.lon) / 5);

			// 교통정보 업데이트실행
			updateTrafficInfo();

		} else {
			lastTrafficZoom = 0.0f;
			trafficTopLeft = null;
			trafficBottomRight = null;
			clearTrafficItems();
		}

	}

	/**
	 * Handles three cases. After a zoom change, the widened box is rebuilt and the zoom
	 * remembered. At the same zoom, a view still inside the last box sends no request. Otherwise,
	 * the box is rebuilt around the new view. For example, a short pan that stays within the extra
	 * fifth on each side keeps changed false, and nothing is fetched.
	 */
	public final void updateTrafficInfo() {
		if (trafficInfoActive) {
			TMapData data = new TMapData();
			LatLon topLeft = getLeftTopPoint();
			LatLon bottomRight = getRightBottomPoint();
			boolean changed = true;
			if (lastTrafficZoom != zoom) {
				trafficTopLeft = new LatLon(topLeft.lat + (topLeft.lat - bottomRight.lat) / 5,
						topLeft.lon - (bottomRight.lon - topLeft.lon) / 5);
				trafficBottomRight = new LatLon(bottomRight.lat - (topLeft.lat - bottomRight.lat)
						/ 5, bottomRight.lon + (bottomRight.lon - topLeft.lon) / 5);
				lastTrafficZoom = zoom;
			} else if (topLeft.lat <= trafficTopLeft.lat && topLeft.lon >= trafficTopLeft.lon
					&& bottomRight.lat >= trafficBottomRight.lat
					&& bottomRight.lon <= trafficBottomRight.lon) {
				// 아직 이전에 검색한 영역 안에 있음
				changed = false;
			} else {
				trafficTopLeft = new LatLon(topLeft.lat + (topLeft.lat - bottomRight.lat) / 5,
						topLeft.lon - (bottomRight.lon - topLeft.lon) / 5);
				trafficBottomRight = new LatLon(bottomRight.lat - (topLeft.lat - bottomRight.lat)
						/ 5, bottomRight.lon + (bottomRight.lon - topLeft.lon) / 5);
			}

			// Each edge of the box is clamped to a fixed latitude or longitude limit before the
			// request.
			if (changed) {
				// 검색 영역을 고정된 경계 안으로 제한
				if (trafficBottomRight.lat < 33.18367780003911) {
					trafficBottomRight.lat = 33.18367780003911;
				}
				if (trafficBottomRight.lon > 129.594863) {
					trafficBottomRight.lon = 129.594863;
				}
				if (trafficTopLeft.lat > 38.245591) {
					trafficTopLeft.lat = 38.245591;
				}
				if (trafficTopLeft.lon < 125.36728620529175) {
					trafficTopLeft.lon = 125.36728620529175;
				}
				System.currentTimeMillis();
				try {
					// The request takes the minimum latitude from the bottom-right corner, the
					// minimum longitude from the top-left, and the maximums the other way round.
					double minLatitude = trafficBottomRight.lat;
					double minLongitude = trafficTopLeft.lon;
					double maxLatitude = trafficTopLeft.lat;
					double maxLongitude = trafficBottomRight.lon;
					float zoomValue = getZoom();
					// Clears earlier traffic items first, then adds each result under _traffic_
					// and its index, so the drawn set matches the last result.
					TMapData.TrafficCallback callback = new TMapData.TrafficCallback() {
						public void onResult(ArrayList<RouteStyle> list) {
							System.currentTimeMillis();
							TMapView.resetTraffic(TMapView.this);
							if (list != null && list.size() > 0) {
								for (int i = 0; i < list.size(); i++) {
									TMapView.this.addTrafficItem("_traffic_" + i, list.get(i));
								}
							}
							TMapView.this.trafficItemCount = list.size();
						}
					};
					// Without an accepted key no request is made. The callback runs at once with
					// null, which clears the earlier traffic items.
					if (!Projection.appKeyOk) {
						Log.w("SKT",
								"AppKey \uac00 \uc62c\ubc14\ub974\uc9c0 \uc54a\uac70\ub098 AppKey \uc778\uc99d\uacb0\uacfc\uac00 \uc624\uae30 \uc804\uc5d0 \ud638\ucd9c\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
						callback.onResult(null);
					} else {
						new TrafficInfoLoader(data, minLatitude, minLongitude, maxLatitude, maxLongitude, zoomValue,
								callback).start();
					}
				} catch (Exception e) {
				}
			}
		}
	}

	public boolean getTrafficInfoActive() {
		return this.trafficInfoActive;
	}

	/**
	 * Held by moveByPixels and by the parameter copy in onDraw, so a center change from the fling
	 * thread cannot land halfway through building DrawParams.
	 */
	public Object zoomLock = new Object();

	public int getMaximumShownMapZoom() {
		return ((TileSource) map).maxZoom;
	}

	public int getMinimumShownMapZoom() {
		return ((TileSource) map).minZoom;
	}

	public float bitmapScale = 0;
	public float tileScale = 1;

	/**
	 * Guards the one-time GL setup and asset loading in onLayout.
	 */
	public boolean glInitialized = false;

	public TMapGLRenderer renderer;

	/**
	 * On the first changed layout, sets up GL ES 2 rendering on request only, loads the asset
	 * bitmaps scaled by bitmapScale, and recomputes the minimum zoom from r and b. On every
	 * changed layout with a positive size, it keeps one capture bitmap per orientation and points
	 * captureCanvas and captureBitmap at the one in use.
	 */
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {

		// 크기가 바뀌면 새로 그려야 한다.

		if (changed) {

			// glview 초기화 및 리소스 이미지 로딩을 한번만 수행한다.
			if (glInitialized == false) {
				glInitialized = true;

				// GLSurfaceView requires setEGLContextClientVersion before setRenderer and
				// setRenderMode after it.
				setEGLContextClientVersion(2);

				this.renderer = new TMapGLRenderer();
				setRenderer(renderer);
				setRenderMode(RENDERMODE_WHEN_DIRTY);

				emptyBitmap = loadAssetBitmap("empty.png", true);
				poweredByBitmap = loadAssetBitmap("poweredby.png", true);
				clusteringIcon = loadAssetBitmap("clustering.png", true);
				defaultIcon = loadAssetBitmap("point.png", true);

				int screenX = r;
				int screenY = b;

				updateMinimumZoom(screenX, screenY);

				postInvalidate();

			}

			if ((r > 0) && (b > 0)) {

				// Portrait is chosen only when r is strictly less than b, so a square size uses
				// the landscape bitmap. With r 1080 and b 1920 the portrait pair is used.
				if (r < b) {
					if ((portraitWidth != r) || (portraitHeight != b)) {

						// The first bitmap is created in RGB_565, which has no alpha. Later size
						// changes scale the existing bitmap, stretching its old content, and a new
						// Canvas is needed because the bitmap object changed.
						if (portraitBitmap == null) {
							portraitBitmap = Bitmap.createBitmap(r, b,
									Bitmap.Config.RGB_565);
						} else {
							portraitBitmap = Bitmap.createScaledBitmap(
									portraitBitmap, r, b, true);
						}

						portraitCanvas = new Canvas(portraitBitmap);
					}
					if (portraitBitmap != null) {
						portraitCanvas.save();
						captureCanvas = portraitCanvas;
						captureBitmap = portraitBitmap;
					}
					portraitWidth = r;
					portraitHeight = b;
				} else {
					if ((landscapeWidth != r) || (landscapeHeight != b)) {
						if (landscapeBitmap == null) {
							landscapeBitmap = Bitmap.createBitmap(r, b,
									Bitmap.Config.RGB_565);
						} else {
							landscapeBitmap = Bitmap.createScaledBitmap(
									landscapeBitmap, r, b, true);
						}
						landscapeCanvas = new Canvas(landscapeBitmap);
					}
					if (landscapeBitmap != null) {
						landscapeCanvas.save();
						captureCanvas = landscapeCanvas;
						captureBitmap = landscapeBitmap;
					}
					landscapeWidth = r;
					landscapeHeight = b;
				}
				postInvalidate();
			}
		}
	}

	/**
	 * Opens the asset with ACCESS_BUFFER and decodes it. When isNoCacheFilter is true, the result
	 * is scaled by bitmapScale with filtering, so a 40 by 40 icon at bitmapScale 1.5 comes back 60
	 * by 60.
	 */
	public Bitmap loadAssetBitmap(String file, boolean isNoCacheFilter) {
		android.content.res.Resources res = this.getResources();
		AssetManager assetManager = res.getAssets();
		java.io.InputStream in1 = null;
		Bitmap bitmap = null;

		try {
			in1 = assetManager.open(file, AssetManager.ACCESS_BUFFER);
			bitmap = BitmapFactory.decodeStream(in1);
		} catch (Exception e) {
		}

		if (isNoCacheFilter) {
			Bitmap scaledBitmap = Bitmap
					.createScaledBitmap(
							bitmap,
							(int) ((float) bitmap.getWidth() * (float) bitmapScale),
							(int) ((float) bitmap.getHeight() * (float) bitmapScale),
							true);
			return scaledBitmap;
		} else {
			return bitmap;
		}
	}

	/**
	 * 전체 맵을 캡처할 수 있습니다.
	 */
	public Bitmap getCaptureImage() {

		// Redraws the whole view into the capture canvas for the current orientation. The returned
		// object is that shared bitmap, reused on later calls and recycled on detach. It is null
		// until a layout with a positive size has happened.
		if (captureCanvas != null) {
			draw(captureCanvas);
		}

		if (captureBitmap == null) {
			return null;
		} else {
			return captureBitmap;
		}

	}

	public int portraitWidth = 0;
	public int portraitHeight = 0;

	public int landscapeWidth = 0;
	public int landscapeHeight = 0;

	public Canvas captureCanvas;
	public Canvas portraitCanvas;
	public Canvas landscapeCanvas;
	public Bitmap captureBitmap;
	public Bitmap portraitBitmap;
	public Bitmap landscapeBitmap;

	/**
	 * Only read on detach, where the bitmap it shows is recycled.
	 */
	public ImageView imageView = null;

	/**
	 * Tile coordinates of the map center at the rounded zoom. moveByPixels uses the double
	 * versions.
	 */
	public float getXTile() {
		return (float) projection.lonToTileX(getZoom(), longitude);
	}

	public double getXTile_double() {
		return projection.lonToTileX(getZoom(), longitude);
	}

	public float getYTile() {
		return (float) projection.latToTileY(getZoom(), latitude);
	}

	public double getYTile_double() {
		return projection.latToTileY(getZoom(), latitude);
	}

	/**
	 * getZoom rounds the fractional zoom and is the level used for projection, while getZoomLevel
	 * and getZoom_Up round up. Zoom 14.4 gives 14 and 15; zoom 14.5 gives 15 and 15.
	 */
	public int getZoom() {
		return Math.round(zoom);
	}

	public int getZoomLevel() {
		return (int) Math.ceil(zoom);
	}

	public int getZoom_Up() {
		return (int) Math.ceil(zoom);
	}

	/**
	 * Direction hint passed to the renderer as zoomDirection. It is 1 from zoomIn, 2 from zoomOut
	 * and 0 from setZoomLevel, and is reset to -1 on each ACTION_DOWN.
	 */
	public int zoomSource = -1;
	/**
	 * Target zoom of the last animation, recorded by onAnimateStart.
	 */
	public int lastScrollZoom = -1;

	/**
	 * Pixel size of one tile: 512 times tileScale, stretched for a fractional zoom. When unlocked
	 * it pairs with getZoom's rounding. Below a half, tiles of the lower level grow by 1 plus the
	 * fraction; from a half up, tiles of the next level shrink to 0.5 plus half the fraction. With
	 * tileScale 1, zoom 15.25 gives 640 and zoom 15.75 gives 448. At exactly 15.5 it is 384 on
	 * level 16, the same scale as 768 on level 15.
	 */
	public float getTileSize() {

		float tileSize = 512 * tileScale;
		float diff = zoom - (int) zoom;

		if (diff > 0) {
			if (zoomLocked == false) {

				if (diff < 0.5) {
					tileSize = tileSize * (diff + 1);
				} else {
					tileSize = tileSize * (0.5f + diff / 2);
				}

			} else {

				// While zoomLocked, the size follows lastZoom instead. Zooming in from lastZoom 15
				// to 15.3 gives 512 times 2 to the 0.3, about 630. Zooming out from lastZoom 17 to
				// 15.3 gives h of 1 and a size of 256. The fraction term, 2 to the 0.3 minus 1
				// (about 0.23), is under a half, so the size is halved to 128. The result is kept
				// at 4 or more.
				if (lastZoom <= getZoom()) {

					tileSize = tileSize * (float) Math.pow(2, zoom - (int) lastZoom);
				} else {

					int h = (int) lastZoom - (int) zoom - 1;
					if (h > 0) {

						tileSize = tileSize / (float) Math.pow(2, h);
					}
					float dif = (float) Math.pow(2, zoom - (int) zoom) - 1;
					if (dif < 0.5) {
						tileSize = (float) (tileSize * 0.5);
					} else {
						tileSize = tileSize * dif;
					}
					// tileSize 는 4 이상이어야 한다.
					if (tileSize < 4)
						tileSize = 4;
				}

			}
		}

		return tileSize;
	}

	/**
	 * Takes the pixel offset from the center point, which is the followed location's pixel when
	 * followLocation is on. It turns that offset into tile units with the inverse rotation, adds
	 * it to the center's tile coordinate, and converts back with the projection at the rounded
	 * zoom. For a source whose yDirection is zero or negative, the y offset is subtracted instead
	 * of added.
	 */
	public LatLon screenToGeo(float x, float y) {
		x = x - getCenterPointX();
		y = y - getCenterPointY();
		float px = tileOffsetX(x, y);
		float py = tileOffsetY(x, y);

		double lon = 0;
		double lat = 0;

		if (map != null && ((TileSource) map).yDirection <= 0) {
			lat = projection.tileYToLat(getZoom(), getYTile() - py);
		} else {
			lat = projection.tileYToLat(getZoom(), getYTile() + py);
		}
		lon = projection.tileXToLon(getZoom(), getXTile() + px);

		return new LatLon(lat, lon);
	}

	/**
	 * While following the location, the stored location pixel replaces the horizontal middle of
	 * the view.
	 */
	public int getCenterPointX() {
		if (followLocation) {
			return locationCenterX;
		}
		return (int) (getWidth() / 2);
	}

	public int getScreenWidth() {
		return this.getWidth();
	}

	public int getScreenHeight() {
		return this.getHeight();
	}

	/**
	 * While following, the stored pixel is used. Otherwise mapPosition 1 puts the center at three
	 * quarters of the height (1200 for a 1600 pixel view), and any other value puts it at half.
	 */
	public int getCenterPointY() {
		if (followLocation) {
			return locationCenterY;
		}

		if (mapPosition == 1) {
			return (int) (getHeight() * 3 / 4);
		} else {
			return (int) (getHeight() / 2);
		}

	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}

	/**
	 * Returns false without zooming while userScrollZoomEnable is true. Otherwise, below the
	 * maximum level, it animates the center to the tapped point and the rounded zoom up by one.
	 * Following the location is dropped when the location is off screen.
	 */
	@Override
	public boolean onDoubleTap(MotionEvent event) {
		if (userScrollZoomEnable) {
			return false;
		}
		if (getZoomLevel() < ((TileSource) map).maxZoom) {
			if (followLocation) {
				followLocation = isInsideBounds();
			}
			LatLon tPoint = screenToGeo(event.getX(), event.getY());
			getAnimatedDraggingThread().startMove(getLongitude(), getLatitude(), tPoint.lon,
					tPoint.lat, getZoom(), getZoom() + 1, (int) getTileSize(), getRotateData(), true);
		}
		return true;
	}

	/**
	 * A value outside the source's zoom range is ignored rather than clamped, unlike in
	 * setZoomLevel. A running animation is cancelled first so that it stops changing zoom.
	 */
	public void setZoom(float zoom) {

		if ((zoom <= getMaximumShownMapZoom()) && (zoom >= getMinimumShownMapZoom())) {

			if (followLocation == true) {
				followLocation = isInsideBounds();
			}
			if (draggingThread != null) {
				draggingThread.cancel();
			}
			this.zoom = zoom;
		}
	}

	/**
	 * Center stored by applyFollowLocation. The touch handlers compare it with the live center to
	 * tell whether the map has moved since.
	 */
	public double lastCenterLon = 0;
	public double lastCenterLat = 0;

	/**
	 * Does nothing while zoomLocked. The target is one level above the rounded-up zoom, except
	 * when the rounded-up zoom already equals the maximum, where it is the floor plus one. So zoom
	 * 14 goes to 15, 14.4 to 16, and 18.4 with a maximum of 19 goes to 19; the target cannot pass
	 * the maximum.
	 */
	public void zoomIn() {

		if (zoomLocked) {
			return;
		}
		if (followLocation) {
			followLocation = isInsideBounds();
		}
		if (zoom < getMaximumShownMapZoom()) {
			zoomSource = 1;
			int zoomLevel = 0;
			if (getZoomLevel() == getMaximumShownMapZoom()) {
				zoomLevel = (int) (Math.floor(zoom) + 1);
			} else {
				zoomLevel = getZoomLevel() + 1;
			}

			if (zoomLevel > 2) {
				if (draggingThread == null) {
					zoom = zoomLevel;
				} else {

					getAnimatedDraggingThread().startZoom(zoom, zoomLevel);
				}
			} else {
				if (draggingThread == null) {
					zoom = zoomLevel;
				} else {
					getAnimatedDraggingThread().startZoom(zoom, zoomLevel);
				}

			}

		}

	}

	/**
	 * The target is one below the rounded-up zoom, so 14 goes to 13 and 14.4 goes to 14. Since
	 * zoom is above the integer minimum, the rounded-up value is at least the minimum plus one,
	 * and the target stays in range.
	 */
	public void zoomOut() {
		if (zoomLocked) {
			return;
		}
		if (followLocation) {
			followLocation = isInsideBounds();
		}
		if (zoom > getMinimumShownMapZoom()) {

			zoomSource = 2;
			int zoomLevel = getZoomLevel() - 1;

			if (zoomLevel > 2) {
				if (draggingThread == null) {
					zoom = zoomLevel;
				} else {
					getAnimatedDraggingThread().startZoom(zoom, zoomLevel);
				}
			} else {
				if (draggingThread == null) {
					zoom = zoomLevel;
				} else {
					getAnimatedDraggingThread().startZoom(zoom, zoomLevel);
				}

			}

		}
	}

	/**
	 * 현위치가 화면 안에 있는지 확인합니다. 벗어난 경우 화면 중심을 지도 중심으로 맞춥니다.
	 */
	public final boolean isInsideBounds() {
		// Only positive pending coordinates are tested; zero, the initial value, skips the test.
		// If the location lies inside the box spanned by the top-left and bottom-right screen
		// corners, the result is true. Otherwise, while following, the center is moved to the
		// point under the view's middle, so the map stays still once the off-center anchor is
		// dropped, and false is returned.
		if (pendingLon > 0.0 && pendingLat > 0.0) {
			LatLon leftTop = getLeftTopPoint();
			LatLon rightBottom = getRightBottomPoint();
			if (leftTop.lat >= pendingLat && rightBottom.lat <= pendingLat
					&& leftTop.lon <= pendingLon && rightBottom.lon >= pendingLon) {
				return true;
			}
		}
		if (followLocation) {
			LatLon center = screenToGeo(getWidth() / 2, getHeight() / 2);
			longitude = center.lon;
			latitude = center.lat;
		}
		return false;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	/**
	 * Starts a reverse label lookup for the tapped point unless a multi-touch gesture is in
	 * progress. A tap that ends a pinch is deferred to onSingleTapConfirmed. Otherwise the tap
	 * goes to markerLayer, then to the callouts in markerItems, then to their icons. Each is
	 * tested from the last key backwards, so the item drawn on top wins, and the result is true
	 * once this stage is reached, hit or not.
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent event) {

		if (this.touchState != 3 && this.reverseLabelClickListener != null) {

			LatLon tPoint = screenToGeo(event.getX(), event.getY());
			int _zoom = getZoomLevel();
			TMapData.requestReverseLabel(tPoint, _zoom, new TMapData.ReverseLabelCallback() {
				public void onReverseLabel(app.poi.AddressParts addr) {
					ReverseLabelClickListener listener = reverseLabelClickListener;
					if (listener != null) {
						listener.onClickReverseLabel(addr);
					}
				}
			});
		}

		if (zoomGestureActive == true) {
			zoomGestureActive = false;
			singleTapHandled = true;
			return false;
		} else if (zoomGestureActive == false) {
			singleTapHandled = false;
			PointF p = new PointF(event.getX(), event.getY());
			this.markerLayer.onTap(p);

			int x = (int) event.getX();
			int y = (int) event.getY();
			synchronized (markerItems) {
				ArrayList<String> keys = new ArrayList<String>(markerItems.keySet());

				for (int i = keys.size() - 1; i > -1; i--) {
					CalloutItem item = (CalloutItem) markerItems.get(keys.get(i));
					if (item.calloutVisible && item.calloutRect != null) {
						if (item.calloutRect.contains(x, y) == true) {
							String id = item.id;
							CalloutRightButtonClickListener calloutListener = calloutRightButtonListener;
							if (calloutListener != null) {
								calloutListener.onCalloutRightButton(getMarkerItem(id));
							}
							return true;
						}
					}
				}

				// Icon hit test. anchorX times width and anchorY times height give the offsets
				// from the marker's pixel to the icon's top-left corner, and a zero result means
				// half the size. AnchorY holds the horizontal offset and AnchorX the vertical one.
				// A 40 by 60 icon with anchors of 0 at pixel (200,300) spans x 180 to 220 and y
				// 270 to 330.
				for (int i = keys.size() - 1; i > -1; i--) {
					CalloutItem item = (CalloutItem) markerItems.get(keys.get(i));
					if (item != null && item.icon != null) {
						int mPointX = geoToPixelX(item.getPosition().lat, item.getPosition().lon);
						int mPointY = geoToPixelY(item.getPosition().lat, item.getPosition().lon);
						float posX = item.anchorX;
						float posY = item.anchorY;

						int width = item.icon.getWidth();
						int height = item.icon.getHeight();
						int AnchorY = 0;
						int AnchorX = 0;
						int hArchorY = (int) (posX * width);
						int wArchorX = (int) (posY * height);

						if (hArchorY == 0) {
							AnchorY = (width / 2);
						} else {
							AnchorY = hArchorY;
						}
						if (wArchorX == 0) {
							AnchorX = (height / 2);
						} else {
							AnchorX = wArchorX;
						}
						int left = mPointX - AnchorY;
						int top = mPointY - AnchorX;

						if ((left <= x && top <= y) && x <= (left + width) && y <= (top + height)) {
							markerItems.get(keys.get(i)).onTap();

							// After a hit, every other callout is hidden, so only the tapped
							// item's callout can stay open.
							for (int i2 = 0; i2 < keys.size(); i2++) {
								CalloutItem item2 = (CalloutItem) markerItems.get(keys.get(i2));
								if (!item.id.equals(item2.id)) {
									if (item2.calloutVisible == true) {
										item2.calloutVisible = false;
									}
								}
							}
							postInvalidate();
							return true;
						}
					}
				}

				return true;
			}
		}

		return false;

	}

	/**
	 * Reads properties/config.properties from the assets and returns null when it cannot be read.
	 */
	public static Properties loadProperties(Context context) {

		java.io.InputStream in = null;
		Properties properties = null;
		try {
			in = context.getAssets().open("properties/config.properties");
			properties = new Properties();
			properties.load(in);
		} catch (IOException e) {
			Log.e("IOException occur", e.toString());
			properties = null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					Log.e("IOException occur", e.toString());
				}
			}
		}

		return properties;
	}

	public static void resetTraffic(TMapView view) {
		view.clearTrafficItems();
	}

	public List<Overlay> getLayers() {
		return layers;
	}

	/**
	 * Finds the first position whose z-index is greater than zIndex, so equal values keep their
	 * insertion order. With layers at 5, 6 and 7, adding another 6 puts it at index 2. The overlay
	 * is attached to this view before it is inserted.
	 */
	public void addLayer(Overlay overlay, float zIndex) {
		int zOrderIndex = 0;
		for (; (zOrderIndex < layers.size())
				&& (((Float) layerZOrder.get(layers.get(zOrderIndex))).floatValue() <= zIndex); zOrderIndex++) {
		}
		overlay.attach(this);
		layers.add(zOrderIndex, overlay);
		layerZOrder.put(overlay, Float.valueOf(zIndex));
	}

	/**
	 * Both overrides reset the background to the same fixed color whenever the drawable state is
	 * created or changes.
	 */
	@Override
	public void drawableStateChanged() {
		setBackgroundColor(-3355444);
		super.drawableStateChanged();
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		setBackgroundColor(-3355444);
		return super.onCreateDrawableState(extraSpace);
	}

	/**
	 * Tears down in this order: downloader, overlay items, animation and tracking threads, tile
	 * cache, bitmaps, pending handler messages and the image view; then it drops the context. The
	 * view is not usable again afterwards, since setInitMap is where these are created. Only
	 * IllegalArgumentException is caught, so any other failure here propagates.
	 */
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		try {
			if (tileDownloader != null) {
				tileDownloader.shutdown();
				tileDownloader = null;
			}
			synchronized (overlayItems) {
				if (overlayItems.size() > 0) {
					for (int i = 0; i < overlayItems.size(); i++) {
						overlayItems.get(i).destroy();
					}

					overlayItems.clear();
				}
			}

			if (draggingThread != null) {
				draggingThread.cancel();
				draggingThread = null;
			}
			if (trackingThread != null) {
				// The tracking runnable is stopped and dropped only while it is running.
				if (!(trackingThread.stopped)) {
					trackingThread.stop();
					trackingThread = null;
				}
			}

			if (tileManager != null) {
				tileManager.clear();
			}
			if (landscapeBitmap != null) {
				landscapeBitmap.recycle();
				landscapeBitmap = null;
			}
			if (portraitBitmap != null) {
				portraitBitmap.recycle();
				portraitBitmap = null;
			}
			if (captureBitmap != null) {
				captureBitmap.recycle();
				defaultIcon.recycle();
				clusteringIcon.recycle();
				poweredByBitmap.recycle();

				captureCanvas = null;
				defaultIcon = null;
				poweredByBitmap = null;
				clusteringIcon = null;
				captureBitmap = null;
			}
			if (emptyBitmap != null) {
				emptyBitmap.recycle();
			}

			if (handler.hasMessages(1) == true) {

				handler.removeMessages(1);

			}

			if (imageView != null) {

				Drawable d = imageView.getDrawable();
				if (d instanceof BitmapDrawable) {
					Bitmap b = ((BitmapDrawable) d).getBitmap();
					b.recycle();
					d.setCallback(null);
				}
				imageView = null;

			}

			context = null;

		} catch (IllegalArgumentException e) {

		}
	}

	/**
	 * Moves the center by a pixel delta. The delta is turned into tile units through the inverse
	 * rotation, applied to the double-precision center tile, converted back, and normalized at the
	 * rounded zoom. When yDirection is positive, both tile offsets are multiplied by 1.25 and y is
	 * added; otherwise y is subtracted. It runs under zoomLock because both the fling thread and
	 * the UI thread call it.
	 */
	public void moveByPixels(float x, float y) {
		synchronized (zoomLock) {

			double tileY = tileOffsetY(x, y);
			double tileX = tileOffsetX(x, y);

			double lon = 0;
			double lat = 0;

			if (map != null && ((TileSource) map).yDirection <= 0) {
				lat = projection.tileYToLat(getZoom(), getYTile_double() - tileY);
				lon = projection.tileXToLon(getZoom(), getXTile_double() + tileX);
			} else {
				lat = projection.tileYToLat(getZoom(), tileY * 1.25 + getYTile_double());
				lon = projection.tileXToLon(getZoom(), tileX * 1.25 + getXTile_double());
			}

			longitude = Projection.normalizeLongitude(getZoom(), lon);
			latitude = Projection.normalizeLatitude(getZoom(), lat);
			postInvalidate();
		}
	}

	/**
	 * Acts only with scroll animation on, a single pointer, and a speed of at least 2000 on some
	 * axis. Each step moves by the total touch travel divided by flingSpeedFactor. Above a speed
	 * of 10000, the step count is multiplied by the whole number of ten thousands, so 40 steps at
	 * 25000 become 80. Any running fling is stopped first.
	 */
	@Override
	public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
		if (scrollAnimationEnabled) {
			float _moveX = (event1.getX() - event2.getX()) / flingSpeedFactor;
			float _moveY = (event1.getY() - event2.getY()) / flingSpeedFactor;
			float absVelocityX = Math.abs(velocityX);
			float absVelocityY = Math.abs(velocityY);
			int _steps = scrollAnimationSteps;
			if (Math.max(absVelocityX, absVelocityY) > 10000) {
				int factor = (int) (Math.max(absVelocityX, absVelocityY) / 10000);
				_steps = _steps * factor;
			}

			if (multiTouch == false) {
				if (absVelocityX >= 2000 || absVelocityY >= 2000) {
					if (this.flingThread != null && this.flingThread.isAlive() == true) {
						this.flingStopRequested = true;
						this.flingThread.interrupt();
					}
					final int steps = _steps;
					// The step direction is forced to match the last move delta recorded in
					// onTouchEvent. Its size is raised to at least that delta over half the speed
					// factor, with integer halving: factor 8 divides by 4 and factor 5 by 2.
					if (flingDx > 0 && _moveX < 0 || flingDx < 0 && _moveX > 0) {
						_moveX = (float) (_moveX * (-1.0));
					}
					if (flingDy > 0 && _moveY < 0 || flingDy < 0 && _moveY > 0) {
						_moveY = (float) (_moveY * (-1.0));
					}
					if (Math.abs(flingDx / (flingSpeedFactor / 2)) > Math.abs(_moveX)) {
						_moveX = flingDx / (flingSpeedFactor / 2);
					}
					if (Math.abs(flingDy / (flingSpeedFactor / 2)) > Math.abs(_moveY)) {
						_moveY = flingDy / (flingSpeedFactor / 2);
					}
					final float moveX = _moveX;
					final float moveY = _moveY;
					flinging = true;
					this.flingThread = null;
					this.flingStopRequested = false;

					// Progress falls from 1 toward 0. The map moves a full step while progress is
					// at least 0.7 and a step scaled by progress after that, so with 40 steps the
					// 14th step moves 0.675 of a step. The pause is 10 ms minus the step's own
					// time, plus up to 10 ms more by the end; step 20 of 40 taking 2 ms sleeps 13
					// ms.
					this.flingThread = new Thread(new Runnable() {
						public void run() {
							int steps_ = 0;
							for (steps_ = 1; steps_ <= steps && flingStopRequested == false; steps_++) {
								long beginTime = System.currentTimeMillis();
								float progress = (float) (steps - (steps_ - 1)) / (float) steps;
								if (progress < 0.7) { // 마지막 구간은 점점 느리게 움직인다.
									moveByPixels(moveX * progress, moveY * progress);
								} else {
									moveByPixels(moveX, moveY);
								}
								long elapsedTime = System.currentTimeMillis() - beginTime;
								long sleepTime = 0;
								float step = 10;
								sleepTime = (long) ((float) ((((float) 10 - (float) elapsedTime))
										+ (float) ((float) (float) steps_ / (float) steps * step)));
								// A step that ran past its time budget skips the pause.
								if (sleepTime < 0) {
									continue;
								}
								try {
									Thread.sleep(sleepTime);
								} catch (InterruptedException ex) {
								}
							}

							// Only a fling that ran all its steps, not one stopped early, clears
							// flinging and reports the settled position. The report is sent only
							// when the last touch-up was at least 400 ms ago.
							if (steps_ > steps) {
								flinging = false;
								if (lastTouchUpTime != 0) {
									if (System.currentTimeMillis() - lastTouchUpTime >= 400) {
										DisableScrollWithZoomLevelListener listener = disableScrollWithZoomListener;
										if (listener != null) {
											listener.onZoomLevelChange(getZoomLevel(),
													getCenterPoint());
											updateTrafficInfo();
										}
										if (followLocation == true) {
											applyFollowLocation();
										}
									}
								}
							}
						}
					});
					this.flingThread.start();

				}
			}
		}
		return true;
	}

	public void setOnMarkerClickEvent(MarkerClickListener touchCallBack) {
	}

	/**
	 * Skipped while a pinch is scaling. The listener receives the markers and POIs under the press
	 * and its geographic point.
	 */
	@Override
	public void onLongPress(MotionEvent event) {
		PointF p = new PointF(event.getX(), event.getY());
		LatLon tPoint = screenToGeo(p.x, p.y);
		LongClickListener listener = longClickListener;

		if ((listener != null) && (!(this.scaleGestureHelper.scaling))) {

			ArrayList<Marker2> lLayer = this.markerLayer.findMarkersAt(p);
			ArrayList<Marker> lPoi = this.poiOverlay.getMarkersAt(p);
			listener.onLongPressEvent(lLayer, lPoi, tPoint);
		}
	}

	/**
	 * Passes e2 plus the distance as the start and e2 as the end, so onOffsetChanged moves the map
	 * by exactly distanceX and distanceY, the movement since the previous scroll callback. Only
	 * applies in touch state 1, with no scaling and gestures enabled.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (!(this.scaleGestureHelper.scaling) && (this.touchState == 1) && (!(this.userScrollZoomEnable))) {
			onOffsetChanged(e2.getX() + distanceX, e2.getY() + distanceY, e2.getX(), e2.getY(), true);
		}
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	/** 터치 상태: 0 - 없음, 1 - 스크롤, 3 - 멀티터치 */
	public int touchState = 0;

	/**
	 * Last move position. A value of 0,0 means no previous move in this gesture, so the first
	 * ACTION_MOVE records it without a fling delta; ACTION_UP resets it.
	 */
	public float lastTouchX = 0;
	public float lastTouchY = 0;

	/**
	 * Handles the raw touch stream first, then feeds two-finger events to the scale listener, and
	 * passes everything else to the gesture detector.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean bool = false;
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				multiTouch = false;

				touchState = 1;

				PointF p = new PointF(event.getX(), event.getY());
				LatLon tPoint = screenToGeo(p.x, p.y);

				ClickListener listener = clickListener;
				if (listener != null) {
					ArrayList<Marker2> lLayer = this.markerLayer.findMarkersAt(p);
					ArrayList<Marker> lPoi = this.poiOverlay.getMarkersAt(p);

					listener.onPress(lLayer, lPoi, tPoint, p);
				}
				// Unless gestures are disabled, the parent is asked not to intercept while the
				// finger is down; ACTION_UP releases this.
				if (!(this.userScrollZoomEnable)) {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				// A new touch stops a running fling.
				if ((this.flingThread != null) && (this.flingThread.isAlive())) {
					this.flingStopRequested = true;
					this.flingThread.interrupt();
				}
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				multiTouch = true;
				touchState = 3;

				// The assignment inside the condition updates followLocation from isInsideBounds
				// before checking whether the center moved since the last applyFollowLocation.
				if ((this.followLocation == true) && (this.followLocation = isInsideBounds())
						&&
						(((this.lastCenterLon != this.longitude) || (this.lastCenterLat != this.latitude)))) {
					applyFollowLocation();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if ((this.lastTouchX != 0) || (this.lastTouchY != 0)) {
					this.flingDx = (this.lastTouchX - event.getX());
					this.flingDy = (this.lastTouchY - event.getY());
				}
				this.lastTouchX = event.getX();
				this.lastTouchY = event.getY();
				EnableScrollWithZoomLevelListener enableListener = this.enableScrollWithZoomListener;
				if (enableListener != null) {
					enableListener.onScrollWithZoom(getZoomLevel(), getCenterPoint());
				}
				break;
			case MotionEvent.ACTION_POINTER_UP:
				multiTouch = true;
				touchState = 3;
				break;
			case MotionEvent.ACTION_UP:
				// Lifting a single finger turns compass mode off and animates the rotation back to
				// 0.
				if ((this.touchState != 3) && (this.compassEnabled)) {
					this.compassEnabled = false;
					setRotate(0.0f);
				}
				this.touchState = 0;
				p = new PointF(event.getX(), event.getY());
				tPoint = screenToGeo(p.x, p.y);

				ClickListener listener2 = this.clickListener;
				if (listener2 != null) {
					ArrayList<Marker2> lLayer = this.markerLayer.findMarkersAt(p);
					ArrayList<Marker> lPoi = this.poiOverlay.getMarkersAt(p);
					listener2.onPressUp(lLayer, lPoi, tPoint, p);
				}

				// With scroll animation on, the settle report waits 400 ms on a helper thread. It
				// is sent only if no fling started and no later touch-up happened: each touch-up
				// moves lastTouchUpTime, so an earlier waiting thread then sees less than 400 ms.
				if (scrollAnimationEnabled) {

					new Thread(new Runnable() {
						public void run() {
							try {
								Thread.sleep(400);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							if (!flinging && lastTouchUpTime != 0) {
								if (System.currentTimeMillis() - lastTouchUpTime >= 400) {
									DisableScrollWithZoomLevelListener listener = disableScrollWithZoomListener;
									if (listener != null) {
										listener.onZoomLevelChange(getZoomLevel(),
												getCenterPoint());
										updateTrafficInfo();
									}
								}
							}
						}
					}).start();
					lastTouchUpTime = System.currentTimeMillis();

				} else {
					DisableScrollWithZoomLevelListener disableListener = disableScrollWithZoomListener;
					if (disableListener != null) {

						disableListener.onZoomLevelChange(getZoomLevel(), getCenterPoint());
						updateTrafficInfo();
					}
				}

				if ((this.followLocation == true) && ((this.lastCenterLon != this.longitude) || (this.lastCenterLat != this.latitude))) {
					applyFollowLocation();
				}
				if (!(this.userScrollZoomEnable)) {
					getParent().requestDisallowInterceptTouchEvent(false);
				}

				// The renderer is given the final center and rounded zoom once the finger lifts.
				this.tmapRenderer.updateCenter(this.longitude, this.latitude, getZoom());
				this.lastTouchX = 0;
				this.lastTouchY = 0;
				break;
		}
		// ACTION_DOWN, checked here without the mask, cancels any zoom or move animation and
		// clears the zoom direction hint.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (draggingThread != null) {
				draggingThread.cancel();
			}
			zoomSource = -1;
		}

		// Two-finger data is read through the helper's reflected MotionEvent methods. Scale is the
		// current spacing over startDistance: fingers at (100,100) and (400,500) are 500 apart,
		// which against a start of 250 gives 2. On the second finger down, the spacing becomes the
		// new startDistance after the scale is computed. A finger up ends scaling, and moves while
		// scaling report onScale.
		if (this.scaleGestureHelper.multiTouchSupported) {
			int pointerCount = 0;
			int action = event.getAction() & MotionEvent.ACTION_MASK;
			float x0 = 0;
			float x1 = 0;
			float y0 = 0;
			float y1 = 0;
			float spacingNow = 0;
			float centerX = 0;
			float centerY = 0;
			try {
				pointerCount = ((Integer) this.scaleGestureHelper.pointerCountMethod
						.invoke(event)).intValue();
				if (pointerCount >= 2) {
					x0 = ((Float) this.scaleGestureHelper.getXMethod
							.invoke(event, new Object[] { Integer.valueOf(0) }))
							.floatValue();
					x1 = ((Float) this.scaleGestureHelper.getXMethod
							.invoke(event, new Object[] { Integer.valueOf(1) }))
							.floatValue();
					y0 = ((Float) this.scaleGestureHelper.getYMethod
							.invoke(event, new Object[] { Integer.valueOf(0) }))
							.floatValue();
					y1 = ((Float) this.scaleGestureHelper.getYMethod
							.invoke(event, new Object[] { Integer.valueOf(1) }))
							.floatValue();
					spacingNow = (y1 - y0) * (y1 - y0) + (x1 - x0) * (x1 - x0);
					spacingNow = (float) Math.sqrt(spacingNow);

					this.scaleGestureHelper.scale = (spacingNow / this.scaleGestureHelper.startDistance);
					if (action == MotionEvent.ACTION_POINTER_DOWN) {
						centerX = (x0 + x1) / 2;
						centerY = (y0 + y1) / 2;
						this.scaleGestureHelper.center = new PointF(centerX,
								centerY);
						this.scaleGestureHelper.listener
								.onScaleBegin(spacingNow, this.scaleGestureHelper.center);
						this.scaleGestureHelper.startDistance = spacingNow;
						this.scaleGestureHelper.scaling = true;
						bool = true;
					} else if (action == MotionEvent.ACTION_POINTER_UP) {
						if (this.scaleGestureHelper.scaling) {
							this.scaleGestureHelper.listener.onScaleEnd(spacingNow,
									this.scaleGestureHelper.scale);
							this.scaleGestureHelper.scaling = false;
						}
						bool = true;
					} else if ((this.scaleGestureHelper.scaling)
							&& (action == MotionEvent.ACTION_MOVE)) {
						this.scaleGestureHelper.listener
								.onScale(spacingNow, this.scaleGestureHelper.scale);
						bool = true;
					}
				} else {
					// When fewer than two pointers remain while scaling, the end is reported with
					// the spacing rebuilt as startDistance times scale.
					if (this.scaleGestureHelper.scaling) {
						ScaleGestureHelper.Listener listener3 = this.scaleGestureHelper.listener;
						float f = this.scaleGestureHelper.startDistance
								* this.scaleGestureHelper.scale;
						float f2 = this.scaleGestureHelper.scale;
						listener3.onScaleEnd(f, f2);
					}
				}
			} catch (RuntimeException e) {
				// Runtime exceptions are rethrown. Checked ones are swallowed, including the
				// InvocationTargetException that wraps anything the reflected call throws.
				throw e;
			} catch (Exception e) {

			}
		}

		// Events used by the scale code are withheld from the gesture detector, so a pinch does
		// not also scroll or tap.
		if (!(bool)) {
			this.gestureDetector.onTouchEvent(event);
		}

		// 반드시 true를 return 해야 내부의 onTouchEvent에서
		// ACTION_MOVE를 계속 받음
		return true;
	}

	public long lastTouchUpTime = 0L;

	/**
	 * When true, the view ignores scroll, pinch and double tap, and lets its parent intercept
	 * touches.
	 */
	public boolean userScrollZoomEnable = false;

	public void setUserScrollZoomEnable(boolean userScrollZoomEnable) {
		this.userScrollZoomEnable = userScrollZoomEnable;
	}

	/**
	 * Draws only while the app's package is in a foreground process. Otherwise, or while
	 * renderEnabled is set, the frame is skipped and another is posted, so drawing resumes once
	 * the app is in front. A failed check counts as foreground. The draw parameters are taken
	 * under zoomLock, and overlays are drawn over the tile bounds that drawTiles returns.
	 */
	@Override
	public void onDraw(Canvas canvas) {

		boolean foreground = false;
		try {
			Context context = this.context;

			final ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			final String packageName = context.getPackageName();
			final int apiVersion = android.os.Build.VERSION.SDK_INT;

			final List<ActivityManager.RunningAppProcessInfo> procList = activityManager
					.getRunningAppProcesses();
			for (final ActivityManager.RunningAppProcessInfo proc : procList) {
				if (proc.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					for (final String packageInfo : proc.pkgList) {
						if (packageInfo.equals(packageName)) {

							foreground = true;
						}
					}
				}
			}
		} catch (Exception e) {
			renderEnabled = false;
			foreground = true;
		}

		if (!foreground || renderEnabled) {
			// 그릴 수 없는 상태이면 다시시도 한다.
			renderState = 1;
			postInvalidate();
			return;
		} else {

			if (renderState == 1) {
				postInvalidate();
				renderState = 2;
			} else {
				renderState = 0;
			}
		}

		tmapRenderer.setViewSize(this.getScreenWidth(), this.getScreenHeight());

		synchronized (zoomLock) {
			TMapRenderer.DrawParams params = new TMapRenderer.DrawParams();
			// 호출 파라미터를 모두 설정한다.
			params.latitude = latitude;
			params.longitude = longitude;
			params.zoom = getZoom();
			params.zoomDirection = zoomSource;
			params.rotation = rotation;
			params.skipDownload = zoomLocked;
			params.exactZoom = lastZoom;

			params.centerX = getCenterPointX();
			params.centerY = getCenterPointY();

			params.tileSize = getTileSize();
			params.mode = getSourceTileSize();
			params.highlight = slideMode;

			RectF result = tmapRenderer.drawTiles(canvas, params);

			drawOverlays(canvas, result, false);

			drawLogo(canvas);
		}
	}

	public int getTileType() {
		return tileType;
	}

	public void setLanguage(int lang) {

	}

	/**
	 * changed is true exactly when the current tileType is not 2, whatever the new value. A change
	 * stops and clears the tile cache before the source is rebuilt, so old tiles are not reused.
	 */
	public void setTileType(int tileType) {

		boolean changed = false;
		if (tileType == 2) {
			if (this.tileType == 2) {
				changed = false;
			} else {
				changed = true;
			}
		} else {
			if (this.tileType == 2) {
				changed = false;
			} else {
				changed = true;
			}
		}

		if (changed) {
			this.tileType = tileType;

			tileManager.stop();
			tileManager.clear();

			updateMapSource();

			postInvalidate();
		}
	}

	/**
	 * Whatever the value, tileType is reset to 2, and the cache is stopped, cleared and rebuilt
	 * for the chosen scheme. On API 28 or later, turning https off only logs a warning.
	 */
	public void setHttpsMode(boolean httpsMode) {
		this.httpsMode = httpsMode;
		if (Build.VERSION.SDK_INT >= 28 && !httpsMode) {
			Log.w("SKT",
					"Android API 28 \uc774\uc0c1 \ub2e8\ub9d0\uae30\uc5d0\uc11c Http \ud1b5\uc2e0\uc744 \uc0ac\uc6a9\ud558\uba74 \uc9c0\ub3c4\uac00 \ud45c\ucd9c\ub418\uc9c0 \uc54a\uc744 \uc218 \uc788\uc2b5\ub2c8\ub2e4.");
		}
		tileType = 2;
		tileManager.stop();
		tileManager.clear();
		updateMapSource();
		postInvalidate();
	}

	/**
	 * The pending location's pixel is computed while the old center is still in place. That pixel
	 * becomes the center point, and the center is then set to the location itself, so the location
	 * stays where it was on screen. The new center is also saved as lastCenterLon and
	 * lastCenterLat.
	 */
	public final void applyFollowLocation() {
		locationCenterX = toScreenX(pendingLon, pendingLat);
		locationCenterY = geoToScreenY(pendingLon, pendingLat);

		longitude = pendingLon;
		latitude = pendingLat;

		lastCenterLon = longitude;
		lastCenterLat = latitude;

		postInvalidate();
	}

	/**
	 * Unlike geoToPixelX, neither toScreenX nor geoToScreenY applies the map rotation.
	 */
	public int toScreenX(double longitude, double latitude) {

		return (int) ((projection.lonToTileX(getZoom(), longitude) - getXTile())
				* getTileSize() + getCenterPointX());
	}

	public int geoToScreenY(double longitude, double latitude) {

		double yPos = projection.latToTileY(getZoom(), latitude);

		double lat = getYTile();

		double value = 0;

		if (map == null || ((TileSource) map).yDirection > 0) {
			value = yPos - lat;
		} else {
			value = -(yPos - lat);
		}

		return (int) (value * getTileSize() + getCenterPointY());

	}

	/**
	 * The arguments are latitude then longitude, the reverse of toScreenX. The tile coordinates
	 * are rounded to four decimals through a US-locale string, so parseFloat sees a dot as the
	 * separator: 12345.678912 becomes 12345.6789. The offset from the center tile is then rotated
	 * and scaled by rotatedX or rotatedY.
	 */
	public int geoToPixelX(double latitude, double longitude) {

		int pt = getCenterPointX();
		double xTile = projection.lonToTileX(getZoom(), longitude);
		double yTile = projection.latToTileY(getZoom(), latitude);

		String tmpX = String.format(Locale.US, "%.4f", xTile);
		String tmpY = String.format(Locale.US, "%.4f", yTile);

		float xPos = Float.parseFloat(tmpX);
		float yPos = Float.parseFloat(tmpY);

		float dx;
		float dy;
		if (map != null && ((TileSource) map).yDirection <= 0) {
			dx = xPos - getXTile();
			dy = -(yPos - getYTile());
		} else {
			dx = xPos - getXTile();
			dy = yPos - getYTile();
		}
		return (int) (rotatedX(dx, dy) + pt);
	}

	public int geoToPixelY(double latitude, double longitude) {

		int pt = getCenterPointY();
		double xTile = projection.lonToTileX(getZoom(), longitude);
		double yTile = projection.latToTileY(getZoom(), latitude);

		String tmpX = String.format(Locale.US, "%.4f", xTile);
		String tmpY = String.format(Locale.US, "%.4f", yTile);

		float xPos = Float.parseFloat(tmpX);
		float yPos = Float.parseFloat(tmpY);

		float dx;
		float dy;
		if (map != null && ((TileSource) map).yDirection <= 0) {
			dx = xPos - getXTile();
			dy = -(yPos - getYTile());
		} else {
			dx = xPos - getXTile();
			dy = yPos - getYTile();
		}
		return (int) (rotatedY(dx, dy) + pt);
	}

	/**
	 * Finds a center and zoom that show all the points. The center is the middle of their bounding
	 * box, whose width and height come from Projection.distance plus a margin of 5 times
	 * bitmapScale. The view holds tilesX by tilesY tiles of 256 times tileScale pixels, each worth
	 * 30 units at the maximum zoom and twice as much per level below. For a 1080 by 1920 view at
	 * tileScale 1, the limits are 120 and 240 at the maximum, so a 200 by 100 box first fits one
	 * level lower.
	 */
	public MapBounds getCenterZoom(ArrayList<LatLon> points) {
		double maxLongitude = 0.0;
		double maxLatitude = 0.0;
		double minLongitude = 9.9999999E07;
		double minLatitude = 9.9999999E07;
		for (int i = 0; i < points.size(); i++) {
			double lat = points.get(i).lat;
			double lon = points.get(i).lon;
			minLongitude = Math.min(minLongitude, lon);
			maxLongitude = Math.max(maxLongitude, lon);
			minLatitude = Math.min(minLatitude, lat);
			maxLatitude = Math.max(maxLatitude, lat);
		}
		double centerLatitude = (minLatitude + maxLatitude) / 2.0;
		float margin = 5.0f * bitmapScale;
		double centerLongitude = (minLongitude + maxLongitude) / 2.0;
		double width = Projection.distance(minLatitude, minLongitude, minLatitude, maxLongitude) + margin;
		double height = Projection.distance(minLatitude, minLongitude, maxLatitude, minLongitude) + margin;
		float tilePixels = tileScale * 256.0f;
		double tilesX = Math.round(getWidth() / tilePixels);
		double tilesY = Math.round(getHeight() / tilePixels);
		double spanX = tilesX * 30.0;
		double spanY = tilesY * 30.0;

		// 가장 큰 줌부터 영역 전체가 화면에 들어가는 줌을 찾는다.
		int zoomLevel = getMaximumShownMapZoom();
		int step = 0;
		int lastZoomLevel = 12;
		while (zoomLevel >= getMinimumShownMapZoom()) {
			double limitX = Math.pow(2.0, step) * spanX;
			double limitY = Math.pow(2.0, step) * spanY;
			step++;
			if (height < limitY && width < limitX) {
				return new MapBounds(new LatLon(centerLatitude, centerLongitude), zoomLevel);
			}
			lastZoomLevel = zoomLevel;
			zoomLevel--;
		}
		// When no level fits, lastZoomLevel holds the minimum zoom, and that is returned.
		return new MapBounds(new LatLon(centerLatitude, centerLongitude), lastZoomLevel);
	}

	/**
	 * The URL depends only on httpsMode. The renderer must already exist, since it receives the
	 * new source and projection.
	 */
	public void updateMapSource() {
		TileSource tms = null;

		TileSource.setTileUrl(this.tileType == 2 ? (httpsMode ? sslTileUrl : tileUrl) : (httpsMode ? sslTileUrl : tileUrl));
		tms = TileSource.getMapSource();

		map = tms;
		projection = ((TileSource) map).projection;

		tmapRenderer.setSources(map, projection);
	}

	/**
	 * Cancels any animation, then stores the new center as given, without the normalization that
	 * moveCenterTo applies.
	 */
	public void setCenterPoint(double latitude, double longitude) {
		draggingThread.cancel();
		this.latitude = latitude;
		this.longitude = longitude;
		postInvalidate();
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public LatLon getCenterPoint() {
		LatLon point = new LatLon(latitude, longitude);
		return point;
	}

	public LatLon getLocationPoint() {
		return new LatLon(locationLatitude, locationLongitude);
	}

	public TileSource getMap() {
		return map;
	}

	public int getMapType() {
		return mapType;
	}

	public float getRotate() {
		return rotation;
	}

	@Override
	public float getRotateData() {
		return rotation;
	}

	/**
	 * These are the geographic points under the view's top-left and bottom-right pixels. With the
	 * map rotated, they are corners of a turned area, not the latitude and longitude extremes on
	 * screen.
	 */
	public LatLon getLeftTopPoint() {
		LatLon point = screenToGeo(0, 0);
		return point;
	}

	public LatLon getRightBottomPoint() {
		LatLon point = screenToGeo(getScreenWidth(), getScreenHeight());
		return point;
	}

	/**
	 * Raises the source's minimum zoom until a power of two covers the number of whole tiles
	 * across the screen. With tileScale 1, a 1080 by 1920 screen holds 2 by 3 tiles; since 2 is
	 * less than 3, the loop runs once and sets minZoom to 4. When neither count exceeds 2, the
	 * minimum zoom is left as it was.
	 */
	public final void updateMinimumZoom(int screenX, int screenY) {

		int tilePixels = (int) (512 * tileScale);

		int dx = screenX / tilePixels;
		int dy = screenY / tilePixels;

		int nextPowerOfTwo = (int) Math.pow(2, 1);
		int tempCount = 3;
		while ((nextPowerOfTwo < dx) || (nextPowerOfTwo < dy)) {
			tempCount++;
			nextPowerOfTwo = (int) (Math.pow(2, (tempCount - 2)));
			((TileSource) this.map).minZoom = tempCount;
		}

	}

	/**
	 * Called with pixel positions by onScroll and the animation thread; start minus end is the
	 * pixel delta moveByPixels expects. Any manual move stops location tracking.
	 */
	@Override
	public void onOffsetChanged(float startX, float startY, float endX, float endY, boolean horizontalOnly) {

		moveByPixels((startX - endX), (startY - endY));
		if (trackingThread != null && !(trackingThread.stopped)) {
			trackingThread.stop();
		}

	}

	/**
	 * Stores the center exactly as given, with no normalization.
	 */
	@Override
	public void onCenterChanged(double longitude, double latitude, boolean horizontalOnly) {
		this.latitude = latitude;
		this.longitude = longitude;
		postInvalidate();

	}

	/**
	 * Caches cosine and sine for the rotated and tileOffset helpers; 30 degrees gives about 0.866
	 * and 0.5.
	 */
	@Override
	public void onRotateChanged(float angle) {
		rotation = angle;
		double radians = (float) Math.toRadians(angle);
		cosRotation = (float) Math.cos(radians);
		sinRotation = (float) Math.sin(radians);
		postInvalidate();
	}

	public boolean multiTouch = false;

	@Override
	public void onScaleEnd(float distance, float scale) {
		zoomGestureActive = false;
		zoomLocked = false;
	}

	/**
	 * Records the zoom the pinch starts from; onScale measures from it.
	 */
	@Override
	public void onScaleBegin(float distance, PointF center) {
		lastZoom = zoom;
	}

	/**
	 * The zoom change is 0.6 times the base-2 logarithm of the scale, measured from lastZoom:
	 * spreading the fingers to twice their starting spacing adds 0.6, and halving it subtracts
	 * 0.6. Changes of 0.02 or less are ignored, and a result past either limit is clamped to it.
	 * zoomGestureActive is set even while gestures are disabled, so the next tap is still
	 * deferred.
	 */
	@Override
	public void onScale(float distance, float scale) {
		zoomGestureActive = true;
		if (this.userScrollZoomEnable == true) {
			return;
		}

		float change = (float) (0.6 * (Math.log(scale) / Math.log(2)));
		float zoom = lastZoom + change;
		float diff = Math.abs(zoom - this.zoom);
		if (diff > 0.02) {
			if ((zoom <= getMaximumShownMapZoom()) && zoom >= getMinimumShownMapZoom()) {
				onZoomChanged(zoom, false);
			} else {
				if (zoom > getMaximumShownMapZoom()) {
					zoom = getMaximumShownMapZoom();
				} else {
					zoom = getMinimumShownMapZoom();
				}

				onZoomChanged(zoom, false);

			}
		}

	}

	@Override
	public void onAnimateStart(int from, int to) {
		// Records the animation's start as lastZoom and its target as lastScrollZoom.
		lastScrollZoom = to;
		lastZoom = from;
	}

	/**
	 * For UNSPECIFIED the mode bits are zero, so the raw spec equals its size. Under AT_MOST the
	 * height does not drop below the largest size seen: 800 then 600 keeps 800. The width takes
	 * the offered size.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int maxHeight = 0;
		int height = MeasureSpec.getMode(heightMeasureSpec);

		switch (height) {
			case MeasureSpec.UNSPECIFIED:
				maxHeight = heightMeasureSpec;
				break;
			case MeasureSpec.AT_MOST:
				if (this.maxHeight <= MeasureSpec.getSize(heightMeasureSpec)) {
					this.maxHeight = MeasureSpec.getSize(heightMeasureSpec);
				}
				maxHeight = this.maxHeight;
				break;
			case MeasureSpec.EXACTLY:
				maxHeight = MeasureSpec.getSize(heightMeasureSpec);
				break;
		}

		int maxWidth = 0;

		int width = MeasureSpec.getMode(widthMeasureSpec);

		switch (width) {
			case MeasureSpec.UNSPECIFIED:
				maxWidth = widthMeasureSpec;
				break;
			case MeasureSpec.AT_MOST:
				maxWidth = MeasureSpec.getSize(widthMeasureSpec);
				break;
			case MeasureSpec.EXACTLY:
				maxWidth = MeasureSpec.getSize(widthMeasureSpec);
				break;
		}

		this.setMeasuredDimension(maxWidth, maxHeight);

	}

	/**
	 * Delivers only a tap that onSingleTapUp deferred because it ended a pinch, then clears the
	 * flag.
	 */
	@Override
	public boolean onSingleTapConfirmed(MotionEvent event) {

		if (singleTapHandled) {

			if (singleTapHandled) {
				PointF p = new PointF(event.getX(), event.getY());
				markerLayer.onTap(p);
				singleTapHandled = false;
			}

		}
		return false;

	}

	public void setOnApiKeyListener(ApiKeyListener listener) {
		this.apiKeyListener = listener;

	}

	/** 아이콘 트랙킹 */
	public void setTrackingMode(boolean mode) {
		if (mode) {
			if (trackingThread == null)
				trackingThread = new TrackingRunnable(this);
			trackingThread.stopped = true;
			trackingThread.runningThread = null;
			trackingThread.stopped = false;

			if (trackingThread.runningThread == null) {
				Thread thread = new Thread(trackingThread);
				thread.start();
			}

		} else {
			if (trackingThread == null)
				trackingThread = new TrackingRunnable(this);
			trackingThread.stopped = true;
			trackingThread.runningThread = null;
		}
	}

	/**
	 * Marker 회전 설정
	 *
	 * @param withLoc
	 */
	public void setMarkerRotate(boolean withLoc) {
		markerLayer.rotate = withLoc;
	}

	/**
	 * POI 회전 설정
	 *
	 * @param withLoc
	 */
	public void setPOIRotate(boolean withLoc) {
		// The flag is stored as poiOverlay.visible.
		poiOverlay.visible = withLoc;
	}

	/**
	 * 길찾기 회전 설정
	 *
	 * @param withLoc
	 */
	public void setPathRotate(boolean withLoc) {
		// The flag is stored as routeOverlay.visible.
		this.routeOverlay.visible = withLoc;
	}

	public void setIcon(Bitmap bitmap) {
		iconOverlay.icon = bitmap;
	}

	/** 센서 */
	public boolean getIsCompass() {

		return compassEnabled;
	}

	/**
	 * Expects trackingThread to exist; setTrackingMode creates it.
	 */
	public boolean getIsTracking() {
		return !(trackingThread.stopped);
	}

	@Override
	public void onAccuracyChanged(Sensor arg0, int arg1) {

	}

	/**
	 * lastCompassHeading is the heading last applied. compassStep is how far, in degrees, the
	 * heading must move before the map turns again.
	 */
	public float lastCompassHeading = 0;
	public int compassStep = 10;

	public float[] previousSensorValues = new float[] { 0, 0, 0 };

	/**
	 * Runs only in compass mode. Each sensor's latest values are cloned into gravity or
	 * geomagnetic, and until both exist the heading stays at -1 and nothing turns. The azimuth is
	 * converted to 0 to 360 degrees, and 90 is added in landscape, so it can reach 450. The map
	 * turns to the negative heading when the heading moved more than compassStep since the last
	 * turn.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		if (compassEnabled) {

			int sensorType = event.sensor.getType();
			float[] values = event.values;
			float[] temp = new float[9];
			float orientation[] = new float[3];

			orientation[0] = -1.0f;
			orientation[1] = -1.0f;
			orientation[2] = -1.0f;

			switch (sensorType) {
				case Sensor.TYPE_ACCELEROMETER:
					gravity = values.clone();
					break;
				case Sensor.TYPE_MAGNETIC_FIELD:
					geomagnetic = values.clone();
					break;
				default:
					break;
			}

			// When both of accelerometer and magnetic sensors were set.
			if (gravity != null && geomagnetic != null) {
				// Get rotation matrix.
				SensorManager.getRotationMatrix(temp, null, gravity, geomagnetic);
				// Get device's posture.
				SensorManager.getOrientation(temp, orientation);
				// Change from radian to degree.
				orientation[0] = (float) Math.toDegrees(orientation[0]);
				if (orientation[0] < 0) {
					orientation[0] += 360;
				}

				// 가로 화면이면 90도 보정
				this.orientation = getResources().getConfiguration().orientation;
				if (this.orientation == Configuration.ORIENTATION_LANDSCAPE) {
					orientation[0] = orientation[0] + 90;
				}
			}
			float angle = orientation[0];
			if (angle != -1.0) {
				if (angleDiff(lastCompassHeading, angle) > compassStep) {

					setRotate(-angle);

					// On a magnetometer event, gravity is the same array already stored in
					// previousSensorValues, so sensorMoved is false. A new accelerometer reading
					// that differs sets it true and resets the step to 10. Otherwise a change
					// under 20 degrees raises the step past it: step 10 and a change of 15 give
					// 16.
					boolean sensorMoved = gravity != null && previousSensorValues != null
							&& (Math.abs(gravity[0] - previousSensorValues[0]) > 0
							|| Math.abs(gravity[1] - previousSensorValues[1]) > 0 || Math.abs(gravity[2]
							- previousSensorValues[2]) > 0);

					if (sensorMoved) {

						compassStep = 10;
					} else {
						float r = angleDiff(lastCompassHeading, angle);
						if (r < 20 && r > compassStep) {
							compassStep = (int) r + 1;
						}
					}
					lastCompassHeading = angle;

				}
				previousSensorValues = gravity;
			}
		}
	}

	/**
	 * Angular distance between two headings, taking the short way across 0 and adding one extra
	 * degree: 350 and 10 give 10 plus 1 plus 10, which is 21.
	 */
	public final float angleDiff(float a1, float a2) {
		float diff = Math.abs(a2 - a1);
		if (diff > 180.0f) {
			if (a2 > a1) {
				diff = a1 + 1.00f + ((360.0f - a2));
			} else {
				diff = a2 + 1.00f + ((360.0f - a1));
			}

		}
		return diff;
	}

	/**
	 * Removes _traffic_0, _traffic_1 and so on up to the first missing index, at most 20000 keys.
	 */
	public final void clearTrafficItems() {
		for (int i = 0; i < 20000 && multiRouteOverlay.routes.get("_traffic_" + i) != null; i++) {
			removeTrafficItem("_traffic_" + i);
		}
	}

	public void setIconVisibility(boolean visibility) {
		iconOverlay.visible = visibility ? true : false;
		postInvalidate();
	}

	public void setSightVisible(boolean pState) {
		iconOverlay.sightVisible = pState ? true : false;
		postInvalidate();
	}

	/** 센서 */
	public void setCompassMode(boolean withLoc) {

		compassEnabled = withLoc;
		Sensor accelerometer;
		if (compassEnabled) {

			tileManager.rotationMode = tileManager.defaultRotationMode;
			Sensor magnetometer;
			// Get accelerometer.
			accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			// Get magnetic field sensor.
			magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
			// When accelerometer and geomagnetic sensor are exists.
			if (accelerometer != null && magnetometer != null) {

				// Register sensor listener.
				sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
				sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
			}
			orientation = getResources().getConfiguration().orientation;

		} else {

			tileManager.rotationMode = tileManager.defaultRotationMode;
			Sensor magnetometer;
			// Get accelerometer.
			accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			// Get magnetic field sensor.
			magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
			if (accelerometer != null) {
				// Unregister sensor listener.
				sensorManager.unregisterListener(this, accelerometer);
			}
			if (magnetometer != null) {
				sensorManager.unregisterListener(this, magnetometer);
			}

			setRotate(0);
		}
	}

	/**
	 * Animates only when the shortest turn exceeds 5 degrees. From 0, a target of 3 or 358 (2
	 * degrees the other way) does nothing, while 90 starts the animation. Without an animation
	 * thread, as after detach, nothing changes.
	 */
	public void setRotate(float angle) {
		float diff = angle - rotation;
		if (Math.min(Math.abs((diff + 360.0f) % 360.0f), Math.abs((diff - 360.0f) % 360.0f)) > 5.0f) {
			DraggingAnimateThread thread = draggingThread;
			if (thread != null) {
				thread.startRotate(angle);
			}
		}
	}

	public float[] gravity = null;
	public float[] geomagnetic = null;
	public float flingDx = 0, flingDy = 0;
	public Thread flingThread = null;
	public boolean flingStopRequested = false;

	public boolean flinging = false;

	public void setOnClickListenerCallBack(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setOnCalloutRightButtonClickListener(
			CalloutRightButtonClickListener calloutRightButtonListener) {
		this.calloutRightButtonListener = calloutRightButtonListener;
	}

	/**
	 * Turning slide mode on redraws; turning it off empties the collected tiles.
	 */
	public void setSlideMode(boolean slideMode) {
		this.slideMode = slideMode;
		if (this.slideMode == true) {
			postInvalidate();
		} else {
			slideTiles.clear();
		}
	}

	public void setOnEnableScrollWithZoomLevelListener(
			EnableScrollWithZoomLevelListener listener) {
		this.enableScrollWithZoomListener = listener;
	}

	public void setOnDisableScrollWithZoomLevelListener(
			DisableScrollWithZoomLevelListener listener) {
		this.disableScrollWithZoomListener = listener;
	}

	public void setOnLongClickListenerCallback(LongClickListener listener) {
		this.longClickListener = listener;
	}

	public CalloutRightButtonClickListener calloutRightButtonListener;

	public LongClickListener longClickListener;

	public ClickListener clickListener;
	public ReverseLabelClickListener reverseLabelClickListener;

	/**
	 * Any running fling is stopped first. Level 0 turns off both fling and the delayed settle
	 * report. Levels 1 to 3 set the speed factor to 10, 8 or 5 and the steps to 30, 40 or 50.
	 * Other values change nothing.
	 */
	public void setScrollAnimation(int scrollAnimationLevel) {
		if (this.flingThread != null && this.flingThread.isAlive() == true) {
			this.flingStopRequested = true;
			this.flingThread.interrupt();
		}
		switch (scrollAnimationLevel) {
			case 0:
				this.scrollAnimationEnabled = false;
				break;
			case 1:
				flingSpeedFactor = 10;
				scrollAnimationSteps = 30;
				this.scrollAnimationEnabled = true;
				break;
			case 2:
				flingSpeedFactor = 8;
				scrollAnimationSteps = 40;
				this.scrollAnimationEnabled = true;
				break;
			case 3:
				flingSpeedFactor = 5;
				scrollAnimationSteps = 50;
				this.scrollAnimationEnabled = true;
				break;
		}
	}

	public boolean scrollAnimationEnabled = false;

	public boolean zoomLocked = false;

	/**
	 * Rejects a zoom outside the source's range. When the new zoom is below lastZoom, the center
	 * is normalized at the new rounded level before redrawing.
	 */
	@Override
	public void onZoomChanged(final float zoom, boolean immediate) {

		if (zoom > getMaximumShownMapZoom() || zoom < getMinimumShownMapZoom()) {
			return;
		}

		this.zoom = zoom;

		if (lastZoom > zoom) {
			// 줌을 위로 할때만 변경 계수 적용
			longitude = Projection.normalizeLongitude(getZoom(), longitude);
			latitude = Projection.normalizeLatitude(getZoom(), latitude);
		}
		postInvalidate();

	}

	// zoom 끝났을때 callback
	@Override
	public void onTargetZoom(float value) {

		this.zoom = value;
		this.zoomLocked = false;
		DisableScrollWithZoomLevelListener listener = disableScrollWithZoomListener;
		if (listener != null) {
			listener.onZoomLevelChange(value, getCenterPoint());
			updateTrafficInfo();
		}

		if (draggingThread != null) {
			draggingThread.cancel();
		}

	}

	public void setOnClickReverseLabelListener(ReverseLabelClickListener listener) {
		reverseLabelClickListener = listener;
	}

	public void setMapType(int type) {
		this.mapType = type;

	}

	/**
	 * 지도의 기본 줌을 설정합니다.
	 */
	public void setZoomLevel(int foo) {
		if (zoomLocked)
			return;
		if (followLocation) {
			followLocation = isInsideBounds();
		}

		if (foo > getMaximumShownMapZoom()) {
			foo = getMaximumShownMapZoom();
		} else if (foo < getMinimumShownMapZoom()) {
			foo = getMinimumShownMapZoom();
		}
		zoomSource = 0;
		if (draggingThread == null) {
			zoom = foo;
			postInvalidate();
		} else {
			getAnimatedDraggingThread().startZoom(zoom, foo);
		}
	}


	public DraggingAnimateThread getAnimatedDraggingThread() {
		return draggingThread;
	}

	/**
	 * Forwarded to GLSurfaceView so that its render thread learns the new surface size.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
							   int height) {
		super.surfaceChanged(holder, format, width, height);

	}

	@Override
	public void surfaceCreated(SurfaceHolder arg0) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
	}

	/**
	 * Insertion order decides the drawing order in drawOverlays and, reversed, the hit order in
	 * onSingleTapUp. Both places cast every value to CalloutItem.
	 */
	public Map<String, BaseOverlay> markerItems = new LinkedHashMap<String, BaseOverlay>();
	/**
	 * A copy-on-write list that is also iterated under its own lock when drawn.
	 * onDetachedFromWindow destroys each item and clears it.
	 */
	public final CopyOnWriteArrayList<BaseOverlay> overlayItems = new CopyOnWriteArrayList<BaseOverlay>();

	/**
	 * Draws in three passes, each later pass above the earlier: overlayItems, then the layers in z
	 * order, then markerItems. Each item is drawn rotated around the center point with its own
	 * save and restore, except layers whose ignoresRotation returns true. An
	 * IndexOutOfBoundsException for one layer is caught, so a list that shrinks during the loop
	 * ends the pass without failing the frame.
	 */
	public final void drawOverlays(Canvas canvas, RectF archivedMapBounds, boolean zoomOut) {

		int cx = getCenterPointX();
		int cy = getCenterPointY();

		// 뷰의 원래 영역으로 canvas를 되돌린다.
		if (canvas != null && TMapRenderer.drawing == true) {
			canvas.restore();
		}
		synchronized (overlayItems) {
			for (int i = 0; i < overlayItems.size(); i++) {
				canvas.save();
				canvas.rotate(rotation, cx, cy);
				overlayItems.get(i).draw(canvas, this);
				canvas.restore();
			}
		}

		for (int zOrderIndex = 0; zOrderIndex < layers.size(); zOrderIndex++)
			try {
				Overlay overlay = layers.get(zOrderIndex);
				canvas.save();

				if (!(overlay.ignoresRotation())) {
					canvas.rotate(rotation, cx, cy);
				}

				overlay.draw(canvas, archivedMapBounds, zoomOut);
				canvas.restore();
			} catch (IndexOutOfBoundsException localIndexOutOfBoundsException) {
			}

		synchronized (markerItems) {
			ArrayList<String> keys = new ArrayList<String>(markerItems.keySet());
			BaseOverlay drawableOverlay;

			for (int i = 0; i < keys.size(); i++) {
				canvas.save();
				canvas.rotate(rotation, cx, cy);
				CalloutItem item = (CalloutItem) markerItems.get(keys.get(i));

				if (item != null) {
					drawableOverlay = markerItems.get(keys.get(i));
					boolean shown = item.calloutVisible;
					drawableOverlay.draw(canvas, this);
				}
				canvas.restore();
			}
		}
	}

	/**
	 * Places poweredByBitmap at the chosen bottom position, so it must have been loaded by
	 * onLayout. For a 1080 by 1920 view and a 200 by 60 logo, bottom-middle draws at (440, 1860).
	 */
	public final void drawLogo(Canvas canvas) {
		int pw = 0;
		int ph = 0;

		if (logoPosition == TMapLogoPositon.POSITION_BOTTOMRIGHT) {
			pw = getWidth() - poweredByBitmap.getWidth();
			ph = getHeight() - poweredByBitmap.getHeight();
		} else if (logoPosition == TMapLogoPositon.POSITION_BOTTOMMIDDLE) {
			pw = getWidth() / 2 - poweredByBitmap.getWidth() / 2;
			ph = getHeight() - poweredByBitmap.getHeight();
		} else if (logoPosition == TMapLogoPositon.POSITION_BOTTOMLEFT) {
			pw = 0;
			ph = getHeight() - poweredByBitmap.getHeight();
		} else {
			pw = getWidth() - poweredByBitmap.getWidth();
			ph = getHeight() - poweredByBitmap.getHeight();
		}

		canvas.drawBitmap(poweredByBitmap, pw, ph, null);

	}

	public boolean getEnableClustering() {
		return enableClustering;
	}

	public void setTMapLogoPosition(TMapLogoPositon logoPosition) {
		this.logoPosition = logoPosition == null ? TMapLogoPositon.POSITION_BOTTOMRIGHT : logoPosition;
		postInvalidate();
	}

	/**
	 * 512 until a map source is set.
	 */
	public int getSourceTileSize() {
		return (map == null) ? 512 : ((TileSource) map).tileSize;
	}

	/**
	 * While followLocation is on, the followed location stays at locationCenterX and
	 * locationCenterY on screen. pendingLon and pendingLat hold that location, and isInsideBounds
	 * treats non-positive values as unset.
	 */
	public boolean followLocation = false;
	public double pendingLon = 0.0;
	public double pendingLat = 0.0;
	public int locationCenterX = 0;
	public int locationCenterY = 0;

	/**
	 * Turned on in setInitMap for API 28 and later. updateMapSource reads it to pick the tile URL.
	 */
	public boolean httpsMode = false;

}
