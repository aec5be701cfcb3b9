/*
 * Bare code and name pair of a transaction kind; both fields start out null.
 */
package com.telvavia.bizplay.model.receipt.detail.usage.r002;

/**
 * Transaction kind (usage) of a receipt: code and name.
 */
public class TranKindItem {
    public String tranKindCode;
    public String tranKindName;
}
