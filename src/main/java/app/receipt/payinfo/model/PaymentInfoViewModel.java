/*
 * Holds one payment-detail and one receipt-detail object for data binding and republishes each
 * after an update. Both setters overwrite all five fields of the single instance made in the
 * constructor and then push it through its ObservableField.
 */
package app.receipt.payinfo.model;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class PaymentInfoViewModel  extends ViewModel {

    public PaymentDetailData paymentDetail ;
    public ObservableField<PaymentDetailData> paymentDetailLiveData;

    public ReceiptDetailData receiptDetail ;
    public ObservableField<ReceiptDetailData> receiptDetailLiveData;


    public PaymentInfoViewModel() {
        super();
        paymentDetail = new PaymentDetailData();
        receiptDetail = new ReceiptDetailData();
        // Both fields start empty and report null until the first setter call.
        paymentDetailLiveData = new ObservableField<PaymentDetailData>() ;
        receiptDetailLiveData = new ObservableField<ReceiptDetailData>() ;
    }

    public void setReceiptDetail(String key, String t, String s, String d, String note ) {
        this.receiptDetail.key = key;
        this.receiptDetail.title = t;
        this.receiptDetail.subtitle = s;
        this.receiptDetail.description = d;
        this.receiptDetail.note = note;
        // set alone would not notify once the same instance is already stored, so notifyChange
        // forces bound views to refresh on every call.
        this.receiptDetailLiveData.set(this.receiptDetail);
        this.receiptDetailLiveData.notifyChange();
    }

    public void setPaymentDetail(String key, String t, String s, String d, String note ) {
        this.paymentDetail.key = key;
        this.paymentDetail.title = t;
        this.paymentDetail.subtitle = s;
        this.paymentDetail.description = d;
        this.paymentDetail.note = note;
        this.paymentDetailLiveData.set(this.paymentDetail);
        this.paymentDetailLiveData.notifyChange();
    }


}
