/*
 * Picks the platform image handler once, at construction, by asking SASEnvironment whether it is
 * running on Android. After that, each interface call is forwarded to that handler unchanged, so
 * results, empty-string cases and failures are the handler's own. The public handler field can be
 * reassigned, which swaps the backend for every later call.
 */
package kr.co.solledor.sasapi.image;

import kr.co.solledor.sasapi.common.SASEnvironment;

/**************************************************
Image access that delegates to the platform-specific handler
* parameter type
- URL or Base64 encoded String
**************************************************/
public class SASImage implements SASImageInterface {

	public SASImageInterface handler = null;

	public SASImage() {
		if ( SASEnvironment.isAndroid() == true ) {
			handler = new AndroidImageHandler();
		} else {
			handler = new NativeImageHandler();
		}
	}

	@Override
	public String getHeight() {
		return handler.getHeight();
	}

	@Override
	public String getPixel(int x, int y) {
		return handler.getPixel(x, y);
	}

	@Override
	public String getWidth() {
		return handler.getWidth();
	}

	@Override
	public boolean setImageFromBase64(String text) {
		return handler.setImageFromBase64(text);
	}

	@Override
	public boolean setImageFromURL(String text) {
		return handler.setImageFromURL(text);
	}
}
