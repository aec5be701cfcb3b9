package app.card;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

/**
 * Limit data kept as strings; extends BaseObservable so data binding can read it through the
 * getters.
 */
public class CardLimit extends BaseObservable {
    /** The card this limit belongs to (the reply is matched to the card list by it). */
    @SerializedName("CARD_NO")
    public String cardNo;
    @SerializedName("APPR_SUM_AMT")
    public String apprSumAmt;
    @SerializedName("CARD_RESTLMT_YN")
    public String cardRestrictYn;
    @SerializedName("CARD_RESTLMT_AMT")
    public String cardRestrictAmt;

    /**
     * Has no SerializedName; Gson fills it only from a key literally named "extra".
     */
    public String extra;

    /**
     * Getters let data-binding expressions reach the public fields; none of them notify observers.
     */
    public String getApprSumAmt() {
        return apprSumAmt;
    }

    public String getCardRestrictAmt() {
        return cardRestrictAmt;
    }

    public String getCardRestrictYn() {
        return cardRestrictYn;
    }

}
