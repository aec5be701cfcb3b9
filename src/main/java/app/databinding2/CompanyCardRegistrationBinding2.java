/*
 * Attaches the company card registration layout to CompanyCardRegistrationBinding purely as a
 * holder of views. The constructor maps 27 id-listed views plus the RelativeLayout root, passes
 * them up, clears the root's tag and registers the binding on the root. No variables are bound.
 * invalidateAll sets a single dirty bit and executeBindings only clears it, so hasPendingBindings
 * returns false after a pass until invalidateAll runs again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.card.card_registration.personal_card.CompanyCardView;

public class CompanyCardRegistrationBinding2 extends CompanyCardRegistrationBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot from 1 to 27. Slot 0 is left for the root overlayLayout, which is
        // found by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ln_card_company, 1);
        sViewsWithIds.put(R.id.tv_selected_card, 2);
        sViewsWithIds.put(R.id.iv_company, 3);
        sViewsWithIds.put(R.id.ln_company, 4);
        sViewsWithIds.put(R.id.gv_company_view, 5);
        sViewsWithIds.put(R.id.ln_card_number, 6);
        sViewsWithIds.put(R.id.tv_card_no, 7);
        sViewsWithIds.put(R.id.iv_number, 8);
        sViewsWithIds.put(R.id.ln_scan_card, 9);
        sViewsWithIds.put(R.id.ln_card_input, 10);
        sViewsWithIds.put(R.id.et_card1, 11);
        sViewsWithIds.put(R.id.et_card2, 12);
        sViewsWithIds.put(R.id.et_card3, 13);
        sViewsWithIds.put(R.id.et_card4, 14);
        sViewsWithIds.put(R.id.ln_camera, 15);
        sViewsWithIds.put(R.id.iv_scan_camera, 16);
        sViewsWithIds.put(R.id.ln_card_alias, 17);
        sViewsWithIds.put(R.id.tv_card_alias, 18);
        sViewsWithIds.put(R.id.iv_alias, 19);
        sViewsWithIds.put(R.id.et_card_alias, 20);
        sViewsWithIds.put(R.id.ln_limit, 21);
        sViewsWithIds.put(R.id.tv_card_limit, 22);
        sViewsWithIds.put(R.id.iv_limit, 23);
        sViewsWithIds.put(R.id.et_limit, 24);
        sViewsWithIds.put(R.id.ln_btn_register, 25);
        sViewsWithIds.put(R.id.btn_register_id, 26);
        sViewsWithIds.put(R.id.btn_register_cert, 27);
    }
    /**
     * -1L sets every bit; the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    /**
     * The 28 passed to mapBindings is the slot count, one more than slot 27, which holds
     * btn_register_cert. Adding a view means a new slot, a larger count and a matching argument to
     * super.
     */
    public CompanyCardRegistrationBinding2(DataBindingComponent bindingComponent, View root) {
        // the views are mapped once and handed on to the private constructor
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private CompanyCardRegistrationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of the parent constructor, not the slot order, so
        // each index must stay paired with the view id it was mapped from. For example,
        // bindings[27] is R.id.btn_register_cert and goes first as btnRegisterCert.
        super(bindingComponent, root, 0
                , (Button) bindings[27]  // btnRegisterCert
                , (Button) bindings[26]  // btnRegisterId
                , (EditText) bindings[11]  // etCard1
                , (EditText) bindings[12]  // etCard2
                , (EditText) bindings[13]  // etCard3
                , (EditText) bindings[14]  // etCard4
                , (EditText) bindings[20]  // etCardAlias
                , (EditText) bindings[24]  // etLimit
                , (CompanyCardView) bindings[5]  // gvCompanyView
                , (ImageView) bindings[19]  // ivAlias
                , (ImageView) bindings[3]  // ivCompany
                , (ImageView) bindings[23]  // ivLimit
                , (ImageView) bindings[8]  // ivNumber
                , (ImageView) bindings[16]  // ivScanCamera
                , (LinearLayout) bindings[25]  // lnBtnRegister
                , (LinearLayout) bindings[15]  // lnCamera
                , (LinearLayout) bindings[17]  // lnCardAlias
                , (LinearLayout) bindings[1]  // lnCardCompany
                , (LinearLayout) bindings[10]  // lnCardInput
                , (LinearLayout) bindings[6]  // lnCardNumber
                , (LinearLayout) bindings[4]  // lnCompany
                , (LinearLayout) bindings[21]  // lnLimit
                , (LinearLayout) bindings[9]  // lnScanCard
                , (RelativeLayout) bindings[0]  // overlayLayout
                , (TextView) bindings[18]  // tvCardAlias
                , (TextView) bindings[22]  // tvCardLimit
                , (TextView) bindings[7]  // tvCardNo
                , (TextView) bindings[2]  // tvSelectedCard
        );
        // overlayLayout is the parent's field for slot 0; it is the only view here found by tag,
        // so it is the only tag cleared.
        this.overlayLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this class sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock pairs with the locked write in invalidateAll and the locked read
        // in hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
