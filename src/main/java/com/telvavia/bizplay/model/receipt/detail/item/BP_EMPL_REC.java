package com.telvavia.bizplay.model.receipt.detail.item;

public class BP_EMPL_REC extends ChildItem {
}
