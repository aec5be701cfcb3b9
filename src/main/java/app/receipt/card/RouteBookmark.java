/*
 * Gson row for a saved route: id, name, route info and total distance, all strings.
 */
package app.receipt.card;

import com.google.gson.annotations.SerializedName;

public class RouteBookmark {
    @SerializedName("ROUTE_ID")
    public String routeId;
    @SerializedName("ROUTE_BOOKMARK_NM")
    public String routeBookmarkNm;
    @SerializedName("ROUTE_INFO")
    public String routeInfo;
    @SerializedName("TOTAL_DISTANCE_KM")
    public String totalDistanceKm;

    /**
     * This field has no annotation, so only a key named memo fills it.
     */
    public String memo;

    public RouteBookmark() {
    }
}
