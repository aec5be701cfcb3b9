package notice.list;

import com.telvavia.bizplay.model.notice.L021_REC;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Wraps the REC array of a notice list response as a list of L021_REC records.
 */
public class NoticeList {

    @SerializedName("REC")
    public ArrayList<L021_REC> notices;

}
