package com.telvavia.bizplay.model.receipt.expenseReport;

public class APPR_PAPER_RES_REC {
}
