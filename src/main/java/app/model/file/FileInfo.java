package app.model.file;

import com.google.gson.annotations.SerializedName;

/**
 * Gson binding for file metadata; FILE_SIZE stays a String, so parse it before doing any
 * arithmetic.
 */
public class FileInfo {

    @SerializedName("FILE_IDNT_ID")
    public String fileIdentId;
    @SerializedName("FILE_NM")
    public String fileName;
    @SerializedName("FILE_SIZE")
    public String fileSize;
    @SerializedName("IMG_PATH")
    public String imagePath;
    /** Document number; upload replies carry none, so it stays "". */
    @SerializedName("DOCU_NO")
    public String docuNo = "";
}
