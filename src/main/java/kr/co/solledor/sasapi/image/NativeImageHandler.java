/*
 * Desktop counterpart of the Android handler: it holds one javax.imageio BufferedImage, loaded
 * from Base64 text or a URL. Width and height are returned as decimal strings and a pixel as
 * "$R$G$B", and an empty string is returned when no image is held or a read fails.
 */
package kr.co.solledor.sasapi.image;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import kr.co.solledor.sasapi.util.Base64;

public class NativeImageHandler implements SASImageInterface {

	public BufferedImage image = null;

	public NativeImageHandler() {
	}

	@Override
	public String getHeight() {
		if ( image == null ) {
			return "";
		}

		return String.valueOf(image.getHeight());
	}

	@Override
	public String getPixel(int x, int y) {
		if ( image == null ) {
			return "";
		}

		try {
			// getRGB returns packed ARGB in the default sRGB model, and Color(int) ignores the
			// alpha byte. Out-of-range coordinates throw, and the handler below turns that into an
			// empty string.
			Color color = new Color(image.getRGB(x, y));
			return ("$" + color.getRed() + "$" + color.getGreen() + "$" + color.getBlue());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}

	@Override
	public String getWidth() {
		if ( image == null ) {
			return "";
		}

		return String.valueOf(image.getWidth());
	}

	@Override
	public boolean setImageFromBase64(String text) {
		try {
			byte[] buffer = Base64.decode(text);
			ByteArrayInputStream stream = new ByteArrayInputStream(buffer);

			// ImageIO.read returns null when no registered reader recognises the bytes. The image
			// then becomes null and the getters return an empty string.
			image = ImageIO.read(stream);
			stream.close();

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

			image = ImageIO.read(stream);

			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}
}
