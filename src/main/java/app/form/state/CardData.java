/*
 * Carries card details (company code and name, nickname, number, type, use limit, last inquiry
 * date) in a Bundle between screens. A single inner accessor holds no values; each of its getters
 * reads the enclosing bundle through BaseData.getString, so absent keys give "". Many differently
 * named getters forward to the same few key readers. The accessor is reachable under several field
 * names that all refer to one object.
 */
package app.form.state;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CardData extends BaseData {
    /**
     * Initialized after super() has set bundle, and before the alias fields below, which copy it
     * in textual order and would be null if placed above it.
     */
    public CardAccessor accessor = new CardAccessor();
    /** The same accessor under the names screens reach it by. */
    public CardAccessor params = accessor;
    public CardAccessor fields = accessor;
    public CardAccessor cardData = accessor;
    public CardAccessor cardInfo = accessor;
    public CardAccessor holder = accessor;

    /**
     * Aliases agree by construction: getCardCode, getCardCorpCode, getCorpCode and getBankCode all
     * return CARD_CORP_CD, and getReceiptType and getType both return CARD_GB.
     */
    public class CardAccessor {
        /** The data object itself, for writing keys that have no setter. */
        public final CardData outer = CardData.this;

        public CardAccessor() {
        }

        public String getCardCode() {
            return getCardCorpCd();
        }

        public String getCardCorpCode() {
            return getCardCorpCd();
        }

        public String getCorpCode() {
            return getCardCorpCd();
        }

        /** The card company code, sent as BANK_CD. */
        public String getBankCode() {
            return getCardCorpCd();
        }

        public void setCardCorpCode(String cardCorpCode) {
            setCardCorpCd(cardCorpCode);
        }

        public void setCardOrgName(String cardOrgName) {
            setCardOrgNm(cardOrgName);
        }

        /** Card company name shown in place of a logo. */
        public String getOverrideCode() {
            // Returns CARD_ORG_NM through getCardOrgNm.
            return getCardOrgNm();
        }

        public String getCardNickName() {
            return getCardNickNm();
        }

        public String getCardNickname() {
            return getCardNickNm();
        }

        public String getCardNumber() {
            return getCardNo();
        }

        /** The full card number (16 digits); the list title shows the part from index 12. */
        public String getDateText() {
            // Returns the stored text unchanged; any slicing is done by the caller.
            return getCardNo();
        }

        /** Card type ("CARD_GB"), "3" being a card that needs a personal registration. */
        public String getReceiptType() {
            return getCardGb();
        }

        public String getType() {
            return getCardGb();
        }

        public String getCardName() {
            // CARD_NM is its own key, distinct from CARD_NICK_NM and CARD_ORG_NM, and this
            // accessor has no setter for it.
            return CardData.this.getString(BaseData.KEY_CARD_NM);
        }

        public String getUseLimit() {
            return getUseHando();
        }

        public void setUseHando(String useHando) {
            // Writes the key USE_HANDO, which getUseHando and getUseLimit read back.
            CardData.this.bundle.putString(BaseData.KEY_CARD_USE_HANDO, useHando);
        }

        /** Date card approvals were last fetched up to; the next scrape starts there. */
        public String getInqStartDt() {
            // Reads LST_INQ_DT. Nothing here sets it, so it arrives with the extras or a direct
            // bundle write, else "".
            return getLastInquiryDt();
        }

        public String getCardStartDate() {
            // CARD_START has no setter here; "" when absent.
            return CardData.this.getString(BaseData.KEY_CARD_START);
        }

        public String getCardCorpCd() {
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
         * No setter in this class writes CARD_GB; it comes with the extras or a write into
         * getData().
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

    public void setCardNo(String cardNo) {
        // Delegates to the accessor, so both paths write the same CARD_NO entry.
        accessor.setCardNo(cardNo);
    }

    /** A value that has no getter, "" when absent. */
    public String getExtra(String key) {
        return getString(key);
    }

    public Bundle getData() {
        // Live bundle, for adding keys that have no setter, such as CARD_GB or CARD_NM.
        return this.bundle;
    }

    public CardData(Context context, Intent intent) {
        // Adopts the Intent's extras, or an empty bundle if the Intent has none.
        super(context, intent);
    }
}
