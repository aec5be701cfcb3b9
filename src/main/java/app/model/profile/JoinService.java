/*
 * Holds one entry of a profile's USE_INTT_REC list, which Gson maps from two keys.
 */
package app.model.profile;

import com.google.gson.annotations.SerializedName;

public class JoinService {
    @SerializedName("JOIN_USE_INTT_ID")
    public String joinUseInttId;

    @SerializedName("JOIN_BSNN_NM")
    public String joinBsnnNm;
}
