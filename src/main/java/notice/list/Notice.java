package notice.list;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a notice title and message read from JSON, plus a detail string that carries no
 * annotation.
 */
public class Notice {

    @SerializedName("TITLE_NM")
    public String title;

    @SerializedName("NOTI_MSG")
    public String message;

    public String detail;

}
