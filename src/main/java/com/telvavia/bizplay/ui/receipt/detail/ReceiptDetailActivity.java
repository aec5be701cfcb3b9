/*
 * Shows one card receipt's detail and lets the user edit its items. onCreate binds the layout and
 * copies the list row's ApprovalData into fields through setApprovalData. It then requests
 * "BPCD_MBL_R002" and attaches observer objects, each built with this activity, to the view
 * models' events; the public fields and static accessors near the end expose views and state to
 * them. Picker and input screens start with a request code, and onActivityResult writes the result
 * into the view model and into the adapter row at selectedIndex through applyItemValue.
 * Extra-expense memo JSON becomes title/value rows through bindReceiptDetail, createDetailObject
 * and addDetailRows, and order details become rows through addDetailViews. Each attached photo is
 * held in the view model's attachment list and as a view in photoContainer tagged with the same
 * Attachment.
 */
package com.telvavia.bizplay.ui.receipt.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.h.l.f_2;

import app.permission.PermissionResultListener;
import file.attachment.Attachment;
import app.form.state.ApprovalData;
import app.form.state.PaymentData;
import app.form.state.PhotoData;
import app.form.state.ResultData;
import app.form.state.RouteData;
import app.form.state.SimpleData;
import app.receipt.detail.ApprovalDetail;
import app.receipt.detail.CardApprovalJson;
import app.receipt.detail.GoodsInfo;
import app.receipt.request.detail.ReceiptDetail;
import app.receipt.request.setting.BusinessTripItem;
import app.databinding2.BaseReceiptDetailBinding;
import app.databinding2.PhotoItemBinding;
import app.databinding2.CropLayoutBinding;
import app.databinding2.ReceiptDetailBinding;
import app.databinding2.ReceiptDetailBinding3;
import app.receipt.detail.ui.PhotoSettingObserver;
import app.receipt.detail.ui.ReceiptDetailScreen;
import app.receipt.detail.ui.ReceiptDetailState;
import app.receipt.detail.ui.ReceiptDataObserver;
import app.receipt.detail.ui.ReceiptDetailAdapter;
import app.receipt.detail.ui.ReceiptDetailDataObserver;
import app.receipt.detail.ui.ReceiptDetailObserver;
import app.receipt.detail.ui.ReceiptDetailViewUpdater;
import app.receipt.detail.ui.ReceiptResultObserver;
import app.receipt.detail.ui.ReceiptStateObserver;
import app.receipt.detail.ui.ReceiptToolBarHandler;
import app.receipt.detail.ui.ReceiptUserAdapter;
import app.receipt.detail.ui.ReceiptUsersObserver;
import app.receipt.detail.ui.StoragePermissionObserver;
import app.receipt.photo.PhotoSettingDialog;
import app.cache.StateStore;
import app.image.ImageUtils;
import app.network.api.GsonUtil;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.permission.PermissionViewModel;
import com.telvavia.bizplay.comm.utils.BizWebview;
import com.telvavia.bizplay.model.receipt.detail.L011_RES_CUST_ACCT_REC;
import com.telvavia.bizplay.model.receipt.detail.item.BP_CUST_REC;
import com.telvavia.bizplay.model.receipt.detail.item.BP_DVSN_REC;
import com.telvavia.bizplay.model.receipt.detail.item.ChildItem;
import com.telvavia.bizplay.model.receipt.detail.item.PROC_USER_REC;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.photoview.PictureViewActivity;
import com.telvavia.bizplay.ui.receipt.detail.content.ContentSelectionActivity;
import com.telvavia.bizplay.ui.receipt.detail.content.ContentTextActivity;
import com.telvavia.bizplay.ui.receipt.detail.pay_info.PaymentInfoActivity;
import com.telvavia.bizplay.ui.receipt.manager.ReceiptContactManagerActivity;
import com.telvavia.bizplay.ui.receipt.photo.PhotoViewModel;
import com.telvavia.bizplay.ui.receipt.transport.ReceiptTransportationDetailActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.brilalin.sws.pref.PreferenceDelegator;
import com.brilalin.sws.ui.FlexibleToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 영수증 상세 화면
 */
public class ReceiptDetailActivity extends BaseActivity implements PermissionResultListener, View.OnClickListener {

    // ViewModel
    public ReceiptDetailViewModel viewModel;
    /**
     * Photo grid sizing and the photo settings dialog use this model; PhotoSettingObserver
     * observes its setting event.
     */
    public PhotoViewModel photoViewModel;
    /**
     * Created in onCreate alongside the other two view models; the shown code does not read it
     * again.
     */
    public PermissionViewModel permissionModel;

    // View & Adapter
    public ReceiptDetailBinding3 detailBinding;
    /**
     * Row adapter for the editable items. applyItemValue, openContentText and openContentSelection
     * index its items and menuRecords with selectedIndex, so those two lists must stay in the same
     * order.
     */
    public ReceiptDetailAdapter adapter;
    public FlexibleToolBar toolBar;
    /**
     * Same object as mapWebView; onCreate disables its scrolling.
     */
    public BizWebview webView;

    // Binding
    public PhotoItemBinding photoItem;
    /**
     * Holds the extra-expense views: daily, route and drive sections plus their amount, exchange
     * and total rows, all filled by bindReceiptDetail.
     */
    public BaseReceiptDetailBinding baseBinding;

    // Layout
    public LinearLayout buttonLayout, memoLayout, detailLayout, summaryLayout, photoLayout, photoContainer;
    /**
     * Only assigned in onCreate; the shown code reads it nowhere else.
     */
    public RelativeLayout headerLayout;
    /**
     * stampImage shows a loading drawable through Glide from onCreate and doubles as
     * processingView. iconCamera is the arrow whose rotation the memo toggle sets to 180 or 0.
     */
    public ImageView stampImage, iconCamera;
    /**
     * Exposed to helpers as loadingView and through getProgressLayout.
     */
    public FrameLayout progressLayout;

    // TextView
    public TextView approvalText, memoText, vatText, categoryText, bpText, placeText, periodText,
            rateText, countText, currencyText, noteText, orgText, titleText, noteValueText, typeText, supplyText, dateText
            , bizText, statusText, merchantText, cardText, codeText, totalText, rateValueText, amountBadge, approvalDateText,
            refText, departmentText, projectText, userText, bizDescText;

    // Dialog & Data
    public ApprovalData approvalData;
    /**
     * Handed out as is by getItemNames; nothing in the shown code assigns it.
     */
    public ArrayList<String> itemNames;
    /**
     * Built by onResult(-1), createPhotoSettingDialog and onStoragePermitted. Each call replaces
     * the reference with a new dialog.
     */
    public PhotoSettingDialog photoSettingDialog;
    /**
     * The loaded receipt. showReceiptUserPopup and the 4137 result check it for null before use.
     * openContactManager reads cardCorpCode and receiptUserRecords from it.
     */
    public ReceiptDetail receiptDetail;

    /**
     * Set by bindReceiptDetail from the memo's MAP_ID for types "7" and "8". onClick passes it to
     * the route screen, and it stays null until one of those types is bound.
     */
    public String mapId;
    /**
     * Full arrow-separated route from MAP_INF, shown underlined on the memo toggle's first tap.
     */
    public String mapInfo = "";
    /**
     * First and last stop of mapInfo only, e.g. "A→B→C" gives "A → C". It is the text shown before
     * the toggle is first tapped.
     */
    public String mapSummary = "";

    // Variables
    public String approvalNo, approvalDate, approvalTime, approvalType, cardNo, mgmtNo, cancelYn;
    /**
     * Toggle state of the memo section. bindReceiptDetail sets it to true, so the first tap runs
     * the listener's else branch.
     */
    public boolean expanded;
    /**
     * Gates the photo delete buttons in addPhotoView and, through isClickable, whether rows open
     * pickers. onCreate leaves it false when approvalType is not "0"; setEditable, setEditEnabled
     * and enterEditMode can turn it on.
     */
    public boolean editable;
    public boolean hasSelection;
    public boolean showTotal;
    /**
     * Adapter position of the row being edited, or -1 when none. Helpers set it through
     * setSelectedIndex or setSelectedPosition before opening a picker, and applyItemValue resets
     * it to -1 after writing the row.
     */
    public int selectedIndex = -1;
    /**
     * Measured width of photoFrame, recorded once after the first layout pass. It stays 0 until
     * then, so a photo added earlier is sized from 0 by calculateItemWidth.
     */
    public int layoutWidth = 0;
    /**
     * Neither this nor lastDate is read or written elsewhere in the shown code.
     */
    public String lastTitle = "";
    public String lastDate = "";

    // Approval Data 설정
    public final void setApprovalData(ApprovalData approvalData){
        // Every key below comes from the accessor of the given ApprovalData, not from the
        // approvalData field; onCreate stores that field first.
        approvalType = approvalData.accessor.getApprovalType();
        cancelYn = approvalData.accessor.getCancelYn();

        // StateStore is a process-wide singleton. Opening another detail screen overwrites
        // "APV_CAN_YN" with that receipt's cancel flag.
        StateStore.getInstance().put("APV_CAN_YN",cancelYn);

        // cardNo is later sent by openContactManager, approvalDate by submitCardApproval, and
        // approvalTime is read by getApprovalTime and getDateSuffix.
        cardNo = approvalData.accessor.getCardNo();
        approvalDate = approvalData.accessor.getApprovalDate();
        approvalTime = approvalData.accessor.getApprovalTime();
        approvalNo = approvalData.accessor.getApprovalNo();
        mgmtNo = approvalData.accessor.getMgmtNo();

        // Must come after approvalType is set at the top of this method, because initReceiptState
        // derives canChangeAuthority from it.
        initReceiptState(approvalData);
    }

    // 기타 경비별 화면 출력
    public final void bindReceiptDetail(ReceiptDetail receiptDetail, String acctCdNm){
        // The extra-expense section is built only when both type and memo are non-empty. Otherwise
        // control reaches the last line and hides etcExpenseLayout.
        String etcReceiptMemo = receiptDetail.etcReceiptMemo;
        String etcReceiptType = receiptDetail.etcReceiptType;
        if (etcReceiptType != null && !etcReceiptType.isEmpty()) {
            if (etcReceiptMemo != null && !etcReceiptMemo.isEmpty()) {
                detailBinding.sumBinding.statusText.setText(getString(R.string.receipt_detail_61));
                // Spaces are trimmed and commas stripped before formatting, e.g. " 12,000 "
                // becomes "12000". The drive, route and daily amount rows all show the same
                // approval amount.
                baseBinding.driveAmountText.setText(getString(R.string.comm_currency, f_2.l(receiptDetail.approvalAmount.trim().replaceAll(",", ""))) );
                baseBinding.routeAmountText.setText(getString(R.string.comm_currency, f_2.l(receiptDetail.approvalAmount.trim().replaceAll(",", ""))) );
                baseBinding.dailyAmountText.setText( String.format(getString(R.string.comm_currency), f_2.l(receiptDetail.approvalAmount.trim().replaceAll(",", ""))) );

                // Shown here first; the "9" branch may hide it again when the memo has no detail
                // records and no exchange data.
                buttonLayout.setVisibility(View.VISIBLE);

                switch (etcReceiptType) {
                    case "9":
                        // Type "9" reads day-based records. They come either grouped under
                        // TOTAL_DTL_REC, each group with its own DAY count and DTL_REC list, or
                        // flat under a single DTL_REC.
                        String totalContent;
                        // Records which key held the rows (true means flat DTL_REC), so the
                        // emptiness check in the exchange-rate else branch looks at that key.
                        boolean hasDailyTravel = false;

                        LinearLayout baseContainer = baseBinding.dailyDetailContainer;
                        try {
                            final JSONObject json = new JSONObject(etcReceiptMemo);
                            // optString yields "" when the key is absent, so a memo without
                            // TOTAL_DTL_REC falls to the flat DTL_REC test. An empty array is
                            // present as text, so it still enters this branch and shows a total of
                            // 0 days with no rows.
                            if ( !json.optString("TOTAL_DTL_REC").isEmpty() ) {
                                final JSONArray totalRecords = json.getJSONArray("TOTAL_DTL_REC");
                                // Maps each record string to its summed day count across groups.
                                // For groups {DAY:"2",DTL_REC:["A|1000"]} and
                                // {DAY:"3",DTL_REC:["A|1000","B|500"]} the map becomes
                                // {"A|1000":5, "B|500":3} and totalDays ends at 5.
                                final HashMap<String, Integer> total = new HashMap<>();
                                int totalDays = 0;
                                for(int i = 0; i < totalRecords.length(); i++ ) {
                                    final JSONObject o = totalRecords.getJSONObject(i);
                                    final JSONArray dtlRecords = o.getJSONArray("DTL_REC");
                                    for( int j = 0; j < dtlRecords.length(); j ++ ) {
                                        String obj = dtlRecords.get(j).toString();
                                        // DAY is parsed for every inner record. A non-numeric DAY
                                        // throws NumberFormatException, which the JSONException
                                        // catch below does not handle.
                                        int day = Integer.parseInt(o.getString("DAY"));
                                        if (total.containsKey(obj)) {
                                            day += total.get(obj);
                                        }
                                        total.put(obj, day);
                                    }
                                    // totalDays counts each group's DAY once, however many records
                                    // the group lists.
                                    totalDays += Integer.parseInt(o.getString("DAY"));
                                }
                                // HashMap iteration order is unspecified, so the rows may appear
                                // in a different order than in the memo.
                                for(Map.Entry<String, Integer> e: total.entrySet()) {
                                    // Each record is rewrapped with its summed days so
                                    // addDetailRows appends the day count through comm_biz_trip_2,
                                    // e.g. "A|1000" with 5 days.
                                    JSONObject temp = createDetailObject(e.getKey(), "" + e.getValue());
                                    addDetailRows(temp, baseContainer, 9);
                                }
                                // BASE_AMT is read with getString, so a memo without it throws
                                // JSONException. That leaves the rows already added in place but
                                // the total row hidden.
                                totalContent = String.format( getString(R.string.comm_biz_trip), f_2.l(json.getString("BASE_AMT")) ,"" + totalDays);
                                baseBinding.dailyTotalText.setText(totalContent);
                                baseBinding.dailyTotalLayout.setVisibility(View.VISIBLE);
                            }
                            else if( !json.optString("DTL_REC").isEmpty() && json.getJSONArray("DTL_REC").length() > 0 ) {
                                // The flat form carries its own DAY (or none), which addDetailRows
                                // reads from this same object.
                                addDetailRows(json, baseContainer, 9);
                                hasDailyTravel = true;
                            }

                            // 환율 데이터 출력
                            if (!json.optString("FX_RATE_DT").isEmpty()) {
                                baseBinding.exchangeAmountLayout.setVisibility(View.VISIBLE);
                                baseBinding.exchangeAmountLabel.append(" (" + acctCdNm + ")");
                                baseBinding.exchangeAmountText.setText(f_2.l(receiptDetail.overseasTxAmount));
                                baseBinding.exchangeRateLayout.setVisibility(View.VISIBLE);
                                baseBinding.exchangeRateLabel.append(" (" + f_2.g(json.optString("FX_RATE_DT")) + ")");
                                baseBinding.exchangeRateText.setText(f_2.l(receiptDetail.exchangeRate) );
                            } else {
                                // Without exchange data, the section and its buttons are hidden
                                // when the key used above is missing or empty. Example: a memo
                                // with neither key leaves hasDailyTravel false, TOTAL_DTL_REC
                                // reads "", and both views go.
                                if (json.optString(hasDailyTravel ? "DTL_REC" : "TOTAL_DTL_REC").isEmpty()) {
                                    baseBinding.etcExpenseLayout.setVisibility(View.GONE);
                                    buttonLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                        catch(final JSONException e){
                            // A malformed memo or a missing required key stops parsing here. Views
                            // already changed in this branch keep their state.
                            e.printStackTrace();
                        }
                        break;
                    case "8":
                        // Type "8" shows a route with its detail rows. MAP_INF and MAP_ID are read
                        // with getString, so missing either one ends the branch in the catch with
                        // the layout visible but the route unfilled.
                        baseBinding.routeInfoLayout.setVisibility(View.VISIBLE);
                        LinearLayout fuelContainer = baseBinding.routeDetailContainer;
                        try {
                            final JSONObject fuelJson = new JSONObject(etcReceiptMemo);
                            mapInfo = fuelJson.getString("MAP_INF");
                            mapId = fuelJson.getString("MAP_ID");

                            // Split on the arrow keeps the surrounding spaces, so "A → B → C"
                            // gives "A " and " C" and the summary "A  →  C". A route without an
                            // arrow gives the same stop twice, e.g. "A → A".
                            String[] routes = mapInfo.split("→");
                            mapSummary = routes[0] + " → " + routes[routes.length - 1];
                            // The underline signals that the route text is tappable; onClick opens
                            // the route screen for this layout.
                            baseBinding.routeMapText.setText(HtmlCompat.fromHtml("<u>" + mapSummary + "</u>", HtmlCompat.FROM_HTML_MODE_COMPACT));

                            for (final String rec : parseDetailList(fuelJson)) {
                                String[] parts = rec.split("\\|");
                                // Only "title|value" pairs pass; addDetailRows checks the same
                                // count again on the wrapped record.
                                if (parts.length == 2) {
                                    JSONObject temp = createDetailObject(rec, "");
                                    addDetailRows(temp, fuelContainer, 8);
                                }
                            }
                        }
                        catch(final JSONException e){
                            e.printStackTrace();
                        }
                        break;
                    case "7":
                        // Type "7" works like "8" but also builds a one-line summary from two
                        // labelled records.
                        baseBinding.driveInfoLayout.setVisibility(View.VISIBLE);
                        LinearLayout transportContainer = baseBinding.driveDetailContainer;
                        try {
                            final JSONObject transportJson = new JSONObject(etcReceiptMemo);
                            mapInfo = transportJson.getString("MAP_INF");
                            mapId = transportJson.getString("MAP_ID");

                            String[] tmpMap = mapInfo.split("→");
                            mapSummary = tmpMap[0] + " → " + tmpMap[tmpMap.length - 1];
                            baseBinding.driveRouteText.setText(HtmlCompat.fromHtml("<u>" + mapSummary + "</u>", HtmlCompat.FROM_HTML_MODE_COMPACT));

                            String trafficType = "", drivingDistance = "";
                            for (final String rec : parseDetailList(transportJson)) {
                                String[] parts = rec.split("\\|");
                                // Three-part records pass this test and are scanned for the
                                // labels, but addDetailRows skips them as rows because it requires
                                // exactly two parts.
                                if (parts.length >= 2) {
                                    JSONObject temp = createDetailObject(rec, "");
                                    addDetailRows(temp, transportContainer, 7);
                                    // The labels are matched exactly as "유류종류" and "주행거리"; a
                                    // record with another title contributes only a row.
                                    if (parts[0].equals("유류종류"))
                                        trafficType = parts[1];
                                    if (parts[0].equals("주행거리"))
                                        drivingDistance = parts[1];
                                }
                            }
                            if (trafficType.isEmpty()) {
                                drivingDistance.isEmpty();
                            } else if (!drivingDistance.isEmpty()) {
                                String summary = trafficType + " | " + drivingDistance;
                            }
                            // Set whatever was found, so with neither label present the summary
                            // reads " | ".
                            baseBinding.driveSummaryText.setText(trafficType + " | " + drivingDistance);
                        }
                        catch(final JSONException e){
                            e.printStackTrace();
                        }
                        break;
                }

                // Marks the section as open so the first tap on memoLayout takes the else branch
                // below.
                expanded = true;
                memoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This branch runs on every second tap. It shows mapSummary again, and for
                        // "7" restores the summary text, for "8" resizes the route area, for "9"
                        // fades the daily area out; the icon turns to 180.
                        if (!expanded) {
                            // etcReceiptType is captured from this bind, so the listener keeps
                            // acting on that type even if the receipt is bound again later.
                            switch (etcReceiptType) {
                                case "7": {
                                    // applyViewSpacing raises any height below 10 to 10, so this 0
                                    // becomes 10.
                                    applyViewSpacing(baseBinding.driveDetailArea, 0, false);
                                    applyViewSpacing(baseBinding.driveSummaryText, 200, true);
                                    baseBinding.driveRouteText.setText( HtmlCompat.fromHtml( "<u>" + mapSummary + "</u>", HtmlCompat.FROM_HTML_MODE_COMPACT ) );
                                    break;
                                }
                                case "8":
                                    applyViewSpacing(baseBinding.routeDetailArea, 200, false);
                                    baseBinding.routeMapText.setText( HtmlCompat.fromHtml( "<u>" + mapSummary + "</u>", HtmlCompat.FROM_HTML_MODE_COMPACT ) );
                                    break;
                                case "9":
                                    animateVisibility(false, baseBinding.dailyDetailArea);
                                    break;
                            }
                            iconCamera.setRotation(180);
                            expanded = true;
                        } else {
                            switch (etcReceiptType) {
                                case "7": {
                                    applyViewSpacing(baseBinding.driveDetailArea, 200, true);
                                    baseBinding.driveSummaryText.setVisibility(View.GONE);
                                    baseBinding.driveRouteText.setText( HtmlCompat.fromHtml( "<u>" + mapInfo + "</u>", HtmlCompat.FROM_HTML_MODE_COMPACT ) );
                                    break;
                                }
                                case "8":
                                    applyViewSpacing(baseBinding.routeDetailArea, 200, true);
                                    baseBinding.routeMapText.setText( HtmlCompat.fromHtml( "<u>" + mapInfo + "</u>", HtmlCompat.FROM_HTML_MODE_COMPACT ) );
                                    break;
                                case "9":
                                    animateVisibility(true, baseBinding.dailyDetailArea);
                                    break;
                            }
                            iconCamera.setRotation(0);
                            expanded = false;
                        }
                    }
                });
                // Skips the hiding below, which applies only when type or memo is null or empty.
                return;
            }
        }
        baseBinding.etcExpenseLayout.setVisibility(View.GONE);
    }

    // JSONArray(DTL_REC) 내 문자열 추출
    public final ArrayList<String> parseDetailList(JSONObject json) {
        // Never returns null. A missing or non-array DTL_REC is caught and gives an empty list,
        // and a failure mid-array keeps the strings read so far.
        ArrayList<String> resultList = new ArrayList<>();
        try {
            JSONArray dtlArray = json.getJSONArray("DTL_REC");
            for (int i = 0; i < dtlArray.length(); i++) {
                resultList.add(dtlArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /*
     * 금액 뱃지 출력
     */
    public final void setAmountBadge(String amountText, int textColor, int width, int height) {
        // An empty string hides the badge. A null text is not accepted, because equals is called
        // on it.
        if (amountText.equals("")) {
            amountBadge.setVisibility(View.GONE);
        } else {
            amountBadge.setVisibility(View.VISIBLE);
            amountBadge.setText(amountText);
            // textColor is a colour resource id resolved through ContextCompat, not a colour
            // value.
            amountBadge.setTextColor(ContextCompat.getColor(this, textColor));
            // Padding is in raw pixels, not dp.
            amountBadge.setPadding(20, 4, 20, 4);
            // width and height go straight to f_2.a with this context. showStatusBanner passes its
            // stroke and fill colour arguments in these two positions.
            amountBadge.setBackground(f_2.a(this, width, height));
        }
    }

    /**
     * 합계 뱃지 출력
     */
    public final void setTotalBadge(String badgeText, int textColor, int width, int height) {
        // Same rules as setAmountBadge, applied to totalText: empty hides, null is not accepted,
        // textColor is a resource id, padding is in pixels.
        if (badgeText.equals("")) {
            totalText.setVisibility(View.GONE);
        } else {
            totalText.setVisibility(View.VISIBLE);
            totalText.setText(badgeText);
            totalText.setTextColor(ContextCompat.getColor(this, textColor));
            totalText.setPadding(20, 4, 20, 4);
            totalText.setBackground(f_2.a(this, width, height));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Plain constructors, so every onCreate makes new instances that live and die with this
        // activity object.
        viewModel = new ReceiptDetailViewModel(getApplication());
        photoViewModel = new PhotoViewModel(getApplication());
        permissionModel = new PermissionViewModel(getApplication());

        applyStatusBarColor(getResources().getColor(R.color.color_ffffff) );

        // initBinding receives the view model, so the three models must exist before this call.
        // super.binding is read only after it.
        initBinding(R.layout.activity_receipt_detail, viewModel, 82);

        // Delegates to observeLoading from the base class.
        initLoading();
        setContext(this);

        detailBinding = (ReceiptDetailBinding3) super.binding;

        // Runs before the web view gets its own touch listener at the end of this setup. If the
        // web view sits inside areaLayout, that later listener replaces the keyboard-hiding one
        // installed now.
        hideKeyboardOnTouch(detailBinding.areaLayout);

        photoContainer = detailBinding.itemInfoBinding.photoContainer;

        detailBinding.itemDetailBinding.shadowLayout.setIsShadowed(true);

        // The text views are cached in fields before initDetailViews, which copies several of them
        // under the helper names.
        orgText = detailBinding.itemDetailBinding.orgText;
        titleText = detailBinding.itemDetailBinding.titleText;
        noteValueText = detailBinding.noteText;
        typeText = detailBinding.typeText;
        supplyText = detailBinding.itemDetailBinding.supplyText;
        dateText = detailBinding.itemDetailBinding.dateText;
        bizText = detailBinding.itemDetailBinding.bizText;
        statusText = detailBinding.itemDetailBinding.statusText;
        merchantText = detailBinding.itemDetailBinding.merchantText;
        cardText = detailBinding.itemDetailBinding.cardText;
        codeText = detailBinding.itemDetailBinding.codeText;
        totalText = detailBinding.totalText;
        rateValueText = detailBinding.rateText;
        amountBadge = detailBinding.amountText;
        approvalDateText = detailBinding.itemDetailBinding.approvalDateText;
        refText = detailBinding.itemDetailBinding.refText;
        departmentText = detailBinding.itemDetailBinding.departmentText;
        projectText = detailBinding.itemDetailBinding.projectText;
        userText = detailBinding.itemDetailBinding.userText;
        bizDescText = detailBinding.itemDetailBinding.bizDescText;
        headerLayout = detailBinding.headerLayout;

        // The footer stays hidden on this screen; nothing later in the shown code shows it.
        detailBinding.footerLayout.setVisibility( View.GONE );

        ReceiptDetailBinding sumBinding = detailBinding.sumBinding;

        memoLayout = sumBinding.memoLayout;
        detailLayout = sumBinding.detailLayout;
        buttonLayout = sumBinding.buttonLayout;

        approvalText = sumBinding.approvalText;
        memoText = sumBinding.memoText;
        vatText = sumBinding.vatText;
        categoryText = sumBinding.categoryText;
        bpText = sumBinding.bpText;
        placeText = sumBinding.placeText;
        periodText = sumBinding.periodText;
        rateText = sumBinding.rateText;
        countText = sumBinding.countText;
        currencyText = sumBinding.currencyText;
        noteText = sumBinding.noteText;

        progressLayout = sumBinding.progressLayout;
        webView = sumBinding.webView;
        iconCamera = sumBinding.iconCamera;
        stampImage = sumBinding.stampImage;
        summaryLayout = sumBinding.summaryLayout;
        baseBinding = sumBinding.statusView;
        // Must follow the field assignments above: it copies statusText, memoLayout, iconCamera,
        // progressLayout, photoContainer and webView, and it builds the ReceiptDetailScreen that
        // bankPickerView reads.
        initDetailViews();

        Glide.with(this)
                .load(Integer.valueOf(R.drawable.loading))
                .into( new DrawableImageViewTarget(stampImage));

        // Resets the static shared list; a photo tap in addPhotoView later points it at the view
        // model's attachment list before opening PictureViewActivity.
        f_2.m = new ArrayList<>();

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollContainer(false);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Returning true for ACTION_MOVE consumes drags so the page does not scroll inside the
        // detail screen, while taps and other actions still reach the web view.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });

        try{
            if ( getIntent() != null ){
                // Builds the row state from the launching intent, then setApprovalData fills
                // approvalType, which the test below reads.
                approvalData = new ApprovalData(this, getIntent());
                setApprovalData(approvalData);

                // Any approval type other than "0" opens read-only and hides the transaction-kind
                // row.
                if ( ! "0".equals(approvalType)) {
                    editable = false;
                    detailBinding.typeLayout.setVisibility(View.GONE);
                }

                viewModel.setApprovalType(approvalType);
                viewModel.setApprovalData(approvalData);
                // The first detail request is made before the observers below are attached.
                viewModel.request("BPCD_MBL_R002");
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }

        toolBar = detailBinding.toolbar;

        // Limiting the title to its own length lets the whole title fit.
        toolBar.setToolBarTitleMaxLength(getString(R.string.receipt_detail_01).length() );

        toolBar.setToolBarTitle(getString(R.string.receipt_detail_01), R.color.color_747474 );

        toolBar.setToolBarButton(0, R.drawable.app_bar_main_back_icon_grey, 0, 0 );

        // The option button is added unless AddGbCode is "3".
        if ( ! approvalData.accessor.getAddGbCode().equals("3") ) {
            toolBar.setToolBarButton(1, R.drawable.btn_option_grey, 0, 10);
        }

        // With both management number and approval type "0", the option button is hidden again.
        if ( approvalData.accessor.getMgmtNo().equals("0") && approvalData.accessor.getApprovalType().equals("0")){
            toolBar.getToolBarButton(1, 1).setVisibility(View.GONE);
        }

        toolBar.setOnToolBarClickListener(new ReceiptToolBarHandler(this) );

        // Each observer is given this activity and reaches the screen through its public fields
        // and the static accessors defined below.
        viewModel.getDataEvent().observe(this, new ReceiptDataObserver(this) );

        viewModel.getViewEvent().observe(this, new ReceiptDetailViewUpdater(this) );

        viewModel.getUsersEvent().observe(this, new ReceiptUsersObserver(this) );

        viewModel.getDetailEvent().observe(this, new ReceiptDetailDataObserver(this) );

        viewModel.getPermissionEvent().observe(this, new StoragePermissionObserver(this));

        viewModel.getStateEvent().observe(this, new ReceiptStateObserver(this));

        photoViewModel.getSettingEvent().observe(this, new PhotoSettingObserver(this));

        viewModel.getUpdateEvent().observe(this, new ReceiptDetailObserver(this) );

        viewModel.getResultEvent().observe(this, new ReceiptResultObserver(this));

        // The listener removes itself on its first call, so layoutWidth records the frame width
        // once; later size changes are not picked up.
        detailBinding.itemInfoBinding.photoFrame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layoutWidth = detailBinding.itemInfoBinding.photoFrame.getMeasuredWidth();
                detailBinding.itemInfoBinding.photoFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Both layouts use onClick below, which opens the route screen for the ids
        // ln_biz_traffic_info and ln_biz_fuel_info.
        baseBinding.driveInfoLayout.setOnClickListener(this);
        baseBinding.routeInfoLayout.setOnClickListener(this);

        "Y".equalsIgnoreCase( PreferenceDelegator.getInstance(this).getString("RCPT_ENTR_EXCP_YN") );
    }

    // 터치 시 포커스 이동 및 키보드 내리기
    @Override
    public void hideKeyboardOnTouch(View view) {
        try{
            // EditText and ScrollView are left without the listener. A ScrollView is still a
            // ViewGroup, so its children are visited by the recursion below.
            if (!(view instanceof EditText) && !(view instanceof ScrollView) ) {
                // setOnTouchListener replaces any listener the view had, so listeners set before
                // this walk are lost while later ones replace this one.
                view.setOnTouchListener(new View.OnTouchListener() {
                    @SuppressLint("ClickableViewAccessibility")
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Focus moves to the root area first so the edited field loses focus
                        // before the keyboard is hidden.
                        detailBinding.areaLayout.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // Returning false leaves the touch to the view's own handling, so clicks
                        // and scrolling still work.
                        return false;
                    }
                });
            }
            // Recursion covers every descendant of the starting view.
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup)view).getChildCount(); i ++) {
                    View innerView = ((ViewGroup)view).getChildAt(i);
                    hideKeyboardOnTouch(innerView);
                }
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    // 권한 요청 결과 수신
    @Override
    public void onResult(int index) {
        // Index -1 builds the photo settings dialog, the same as createPhotoSettingDialog; 0
        // closes the screen; any other value does nothing.
        switch (index) {
            case -1:
                photoSettingDialog = new PhotoSettingDialog(this, photoViewModel);
                break;
            case 0:
                finish();
                break;
        }
    }

    public final void createPhotoSettingDialog() {
        photoSettingDialog = new PhotoSettingDialog(this, photoViewModel);
    }

    public final void openPaymentInfo() {
        // PaymentInfoActivity is started without a request code, so nothing returns through
        // onActivityResult.
        Intent intent = new Intent(ReceiptDetailActivity.this, PaymentInfoActivity.class);
        SimpleData args = new SimpleData(ReceiptDetailActivity.this);

        args.bundle.putString("CARD_NO", approvalData.accessor.getCardNo());
        args.bundle.putString("APV_DT", approvalData.accessor.getApprovalDate());
        args.bundle.putString("APV_SEQ", approvalData.accessor.getApprovalSeq());
        args.bundle.putString("APV_NO", approvalData.accessor.getApprovalNo());
        // The approval sequence number comes from the row's raw values through getValue rather
        // than the accessor.
        args.bundle.putString("APPR_SEQ_NO", approvalData.getValue("APPR_SEQ_NO"));

        intent.putExtras(args.bundle);
        startActivity(intent);
    }

    // 담당자 관리 화면 열기
    public final void openContactManager() {
        // Request code 4137 brings the edited user list back to onActivityResult, which rebuilds
        // the user list view.
        Intent intent = new Intent(ReceiptDetailActivity.this, ReceiptContactManagerActivity.class);

        PaymentData channelArgs = new PaymentData(ReceiptDetailActivity.this);
        channelArgs.bundle.putString("CARD_NO", cardNo);
        channelArgs.bundle.putString("CARD_CORP_CD", receiptDetail.cardCorpCode);
        // The receipt's user records travel as a JSON string made by GsonUtil.
        channelArgs.bundle.putString("RCPT_USER_REC", GsonUtil.toJson(receiptDetail.receiptUserRecords));
        channelArgs.bundle.putString("APV_DT", approvalData.accessor.getApprovalDate());
        channelArgs.bundle.putString("APV_SEQ", approvalData.accessor.getApprovalSeq());
        channelArgs.bundle.putString("APV_TM", approvalData.accessor.getApprovalTime());
        channelArgs.bundle.putString("APV_NO", approvalData.accessor.getApprovalNo());
        // APV_GB is "1" when the row's RCPT_RFS_STS is "Y" and "0" otherwise.
        channelArgs.bundle.putString("APV_GB", approvalData.getValue("RCPT_RFS_STS").equals("Y") ? "1" : "0");
        intent.putExtras(channelArgs.bundle);

        startActivityForResult(intent, 4137);
    }

    // 항목 선택 화면 열기
    public final void openContentSelection(String item, String childItemNo, String childItemName,
                                      ArrayList allList, int reqCd) {
        // Precondition: selectedIndex names a valid adapter row, because the title is read from
        // it. Results come back with reqCd as a SELECTED_ITEM or SELECTED_LIST extra.
        Intent intent = new Intent(this, ContentSelectionActivity.class);

        intent.putExtra("TITLE", adapter.items.get(selectedIndex).itemName);
        intent.putExtra("CARD_CORP_CD", approvalData.accessor.getCardCorpCode());
        intent.putExtra("CARD_NO", approvalData.accessor.getCardNo());
        intent.putExtra("ITEM_NO", childItemNo);
        intent.putExtra("ITEM_NM", childItemName);
        // The validation entry is looked up in the view model's validateItems map by the item key
        // given.
        intent.putExtra("MGMT_VALIDATE_ITEM", viewModel.validateItems.get(item) );
        intent.putExtra("LIST_ITEM", allList);

        // reqCd selects which case of onActivityResult stores the choice.
        startActivityForResult(intent, reqCd);
    }

    // 항목 텍스트 입력 화면 열기
    public final void openContentText(String text, String mgmtLmtYn, String mgmtNumYn, String mgmtLmtLen, int reqCd) {
        // Precondition as in openContentSelection: selectedIndex must name a valid row. The typed
        // text comes back as TEXT_ITEM.
        Intent intent = new Intent(this, ContentTextActivity.class);

        intent.putExtra("TITLE", adapter.items.get(selectedIndex).itemName);
        intent.putExtra("CONTENT", text);

        String hint = adapter.items.get(selectedIndex).itemHint;
        // An empty row hint falls back to receipt_detail_16; a null hint is passed on as null.
        if ("".equals(hint))
            hint = getString(R.string.receipt_detail_16);
        intent.putExtra("HINT", hint);

        // The three limit flags are forwarded unchanged; openDirectInput reorders its arguments
        // into this order.
        intent.putExtra("MGMT_LMT_YN", mgmtLmtYn);
        intent.putExtra("MGMT_NUM_YN", mgmtNumYn);
        intent.putExtra("MGMT_LMT_LEN", mgmtLmtLen);

        startActivityForResult(intent, reqCd);
    }

    /**
     * 영수증 상세 항목 선택/수정
     */
    public final void applyItemValue(final String value) {
        // The value is written to the row and sent to the view model under the row's item code.
        // Example: with selectedIndex 3, row 3's value and item code are used, row 3 is redrawn,
        // and selectedIndex returns to -1.
        adapter.menuRecords.get(selectedIndex).value = value;
        viewModel.updateItem( adapter.items.get(selectedIndex).itemCode, value);
        adapter.notifyItemChanged(selectedIndex);
        // The reset means a second result without a new selection would read index -1 and throw.
        selectedIndex = -1;
    }

    // 선택 항목 목록을 문자열로 적용
    public final void applyChildItems(final ArrayList<? extends ChildItem> allList) {
        // Joins the display names with ", " and no separator after the last one. An empty list
        // applies "".
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < allList.size(); i++) {
            String temp = "";
            // For BP_DVSN_REC the division name is preferred and the item name is used only when
            // it is null or empty.
            if (allList.get(i) instanceof BP_DVSN_REC) {
                if (((BP_DVSN_REC) allList.get(i)).bpDvsnNm == null || ((BP_DVSN_REC) allList.get(i)).bpDvsnNm.isEmpty()) {
                    temp = allList.get(i).getItemName();
                } else {
                    temp = ((BP_DVSN_REC) allList.get(i)).bpDvsnNm;
                }
            }
            else if (allList.get(i) instanceof BP_CUST_REC) {
                // For BP_CUST_REC the manager name is added in parentheses when present, e.g.
                // names "X" with manager "Y" and "Z" with none give "X(Y), Z".
                String bpMagrNm = ((BP_CUST_REC) allList.get(i)).bpMagrNm;
                temp = allList.get(i).getItemName() + (bpMagrNm == null || bpMagrNm.isEmpty() ? "" : "(" + ((BP_CUST_REC) allList.get(i)).bpMagrNm + ")");
            }
            else {
                temp = allList.get(i).getItemName();
            }
            // The size-1 test is covered by the last-index test; both only drop the trailing
            // separator.
            if (allList.size() == 1 || allList.size() - 1 == i) {
                sb.append(temp);
            }
            else{
                sb.append(temp).append(", ");
            }

        }
        applyItemValue(sb.toString());
    }

    // 거래 종류와 예산 부서 정보 전송
    public final void submitCardApproval() {
        // Budget checking runs only when the receipt's budgetCheckYn is "Y", and only once both
        // the transaction kind code and the budget item number are set.
        if("Y".equals(viewModel.getReceiptInfo().budgetCheckYn)){
            if(viewModel.tranKind.tranKindCd.isEmpty() || viewModel.budgetItem.itemNo.isEmpty()) return;
            CardApprovalJson apvJson = new CardApprovalJson();

            try {
                apvJson.put("APV_DT", approvalDate);
                apvJson.put("TRAN_KIND_CD", viewModel.tranKind.tranKindCd);
                apvJson.put("BGT_DVSN_NO", viewModel.budgetItem.itemNo);
                // A null or empty transaction time is sent as "".
                apvJson.put("TX_DTM", TextUtils.isEmpty(viewModel.txDtm)?"":viewModel.txDtm);

                // Called after a budget pick (case 4114) with the current transaction kind and
                // budget item.
                viewModel.checkBudget(apvJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 하위 화면 결과 수신
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera capture result: the file name and bitmap are read from static fields of
        // AlertDialogHolder. Clearing the bitmap afterwards drops that static reference.
        if (requestCode == 9997 && resultCode == RESULT_OK) {
            Attachment attachment = new Attachment();
            attachment.fileName = app.util.dialog.AlertDialogHolder.capturedFileName;
            attachment.thumbnail = app.util.dialog.AlertDialogHolder.capturedBitmap;
            viewModel.getAttachments().add(attachment);

            // The view's position is the new attachment's index in the list, the same index
            // PictureViewActivity is opened with.
            addPhotoView(attachment, viewModel.getAttachments().size() - 1);
            detailBinding.memoLayout.setVisibility(View.VISIBLE);
            photoContainer.setVisibility(View.VISIBLE);
            app.util.dialog.AlertDialogHolder.capturedBitmap = null;
        }
        // Every OK result with data runs the switch and then viewModel.refresh(), except case 4097
        // when the same kind is picked again. A camera result with data also passes through here
        // and only refreshes.
        if (resultCode == RESULT_OK && data != null) {
            ChildItem child;
            ArrayList selections;
            String itemName;
            switch (requestCode) {
                case 4097:
                    approvalData = new ApprovalData(this, data.getExtras());
                    // Choosing the current transaction kind again returns without any update or
                    // refresh.
                    if ( viewModel.tranKind.tranKindCd.equalsIgnoreCase( approvalData.accessor.getAcctCd() )) {
                        return;
                    }

                    viewModel.tranKind.tranKindCd = approvalData.accessor.getAcctCd();
                    viewModel.tranKind.tranKindNm = approvalData.accessor.getAcctCdNm();

                    // For approval type "0", photos are shown only when the new transaction kind
                    // code equals photoTranKindCd.
                    if ("0".equals(approvalData.accessor.getApprovalType())){
                        if ( viewModel.tranKind != null ) {
                            if (viewModel.tranKind.tranKindCd.equals(viewModel.photoTranKindCd)) {
                                viewModel.showPhoto = true;
                            } else {
                                viewModel.showPhoto = false;
                            }
                        }
                    }

                    // The chosen name is written to the row before the new row state is handed to
                    // the view model.
                    applyItemValue( approvalData.accessor.getAcctCdNm() );
                    viewModel.setApprovalData(approvalData);

                    // The follow-up request "BPCD_MBL_R003" is skipped when the preference
                    // RCPT_ENTR_EXCP_YN is "Y".
                    if ( !"Y".equalsIgnoreCase( PreferenceDelegator.getInstance(this).getString("RCPT_ENTR_EXCP_YN") ) ){
                        viewModel.request("BPCD_MBL_R003");
                    }
                    break;
                // Codes 4098 to 4103 fill the first to sixth management items in order. A missing
                // selection leaves the item and row unchanged.
                case 4098:
                    child = data.getParcelableExtra("SELECTED_ITEM");
                    if (child != null) {
                        viewModel.firstMgmtItem.itemNo = child.itemNo;
                        viewModel.firstMgmtItem.itemName = child.getItemName();
                        applyItemValue(child.getItemName());
                    }
                    break;
                case 4099:
                    child = data.getParcelableExtra("SELECTED_ITEM");
                    if (child != null) {
                        viewModel.secondMgmtItem.itemNo = child.itemNo;
                        viewModel.secondMgmtItem.itemName = child.getItemName();
                        applyItemValue(child.getItemName());
                    }
                    break;
                case 4100:
                    child= data.getParcelableExtra("SELECTED_ITEM");
                    if (child != null) {
                        viewModel.thirdMgmtItem.itemNo = child.itemNo;
                        viewModel.thirdMgmtItem.itemName = child.getItemName();
                        applyItemValue(child.getItemName());
                    }
                    break;
                case 4101:
                    child= data.getParcelableExtra("SELECTED_ITEM");
                    if (child != null) {
                        viewModel.fourthMgmtItem.itemNo = child.itemNo;
                        viewModel.fourthMgmtItem.itemName = child.getItemName();
                        applyItemValue(child.getItemName());
                    }
                    break;
                case 4102:
                    child= data.getParcelableExtra("SELECTED_ITEM");
                    if (child != null) {
                        viewModel.fifthMgmtItem.itemNo = child.itemNo;
                        viewModel.fifthMgmtItem.itemName = child.getItemName();
                        applyItemValue(child.getItemName());
                    }
                    break;
                case 4103:
                    child= data.getParcelableExtra("SELECTED_ITEM");
                    if (child != null) {
                        viewModel.sixthMgmtItem.itemNo = child.itemNo;
                        viewModel.sixthMgmtItem.itemName = child.getItemName();
                        applyItemValue(child.getItemName());
                    }
                    break;
                case 4112:
                    // The user picker's full list is kept even when nothing is selected; cancelled
                    // results also keep it, further down.
                    viewModel.getReceiptInfo().userAllList = data.getParcelableArrayListExtra("ALL_LIST");
                    child = data.getParcelableExtra("SELECTED_ITEM");
                    if (child != null) {
                        viewModel.userItem.itemNo = child.itemNo;
                        viewModel.userItem.itemName = child.getItemName();
                        applyItemValue(child.getItemName());
                    }
                    break;
                case 4113:
                    child= data.getParcelableExtra("SELECTED_ITEM");
                    if (child != null) {
                        viewModel.managerItem.itemNo = child.itemNo;
                        viewModel.managerItem.itemName = child.getItemName();
                        applyItemValue(child.getItemName());
                    }
                    break;
                case 4114:
                    // The budget list is kept like the user list, and the budget check runs even
                    // without a new selection, since submitCardApproval checks the item number
                    // itself.
                    viewModel.getReceiptInfo().budgetAllList = data.getParcelableArrayListExtra("ALL_LIST");
                    child= data.getParcelableExtra("SELECTED_ITEM");
                    if (child != null) {
                        viewModel.budgetItem.itemNo = child.itemNo;
                        viewModel.budgetItem.itemName = child.getItemName();
                        applyItemValue(child.getItemName());
                    }
                    submitCardApproval();
                    break;
                case 4115:
                    // Multi-select results replace the whole stored list and show every name
                    // joined by applyChildItems.
                    selections = data.getParcelableArrayListExtra("SELECTED_LIST");
                    if (selections != null) {
                        viewModel.cardSelections = selections;
                        applyChildItems(selections);
                    }
                    break;
                case 4116:
                    selections = data.getParcelableArrayListExtra("SELECTED_LIST");
                    if (selections != null) {
                        viewModel.memberSelections = selections;
                        applyChildItems(selections);
                    }
                    break;
                case 4117: {
                    // A missing date extra stays "", and the row shows the two formatted dates as
                    // "start - end".
                    String startDate = "";
                    String endDate = "";
                    if (data.hasExtra("START_DATE")) {
                        startDate = data.getStringExtra("START_DATE");
                    }
                    if (data.hasExtra("END_DATE")) {
                        endDate = data.getStringExtra("END_DATE");
                    }
                    applyItemValue(f_2.a(f_2.m(startDate)) + " - "
                            + f_2.a(f_2.m(endDate)));
                    viewModel.startDate = startDate;
                    viewModel.endDate = endDate;
                    break;
                }
                case 4118:
                    child = data.getParcelableExtra("SELECTED_ITEM");

                    if (child != null) {
                        viewModel.codeItem.itemNo = child.itemNo;
                        viewModel.codeItem.itemName = child.getItemName();
                        // This row shows the code's item number, not its name; the text-input
                        // counterpart 4151 also writes into itemNo.
                        applyItemValue(child.itemNo);
                    }
                    break;
                case 4119:
                    child= data.getParcelableExtra("SELECTED_ITEM");
                    if (child != null) {
                        viewModel.tripUserItem.itemNo = child.itemNo;
                        viewModel.tripUserItem.itemName = child.getItemName();
                        applyItemValue(child.getItemName());
                    }
                    break;
                case 4120:
                    child= data.getParcelableExtra("SELECTED_ITEM");
                    if (child != null) {
                        viewModel.groupItem.itemNo = child.itemNo;
                        viewModel.groupItem.itemName = child.getItemName();
                        applyItemValue(child.getItemName());
                    }
                    break;
                case 4121:
                    selections = data.getParcelableArrayListExtra("SELECTED_LIST");
                    if (selections != null) {
                        viewModel.partnerSelections = selections;
                        applyChildItems(selections);
                    }
                    break;
                case 4128:
                    selections = data.getParcelableArrayListExtra("SELECTED_LIST");
                    if (selections != null) {
                        viewModel.assetSelections = selections;
                        applyChildItems(selections);
                    }
                    break;
                case 4129:
                    selections = data.getParcelableArrayListExtra("SELECTED_LIST");
                    if (selections != null) {
                        viewModel.budgetSelections = selections;
                        applyChildItems(selections);
                    }
                    break;
                case 4130: {
                    PROC_USER_REC proc = data.getParcelableExtra("SELECTED_ITEM");
                    if (proc != null) {
                        // The processing user list holds only the new pick, and refreshProcUser is
                        // asked to update what depends on it.
                        viewModel.procUsers.clear();
                        viewModel.procUsers.add(proc);
                        applyItemValue( proc.getItemName() );
                        viewModel.refreshProcUser();
                    }
                    break;
                }
                case 4131:
                    child= data.getParcelableExtra("SELECTED_ITEM");
                    if (child != null) {
                        // Asset, budget and division records each hold a single selection; each
                        // pick replaces the list's content.
                        viewModel.assetRecs.clear();
                        viewModel.assetRecs.add(child);
                        applyItemValue(child.getItemName());
                    }
                    break;
                case 4132:
                    child= data.getParcelableExtra("SELECTED_ITEM");
                    if (child != null) {
                        viewModel.budgetRecs.clear();
                        viewModel.budgetRecs.add(child);
                        applyItemValue(child.getItemName());
                    }
                    break;
                case 4133:
                    child= data.getParcelableExtra("SELECTED_ITEM");
                    if (child != null) {
                        viewModel.dvsnRecs.clear();
                        // The picked item is cast to BP_DVSN_REC, so another ChildItem type here
                        // throws ClassCastException.
                        viewModel.dvsnRecs.add((BP_DVSN_REC) child);
                        applyItemValue(child.getItemName());
                    }
                    break;
                case 4145:
                    // Codes 4145 to 4150 are the typed-text versions of the six management items.
                    // 4151 to 4153 cover the code, trip user and group rows. Each sets the name
                    // (the code row's number) and shows the text.
                    itemName =  data.getStringExtra("TEXT_ITEM");
                    viewModel.firstMgmtItem.itemName = itemName;
                    applyItemValue(itemName);
                    break;
                case 4146:
                    itemName =  data.getStringExtra("TEXT_ITEM");
                    viewModel.secondMgmtItem.itemName = itemName;
                    applyItemValue(itemName);
                    break;
                case 4147:
                    itemName =  data.getStringExtra("TEXT_ITEM");
                    viewModel.thirdMgmtItem.itemName = itemName;
                    applyItemValue(itemName);
                    break;
                case 4148:
                    itemName =  data.getStringExtra("TEXT_ITEM");
                    viewModel.fourthMgmtItem.itemName = itemName;
                    applyItemValue(itemName);
                    break;
                case 4149:
                    itemName =  data.getStringExtra("TEXT_ITEM");
                    viewModel.fifthMgmtItem.itemName = itemName;
                    applyItemValue(itemName);
                    break;
                case 4150:
                    itemName =  data.getStringExtra("TEXT_ITEM");
                    viewModel.sixthMgmtItem.itemName = itemName;
                    applyItemValue(itemName);
                    break;
                case 4151:
                    itemName =  data.getStringExtra("TEXT_ITEM");
                    viewModel.codeItem.itemNo = itemName;
                    applyItemValue(itemName);
                    break;
                case 4152:
                    itemName =  data.getStringExtra("TEXT_ITEM");
                    viewModel.tripUserItem.itemName = itemName;
                    applyItemValue(itemName);
                    break;
                case 4153:
                    itemName =  data.getStringExtra("TEXT_ITEM");
                    viewModel.groupItem.itemName = itemName;
                    applyItemValue(itemName);
                    break;
                case 4212: {
                    // A trip pick goes through adapter.setSelections rather than applyItemValue,
                    // so selectedIndex is not reset here.
                    child = data.getParcelableExtra("SELECTED_ITEM");
                    if (child == null)
                        break;

                    if ( viewModel.tripItems.size() != 0 ) viewModel.tripItems.clear();       // 한 건만 유지

                    BusinessTripItem businessTripItem = new BusinessTripItem();
                    businessTripItem.itemName = child.getItemName();
                    businessTripItem.itemCode = child.itemNo;
                    viewModel.tripItems.add(businessTripItem);

                    adapter.setSelections( viewModel.tripItems );
                    break;
                }
                case 4213: {
                    // Typed trip text keeps the code of the current trip item, e.g. code "X" stays
                    // "X" with the new name, and an empty list gives code "".
                    String inputItemText =  data.getStringExtra("TEXT_ITEM");
                    BusinessTripItem businessTripReasonItem = new BusinessTripItem();
                    businessTripReasonItem.itemName = inputItemText;
                    // This null check comes after the text was read, and breaking here still runs
                    // the refresh below.
                    if (viewModel.tripItems == null) break;
                    businessTripReasonItem.itemCode = viewModel.tripItems.size() > 0 ? viewModel.tripItems.get(0).itemCode : "";

                    if ( viewModel.tripItems.size() != 0 ) viewModel.tripItems.clear();       // 한 건만 유지
                    viewModel.tripItems.add(businessTripReasonItem);

                    adapter.setSelections( viewModel.tripItems );
                    break;
                }
                case 4176: {
                    // Passes a ResultData with request code 4161 back to the caller as an OK
                    // result, then closes this screen.
                    final Intent intent = new Intent();
                    ResultData args = new ResultData(this);
                    args.accessor.setRequestCode(4161);
                    intent.putExtras(args.bundle);
                    setResult(RESULT_OK,intent);

                    finish();
                    break;
                }
                case 9998: // 갤러리에서 선택한 사진 추가
                    try {
                        // Each picked path becomes an attachment and a photo view. An exception
                        // anywhere in the loop stops the remaining paths.
                        String[] picPaths = data.getStringArrayExtra("ACTION_SELECT_PICK");
                        if ( picPaths != null ){
                            for (String array : picPaths) {
                                Uri path = null;
                                try {
                                    path = ImageUtils.getImageUriFromPath(this, array);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                Bitmap bitmap = ImageUtils.loadScaledBitmap(this, path, 1024 );
                                // The name is the last path segment up to its first dot plus
                                // ".png", e.g. "/dir/img.01.jpg" gives "img.png". Two files
                                // sharing that base name get the same name.
                                String fileName = array.substring(array.lastIndexOf("/") + 1).split("\\.")[0] + ".png";

                                Attachment attachment = new Attachment();
                                attachment.thumbnail = bitmap;
                                attachment.fileName = fileName;
                                viewModel.getAttachments().add(attachment);

                                addPhotoView(attachment, viewModel.getAttachments().size() - 1);
                                detailBinding.memoLayout.setVisibility(View.VISIBLE);
                                photoContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    catch(final Exception e){
                        e.printStackTrace();
                    }
                    break;
                case 4135: {
                    L011_RES_CUST_ACCT_REC corpCard = data.getParcelableExtra("SELECTED_ITEM");
                    if (corpCard != null) {
                        viewModel.custAcct = corpCard;
                        // The picked account's bank name replaces one set on the bank wheel, so the save
                        // names the bank that holds the account it sends (the record carries no bank code).
                        viewModel.accountInfo.bankName = corpCard.bankName;
                        // The row shows the bank name, then f_2.i applied to the account number
                        // and name joined by " | ".
                        applyItemValue(corpCard.bankName + " | " + f_2.i(corpCard.itemNo + " | " + corpCard.getItemName()  ));
                    }
                    break;
                }
                case 4137: // 영수증 사용자 목록 갱신
                    try {
                        if (receiptDetail != null) {
                            receiptDetail.receiptUserRecords = data.getParcelableArrayListExtra("RCPT_USER_LIST");
                            // A new adapter is made and attached on each result, showing the
                            // records returned by the contact manager screen.
                            ReceiptUserAdapter userAdapter = new ReceiptUserAdapter();
                            userAdapter.users = receiptDetail.receiptUserRecords;
                            userAdapter.notifyDataSetChanged();
                            RecyclerView userList = detailBinding.receiptUserBinding.userList;
                            userList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                            userList.setAdapter(userAdapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
            viewModel.refresh();
            return;
        }
        // Cancelled or non-OK results still keep the full user or budget lists loaded in the
        // picker, without a refresh.
        if (data != null) {
            switch (requestCode) {
                case 4112:
                    viewModel.getReceiptInfo().userAllList = data.getParcelableArrayListExtra("ALL_LIST");
                    break;
                case 4114:
                    viewModel.getReceiptInfo().budgetAllList = data.getParcelableArrayListExtra("ALL_LIST");
                    break;
            }
        }
    }

    /**
     * 영수증 사진 뷰 추가
     */
    public final void addPhotoView(final Attachment attachment, final int position) {
        try{
            // Shows the photo area and sets the memo background before the new item is added.
            setPhotoAreaVisible(true);

            photoItem = PhotoItemBinding.inflate( (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE) );
            // Held in a final local because photoItem is a field that the next call overwrites,
            // while the listeners below must keep this item's views.
            final PhotoItemBinding currentItem = photoItem;
            photoLayout = photoItem.photoLayout;
            // The tag lets removePhotoView find and remove this same Attachment from the view
            // model's list.
            photoLayout.setTag(attachment);
            // A bitmap already in memory is shown directly; otherwise the image is loaded from
            // imagePath with a loading animation in thumbView.
            if (attachment.thumbnail != null) {
                photoItem.deleteView.setImageBitmap(attachment.thumbnail);
            } else {
                Glide.with( getApplication() )
                        .load(Integer.valueOf(R.drawable.loading))
                        .into( new DrawableImageViewTarget(photoItem.thumbView));

                RequestBuilder<Drawable> builder = Glide.with( getApplication() )
                        .load(attachment.imagePath);
                RequestListener<Drawable> listener = new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        currentItem.thumbView.setVisibility(View.GONE);
                        currentItem.deleteView.setImageResource(R.drawable.thumbnail_img_pic_fail);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource,
                                     Object model,
                                     Target<Drawable> target,
                                     DataSource dataSource,
                                     boolean isFirstResource) {
                        // Returning false lets Glide set the loaded drawable itself; the listener
                        // only removes the loading view.
                        currentItem.thumbView.setVisibility(View.GONE);
                        return false;
                    }
                };
                builder.listener(listener);

                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) builder
                        .error(R.drawable.thumbnail_img_pic_fail))
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .centerCrop())
                        .into(photoItem.deleteView);
            }
            photoItem.photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removePhotoView(view);
                }
            });
            if (editable) {
                // In edit mode the delete button is hidden only on the first photo, and only when
                // the view model has a non-empty rcptImageUrl and either RcptShtYn or
                // RcptBizCsteYn is "Y".
                if (position == 0 && viewModel.rcptImageUrl != null && !"".equals(viewModel.rcptImageUrl) && ("Y".equals(approvalData.accessor.getRcptShtYn()) || "Y".equals(approvalData.accessor.getRcptBizCsteYn()))) {
                    photoItem.photoView.setVisibility(View.GONE);
                } else {
                    photoItem.photoView.setVisibility(View.VISIBLE);
                }
            } else {
                photoItem.photoView.setVisibility(View.GONE);
            }

            photoItem.photoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final PhotoData args = new PhotoData(ReceiptDetailActivity.this);
                    // position is fixed when the view is made, so removing an earlier photo does
                    // not renumber later ones.
                    args.accessor.setPosition(position);

                    // The viewer reads the attachments from this static shared field, so it is
                    // pointed at the live list just before opening.
                    f_2.m = viewModel.getAttachments();

                    // The tapped thumbnail is the shared element under the name
                    // "detail:header:image", which the viewer screen must use for the transition.
                    final ActivityOptionsCompat options = ActivityOptionsCompat
                            .makeSceneTransitionAnimation(ReceiptDetailActivity.this,
                                    currentItem.deleteView,
                                    "detail:header:image");

                    final Intent intent = new Intent(ReceiptDetailActivity.this, PictureViewActivity.class);
                    intent.putExtras(args.bundle);
                    ContextCompat.startActivity(ReceiptDetailActivity.this, intent, options.toBundle());
                }
            });

            // Each item's width comes from the frame width measured in onCreate.
            final int width = photoViewModel.calculateItemWidth(layoutWidth);
            photoLayout.setLayoutParams( photoViewModel.createItemLayoutParams(width, 5) );

            photoContainer.addView( photoLayout );
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    // 영수증 사용자 확인 팝업
    public final void showReceiptUserPopup() {
        try {
            // Nothing is shown when the receipt or its request user list is null or empty.
            if (receiptDetail == null || receiptDetail.requestUsers == null || receiptDetail.requestUsers.size() == 0) {
                return;
            }
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.popup_a007_1p_1);
            dialog.setCanceledOnTouchOutside(false);
            if (dialog.getWindow() != null) {
                // A transparent background lets the popup layout draw its own shape.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
            TextView titleView = (TextView) dialog.findViewById(R.id.tv_popup_title);
            TextView messageView = (TextView) dialog.findViewById(R.id.tv_msg1);
            TextView subMessageView = (TextView) dialog.findViewById(R.id.tv_msg2);
            titleView.setText(getString(R.string.popup_01));
            StringBuilder builder;
            // One user shows "name(id)". Several show the first as "name(id) " followed by
            // receipt_detail_24 with the count, e.g. 3 users give the first user plus that text
            // formatted with 3.
            if (receiptDetail.requestUsers.size() == 1) {
                builder = new StringBuilder();
                builder.append(receiptDetail.requestUsers.get(0).userName);
                builder.append("(");
                builder.append(receiptDetail.requestUsers.get(0).userId);
                builder.append(")");
            } else {
                builder = new StringBuilder();
                builder.append(receiptDetail.requestUsers.get(0).userName);
                builder.append("(");
                builder.append(receiptDetail.requestUsers.get(0).userId);
                builder.append(") ");
                builder.append(getString(R.string.receipt_detail_24, Integer.valueOf(receiptDetail.requestUsers.size())));
            }
            String users = builder.toString();
            messageView.setText(Html.fromHtml(String.format(getString(R.string.receipt_detail_25), users)));
            subMessageView.setText(getString(R.string.receipt_detail_26));
            dialog.findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both buttons send "BPCD_MBL_D004" and differ only in the apply-all flag:
                    // right is true, left is false. The close button sends nothing.
                    viewModel.setApplyAll(true);
                    viewModel.request("BPCD_MBL_D004");
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewModel.setApplyAll(false);
                    viewModel.request("BPCD_MBL_D004");
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.ll_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 뷰 표시/숨김 애니메이션
    public final void animateVisibility(boolean visible, final View view) {
        // Hiding fades to transparent over 100 ms and sets GONE when the fade ends. Showing sets
        // VISIBLE as the fade starts and fades in over 300 ms.
        if (!visible) {
            ViewPropertyAnimator animator = view.animate()
                    .alpha(0f)
                    .setDuration(100);
            // A view has one property animator, so a later call replaces this listener. Showing
            // during a hide means the view is never set to GONE.
            animator.setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            ViewPropertyAnimator animator = view.animate()
                    .setDuration(300)
                    .alpha(1f);
            animator.setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    public int dpToPx(int dp) {
        // Converts with the display density and truncates, e.g. 7 dp at density 3.0 gives 21 px
        // and 1 dp at 1.5 gives 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    // 기타 경비별 화면 구성 JSONObject 생성
    public final JSONObject createDetailObject(final String detailRecord, final String day) {
        // Wraps one "title|value" string as {"DTL_REC":[record],"DAY":day}, the shape
        // addDetailRows reads. Types "7" and "8" pass an empty day, so no day text is added.
        JSONObject detailDTO = new JSONObject();
        JSONArray detailRecords = new JSONArray();
        try {
            detailRecords.put(detailRecord);
            detailDTO.put("DTL_REC", detailRecords);
            detailDTO.put("DAY", day);
        } catch (final JSONException e) {
            e.printStackTrace();
        }

        return detailDTO;
    }

    // DTL_REC 의 "제목|값" 항목을 행으로 추가 (값 앞의 연산 기호는 그대로 표시)
    public final void addDetailRows(JSONObject json, LinearLayout container, int etcType) {
        try {
            // A missing DTL_REC is caught and adds no rows; rows added before a failure stay.
            JSONArray records = json.getJSONArray("DTL_REC");
            for (int i = 0; i < records.length(); i++) {
                String[] parts = records.get(i).toString().split("\\|");
                // Records without exactly two parts are skipped. "A|" splits to one part, because
                // trailing empty strings are dropped.
                if (parts.length != 2) {
                    continue;
                }
                LinearLayout row = new LinearLayout(this);
                TextView titleView = (TextView) View.inflate(this, R.layout.tv_title_detail, null);
                titleView.setText(parts[0]);
                String value = parts[1];
                // A leading space counts as "+". For " 1,000" the operator is "+" and the value
                // shows as "+" plus the formatted 1000; for "-500" it shows "-" plus 500. A value
                // starting with a digit uses the default branch.
                String operator = (value.startsWith(" ") ? "+".concat(value) : value).substring(0, 1);
                String day = json.optString("DAY");
                String prefix = "";
                switch (operator) {
                    case "+":
                    case "-":
                    case "*":
                    case "/":
                        // The operator character is dropped, then spaces and commas. Type "9" rows
                        // show the number without the currency text, other types inside
                        // comm_currency.
                        String number = value.substring(1).trim().replaceAll(",", "");
                        if (etcType == 9) {
                            value = f_2.l(number.trim().replaceAll(",", ""));
                        } else {
                            value = String.format(getString(R.string.comm_currency),
                                    f_2.l(number.trim().replaceAll(",", "")));
                        }
                        prefix = operator;
                        break;
                    default:
                        try {
                            if (etcType == 9) {
                                // Plain numbers go through Double, so "1,000" becomes "1000.0"
                                // before f_2.l. A non-numeric value is caught and shown as
                                // written.
                                value = f_2.l(Double.parseDouble(value.trim().replaceAll(",", "")) + "");
                            } else {
                                value = String.format(getString(R.string.comm_currency),
                                        f_2.l(Double.parseDouble(value.trim().replaceAll(",", "")) + ""));
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // Only operator-free values get the day count, formatted through
                        // comm_biz_trip_2 with the value and the DAY string.
                        if (!day.isEmpty()) {
                            value = String.format(getString(R.string.comm_biz_trip_2), value, day);
                        }
                        break;
                }
                TextView valueView = (TextView) View.inflate(this, R.layout.tv_desc_detail, null);
                valueView.setText(prefix.concat(value));
                valueView.setGravity(Gravity.END);
                row.addView(titleView);
                row.addView(valueView);
                container.addView(row);
                // The row's params exist only after addView gives it LinearLayout params, so these
                // edits must follow addView. They are changed in place, not set again.
                LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams) row.getLayoutParams();
                rowParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                rowParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                rowParams.bottomMargin = dpToPx(7);
                LinearLayout.LayoutParams valueParams = (LinearLayout.LayoutParams) valueView.getLayoutParams();
                valueParams.width = 0;
                valueParams.weight = dpToPx(1);
                valueParams.gravity = Gravity.END;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void addDetailViews(ReceiptDetailActivity act, ApprovalDetail data) {

        // Rows are appended to infoContainer and never cleared first, so calling this twice shows
        // them twice.
        LinearLayout infoView = act.detailBinding.sumBinding.infoView.infoContainer;
        // Only the first order record's cardDiv decides the layout. An empty record list throws
        // here.
        String cardDiv = data.ordrDetlRecs.get(0).cardDiv;

        LinearLayout dtmLayout;
        LinearLayout adtn1Layout;
        LinearLayout adtn2Layout;
        LinearLayout layout;

        {
            // The date row is always added below; when frDtm is empty it stays an empty layout
            // with no params or children.
            dtmLayout = new LinearLayout(act);
            if(data.frDtm != null && !data.frDtm.equals("")) {
                final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.bottomMargin = act.dpToPx(5);
                dtmLayout.setLayoutParams(lp);
                dtmLayout.setOrientation(LinearLayout.HORIZONTAL);
                {
                    TextView name = new TextView(act);
                    name.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    name.setText(act.getResources().getString(R.string.receipt_detail_57));
                    name.setTextColor(act.getResources().getColor(R.color.color_3e4449));
                    name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    dtmLayout.addView(name);
                }
                {
                    TextView value = new TextView(act);
                    LinearLayout.LayoutParams detailParams = new LinearLayout.LayoutParams(act.dpToPx(0), LinearLayout.LayoutParams.WRAP_CONTENT);
                    detailParams.weight = 1;
                    value.setLayoutParams(detailParams);
                    // Shows only the part of f_2.h(frDtm) before the first space, unless cardDiv
                    // is "10", where the whole text is shown.
                    value.setText( f_2.h(data.frDtm).split(" ")[0]);
                    if ("10".equals(cardDiv)) {
                        value.setText(f_2.h(data.frDtm));
                    }

                    value.setTextColor(act.getResources().getColor(R.color.color_3e4449));
                    value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    value.setSingleLine();
                    value.setEllipsize(TextUtils.TruncateAt.END);
                    value.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                    dtmLayout.addView(value);
                }
            }
        }
        {
            // Additional item 1 follows the same pattern: label plus right-aligned single-line
            // value, or an empty layout.
            adtn1Layout = new LinearLayout(act);
            if(data.adtnItem1 != null && !data.adtnItem1.equals("")) {
                final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.bottomMargin = act.dpToPx(5);
                adtn1Layout.setLayoutParams(lp);
                adtn1Layout.setOrientation(LinearLayout.HORIZONTAL);
                {
                    TextView name = new TextView(act);
                    name.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    name.setText(act.getResources().getString(R.string.receipt_detail_58));
                    name.setTextColor(act.getResources().getColor(R.color.color_3e4449));
                    name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    adtn1Layout.addView(name);
                }
                {
                    TextView value = new TextView(act);
                    LinearLayout.LayoutParams detailParams = new LinearLayout.LayoutParams(act.dpToPx(0), LinearLayout.LayoutParams.WRAP_CONTENT);
                    detailParams.weight = 1;
                    value.setLayoutParams(detailParams);
                    value.setText(data.adtnItem1);
                    value.setTextColor(act.getResources().getColor(R.color.color_3e4449));
                    value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    value.setSingleLine();
                    value.setEllipsize(TextUtils.TruncateAt.END);
                    value.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                    adtn1Layout.addView(value);
                }
            }
        }
        {
            // Additional item 2 is built the same way but added only when cardDiv is not "10".
            adtn2Layout = new LinearLayout(act);
            if(data.adtnItem2 != null && !data.adtnItem2.equals("")) {
                final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.bottomMargin = act.dpToPx(5);
                adtn2Layout.setLayoutParams(lp);
                adtn2Layout.setOrientation(LinearLayout.HORIZONTAL);
                {
                    TextView name = new TextView(act);
                    name.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    name.setText(act.getResources().getString(R.string.receipt_detail_59));
                    name.setTextColor(act.getResources().getColor(R.color.color_3e4449));
                    name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    adtn2Layout.addView(name);
                }
                {
                    TextView value = new TextView(act);
                    LinearLayout.LayoutParams detailParams = new LinearLayout.LayoutParams(act.dpToPx(0), LinearLayout.LayoutParams.WRAP_CONTENT);
                    detailParams.weight = 1;
                    value.setLayoutParams(detailParams);
                    value.setText(data.adtnItem2);
                    value.setTextColor(act.getResources().getColor(R.color.color_3e4449));
                    value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    value.setSingleLine();
                    value.setEllipsize(TextUtils.TruncateAt.END);
                    value.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                    adtn2Layout.addView(value);
                }
            }
        }

        // For cardDiv "10" the second additional item and the per-record content boxes are left
        // out.
        final boolean isHotel = "10".equals(cardDiv);

        infoView.addView(dtmLayout);
        infoView.addView(adtn1Layout);
        if(!isHotel)
            infoView.addView(adtn2Layout);

        layout = new LinearLayout(act);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = act.dpToPx(10);
        layoutParams.topMargin = act.dpToPx(10);
        layout.setLayoutParams(layoutParams);
        // A full-width separator with 10 dp above and below, between the header rows and the
        // goods.
        layout.setBackgroundResource(R.drawable.path_2);
        infoView.addView(layout);

        for(int i = 0; i < data.ordrDetlRecs.size(); i++) {
            if(data.ordrDetlRecs.get(i).goodsInfos != null) {
                for(int k = 0; k < data.ordrDetlRecs.get(i).goodsInfos.size(); k++) {
                    final GoodsInfo goodsInfo = data.ordrDetlRecs.get(i).goodsInfos.get(k);
                    LinearLayout tlayout = new LinearLayout(act);
                    {
                        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp.bottomMargin = act.dpToPx(5);
                        lp.topMargin = act.dpToPx(5);
                        tlayout.setLayoutParams(lp);
                        tlayout.setOrientation(LinearLayout.VERTICAL);
                        tlayout.setGravity(Gravity.CENTER_VERTICAL);
                    }
                    {
                        LinearLayout detail = new LinearLayout(act);
                        detail.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        detail.setOrientation(LinearLayout.HORIZONTAL);
                        {
                            detail.setGravity(Gravity.CENTER_VERTICAL);
                        }
                        {
                            ImageView dot = new ImageView(act);
                            final LinearLayout.LayoutParams dotParam = new LinearLayout.LayoutParams(act.dpToPx(4), act.dpToPx(4));
                            dotParam.setMarginEnd(act.dpToPx(5));
                            dot.setLayoutParams(dotParam);
                            dot.setImageResource(R.drawable.dot_4e5358);

                            final String cnt = goodsInfo.gdsCnt;
                            final String amt = goodsInfo.gdsAmt;

                            // A goods row appears only when its count or amount is non-empty; its
                            // text is the count, " | ", then the amount in comm_currency.
                            if( (cnt != null && !cnt.equals("")) || (amt != null && !amt.equals("")) ) {
                                TextView detailName = new TextView(act);
                                detailName.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                detailName.setText(goodsInfo.gdsNm);
                                detailName.setTextColor(act.getResources().getColor(R.color.color_3e4449));
                                detailName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                detailName.setSingleLine();
                                detailName.setEllipsize(TextUtils.TruncateAt.END);
                                detail.addView(dot);
                                detail.addView(detailName);

                                TextView detailInfo = new TextView(act);
                                final LinearLayout.LayoutParams detailParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                detailParams.leftMargin = act.dpToPx(10);
                                detailParams.topMargin = act.dpToPx(5);
                                detailInfo.setLayoutParams(detailParams);
                                StringBuilder sb = new StringBuilder();
                                sb.append(goodsInfo.gdsCnt).append(" | ").append(act.getString(R.string.comm_currency, f_2.l(goodsInfo.gdsAmt)));
                                detailInfo.setText(sb.toString());
                                detailInfo.setTextColor(act.getResources().getColor(R.color.color_3e4449));
                                detailInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

                                tlayout.addView(detail);
                                tlayout.addView(detailInfo);
                            }

                        }
                    }
                    infoView.addView(tlayout);
                }
            }
            // Every order record other than for cardDiv "10" gets a grey box, added even when all
            // five contents are empty.
            if (!isHotel) {
                {
                    LinearLayout detailLayout = new LinearLayout(act);
                    final LinearLayout.LayoutParams dlParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    dlParams.bottomMargin = act.dpToPx(10);
                    dlParams.topMargin = act.dpToPx(10);
                    detailLayout.setLayoutParams(dlParams);
                    detailLayout.setOrientation(LinearLayout.VERTICAL);
                    detailLayout.setBackground(act.getDrawable(R.drawable.rectangle_radius_color_f5f6f7));
                    detailLayout.setPadding(act.dpToPx(10), act.dpToPx(10), act.dpToPx(10), act.dpToPx(10));
                    {
                        // Each of the five contents gets a labelled row only when non-null and
                        // non-empty, in the order detail, extra, route, remark, reference.
                        if (data.ordrDetlRecs.get(i).detailContent != null && !data.ordrDetlRecs.get(i).detailContent.equals("")) {
                            LinearLayout item = new LinearLayout(act);
                            final LinearLayout.LayoutParams diLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            diLayoutParams.bottomMargin = act.dpToPx(5);
                            item.setOrientation(LinearLayout.HORIZONTAL);
                            item.setLayoutParams(diLayoutParams);
                            TextView detailTitle = new TextView(act);
                            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            titleParams.setMarginEnd(act.dpToPx(16));
                            detailTitle.setLayoutParams(titleParams);
                            detailTitle.setText(act.getResources().getString(R.string.receipt_detail_52));
                            detailTitle.setAlpha(0.7f);
                            Drawable titleIcon = act.getResources().getDrawable((R.drawable.ic_bar));
                            detailTitle.setCompoundDrawablesWithIntrinsicBounds(titleIcon, null, null, null);
                            detailTitle.setCompoundDrawablePadding(15);
                            detailTitle.setTextColor(act.getResources().getColor(R.color.color_3e4449));
                            detailTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

                            TextView detailValue = new TextView(act);
                            final LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(act.dpToPx(0), LinearLayout.LayoutParams.WRAP_CONTENT);
                            valueParams.weight = 1;
                            detailValue.setLayoutParams(valueParams);

                            detailValue.setText(data.ordrDetlRecs.get(i).detailContent);
                            detailValue.setTextColor(act.getResources().getColor(R.color.color_3e4449));
                            detailValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                            detailValue.setSingleLine();
                            detailValue.setEllipsize(TextUtils.TruncateAt.END);
                            detailValue.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                            item.addView(detailTitle);
                            item.addView(detailValue);
                            detailLayout.addView(item);
                        }

                        if (data.ordrDetlRecs.get(i).extraContent != null && !data.ordrDetlRecs.get(i).extraContent.equals("")) {
                            LinearLayout item = new LinearLayout(act);
                            final LinearLayout.LayoutParams diLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            diLayoutParams.bottomMargin = act.dpToPx(5);
                            item.setLayoutParams(diLayoutParams);
                            item.setOrientation(LinearLayout.HORIZONTAL);
                            {
                                TextView detailTitle = new TextView(act);
                                detailTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                detailTitle.setText(act.getResources().getString(R.string.receipt_detail_53));
                                detailTitle.setAlpha(0.7f);
                                Drawable titleIcon = (act.getDrawable(R.drawable.ic_bar));
                                detailTitle.setCompoundDrawablesWithIntrinsicBounds(titleIcon, null, null, null);
                                detailTitle.setCompoundDrawablePadding(15);
                                detailTitle.setTextColor(act.getResources().getColor(R.color.color_3e4449));
                                detailTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                detailTitle.setSingleLine();
                                detailTitle.setEllipsize(TextUtils.TruncateAt.END);

                                TextView detailValue = new TextView(act);
                                LinearLayout.LayoutParams detailParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                                detailParams.weight = 1;
                                detailValue.setLayoutParams(detailParams);
                                detailValue.setText(data.ordrDetlRecs.get(i).extraContent);
                                detailValue.setTextColor(act.getResources().getColor(R.color.color_3e4449));
                                detailValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                detailValue.setSingleLine();
                                detailValue.setEllipsize(TextUtils.TruncateAt.END);
                                detailValue.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                                item.addView(detailTitle);
                                item.addView(detailValue);
                                detailLayout.addView(item);
                            }
                        }
                        if (data.ordrDetlRecs.get(i).routeContent != null && !data.ordrDetlRecs.get(i).routeContent.equals("")) {
                            LinearLayout item = new LinearLayout(act);
                            final LinearLayout.LayoutParams diLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            diLayoutParams.bottomMargin = act.dpToPx(5);
                            item.setLayoutParams(diLayoutParams);
                            item.setOrientation(LinearLayout.HORIZONTAL);
                            {
                                TextView detailTitle = new TextView(act);
                                detailTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                detailTitle.setText(act.getResources().getString(R.string.receipt_detail_54));
                                detailTitle.setAlpha(0.7f);
                                Drawable titleIcon = (act.getDrawable(R.drawable.ic_bar));
                                detailTitle.setCompoundDrawablesWithIntrinsicBounds(titleIcon, null, null, null);
                                detailTitle.setCompoundDrawablePadding(15);
                                detailTitle.setTextColor(act.getResources().getColor(R.color.color_3e4449));
                                detailTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                detailTitle.setSingleLine();
                                detailTitle.setEllipsize(TextUtils.TruncateAt.END);

                                TextView detailValue = new TextView(act);
                                LinearLayout.LayoutParams detailParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                                detailParams.weight = 1;
                                detailValue.setLayoutParams(detailParams);
                                detailValue.setText(data.ordrDetlRecs.get(i).routeContent);
                                detailValue.setTextColor(act.getResources().getColor(R.color.color_3e4449));
                                detailValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                detailValue.setSingleLine();
                                detailValue.setEllipsize(TextUtils.TruncateAt.END);
                                detailValue.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                                item.addView(detailTitle);
                                item.addView(detailValue);
                                detailLayout.addView(item);
                            }
                        }

                        if (data.ordrDetlRecs.get(i).remarkContent != null && !data.ordrDetlRecs.get(i).remarkContent.equals("")) {
                            LinearLayout item = new LinearLayout(act);
                            final LinearLayout.LayoutParams diLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            diLayoutParams.bottomMargin = act.dpToPx(5);
                            item.setLayoutParams(diLayoutParams);
                            item.setOrientation(LinearLayout.HORIZONTAL);
                            {
                                TextView detailTitle = new TextView(act);
                                detailTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                detailTitle.setText(act.getResources().getString(R.string.receipt_detail_55));
                                detailTitle.setAlpha(0.7f);
                                Drawable titleIcon = (act.getDrawable(R.drawable.ic_bar));
                                detailTitle.setCompoundDrawablesWithIntrinsicBounds(titleIcon, null, null, null);
                                detailTitle.setCompoundDrawablePadding(15);
                                detailTitle.setTextColor(act.getResources().getColor(R.color.color_3e4449));
                                detailTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                detailTitle.setSingleLine();
                                detailTitle.setEllipsize(TextUtils.TruncateAt.END);

                                TextView detailValue = new TextView(act);
                                LinearLayout.LayoutParams detailParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                                detailParams.weight = 1;
                                detailValue.setLayoutParams(detailParams);
                                detailValue.setText(data.ordrDetlRecs.get(i).remarkContent);
                                detailValue.setTextColor(act.getResources().getColor(R.color.color_3e4449));
                                detailValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                detailValue.setSingleLine();
                                detailValue.setEllipsize(TextUtils.TruncateAt.END);
                                detailValue.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                                item.addView(detailTitle);
                                item.addView(detailValue);
                                detailLayout.addView(item);
                            }
                        }

                        if (data.ordrDetlRecs.get(i).refContent != null && !data.ordrDetlRecs.get(i).refContent.equals("")) {
                            LinearLayout item = new LinearLayout(act);
                            final LinearLayout.LayoutParams diLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            diLayoutParams.bottomMargin = act.dpToPx(5);
                            item.setLayoutParams(diLayoutParams);
                            item.setOrientation(LinearLayout.HORIZONTAL);
                            {
                                TextView detailTitle = new TextView(act);
                                detailTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                detailTitle.setText(act.getResources().getString(R.string.receipt_detail_56));
                                detailTitle.setAlpha(0.7f);
                                detailTitle.setPadding(0, 0, act.dpToPx(7), 0);
                                Drawable titleIcon = (act.getDrawable(R.drawable.ic_bar));
                                detailTitle.setCompoundDrawablesWithIntrinsicBounds(titleIcon, null, null, null);
                                detailTitle.setCompoundDrawablePadding(15);
                                detailTitle.setTextColor(act.getResources().getColor(R.color.color_3e4449));
                                detailTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                detailTitle.setSingleLine();
                                detailTitle.setEllipsize(TextUtils.TruncateAt.END);

                                TextView detailValue = new TextView(act);
                                LinearLayout.LayoutParams detailParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                                detailParams.weight = 1;
                                detailValue.setLayoutParams(detailParams);
                                detailValue.setText(data.ordrDetlRecs.get(i).refContent);
                                detailValue.setTextColor(act.getResources().getColor(R.color.color_3e4449));
                                detailValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                // Unlike the other content rows, the reference text may wrap over
                                // several lines.
                                detailValue.setSingleLine(false);
                                detailValue.setEllipsize(TextUtils.TruncateAt.END);
                                detailValue.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                                item.addView(detailTitle);
                                item.addView(detailValue);
                                detailLayout.addView(item);
                            }
                        }
                    }
                    infoView.addView(detailLayout);
                }
            }
        }
    }

    public static int setSelectedIndex(ReceiptDetailActivity activity, int index) {
        // Returns the index given, so a caller can set and use it in one expression.
        activity.selectedIndex = index;
        return index;
    }

    public static TextView getNoteValueText(ReceiptDetailActivity activity) {
        return activity.noteValueText;
    }

    public static String codeLabel(ReceiptDetailActivity activity, String code) {
        return activity.codeLabel(code);
    }

    public static void removePhotoView(ReceiptDetailActivity activity, View view) {
        activity.removePhotoView(view);
    }

    public static void addPhotoView(ReceiptDetailActivity activity, Attachment attachment, int position) {
        activity.addPhotoView(attachment, position);
    }

    public static void setTotalBadge(ReceiptDetailActivity activity, String badgeText, int textColor, int width, int height) {
        activity.setTotalBadge(badgeText, textColor, width, height);
    }

    /**
     * The unused parameter is dropped; the other arguments pass through in the same order.
     */
    public static void openContentText(ReceiptDetailActivity activity, String text, String unused, String mgmtLmtYn,
                                       String mgmtNumYn, String mgmtLmtLen, int reqCd) {
        activity.openContentText(text, mgmtLmtYn, mgmtNumYn, mgmtLmtLen, reqCd);
    }

    /**
     * Drops its fifth argument and forwards the rest to openContentSelection.
     */
    public static void openContentSelection(ReceiptDetailActivity activity, String item, String childItemNo,
                                            String childItemName, String unused, ArrayList allList, int reqCd) {
        activity.openContentSelection(item, childItemNo, childItemName, allList, reqCd);
    }

    public static boolean setEditable(ReceiptDetailActivity activity, boolean editable) {
        activity.editable = editable;
        return editable;
    }

    public static String getApprovalTime(ReceiptDetailActivity activity) {
        return activity.approvalTime;
    }

    public static TextView getTypeText(ReceiptDetailActivity activity) {
        return activity.typeText;
    }

    public static ReceiptDetailViewModel getViewModel(ReceiptDetailActivity activity) {
        return activity.viewModel;
    }

    public static void showReceiptUserPopup(ReceiptDetailActivity activity) {
        activity.showReceiptUserPopup();
    }

    public static void openContactManager(ReceiptDetailActivity activity) {
        activity.openContactManager();
    }

    public static ApprovalData getApprovalData(ReceiptDetailActivity activity) {
        return activity.approvalData;
    }

    public static boolean isShowTotal(ReceiptDetailActivity activity) {
        return activity.showTotal;
    }

    public static boolean isEditable(ReceiptDetailActivity activity) {
        return activity.editable;
    }

    public static FrameLayout getProgressLayout(ReceiptDetailActivity activity) {
        return activity.progressLayout;
    }

    public static LinearLayout getDetailLayout(ReceiptDetailActivity activity) {
        return activity.detailLayout;
    }

    public static ArrayList getItemNames(ReceiptDetailActivity activity) {
        return activity.itemNames;
    }

    public final String typeLabel(String type){
        // Maps "N", "C" and "T" to text resources; any other value comes back unchanged. A null
        // type throws in the string switch.
        switch(type){
            case "N":
                return getString(R.string.INSURANCE_12);
            case "C":
                return getString(R.string.INSURANCE_13);
            case "T":
                return getString(R.string.INSURANCE_14);
        }
        return type;
    }
    public final String codeLabel(String code){
        // Codes "00" to "04", "09" and "10" become text resources; other codes come back
        // unchanged. Null throws, which getChannelName avoids by checking first.
        switch (code){
            case "00":
                code = getString(R.string.receipt_detail_38);
                break;
            case "01":
                code = getString(R.string.receipt_detail_39);
                break;
            case "02":
                code = getString(R.string.receipt_detail_40);
                break;
            case "03":
                code = getString(R.string.receipt_detail_41);
                break;
            case "04":
                code = getString(R.string.receipt_detail_42);
                break;
            case "09":
                code = getString(R.string.receipt_detail_43);
                break;
            case "10":
                code = getString(R.string.receipt_detail_44);
                break;
        }
        return code;
    }

    public final String kakaoLabel(String result){
        // Results "6", "7" and "8" become text resources; any other value is returned as given.
        switch (result) {
            case "6":
                return getString(R.string.receipt_kakao_01);
            case "7":
                return getString(R.string.receipt_kakao_02);
            case "8":
                return getString(R.string.receipt_kakao_03);
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // Both route layouts open ReceiptTransportationDetailActivity with mapId, which stays null
        // unless type "7" or "8" was bound.
        switch (v.getId()){
            case R.id.ln_biz_traffic_info:
            case R.id.ln_biz_fuel_info:
                RouteData routeData = new RouteData(this);
                routeData.accessor.setMapId(mapId);

                Intent intent = new Intent(new Intent(this, ReceiptTransportationDetailActivity.class));
                intent.putExtras(routeData.bundle);
                startActivity(intent);
                break;
        }
    }

    // 사진 삭제
    public final void removePhotoView(View view) {
        // The tapped view is the delete button inside the photo item; two levels up is the tagged
        // photoLayout. The item layout's nesting must keep that depth.
        View photoView = (View)view.getParent().getParent();
        // Removes by equality of the tag, so the same Attachment object leaves the view model's
        // list; attachmentHelper keeps its copy.
        viewModel.getAttachments().remove(photoView.getTag());
        photoContainer.removeView(photoView);
        photoViewModel.removeItem();
        // The photo and memo areas hide once the last photo view is gone.
        if (photoContainer.getChildCount() == 0) {
            setPhotoAreaVisible(false);
        }
    }

    // 사진 영역 보이기 , 숨기기
    public final void setPhotoAreaVisible(boolean visible) {
        if (visible) {
            photoContainer.setVisibility(View.VISIBLE);
            detailBinding.memoLayout.setVisibility(View.VISIBLE);
            // Showing also sets the memo layout's middle background.
            detailBinding.memoLayout.setBackground(getResources().getDrawable(R.drawable.rcpt_bg_mid));
        } else {
            photoContainer.setVisibility(View.GONE);
            detailBinding.memoLayout.setVisibility(View.GONE);
        }
    }

    // 뷰 크기 변경 (최소 10)
    public final void applyViewSpacing(final View target, int height, boolean colored) {
        // Heights below 10 are raised to 10, e.g. 0 becomes 10. The colored flag is inverted
        // before it reaches f_2.a.
        f_2.a(target, Math.max(height, 10), !colored);
    }

    // ---- state and views read by the screen's helpers (observers and listeners) ----

    /** The screen's parts by section; hides the base class's generic binding for the helpers. */
    public ReceiptDetailScreen binding;
    /**
     * Built from the row data by initReceiptState; employeeInfo starts as an empty instance.
     */
    public ReceiptDetailState.ReceiptRequest receiptRequest;
    public ReceiptDetailState.RequestInfo requestInfo;
    public ReceiptDetailState.EmployeeInfo employeeInfo = new ReceiptDetailState.EmployeeInfo();
    public ReceiptDetailState.SelectRequest selectRequest;
    /** The loaded receipt, also given to the detail rows (its maximum amount). */
    public ReceiptDetail filterState;

    /**
     * Assigned in initDetailViews, some to views from the layout and some to new views.
     */
    public TextView taxTypeView, merchantView, amountView, cardCorpView, bizNameView, txDateView,
            supplyAmountView, vatAmountView, overseasAmountView, exchangeRateView, cardBusinessTypeView,
            merchantBizNoView, tranKindView, detailLabelView, approvalAmountView, serviceFeeView, tipView,
            amountText, nameText, subNameText, startTimeText, endTimeText, addressText, approvalStatusText;
    public View processingView, emptyView, attachButton, mealLayout, toggleView, arrowView, loadingView,
            bankPickerView;
    public ViewGroup memoSection, attachmentContainer;
    public BizWebview mapWebView;

    /**
     * Set from the row data in initReceiptState; sortCode stays "A" unless the cancel flag is "B".
     */
    public String receiptStatus = "", receiptKind = "", userMode = "", cardNumber = "", txDate = "",
            sortCode = "A", treatmentStatus = "", payStatus = "", accountNo = "", bankName = "";
    public CharSequence tranKindText = "", proxyText = "";
    public boolean receiptLoaded, canChangeAuthority, editMode, accountChecked;
    /**
     * Copied into selectedIndex by setAccountText; the default -1 makes that call do nothing.
     */
    public int selectedPosition = -1;
    public ArrayList<String> accountNames = new ArrayList<>();
    /**
     * Filled by addAttachment; removePhotoView does not remove from it.
     */
    public ArrayList<Attachment> attachmentHelper = new ArrayList<>();

    /** Points the helpers' view names at this screen's views (see ReceiptDetailScreen). */
    public final void initDetailViews() {
        // Must be built first, because bankPickerView below reads its accountSelector.
        binding = new ReceiptDetailScreen(this, detailBinding);
        taxTypeView = statusText;
        merchantView = merchantText;
        cardCorpView = orgText;
        bizNameView = bizText;
        txDateView = dateText;
        cardBusinessTypeView = categoryText;
        merchantBizNoView = codeText;
        tranKindView = typeText;
        detailLabelView = titleText;
        // The amounts stand in the body's rows that their ids name, each beside its word.
        CropLayoutBinding body = detailBinding.itemDetailBinding;
        amountView = body.textView1; // tv_amount
        supplyAmountView = body.textView9; // tv_provide_amount
        vatAmountView = body.textView13; // tv_tax_amount
        overseasAmountView = body.textView7; // tv_oversea_tax
        exchangeRateView = body.textView6; // tv_fx_rate
        approvalAmountView = body.textView12; // tv_supply_amount
        serviceFeeView = body.textView16; // tv_vat_amount
        tipView = body.textView11; // tv_service_charge
        // These are new views not added to any layout, so text set on them is not shown.
        amountText = new TextView(this);
        nameText = new TextView(this);
        subNameText = new TextView(this);
        startTimeText = new TextView(this);
        endTimeText = new TextView(this);
        addressText = new TextView(this);
        approvalStatusText = new TextView(this);
        processingView = stampImage;
        emptyView = new View(this);
        // The photo strip's add button asks for storage first (StoragePermissionObserver).
        attachButton = findViewById(R.id.iv_add_photo);
        attachButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the permission event true asks the observer to check storage access
                // before adding photos.
                viewModel.permissionEvent.setValue(true);
            }
        });
        // A new empty layout that is not attached to the screen.
        mealLayout = new LinearLayout(this);
        // The summary header toggles the detail section and turns the arrow icon.
        toggleView = memoLayout;
        arrowView = iconCamera;
        memoSection = detailLayout;
        loadingView = progressLayout;
        // Read from the screen object built at the top of this method.
        bankPickerView = binding.accountSelector;
        attachmentContainer = photoContainer;
        mapWebView = webView;
    }

    /** Reads the receipt's statuses and kinds from the list row. */
    public final void initReceiptState(ApprovalData data) {
        receiptRequest = new ReceiptDetailState.ReceiptRequest(data);
        requestInfo = new ReceiptDetailState.RequestInfo(data);
        selectRequest = new ReceiptDetailState.SelectRequest(data);
        receiptStatus = data.accessor.getRcptTxSts();
        // userMode and treatmentStatus both start as the card kind.
        receiptKind = receiptRequest.detail.getCardKind();
        userMode = receiptKind;
        treatmentStatus = receiptKind;
        payStatus = data.getString("PAY_STS");
        cardNumber = data.accessor.getCardNo();
        txDate = data.accessor.getApvDt();
        // A cancel flag of "B" (any case) gives sort code "C", anything else "A".
        sortCode = "B".equalsIgnoreCase(data.accessor.getApvCanYn()) ? "C" : "A";
        tranKindText = data.accessor.getTranKindNm();
        // Only approval type "0" may change authority; approvalType is set by setApprovalData
        // before this runs.
        canChangeAuthority = "0".equals(approvalType);
    }

    public final void initLoading() {
        // Loading display is driven by the base class's observer.
        observeLoading();
    }

    public static String getTaxTypeText(ReceiptDetailActivity activity, String code) {
        // Null gives "", "0" to "2" become text resources, and other codes are returned as given.
        if (code == null) return "";
        switch (code) {
            case "0": return activity.getString(R.string.receipt_create_44);
            case "1": return activity.getString(R.string.receipt_create_02);
            case "2": return activity.getString(R.string.receipt_create_03);
        }
        return code;
    }

    /** Status badge: text on a stroke/fill background (colour resources). */
    public void showStatusBanner(String text, int strokeColor, int fillColor, int textColor) {
        // Arguments are reordered: textColor goes to the badge text, while stroke and fill go to
        // the width and height slots passed to f_2.a.
        setAmountBadge(text, textColor, strokeColor, fillColor);
    }

    public static void showStatusBanner(ReceiptDetailActivity activity, String text, int strokeColor, int fillColor, int textColor) {
        activity.showStatusBanner(text, strokeColor, fillColor, textColor);
    }

    public static TextView getDateView(ReceiptDetailActivity activity) {
        return activity.approvalDateText;
    }

    public static String getDateSuffix(ReceiptDetailActivity activity) {
        // A missing approval time gives "" instead of null.
        return activity.approvalTime == null ? "" : activity.approvalTime;
    }

    public static TextView getCardNameView(ReceiptDetailActivity activity) {
        return activity.detailBinding.tvHldnam; // tv_card_name
    }

    public static void bindAttachment(ReceiptDetailActivity activity, Attachment attachment, int position) {
        activity.addAttachment(attachment, position);
    }

    public void addAttachment(Attachment attachment, int position) {
        // The attachment goes into attachmentHelper, not the view model's list, before its view is
        // built.
        attachmentHelper.add(attachment);
        addPhotoView(attachment, position);
    }

    public static View getMapContainer(ReceiptDetailActivity activity) {
        return activity.webView;
    }

    public static View getExtraContainer(ReceiptDetailActivity activity) {
        return activity.detailBinding.sumBinding.infoView.infoContainer;
    }

    public static void bindOrderDetail(ReceiptDetailActivity activity, ApprovalDetail data) {
        // Same as addDetailViews, so repeated calls append the rows again.
        addDetailViews(activity, data);
    }

    public String formatMemo(String memo) {
        // Null becomes "", and other memos pass through unchanged.
        return memo == null ? "" : memo;
    }

    public String getChannelName(String code) {
        // Null is mapped to "" before codeLabel, whose string switch would throw on null.
        return code == null ? "" : codeLabel(code);
    }

    /** Rows open their pickers only on an editable receipt. */
    public static boolean isClickable(ReceiptDetailActivity activity) {
        return activity.editable;
    }

    public static void setSelectedPosition(ReceiptDetailActivity activity, int position) {
        activity.selectedIndex = position;
    }

    public static ReceiptDetailState.SelectRequest getSelectRequest(ReceiptDetailActivity activity) {
        return activity.selectRequest;
    }

    /** Free-text input of a row: numbers only (Y/N), maximum length, length limit on (Y/N). */
    public static void openDirectInput(ReceiptDetailActivity activity, String text, String unused, String numberYn,
                                       String limitLength, String limitYn, int reqCd) {
        // Reorders arguments: numberYn goes to mgmtNumYn, limitLength to mgmtLmtLen, limitYn to
        // mgmtLmtYn. The text and reqCd pass through.
        activity.openContentText(text, limitYn, numberYn, limitLength, reqCd);
    }

    /** Code list of a row (item is the row's item code; option is not used for the list). */
    public static void openCodeSelection(ReceiptDetailActivity activity, String item, String code, String name,
                                         String option, ArrayList allList, int reqCd) {
        // code and name become the picker's ITEM_NO and ITEM_NM; item selects the validation
        // entry.
        activity.openContentSelection(item, code, name, allList, reqCd);
    }

    public void setUsedDateText(String text) {
        // Writes only when selectedIndex is a valid row; otherwise the text is dropped.
        if (selectedIndex >= 0 && adapter != null && selectedIndex < adapter.getItemCount()) {
            applyItemValue(text);
        }
    }

    public void refreshItems() {
        viewModel.refresh();
    }

    /** The pay account row is closed while there is no processing user to pay to. */
    public static boolean isPayAcctDisabled(ReceiptDetailActivity activity) {
        // The view model's method for item "26" decides it: "1" means closed.
        return "1".equals(activity.viewModel.methodOf("26"));
    }

    public void enterEditMode() {
        // Turns on both flags, redraws every row in edit mode and shows the edit layout and
        // buttons.
        editMode = true;
        editable = true;
        if (adapter != null) {
            adapter.editMode = true;
            adapter.notifyDataSetChanged();
        }
        binding.editLayout.setVisibility(View.VISIBLE);
        binding.editButtons.setVisibility(View.VISIBLE);
    }

    public void onStoragePermitted() {
        createPhotoSettingDialog();
    }

    public static void setEditEnabled(ReceiptDetailActivity activity, boolean enabled) {
        // Sets both flags without redrawing; updateReceiptUi pushes editMode to the adapter.
        activity.editable = enabled;
        activity.editMode = enabled;
    }

    /** The section of the additional information kind (ADTN_CD). */
    public String mapCategory(String adtnCd) {
        // Null becomes ""; any other code is returned as given.
        return adtnCd == null ? "" : adtnCd;
    }

    public void animateSection(ViewGroup section, int duration, boolean expand) {
        // duration is not used; animateVisibility's own 300 ms show and 100 ms hide apply.
        animateVisibility(expand, section);
    }

    public void updateReceiptUi() {
        if (adapter != null) {
            // Pushes the current edit mode to every row, then the view model updates its summary.
            adapter.editMode = editMode;
            adapter.notifyDataSetChanged();
        }
        viewModel.updateSummary();
    }

    /** Removes the users the receipt was handed to (confirm popup, then BPCD_MBL_D004). */
    public void onRemoveReceipt() {
        showReceiptUserPopup();
    }

    public void setAccountText(String text) {
        // The helper's selectedPosition becomes the row that applyItemValue writes to.
        selectedIndex = selectedPosition;
        if (selectedIndex >= 0 && adapter != null && selectedIndex < adapter.getItemCount()) {
            applyItemValue(text);
        }
    }

    public static ArrayList<String> getAccountNames(ReceiptDetailActivity activity) {
        return activity.accountNames;
    }

    public static void refreshDetail(ReceiptDetailActivity activity) {
        // Asks for the same detail as onCreate, so the observers receive fresh data.
        activity.viewModel.request("BPCD_MBL_R002");
    }

    public static void showActions(ReceiptDetailActivity activity) {
        // Opens the contact manager, whose result returns under 4137.
        activity.openContactManager();
    }

    public static void refreshPage(ReceiptDetailActivity activity) {
        activity.viewModel.refresh();
    }

    /** Text of the attached receipts row (item 25). */
    public void setAttachedReceiptText(String text) {
        // Stores the text in the view model's item values only; no row is redrawn here.
        viewModel.itemValues.put("25", text);
    }
}
