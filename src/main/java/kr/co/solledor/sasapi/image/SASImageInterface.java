/*
 * The read methods return text rather than numbers, so a script receives them as strings; the set
 * methods report success as a boolean.
 */
package kr.co.solledor.sasapi.image;

/**
 * Image access for scripts (captcha-like images): load from a URL or Base64 text, then read the
 * size and pixels as text. Results are "" while no image is loaded.
 */
public interface SASImageInterface {
	String getHeight();

	String getPixel(int x, int y);

	String getWidth();

	boolean setImageFromBase64(String text);

	boolean setImageFromURL(String text);
}
