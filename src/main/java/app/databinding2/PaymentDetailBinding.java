/*
 * Shows a ReceiptDetail's merchant fields in six text views. setPaymentDetail stores the record in
 * the inherited paymentDetail field, sets dirty bit 0x1 and requests a rebind. executeBindings
 * then snapshots and clears mDirtyFlags under the lock, reads six strings when the record is
 * non-null, and writes them with TextViewBindingAdapter.setText. mapBindings fills eight slots:
 * the confirm button is found by id in slot 7, slot 5 is the inherited titleView, and the rest are
 * fields declared here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

import app.receipt.request.detail.ReceiptDetail;

public class PaymentDetailBinding extends ConfirmBindingBase {
  public static final ViewDataBinding.IncludedLayouts includes = null;

  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Only the confirm button is mapped by id; slot 7 becomes confirmButton in ConfirmBindingBase.
    viewIdMap.put(R.id.btn_confirm, 7);
  }

  public long mDirtyFlags = -1L;

  public final FrameLayout rootFrame;

  public final TextView titleText;

  public final TextView amountText;

  public final TextView dateText;

  public final TextView statusText;

  public final TextView memoText;

  public PaymentDetailBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots cover indices 0 through 7, all of which are cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
  }

  private PaymentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (Button) bindings[7]
          );
        // titleView was already assigned by the super constructor from bindings[5], so its tag can
        // be cleared before the local fields are set.
        this.titleView.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.memoText = (TextView) bindings[6];
        this.memoText.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2, so the first executeBindings writes the views even before any detail
    // is set; in that case all six get null.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ReceiptDetail paymentDetail = this.paymentDetail;

    String paymentDetailMerchantBizNo = null;
    String paymentDetailMerchantTelNo = null;
    String paymentDetailCardBusinessTypeName = null;
    String paymentDetailMerchantAddress = null;
    String paymentDetailMerchantName = null;
    String paymentDetailMerchantReprName = null;

    // 0x3 matches 0x1 from setPaymentDetail or 0x2 from invalidateAll; e.g. after only
    // invalidateAll, 0x2 & 0x3 = 0x2, so the views are refreshed.
    if ((dirtyFlags & 0x3L) != 0) {
      if (paymentDetail != null) {
        // read paymentDetail.merchantBizNo
        paymentDetailMerchantBizNo = paymentDetail.merchantBizNo;
        // read paymentDetail.merchantTelNo
        paymentDetailMerchantTelNo = paymentDetail.merchantTelNo;
        // read paymentDetail.cardBusinessTypeName
        paymentDetailCardBusinessTypeName = paymentDetail.cardBusinessTypeName;
        // read paymentDetail.merchantAddress
        paymentDetailMerchantAddress = paymentDetail.merchantAddress;
        // read paymentDetail.merchantName
        paymentDetailMerchantName = paymentDetail.merchantName;
        // read paymentDetail.merchantReprName
        paymentDetailMerchantReprName = paymentDetail.merchantReprName;
      }
    }
    // The field-to-view pairing is fixed here: titleView gets merchantTelNo, titleText
    // merchantName, amountText merchantBizNo, dateText cardBusinessTypeName, statusText
    // merchantReprName and memoText merchantAddress.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, (CharSequence) paymentDetailMerchantTelNo);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, (CharSequence) paymentDetailMerchantName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, (CharSequence) paymentDetailMerchantBizNo);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, (CharSequence) paymentDetailCardBusinessTypeName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, (CharSequence) paymentDetailMerchantReprName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memoText, (CharSequence) paymentDetailMerchantAddress);
    }
  }

  @Override
  public void setPaymentDetail(ReceiptDetail PaymentDetail) {
    this.paymentDetail = PaymentDetail;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property id 71 is the same id that setVariable routes to this setter.
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // A value of another type raises ClassCastException; null is accepted and leads to null
      // being written to all six views on the next rebind.
      if (71 == variableId) {
        setPaymentDetail((ReceiptDetail) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags, so a pending 0x1 is dropped, but 0x2 alone still
        // satisfies the 0x3 test.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
