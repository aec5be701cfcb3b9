package auth.result;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a single registration status string mapped from the REG_STS key.
 */
public class RegStatus {

    @SerializedName("REG_STS")
    public String regStatus;

}
