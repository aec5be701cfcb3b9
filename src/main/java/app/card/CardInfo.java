/*
 * Gson target for one card record whose fourteen annotated fields, such as CARD_NO, CARD_GB and
 * the two inquiry dates, are all kept as raw strings, with no parsing or validation of numbers,
 * dates or flags.
 */
package app.card;

import com.google.gson.annotations.SerializedName;

public class CardInfo{
    @SerializedName("CARD_CORP_CD")
    public String cardCorpCode;
    @SerializedName("CARD_NO")
    public String cardNo;
    @SerializedName("SEQ_NO")
    public String seqNo;
    @SerializedName("CARD_NICK_NM")
    public String cardNickname;
    @SerializedName("CARD_NM")
    public String cardName;
    @SerializedName("CARD_GB")
    public String cardType;
    @SerializedName("CARD_ORG_NM")
    public String cardOrgName;
    @SerializedName("BIZ_NM")
    public String bizName;
    @SerializedName("PRVCD_REG_STS")
    public String privateRegStatus;
    @SerializedName("USE_HANDO")
    public String useHando;
    @SerializedName("EXPR_TRM")
    public String expiryTerm;
    @SerializedName("LST_INQ_DT")
    public String lastInquiryDate;
    @SerializedName("OVRS_LST_INQ_DT")
    public String overseasLastInquiryDate;
    @SerializedName("EDI_SVC_YN")
    public String ediServiceYn;

    /**
     * These five fields lack annotations, so Gson fills them only from keys spelled exactly extra1
     * to extra5 and leaves them null otherwise.
     */
    public String extra1;
    public String extra2;
    public String extra3;
    public String extra4;
    public String extra5;



}
