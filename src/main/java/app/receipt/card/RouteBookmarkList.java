/*
 * Gson wrapper mapping the REC array onto RouteBookmark rows.
 */
package app.receipt.card;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RouteBookmarkList {
    @SerializedName("REC")
    public ArrayList<RouteBookmark> records;
}
