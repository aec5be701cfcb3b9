/*
 * Holds a user's profile as Gson maps it from upper-case JSON keys, one field per key. Every
 * scalar field is a String, counts and yes/no flags included, so callers must parse or compare the
 * text themselves. TRAN_CNT and NOTI_CNT, for example, need parsing before any arithmetic.
 * Business numbers and joined services arrive as lists of BizNumber and JoinService.
 */
package app.model.profile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserProfile {

    @SerializedName("USER_ID")
    public String userId;

    @SerializedName("USER_NM")
    public String userName;

    @SerializedName("BSNN_NM")
    public String companyName;

    @SerializedName("DVSN_NM")
    public String dvsnNm;

    @SerializedName("CLPH_NO")
    public String clphNo;

    @SerializedName("EML")
    public String eml;

    @SerializedName("USER_IMG_PATH")
    public String userImgPath;

    @SerializedName("CI_IMG_PATH")
    public String ciImgPath;

    @SerializedName("PPP_APPR_USE_YN")
    public String pppApprUseYn;

    @SerializedName("PRVCD_EXCP_YN")
    public String prvcdExcpYn;

    /**
     * Null, not empty, when BIZ_REC is missing from the JSON; useInttList behaves the same way for
     * its key.
     */
    @SerializedName("BIZ_REC")
    public ArrayList<BizNumber> bizList;

    @SerializedName("PTL_ID")
    public String ptlId;

    @SerializedName("USE_INTT_ID")
    public String useInttId;

    @SerializedName("CHNL_ID")
    public String chnlId;

    @SerializedName("ERP_APPR_CD")
    public String erpApprCd;

    @SerializedName("CUST_DSGN_YN")
    public String custDsgnYn;

    @SerializedName("RCPT_ENTR_EXCP_YN")
    public String rcptEntrExcpYn;

    @SerializedName("RCPT_MAGR_CHG_YN")
    public String rcptMagrChgYn;

    @SerializedName("USE_INTT_REC")
    public ArrayList<JoinService> useInttList;

    @SerializedName("CRTC_PATH")
    public String crtcPath;

    @SerializedName("TRAN_CNT")
    public String tranCnt;

    @SerializedName("NOTI_CNT")
    public String notiCnt;

    //사업자 등록번호
    @SerializedName("BSNN_NO")
    public String bsnnNo;
}
