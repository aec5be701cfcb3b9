package lib.exif.media;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * Reads EXIF tags (such as the orientation) of an image file through the framework's
 * ExifInterface.
 */
public class ExifReader {
    public final ExifInterface exif;

    public ExifReader(String path) throws IOException {
        this.exif = new ExifInterface(path);
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
