package com.telvavia.bizplay.model.receipt.detail;

import com.telvavia.bizplay.model.receipt.detail.item.ChildItem;

public class L011_RES_CUST_ACCT_REC extends ChildItem {
}
