/*
 * Fills an approval status row with a title, an order and a user name taken from an ApprovalLine.
 * setPayment, or variable id 1, stores the line in mPresenter and sets bit 0x1, while
 * invalidateAll sets bit 0x4. executeBindings snapshots the bits, then ORs internal bits 0x8 to
 * 0x40 into its local copy to record which branch of the title rule applies. The three texts are
 * written only when 0x1 or 0x4 was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.receipt.payinfo.ApprovalLine;
import app.receipt.payinfo.ApprovalViewModel;

import com.telvavia.bizplay.R;

import common.text.StringConcat;

public class PayStatusBinding extends StatementItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_stts_bg, 4);
        sViewsWithIds.put(R.id.tv_pay_stts, 5);
    }
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout mboundView0;

    public final android.widget.TextView title;
    public final android.widget.TextView orderText;
    public final android.widget.TextView userNameText;
    public PayStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PayStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The same three views also go to the superclass; these fields name them here.
        this.title = (android.widget.TextView) bindings[1];
        this.orderText = (android.widget.TextView) bindings[2];
        this.userNameText = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.orderText.setTag(null);
        this.userNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setPayment(ApprovalLine payment) {
        this.mPresenter = payment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ApprovalLine payment = mPresenter;
        java.lang.String paymentOrder = null;
        java.lang.String paymentDeptName = null;
        java.lang.String paymentUserName = null;
        boolean paymentUserNameEmpty = false;
        java.lang.String paymentDeptNameTitleText = null;
        java.lang.String paymentTitleText = null;
        boolean paymentDeptNameEquals = false;

        // Mask 0x5 means the payment changed or everything was invalidated; a null payment leaves
        // all three strings null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (payment != null) {
                    // read payment.order
                    paymentOrder = payment.order;
                    // read payment.deptName
                    paymentDeptName = payment.deptName;
                    // read payment.userName
                    paymentUserName = payment.userName;
                }


                // A null department name leaves the equality flag false, so it follows the
                // non-empty path.
                if (paymentDeptName != null) {
                    // read payment.deptName.equals("")
                    paymentDeptNameEquals = paymentDeptName.equals("");
                }
            // 0x40 marks an empty department name and 0x20 a non-empty or null one; these bits
            // exist only in the local copy, never in mDirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                if(paymentDeptNameEquals) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {



                if (payment != null) {
                    // read payment.deptName
                    paymentDeptName = payment.deptName;
                }
        }

        if ((dirtyFlags & 0x20L) != 0) {
                // read "".equalsIgnoreCase(payment.userName)
                paymentUserNameEmpty = "".equalsIgnoreCase(paymentUserName);
            // equalsIgnoreCase with a null argument returns false, so a null user name counts as
            // non-empty and gets bit 0x8.
            if((dirtyFlags & 0x20L) != 0) {
                if(paymentUserNameEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {



                if (payment != null) {
                    // read payment.deptName
                    paymentDeptName = payment.deptName;
                }


                if ((dirtyFlags & 0x8L) != 0) {


                    // Passes the department name through StringConcat.start with " (" and then
                    // StringConcat.end with ")", only when the user name is non-empty.
                    paymentDeptNameTitleText = StringConcat.end(StringConcat.start(" (", paymentDeptName), ")");
                }
        }

        if ((dirtyFlags & 0x20L) != 0) {

                // an empty user name shows the plain department name
                paymentDeptNameTitleText = paymentUserNameEmpty ? paymentDeptName : paymentDeptNameTitleText;
        }

        if ((dirtyFlags & 0x5L) != 0) {
                // Final choice: an empty department name yields that empty string; otherwise the
                // user-name step decides. For example, department "Sales" with user name "" gives
                // "Sales", and with a non-empty user name gives the StringConcat form of "Sales".
                paymentTitleText = paymentDeptNameEquals ? paymentDeptName : paymentDeptNameTitleText;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Each view gets its string through b.h.l.f_2.a; the order and user name go out
            // exactly as read.
            b.h.l.f_2.a(this.title, (CharSequence) paymentTitleText);
            b.h.l.f_2.a(this.orderText, (CharSequence) paymentOrder);
            b.h.l.f_2.a(this.userNameText, (CharSequence) paymentUserName);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setPayment((ApprovalLine) variable);
        }
        else if (26 == variableId) {
            // Id 26 is accepted and cast but not stored.
            ApprovalViewModel viewModel = (ApprovalViewModel) variable;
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
                // 0x4 alone passes the 0x5 test, so a full invalidate rebinds all three texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
