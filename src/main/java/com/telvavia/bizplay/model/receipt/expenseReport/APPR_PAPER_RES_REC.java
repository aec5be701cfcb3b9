/*
 * Holds one approval form. Records read from BPAP_MBL_L001 go through AfterReadAdapterFactory,
 * whose call to afterRead copies PAPER_NM into paperName and title. The four-argument constructor
 * builds entries on the client with their own title and a PAPER_TYPE. paperType is transient and
 * afterRead leaves it alone, so records read from JSON keep it null.
 */
package com.telvavia.bizplay.model.receipt.expenseReport;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.telvavia.bizplay.model.receipt.AfterReadAdapterFactory;
import com.telvavia.bizplay.ui.receipt.expenseReport.ExpenseReportAdapter;

/**
 * One approval form ("paper") of BPAP_MBL_L001 that an expense report can be written on: its
 * sequence number and name, the title and subtitle shown on the pick grid, and its kind.
 */
@JsonAdapter(AfterReadAdapterFactory.class)
public class APPR_PAPER_RES_REC implements AfterReadAdapterFactory.AfterRead {
    @SerializedName("PAPER_SEQ_NO")
    public String paperSeqNo = "";
    @SerializedName("PAPER_NM")
    public String paperNm = "";
    @SerializedName("PAPER_DESC")
    public String subtitle = "";

    public transient String paperName = "";
    public transient String title = "";
    public transient ExpenseReportAdapter.PAPER_TYPE paperType;

    public APPR_PAPER_RES_REC() {
    }

    public APPR_PAPER_RES_REC(String title, String subtitle, String paperNm, ExpenseReportAdapter.PAPER_TYPE paperType) {
        // Here title and paperNm may differ; paperName follows paperNm, as afterRead would make
        // it.
        this.title = title;
        this.subtitle = subtitle;
        this.paperNm = paperNm;
        this.paperName = paperNm;
        this.paperType = paperType;
    }

    @Override
    public void afterRead() {
        paperName = paperNm;
        title = paperNm;
        // An explicit JSON null for PAPER_DESC leaves subtitle null, so it is reset to "" for the
        // grid.
        if (subtitle == null) subtitle = "";
    }
}
