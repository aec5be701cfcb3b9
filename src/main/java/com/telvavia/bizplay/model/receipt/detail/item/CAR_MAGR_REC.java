package com.telvavia.bizplay.model.receipt.detail.item;

public class CAR_MAGR_REC extends ChildItem {
}
