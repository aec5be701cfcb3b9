package trip.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Wraps the REC array of a detail response as a list of TripConfigDetail entries.
 */
public class TripConfigDetailList {

    @SerializedName("REC")
    public ArrayList<TripConfigDetail> details;

}
