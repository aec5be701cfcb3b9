/*
 * Plain holder pairing a row's input method code with the text shown for it.
 */
package com.telvavia.bizplay.model.receipt.detail.usage.r002;

/**
 * Value shown in one row of the receipt detail list: the input method code of the row ("1" =
 * fixed, no picker arrow) and the text shown.
 */
public class MGMT_METH_REC {
    public String code = "";
    public String value = "";

    public MGMT_METH_REC() {
    }

    /**
     * code is kept as given, but a null value becomes "" so the text can be shown directly.
     */
    public MGMT_METH_REC(String code, String value) {
        this.code = code;
        this.value = value == null ? "" : value;
    }
}
