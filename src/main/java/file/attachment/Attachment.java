package file.attachment;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

/**
 * Pairs a file name and an image path, both mapped from JSON, with an in-memory Bitmap thumbnail;
 * setImagePath replaces the path.
 */
public class Attachment {

    @SerializedName("FILE_NM")
    public String fileName;

    @SerializedName("IMG_PATH")
    public String imagePath;

    public Bitmap thumbnail;

    public void setImagePath(String path) {
        imagePath = path;
    }

}
