/*
 * Plain holder of five text fields for the payment detail section.
 */
package app.receipt.payinfo.model;

public class PaymentDetailData {
    public String key ;
    public String title;
    public String subtitle;
    public String description;
    public String note;


}
