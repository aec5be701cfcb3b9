/*
 * Declares the binding for the business-trip receipt screen, with a submit button, a non-scrolling
 * expandable list, header and footer layouts, a toolbar and ten text views, plus a receipt
 * view-model variable. The constructor receives eighteen views but keeps only fifteen of them in
 * fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.comm.ui.NoScrollExpandableListView;
import com.brilalin.sws.ui.FlexibleToolBar;
import app.receipt.biztrip.create.BizTripReceiptViewModel;

public abstract class ExpandableListBinding3 extends ViewDataBinding {

    /**
     * Views are held in final fields set once by the constructor.
     */
    public final Button submitButton;
    public final NoScrollExpandableListView expandableList;
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public final FlexibleToolBar toolbar;
    public final TextView totalText;
    public final TextView feeText;
    public final TextView dateText;
    public final TextView nameText;
    public final TextView codeText;
    public final TextView cardText;
    public final TextView amountText;
    public final TextView statusText;
    public final TextView infoText;
    public final TextView noteText;
    /**
     * Holds the view model; this class declares no setter for it.
     */
    public BizTripReceiptViewModel groupData;
    /**
     * Keeps parameters under other names: btnConfirm becomes submitButton, eclGroup becomes
     * expandableList, llGroupHeader becomes headerLayout and llButtonList becomes footerLayout.
     */
    public ExpandableListBinding3(Object bindingComponent, View root, int localFieldCount
        , Button btnConfirm, NoScrollExpandableListView eclGroup, LinearLayout rlSummaryBase
        , LinearLayout llPhoto, LinearLayout llGroupHeader, LinearLayout llButtonList
        , LinearLayout llBtnSubmit, FlexibleToolBar commToolbar, TextView txtTitle
        , TextView txtTaxFee, TextView txtDate, TextView txtCategory
        , TextView txtUserDept, TextView txtTransCard, TextView txtLocation
        , TextView txtPeriod, TextView tvApprovalDate, TextView tvApprovalNumber) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = btnConfirm;
        this.expandableList = eclGroup;
        this.headerLayout = llGroupHeader;
        this.footerLayout = llButtonList;
        this.toolbar = commToolbar;
        // Text views also change names: txtTitle goes to totalText, txtCategory to nameText,
        // txtLocation to amountText, txtPeriod to statusText, and the two approval views to
        // infoText and noteText.
        this.totalText = txtTitle;
        this.feeText = txtTaxFee;
        this.dateText = txtDate;
        this.nameText = txtCategory;
        this.codeText = txtUserDept;
        this.cardText = txtTransCard;
        this.amountText = txtLocation;
        this.statusText = txtPeriod;
        this.infoText = tvApprovalDate;
        this.noteText = tvApprovalNumber;
    }
}
