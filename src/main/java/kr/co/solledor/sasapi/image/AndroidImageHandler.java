/*
 * Holds one Android Bitmap, loaded from Base64 text or a URL, and reports its width, height and
 * per-pixel RGB as strings. Each successful loader call replaces the stored bitmap, and until one
 * has run every query returns an empty string.
 */
package kr.co.solledor.sasapi.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.InputStream;
import java.net.URL;

import kr.co.solledor.sasapi.util.Base64;

/**************************************************
Make sure to add INTERNET permission to your manifest
**************************************************/
public class AndroidImageHandler implements SASImageInterface {

	/**
	 * Stays null until a loader runs. BitmapFactory returns null for bytes it cannot decode, so
	 * the field can still be null after a load that returned true.
	 */
	public Bitmap bitmap = null;

	public AndroidImageHandler() {
	}

	@Override
	public String getHeight() {
		if ( bitmap == null ) {
			return "";
		}

		return String.valueOf(bitmap.getHeight());
	}

	@Override
	public String getPixel(int x, int y) {
		if ( bitmap == null ) {
			return "";
		}

		try {
			int pixel = bitmap.getPixel(x, y);
			// Each channel is prefixed with "$" and alpha is dropped; e.g. pixel 0xFFFF8000 gives
			// "$255$128$0".
			return ("$" + Color.red(pixel) + "$" + Color.green(pixel) + "$" + Color.blue(pixel));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}

	@Override
	public String getWidth() {
		if ( bitmap == null ) {
			return "";
		}

		return String.valueOf(bitmap.getWidth());
	}

	@Override
	public boolean setImageFromBase64(String text) {
		try {
			byte[] buffer = Base64.decode(text);
			bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	@Override
	public boolean setImageFromURL(String text) {
		try {
			URL imgurl = new URL(text);
			InputStream stream = imgurl.openStream();

			// The stream is read on the calling thread, and Android does not allow network reads
			// on the main thread.
			bitmap = BitmapFactory.decodeStream(stream);
			stream.close();

			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}
}
