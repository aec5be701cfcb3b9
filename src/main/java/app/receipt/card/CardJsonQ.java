/*
 * The constructor puts nothing, so the caller has to put every key of the single-card inquiry
 * before sending.
 */
package app.receipt.card;

import org.json.JSONObject;

/**
 * Request body of the BPCD_MBL_L024 card approval inquiry of one card (INQ_CD, CARD_NO, PRV_OVRS_YN, CARD_CORP_CD, page cursor); filled through the inherited put methods.
 */
public class CardJsonQ extends JSONObject {
    public CardJsonQ() {
    }
}
