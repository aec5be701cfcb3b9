/*
 * Gson target whose REC array becomes CardInfo records; explicitly null until filled.
 */
package app.card;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardInfoList{

    @SerializedName("REC")
    public List<CardInfo> records = null;


}
