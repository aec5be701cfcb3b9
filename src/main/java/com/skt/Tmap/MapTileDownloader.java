/*
 * Loads map tile bitmaps on a shared thread pool, either by decoding a file on disk or by fetching
 * over HTTP, and hands each finished request to every registered callback. Callers build a
 * TileRequest and pass it to enqueueFile or enqueueNetwork; each loader marks its key (file path
 * or URL) in the inFlight set while it runs. Results come back on the request object itself
 * through bitmap, failed and memoryError, and callbacks run on the worker thread.
 */
package com.skt.Tmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.poi.TileSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MapTileDownloader {
	public ThreadPoolExecutor executor = null;
	public List<DownloaderMapCallback> callbacks = new ArrayList<>();
	/**
	 * File paths and URLs share this one set as keys; the constructor replaces null with a
	 * synchronized set.
	 */
	public Set<String> inFlight = null;

	public class FileTileLoader implements Runnable, Comparable {
		public TileRequest request;

		private FileTileLoader(TileRequest tileRequest) {
			this.request = tileRequest;
		}

		@Override
		public void run() {
			// Repeated at run time because enqueue only sees running keys, so two queued copies of
			// one request can both start; the later one returns here without notifying callbacks.
			if (request == null || request.url == null || inFlight.contains(request.filePath)) {
				return;
			}
			inFlight.add(request.filePath);
			// The outer catch removes the key and rethrows anything the inner catches miss, such
			// as an Error other than OutOfMemoryError, so the path is not left marked as in
			// flight.
			try {
				try {
					FileInputStream inputStream = new FileInputStream(new File(request.filePath));
					request.bitmap = BitmapFactory.decodeStream(inputStream);
					inputStream.close();
				} catch (OutOfMemoryError e) {
					request.failed = true;
					request.memoryError = true;
				} catch (IOException e) {
					request.failed = true;
				} catch (Exception e) {
					request.failed = true;
				}
			} catch (Throwable th) {
				inFlight.remove(request.filePath);
				throw th;
			}
			inFlight.remove(request.filePath);
			if (request.notifyCallbacks) {
				// Iterating over a copy lets a callback add or remove listeners without a
				// ConcurrentModificationException.
				for (DownloaderMapCallback callback : new ArrayList<>(callbacks)) {
					callback.onTileLoaded(request);
				}
			}
		}

		@Override
		public int compareTo(Object obj) {
			FileTileLoader that = (FileTileLoader) obj;
			// Every loader compares equal, so tasks have no defined order; the pool's
			// LinkedBlockingQueue runs them in submission order.
			return 0;
		}
	}

	public class NetworkTileLoader implements Runnable, Comparable {
		public TileRequest request = null;

		private NetworkTileLoader(TileRequest tileRequest) {
			if (tileRequest != null) {
				request = tileRequest;
			}
		}

		@Override
		public void run() {
			if (request == null || request.url == null) {
				return;
			}
			if (inFlight.contains(request.url)) {
				return;
			}
			inFlight.add(request.url);
			String tileUrl = request.url;
			// hd tiles pick topopentile1, 2 or 3 by variant, or by column when variant is 0
			if (request.url.indexOf("hd_tile") > -1) {
				if (request.variant == 0) {
					if (request.column % 3 == 0) {
						tileUrl = tileUrl.replace("topopentile1", "topopentile2");
					} else if (request.column % 3 == 1) {
						tileUrl = tileUrl.replace("topopentile1", "topopentile3");
					}
				} else if (request.variant == 1) {
					tileUrl = tileUrl.replace("topopentile1", "topopentile1");
				} else if (request.variant == 2) {
					tileUrl = tileUrl.replace("topopentile1", "topopentile2");
				} else {
					tileUrl = tileUrl.replace("topopentile1", "topopentile3");
				}
			}
			HttpURLConnection connection = null;
			try {
				connection = (HttpURLConnection) new URL(tileUrl).openConnection();
				connection.setConnectTimeout(10000);
				connection.setReadTimeout(10000);
				if (connection.getResponseCode() == 200) {
					InputStream inputStream = connection.getInputStream();
					if (inputStream != null) {
						try {
							inputStream = connection.getInputStream();
							BitmapFactory.Options options = new BitmapFactory.Options();
							// RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha,
							// halving tile memory.
							options.inPreferredConfig = Bitmap.Config.RGB_565;
							InputStream skippingStream = new SkippingInputStream(inputStream);
							Bitmap decoded = BitmapFactory.decodeStream(skippingStream, null, options);
							if (decoded != null) {
								request.bitmap = decoded;
								request.failed = false;
							} else {
								request.failed = true;
							}
						} finally {
							if (inputStream != null) {
								inputStream.close();
							}
						}
					} else {
						request.failed = true;
					}
				} else {
					request.failed = true;
					request.bitmap = null;
				}
			} catch (IllegalStateException e) {
				request.failed = true;
			} catch (SocketTimeoutException e) {
				request.failed = true;
			} catch (UnknownHostException e) {
				request.failed = true;
			} catch (MalformedURLException e) {
				request.failed = true;
			} catch (UnsupportedEncodingException e) {
				request.failed = true;
			} catch (IOException e) {
				request.failed = true;
			} catch (OutOfMemoryError e) {
				request.failed = true;
				request.memoryError = true;
			} catch (Exception e) {
				request.failed = true;
			} finally {
				if (connection != null) {
					connection.disconnect();
				}
				if (inFlight.size() > 0) {
					inFlight.remove(request.url);
				}
				if (request.notifyCallbacks) {
					for (DownloaderMapCallback callback : new ArrayList<>(callbacks)) {
						callback.onTileLoaded(request);
					}
				}
			}
		}

		@Override
		public int compareTo(Object obj) {
			NetworkTileLoader that = (NetworkTileLoader) obj;
			return 0;
		}
	}

	// Skips fully, reading a single byte whenever the wrapped stream skips nothing
	public static class SkippingInputStream extends FilterInputStream {
		public SkippingInputStream(InputStream inputStream) {
			super(inputStream);
		}

		/**
		 * For skip(100) where the stream skips 60 and then 0, one byte is read, leaving 39, and
		 * the loop continues; at end of stream it returns only the count actually skipped.
		 */
		@Override
		public long skip(long n) throws IOException {
			long remaining = n;
			while (remaining > 0) {
				long skipped = in.skip(remaining);
				if (skipped == 0) {
					if (read() < 0) {
						break;
					}
					skipped = 1;
				}
				remaining -= skipped;
			}
			return n - remaining;
		}
	}

	public interface DownloaderMapCallback {
		void onTileLoaded(TileRequest request);
	}

	/**
	 * The final fields fix the tile's identity; bitmap, failed and memoryError are written by the
	 * loader thread. variant 0 selects the host by column, filePath defaults to empty, and
	 * notifyCallbacks false makes the loader report to no one.
	 */
	public class TileRequest {
		public final int zoomLevel;
		public final int column;
		public Bitmap bitmap = null;
		public boolean failed = false;
		public final String url;
		public final int row;
		public boolean memoryError = false;
		public int variant = 0;
		public String filePath = "";
		public boolean notifyCallbacks = true;
		public final int depth;

		public TileRequest(String urlString, Bitmap bitmapInput, int row, int column, int zoomLevel,
				TileSource sourceUnused, int depth) {
			this.url = urlString;
			bitmap = bitmapInput;
			this.row = row;
			this.column = column;
			this.zoomLevel = zoomLevel;
			this.depth = depth;
		}
	}

	/**
	 * Adds a cacheKey; otherwise built exactly like TileRequest.
	 */
	public class LocalTileRequest extends TileRequest {
		public final String cacheKey;

		public LocalTileRequest(
				File fileUnused,
				String urlString,
				Bitmap bitmapInput,
				String cacheKeyInput,
				TileSource sourceUnused,
				int row,
				int column,
				int zoomLevel,
				int depth) {
			super(urlString, bitmapInput, row, column, zoomLevel, sourceUnused, depth);
			this.cacheKey = cacheKeyInput;
		}
	}

	/**
	 * Core size equals the processor count and the maximum is 18, so construction throws
	 * IllegalArgumentException on a device with more than 18 processors. With an unbounded queue,
	 * ThreadPoolExecutor never grows past the core size.
	 */
	public MapTileDownloader() {
		if (executor == null) {
			int coreSize = Runtime.getRuntime().availableProcessors();
			executor = new ThreadPoolExecutor(
					coreSize,
					18,
					25,
					TimeUnit.SECONDS,
					new LinkedBlockingQueue<Runnable>());
		}
		// Since the queue never fills, rejection happens only after shutdown, where this policy
		// discards the task.
		executor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
		inFlight = Collections.synchronizedSet(new HashSet<String>());
	}

	/**
	 * Drops only tasks not yet started; running loaders still finish and notify, while dropped
	 * requests never notify.
	 */
	public void clearQueue() {
		while (!executor.getQueue().isEmpty()) {
			executor.getQueue().poll();
		}
	}

	/**
	 * Only null is rejected, so the default empty filePath is still queued.
	 */
	public void enqueueFile(TileRequest req) {
		if (req.filePath == null) {
			return;
		}
		try {
			if (!isInFlight(req.filePath)) {
				executor.execute(new FileTileLoader(req));
			}
		} catch (Exception e) {
			return;
		}
	}

	public void enqueueNetwork(TileRequest req) {
		if (req.url == null) {
			return;
		}
		try {
			if (!isInFlight(req.url)) {
				executor.execute(new NetworkTileLoader(req));
			}
		} catch (Exception e) {
			return;
		}
	}

	public boolean isInFlight(String url) {
		return inFlight.contains(url);
	}

	/**
	 * Returns the live list, so changes made through it affect later notifications.
	 */
	public List<DownloaderMapCallback> getDownloaderMapCallback() {
		return callbacks;
	}

	public void addDownloaderMapCallback(DownloaderMapCallback cb) {
		// Duplicates are kept, so a callback added twice is notified twice per tile.
		callbacks.add(cb);
	}

	public void removeDownloaderMapCallback(DownloaderMapCallback cb) {
		if (callbacks.size() > 0) {
			callbacks.remove(cb);
		}
	}

	/**
	 * Queued tasks still run, but later enqueues are discarded.
	 */
	public void shutdown() {
		executor.shutdown();
	}
}
