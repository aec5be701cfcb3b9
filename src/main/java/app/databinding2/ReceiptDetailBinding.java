/*
 * Declares the receipt-detail screen binding, which holds five included child bindings, icons,
 * layouts, about twenty-five text views, a divider, a stamp image and a web view. Each child
 * binding is registered as contained right after it is assigned. A second set of fields exposes
 * some of the same objects under other names. The constructor takes more views than it keeps in
 * fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.comm.utils.BizWebview;

public abstract class ReceiptDetailBinding extends ViewDataBinding {

    /**
     * The header, footer, status, info and bottom fields hold included layouts' bindings, not
     * plain views.
     */
    public final ReceiptDetailBinding6 headerView;
    public final SummaryBindingBase footerView;
    public final ImageView iconCamera;
    public final ImageView iconGallery;
    public final ImageView iconPrint;
    public final ImageView iconShare;
    public final BaseReceiptDetailBinding statusView;
    public final LinearLayout summaryLayout;
    public final LinearLayout detailLayout;
    public final LinearLayout memoLayout;
    /**
     * The loading frame passed in as receiptLoading.
     */
    public final FrameLayout progressLayout;
    public final LinearLayoutsBinding infoView;
    public final LinearLayout approvalLayout;
    public final TwoRecyclerBinding bottomView;
    public final LinearLayout buttonLayout;
    public final LinearLayout footerLayout;
    public final LinearLayout submitLayout;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView amountText;
    public final TextView feeText;
    public final TextView totalText;
    public final TextView cardText;
    public final TextView merchantText;
    public final TextView codeText;
    public final TextView statusText;
    /**
     * Text views are stored under names that differ from their parameters; the constructor lists
     * the pairings.
     */
    public final TextView approvalText;
    public final TextView memoText;
    public final TextView categoryText;
    public final TextView projectText;
    public final TextView departmentText;
    public final TextView userText;
    public final TextView bizText;
    public final TextView placeText;
    public final TextView periodText;
    public final TextView countText;
    public final TextView rateText;
    public final TextView currencyText;
    public final TextView vatText;
    public final TextView supplyText;
    public final TextView noteText;
    public final TextView refText;
    public final View divider;
    public final ImageView stampImage;
    public final BizWebview webView;
    // Names the receipt-detail layout binding (ReceiptDetailBinding2) reads the same views and
    // included bindings by.
    public final ReceiptDetailBinding6 insurance;
    public final BaseReceiptDetailBinding biz;
    public final SummaryBindingBase kakao;
    public final TwoRecyclerBinding accommodation01;
    public final LinearLayoutsBinding accommodation02;
    public final LinearLayout includeContainer;
    public final LinearLayout rootLayout;
    public final TextView bpText;
    /**
     * Two TableLayout parameters and several item layout parameters reach the constructor without
     * being stored in any field.
     */
    public ReceiptDetailBinding(Object bindingComponent, View root, int localFieldCount
        , ReceiptDetailBinding6 approvalView, SummaryBindingBase footerView, ImageView iconCamera
        , ImageView iconGallery, ImageView iconPrint, ImageView iconShare, LinearLayout itemHeaderLayout
        , LinearLayout itemHeaderStatus, LinearLayout itemStateLayout, LinearLayout itemPrintLayout
        , LinearLayout itemAddAttachLayout, LinearLayout itemGalleryLayout, LinearLayout itemCameraLayout
        , LinearLayout itemShareLayout, BaseReceiptDetailBinding baseDetailView, LinearLayout itemSummaryLayout
        , LinearLayout llDetail, LinearLayout llMemo, FrameLayout receiptLoading
        , LinearLayoutsBinding approvalHistoryView, LinearLayout itemApprovalLayout, TwoRecyclerBinding twoRecyclerView
        , LinearLayout itemButtonLayout, LinearLayout itemFooterLayout, LinearLayout llBtnSubmit
        , TableLayout trFormInfo, TableLayout trApprove, TextView itemTitleTextview
        , TextView itemDateTextview, TextView itemMilageTextview, TextView itemFeeTextview
        , TextView itemDriveTextview, TextView itemOilTextview, TextView itemDrivecateTextview
        , TextView itemPostopTextview, TextView itemPoststopTextview, TextView itemCustTextview
        , TextView itemLatloadTextview, TextView itemOilKindTextview, TextView itemOilPriceTextview
        , TextView itemOilAmtTextview, TextView itemAdvanceExpTextview, TextView itemActlExpTextview
        , TextView itemRtnAmtTextview, TextView itemAppNumTextview, TextView itemAppStatusTextview
        , TextView itemAppDateTextview, TextView itemCarNumTextview, TextView itemCarTypeTextview
        , TextView itemCarMilTextview, TextView itemDestinationTextview, TextView itemDestCtgTextview
        , View itemState2View
        , ImageView itemStampV, BizWebview webviewData) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = approvalView;
        // setContainedBinding registers headerView as a child of this binding, so the library runs
        // the child's pending bindings together with this one's. Each of the five included
        // bindings is registered once, here and below.
        setContainedBinding(this.headerView);
        this.footerView = footerView;
        setContainedBinding(this.footerView);
        this.iconCamera = iconCamera;
        this.iconGallery = iconGallery;
        this.iconPrint = iconPrint;
        this.iconShare = iconShare;
        // baseDetailView becomes statusView and is registered as a contained child.
        this.statusView = baseDetailView;
        setContainedBinding(this.statusView);
        this.summaryLayout = itemSummaryLayout;
        this.detailLayout = llDetail;
        this.memoLayout = llMemo;
        this.progressLayout = receiptLoading;
        // approvalHistoryView is kept as infoView and registered as a child.
        this.infoView = approvalHistoryView;
        setContainedBinding(this.infoView);
        this.approvalLayout = itemApprovalLayout;
        // twoRecyclerView is kept as bottomView and registered as a child.
        this.bottomView = twoRecyclerView;
        setContainedBinding(this.bottomView);
        this.buttonLayout = itemButtonLayout;
        this.footerLayout = itemFooterLayout;
        this.submitLayout = llBtnSubmit;
        this.titleText = itemTitleTextview;
        this.dateText = itemDateTextview;
        // Field names do not follow the parameter names: itemMilageTextview becomes amountText,
        // itemDriveTextview becomes totalText and itemOilTextview becomes cardText.
        this.amountText = itemMilageTextview;
        this.feeText = itemFeeTextview;
        this.totalText = itemDriveTextview;
        this.cardText = itemOilTextview;
        // Further pairings include itemDrivecateTextview to merchantText, itemPostopTextview to
        // codeText and itemPoststopTextview to statusText.
        this.merchantText = itemDrivecateTextview;
        this.codeText = itemPostopTextview;
        this.statusText = itemPoststopTextview;
        this.approvalText = itemCustTextview;
        this.memoText = itemLatloadTextview;
        // The oil kind, price and amount views become categoryText, projectText and
        // departmentText.
        this.categoryText = itemOilKindTextview;
        this.projectText = itemOilPriceTextview;
        this.departmentText = itemOilAmtTextview;
        // The expense, refund and approval views become userText, bizText, placeText, periodText,
        // countText and rateText.
        this.userText = itemAdvanceExpTextview;
        this.bizText = itemActlExpTextview;
        this.placeText = itemRtnAmtTextview;
        this.periodText = itemAppNumTextview;
        this.countText = itemAppStatusTextview;
        this.rateText = itemAppDateTextview;
        // The car and destination views become currencyText, vatText, supplyText, noteText and
        // refText.
        this.currencyText = itemCarNumTextview;
        this.vatText = itemCarTypeTextview;
        this.supplyText = itemCarMilTextview;
        this.noteText = itemDestinationTextview;
        this.refText = itemDestCtgTextview;
        this.divider = itemState2View;
        this.stampImage = itemStampV;
        this.webView = webviewData;
        // The alias fields below reuse objects already held above and are not registered again:
        // insurance is headerView, biz is statusView and kakao is footerView.
        this.insurance = approvalView;
        this.biz = baseDetailView;
        this.kakao = footerView;
        // accommodation01 is bottomView and accommodation02 is infoView, so both aliases point at
        // already-contained child bindings.
        this.accommodation01 = twoRecyclerView;
        this.accommodation02 = approvalHistoryView;
        // includeContainer is the same layout as approvalLayout.
        this.includeContainer = itemApprovalLayout;
        // rootLayout is the same layout as buttonLayout, not the binding's root view.
        this.rootLayout = itemButtonLayout;
        // bpText is the same text view as dateText, so writing to either changes the one date
        // view.
        this.bpText = itemDateTextview;
    }
}
