package app.form.state;

import android.content.Context;
import android.content.Intent;

/**
 * Card fields kept as strings in a Bundle; getters go through BaseData.getString, so a missing key
 * reads as an empty string.
 */
public class CardData extends BaseData {
    public CardAccessor accessor = new CardAccessor();

    public class CardAccessor {
        public CardAccessor() {
        }

        public String getCardCorpCd() {
            // Returns "" when the key was never stored, but null if a null was explicitly put
            // under it.
            return CardData.this.getString(BaseData.KEY_CARD_CORP_CD);
        }

        public void setCardCorpCd(String cardCorpCd) {
            CardData.this.bundle.putString(BaseData.KEY_CARD_CORP_CD, cardCorpCd);
        }

        public String getCardOrgNm() {
            return CardData.this.getString(BaseData.KEY_CARD_ORG_NM);
        }

        public void setCardOrgNm(String cardOrgNm) {
            CardData.this.bundle.putString(BaseData.KEY_CARD_ORG_NM, cardOrgNm);
        }

        public String getCardNickNm() {
            return CardData.this.getString(BaseData.KEY_CARD_NICK_NM);
        }

        public void setCardNickNm(String cardNickNm) {
            CardData.this.bundle.putString(BaseData.KEY_CARD_NICK_NM, cardNickNm);
        }

        public String getCardNo() {
            return CardData.this.getString(BaseData.KEY_CARD_NO);
        }

        public void setCardNo(String cardNo) {
            CardData.this.bundle.putString(BaseData.KEY_CARD_NO, cardNo);
        }

        /**
         * Card type, limit and last inquiry date are read-only here; they arrive only through the
         * Intent extras.
         */
        public String getCardGb() {
            return CardData.this.getString(BaseData.KEY_CARD_GB);
        }

        public String getUseHando() {
            return CardData.this.getString(BaseData.KEY_CARD_USE_HANDO);
        }

        public String getLastInquiryDt() {
            return CardData.this.getString(BaseData.KEY_CARD_LST_INQ_DT);
        }
    }

    public CardData(Context context) {
        super(context);
    }

    public CardData(Context context, Intent intent) {
        super(context, intent);
    }
}
