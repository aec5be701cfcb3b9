/*
 * Gson target keeping only the EDI_REG_YN flag as an unparsed string.
 */
package app.card;

import com.google.gson.annotations.SerializedName;

public class CardRegisterResult{
    @SerializedName("EDI_REG_YN") public String ediRegYn;
}
