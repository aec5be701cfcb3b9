package app.model.card;

import com.google.gson.annotations.SerializedName;

/**
 * Gson binding for a card's notification and limit-service settings; every field stays a String
 * exactly as the response sends it.
 */
public class CardLimitInfo {

    @SerializedName("NOTI_STS")
    public String notiStatus;       // 안심알림 설정여부
    @SerializedName("LIMIT_STS")
    public String limitStatus;      // 한도제한서비스 설정여부
    @SerializedName("LIMIT_STRT_AMPM")
    public String limitStartAmpm;   // 한도제한서비스 시작 오전/오후
    @SerializedName("LIMIT_STRT_TM")
    public String limitStartTime;   // 한도제한서비스 시작 시간
    @SerializedName("LIMIT_END_GB")
    public String limitEndGb;       // 한도제한서비스 종료 구분
    @SerializedName("LIMIT_END_AMPM")
    public String limitEndAmpm;     // 한도제한서비스 종료 오전/오후
    @SerializedName("LIMIT_END_TM")
    public String limitEndTime;     // 한도제한서비스 종료 시간
    /**
     * Each field is filled only when the JSON key in its SerializedName is present, otherwise it
     * stays null.
     */
    @SerializedName("NRST_INPUT_YN")
    public String nearInputYn;      // 근접 입력 사용여부
}
