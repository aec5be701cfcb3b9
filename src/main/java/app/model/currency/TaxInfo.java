/*
 * Gson target for tax settings: a use flag and separate default rates for business and
 * non-business cases, all held as strings, so callers must parse the rates themselves.
 */
package app.model.currency;

import com.google.gson.annotations.SerializedName;

public class TaxInfo {
    @SerializedName("TAX_USE_YN")
    public String taxUseYn;             //부가세 사용유무

    @SerializedName("BIZ_TAX_RATE")
    public String bizTaxRate;           //기본세율(사업자)

    @SerializedName("ETC_TAX_RATE")
    public String etcTaxRate;           //기본세율(비사업자)
}
