package trip.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Wraps the REC array of a category response as a list of TripCategory entries.
 */
public class TripCategoryWrap {

    @SerializedName("REC")
    public ArrayList<TripCategory> categories;

}
