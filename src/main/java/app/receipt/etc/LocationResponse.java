/*
 * Gson fills places from the reply's REC array, and each entry keeps every field as a string map.
 */
package app.receipt.etc;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

/**
 * Reply of BPTR_MBL_L008 (place search): the found places, each as its field map.
 */
public class LocationResponse {
    /**
     * Gson leaves this null when the reply has no REC key.
     */
    @SerializedName("REC")
    public ArrayList<Map<String, String>> places;
}
