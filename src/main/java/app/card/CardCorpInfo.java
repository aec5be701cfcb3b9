/*
 * Gson target for the CARD_CORP_CD, CARD_ORG_NM, IMG_URL and EDI_SVC_YN strings; the unannotated
 * int position is bound by its field name and defaults to 0.
 */
package app.card;

import com.google.gson.annotations.SerializedName;

public class CardCorpInfo {
    @SerializedName("CARD_CORP_CD")
    public String cardCorpCode;
    @SerializedName("CARD_ORG_NM")
    public String cardOrgName;
    @SerializedName("IMG_URL")
    public String imageUrl;
    @SerializedName("EDI_SVC_YN")
    public String ediServiceYn;
    public int position;
}
