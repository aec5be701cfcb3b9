/*
 * Reads REC as CardCorpInfo entries, unlike CardInfoList, whose REC holds CardInfo.
 */
package app.card;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CardInfoListResponse {

    @SerializedName("REC")
    public ArrayList<CardCorpInfo> records;
}
