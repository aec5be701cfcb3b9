/*
 * Binds a detail layout made of a root LinearLayout, an inner LinearLayout that includes five
 * sub-layouts, and forty-eight views located by id. The five included bindings are observed as
 * local fields 0 to 4, and a change reported by any of them sets its own dirty bit through
 * onFieldChange. invalidateAll, hasPendingBindings and executeBindings each pass through to all
 * five included bindings. A full refresh here therefore refreshes every sub-layout, while this
 * binding writes to none of its own views.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ReceiptDetailBinding2 extends ReceiptDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are 55 binding slots: 0 is the root, 1 the layout holding the includes, 2 to 6 the
        // included bindings, and 7 to 54 the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(55);
        // The view in slot 1 holds the five included layouts. Each layout name is paired by
        // position with its slot (2 to 6) and its layout resource, so the three arrays must keep
        // the same length and order.
        sIncludes.setIncludes(1
            , new String[] {"activity_receipt_detail_insurance", "activity_receipt_detail_biz", "activity_receipt_detail_kakao", "activity_receipt_detail_accommodation_01", "activity_receipt_detail_accommodation_02"}
            , new int[] {2, 3, 4, 5, 6}
            , new int[] {com.telvavia.bizplay.R.layout.activity_receipt_detail_insurance, com.telvavia.bizplay.R.layout.activity_receipt_detail_biz, com.telvavia.bizplay.R.layout.activity_receipt_detail_kakao, com.telvavia.bizplay.R.layout.activity_receipt_detail_accommodation_01, com.telvavia.bizplay.R.layout.activity_receipt_detail_accommodation_02});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_item_detail, 7);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.iv_item_detail, 8);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.iv_loading, 9);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.iv_item_detail_info_toast, 10);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.v_space, 11);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.ln_item_expandable, 12);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.iv_detail_arrow, 13);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.ln_item_date_detail, 14);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_item_detail_name, 15);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_check_in_out, 16);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.receipt_card_003, 17);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.ll_order_no_top, 18);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_department_top, 19);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.ll_order_date_top, 20);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_shipping_type_top, 21);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.ll_company_top, 22);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_delivery_method_top, 23);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.receipt_card_detail_r003, 24);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.ll_order_no, 25);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_order_no, 26);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.ll_order_date, 27);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_order_date, 28);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.ll_company, 29);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_biz_nm, 30);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.ll_department, 31);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_department, 32);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.ll_delivery_method, 33);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_delivery_method, 34);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.table_depart, 35);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_manager1, 36);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_departure_from, 37);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_type, 38);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.table_arrive, 39);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_manager2, 40);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_arrive_to, 41);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.ln_item_detail, 42);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_receipt_check_in, 43);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_total_night, 44);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_receipt_check_out, 45);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_reserve_number, 46);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_item_detail_name_1, 47);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_item_price, 48);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_receipt_user, 49);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_reservation_status, 50);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.tv_receipt_location, 51);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.ln_map_wrapper, 52);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.wv_receipt_map, 53);
        sViewsWithIds.put(com.telvavia.bizplay.R.id.wv_map_loading, 54);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;

    public ReceiptDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // This 55 must match the count given to IncludedLayouts and exceed every slot used in the
        // tables, whose highest is 54.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }

    private ReceiptDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, one per included binding, matching the
        // five cases in onFieldChange. Arguments follow the base class's parameter order, not slot
        // order.
        super(bindingComponent, root, 5
                , (ReceiptDetailBinding6) bindings[2]
                , (SummaryBindingBase) bindings[4]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[18]
                , (BaseReceiptDetailBinding) bindings[3]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[42]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.FrameLayout) bindings[52]
                , (LinearLayoutsBinding) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (TwoRecyclerBinding) bindings[5]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.TableLayout) bindings[39]
                , (android.widget.TableLayout) bindings[35]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[38]
                , (android.view.View) bindings[11]
                , (android.widget.ImageView) bindings[54]
                , (com.telvavia.bizplay.comm.utils.BizWebview) bindings[53]
        );
        // Clears the tags that mapBindings used to find these two layouts, before setRootTag
        // attaches this binding to root.
        this.includeContainer.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x20 is the full-refresh bit, placed above the five per-include bits 0x1 to
            // 0x10.
            mDirtyFlags = 32L;
        }
        // Each included binding is invalidated as well, so a full refresh reaches every
        // sub-layout. These calls run after the flag is set and outside the lock.
        insurance.invalidateAll();
        biz.invalidateAll();
        kakao.invalidateAll();
        accommodation01.invalidateAll();
        accommodation02.invalidateAll();
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here. The checks run in a fixed
        // order and return on the first hit.
        if (insurance.hasPendingBindings()) {
            return true;
        }
        if (biz.hasPendingBindings()) {
            return true;
        }
        if (kakao.hasPendingBindings()) {
            return true;
        }
        if (accommodation01.hasPendingBindings()) {
            return true;
        }
        if (accommodation02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // This layout declares no variables, yet every id is reported as accepted and nothing is
        // stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to included bindings in an order that differs from their slots 2 to
        // 6: 0 is accommodation02, 1 biz, 2 insurance, 3 accommodation01 and 4 the fifth include.
        // Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onAccommodation02Changed(fieldId);
            case 1 :
                // Example: when biz reports field 0, localFieldId 1 routes here, and mDirtyFlags
                // goes from 0 to 0x2.
                return onBizChanged(fieldId);
            case 2 :
                return onInsuranceChanged(fieldId);
            case 3 :
                return onAccommodation01Changed(fieldId);
            case 4 :
                return onKakaoChanged(fieldId);
        }
        return false;
    }
    public final boolean onAccommodation02Changed(int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks this include dirty, by raising bit 0x1. Any other field id
            // returns false, telling the caller nothing changed.
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as above, but it raises bit 0x2.
     */
    public final boolean onBizChanged(int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onInsuranceChanged(int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                // Raises bit 0x4. Returning true tells ViewDataBinding that a rebind is needed.
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onAccommodation01Changed(int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    // accommodation01 raises bit 0x8.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onKakaoChanged(int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    // The fifth include raises bit 0x10, the highest per-include bit below the
                    // full-refresh bit 0x20.
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    // Executes pending bindings, including those of the included layouts
    @Override
    public void executeBindings() {
        // The per-include bits and the full bit are all dropped here without being tested. Every
        // pass runs all five included bindings, whichever one changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsInternal runs each include's pending bindings within this same pass
        // rather than scheduling them, so the parent and its sub-layouts are updated together.
        insurance.executeBindingsInternal();
        biz.executeBindingsInternal();
        kakao.executeBindingsInternal();
        accommodation01.executeBindingsInternal();
        accommodation02.executeBindingsInternal();
    }
}
