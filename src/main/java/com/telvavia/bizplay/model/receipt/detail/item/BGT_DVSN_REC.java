package com.telvavia.bizplay.model.receipt.detail.item;

public class BGT_DVSN_REC extends ChildItem {
}
