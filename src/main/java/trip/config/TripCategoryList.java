package trip.config;

import com.telvavia.bizplay.model.receipt.biztrip.BIZ_TRIP_CTG_REC;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Wraps the BIZ_TRIP_CTG_REC array as BIZ_TRIP_CTG_REC records. TripCategoryWrap differs: it reads
 * the REC array into TripCategory entries.
 */
public class TripCategoryList {

    @SerializedName("BIZ_TRIP_CTG_REC")
    public ArrayList<BIZ_TRIP_CTG_REC> categories;

}
