/*
 * Gson target for a DISP_YN display flag and a BGT_LMT_AMT budget limit amount, both kept as
 * strings.
 */
package app.receipt.detail;

import com.google.gson.annotations.SerializedName;

public class BudgetLimitResult {
    @SerializedName("DISP_YN")
    public String dispYn;

    @SerializedName("BGT_LMT_AMT")
    public String bgtLmtAmt;

    @Override
    public String toString() {
        // The printed label is R005_RES, not the class name.
        return "R005_RES{" +
                "DISP_YN='" + dispYn + '\'' +
                ", BGT_LMT_AMT='" + bgtLmtAmt + '\'' +
                '}';
    }
}
