/*
 * Gson target that reads the CAR_MAGR_REC array into a list of CAR_MAGR_REC records.
 */
package app.receipt.detail;

import com.telvavia.bizplay.model.receipt.detail.item.CAR_MAGR_REC;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CarManagementList {
    @SerializedName("CAR_MAGR_REC")
    public ArrayList<CAR_MAGR_REC> carMagrRecs;
}
