/*
 * Plain holder of five text fields for the receipt detail section.
 */
package app.receipt.payinfo.model;

public class ReceiptDetailData {
    public String key ;
    public String title;
    public String subtitle;
    public String description;
    public String note;
}
