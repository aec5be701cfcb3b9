/*
 * Binds an ApprovalDetail delivered to onChanged onto the receipt detail screen, choosing a layout
 * by the receipt's adtnCd code. It reads and writes views held by ReceiptDetailActivity and its
 * binding, formats dates through DateFormats and passes amounts through f_2.l, and builds the
 * goods rows of order receipts at runtime. Some codes also wire listeners, a map WebView or image
 * requests that take the activity. Codes other than 1 to 6 and 8 match no case, so for them only
 * the detail layout and the toggle listener are set.
 */
package app.receipt.detail.ui;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding2.ReceiptDetailBinding;
import app.databinding2.ReceiptDetailBinding6;
import app.databinding2.SummaryBindingBase;
import app.receipt.detail.ApprovalDetail;
import app.receipt.detail.GoodsInfo;
import app.receipt.detail.OrderInfo;
import app.receipt.detail.adapter.ReceiptItemAdapter;
import app.receipt.transport.RouteSpinnerAdapter;
import app.config.AppConstants;
import app.ui.DateFormats;
import b.h.l.f_2;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 상세 데이터(ApprovalDetail)를 받아 adtnCd 값에 따라 화면을 바인딩하는 옵저버
 */
public class ReceiptDetailObserver implements Observer {

    /**
     * Every view touched is read from this activity on each onChanged call, so the observer keeps
     * no state of its own between changes.
     */
    public final ReceiptDetailActivity activity;

    public ReceiptDetailObserver(ReceiptDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * value must be an ApprovalDetail, or the cast throws ClassCastException.
     */
    @Override
    public void onChanged(Object value) {
        ApprovalDetail receipt = (ApprovalDetail) value;

        // 상세 영역 표시
        activity.detailLayout.setVisibility(View.VISIBLE);

        // left is used only by the insurance case 8 and right only by case 6.
        ReceiptDetailBinding binding = activity.binding.groups;
        ReceiptDetailBinding6 left = binding.headerView;
        SummaryBindingBase right = binding.footerView;

        // adtnCd 값에 따른 처리
        switch (activity.emptyIfNull(receipt.adtnCd)) {
            // Code 1 shows the meal layout, fills its texts from adtnItem1 to adtnItem9, frDtm,
            // toDtm and memo, and loads a map page when adtnItem7 is non-empty.
            case "1":
                activity.mealLayout.setVisibility(View.VISIBLE);
                // An empty adtnItem8 is replaced by "0" before formatting, so the amount never
                // renders blank.
                activity.amountText.setText(activity.getResources().getString(R.string.comm_currency, f_2.l(!receipt.adtnItem8.equals("") ? receipt.adtnItem8 : "0")));
                // Reads as the two dot-formatted dates joined by " ~ ", with memo in parentheses,
                // for example "A ~ B (memo)".
                activity.periodText.setText(DateFormats.formatDotDate(receipt.frDtm).concat(" ~ ").concat(DateFormats.formatDotDate(receipt.toDtm)).concat(" (").concat(receipt.memo).concat(")"));
                activity.nameText.setText(receipt.adtnItem1);
                activity.subNameText.setText(receipt.adtnItem1);
                activity.noteText.setText(receipt.adtnItem9);
                activity.startTimeText.setText(DateFormats.formatDateTimeLocalized(activity, receipt.adtnItem3));
                activity.endTimeText.setText(DateFormats.formatDateTimeLocalized(activity, receipt.adtnItem4));
                activity.typeText.setText(receipt.adtnItem2);
                // The two address parts go on separate lines.
                activity.addressText.setText(String.format("%s\n%s", receipt.adtnItem5, receipt.adtnItem6));
                // apvSts "A" selects receipt_detail_31; any other status, including an empty one,
                // selects receipt_detail_32.
                activity.approvalStatusText.setText(receipt.apvSts.equals("A") ? activity.getResources().getString(R.string.receipt_detail_31) : activity.getResources().getString(R.string.receipt_detail_32));
                activity.memoText.setText(receipt.memo);

                // Without a value in adtnItem7 the map container is hidden and no page is loaded.
                if(receipt.adtnItem7.isEmpty() || receipt.adtnItem7.equals("")) {
                    ReceiptDetailActivity.getMapContainer(activity).setVisibility(View.GONE);
                } else {
                    // 주소로 지도 페이지를 불러온다
                    String fullAddress = receipt.adtnItem5.concat(" ").concat(receipt.adtnItem6).concat("&zoomLevel='17'width='100%'height='260'");
                    String url = null;
                    String backupUrl = null;

                    try {
                        // adtnItem7 serves as the base of the page URL. The zoom and size suffix
                        // is part of fullAddress, so it is encoded along with the address into the
                        // fullAddress value. URLEncoder turns spaces into "+", and replacing those
                        // with "%20" keeps them as spaces in the query, so address parts "A" and
                        // "B" begin the value as "A%20B".
                        url = receipt.adtnItem7.concat("?addressFlag=F00&fullAddress=").concat(URLEncoder.encode(fullAddress, "UTF-8").replace("+", "%20"));
                        backupUrl = AppConstants.server("http://10.254.243.92/hub/tmap/v1/location/tadr.jsp?addressFlag=F00&fullAddress=").concat(fullAddress);
                        // The user agent and both clients are set before loadPage, so the first
                        // load already uses them.
                        activity.mapWebView.getSettings().setUserAgentString(AppConstants.tag);
                        activity.mapWebView.setWebViewClient(new ReceiptWebViewClient(ReceiptDetailObserver.this));
                        activity.mapWebView.setWebChromeClient(new WebChromeClient());
                        activity.mapWebView.loadPage(url);
                    } catch (Exception e) {
                        // An encoding failure is only logged; the page is not loaded, but the map
                        // container is still made visible below.
                        e.printStackTrace();
                    }

                    ReceiptDetailActivity.getMapContainer(activity).setVisibility(View.VISIBLE);
                }

                break;
            // Code 2 only hides the extra and meal sections.
            case "2":
                ReceiptDetailActivity.getExtraContainer(activity).setVisibility(View.GONE);
                activity.mealLayout.setVisibility(View.GONE);
                break;
            // Code 3 shows the bottom item section with two lists over the same receipt. The
            // first, built with flag true, is configured and then hidden; the second, built with
            // false, keeps the visibility its layout gives it.
            case "3":
                activity.binding.groups.bottomView.container.setVisibility(View.VISIBLE);
                ReceiptDetailActivity.getExtraContainer(activity).setVisibility(View.GONE);
                activity.mealLayout.setVisibility(View.GONE);
                activity.binding.groups.bottomView.listView.setAdapter(new ReceiptItemAdapter(activity, receipt, true));
                // With nested scrolling off, the list moves with the enclosing screen instead of
                // scrolling on its own.
                activity.binding.groups.bottomView.listView.setNestedScrollingEnabled(false);
                activity.binding.groups.bottomView.listView.setLayoutManager(new LinearLayoutManager(activity));
                activity.binding.groups.bottomView.listView.setVisibility(View.GONE);

                activity.binding.groups.bottomView.secondListView.setAdapter(new ReceiptItemAdapter(activity, receipt, false));
                activity.binding.groups.bottomView.secondListView.setNestedScrollingEnabled(false);
                activity.binding.groups.bottomView.secondListView.setLayoutManager(new LinearLayoutManager(activity));

                break;

            case "4":
                // Code 4 binds order details only when ordrDetlYn is "Y"; otherwise the detail
                // layout made visible at the top is hidden again.
                if (receipt.ordrDetlYn != null && "Y".equals(receipt.ordrDetlYn)) {
                    activity.binding.groups.statusText.setVisibility(View.GONE);
                    activity.binding.groups.iconGallery.setVisibility(View.VISIBLE);
                    activity.binding.groups.divider.setVisibility(View.VISIBLE);

                    // 첫 주문의 주문처 코드에 따라 아이콘 표시
                    String ordrCd = receipt.ordrDetlRecs.get(0).ordrCd;
                    // Order codes 1 to 5 each pick a fixed logo drawable; any other code loads the
                    // receipt's thumbnail instead. Reading get(0) above needs a non-empty
                    // ordrDetlRecs, or it throws IndexOutOfBoundsException.
                    switch (ordrCd) {
                        case "1":   // 쿠팡
                            activity.binding.groups.iconGallery.setImageResource(R.drawable.coupang);
                            break;

                        case "2":   // 옥션
                            activity.binding.groups.iconGallery.setImageResource(R.drawable.auction);
                            break;

                        case "3":   // G마켓
                            activity.binding.groups.iconGallery.setImageResource(R.drawable.gmarket);
                            break;

                        case "4":
                            activity.binding.groups.iconGallery.setImageResource(R.drawable.avenue_11);
                            break;

                        case "5":
                            activity.binding.groups.iconGallery.setImageResource(R.drawable.imarket);
                            break;

                        default:
                            final String thumbUrl = receipt.thmbUrl;
                            activity.binding.groups.iconShare.setVisibility(View.VISIBLE);

                            // iconShare first gets the loading drawable. A second request then
                            // passes thmbUrl through emptyIfNull and delivers the result to a
                            // ReceiptThumbnailTarget built with the activity. Both requests use
                            // DiskCacheStrategy.ALL.
                            c.d.a.b_2.c(activity.getApplication()).a(Integer.valueOf(R.drawable.loading)).a(DiskCacheStrategy.ALL).a(new DrawableImageViewTarget(activity.binding.groups.iconShare));

                            // 그외 경우
                            c.d.a.b_2
                                    .c(activity.getApplication())
                                    .a(activity.emptyIfNull(thumbUrl))
                                    .a(R.drawable.thumbnail_img_pic_fail)
                                    .a(DiskCacheStrategy.ALL)
                                    .b()
                                    .a()
                                    .a(new ReceiptThumbnailTarget(this.activity));

                            activity.binding.groups.iconPrint.setVisibility(View.VISIBLE);
                            activity.binding.groups.iconPrint.setOnClickListener(new ThumbnailClickListener(this.activity));

                            break;
                    }

                    // This runs after the inner switch for every order code, so the print icon
                    // ends up visible with the help tooltip listener; in the default case it
                    // replaces the ThumbnailClickListener set just before.
                    activity.binding.groups.iconPrint.setVisibility(View.VISIBLE);
                    activity.binding.groups.iconPrint.setOnClickListener(new HelpTooltipClickListener(this.activity));

                    // 주문별 상품 목록을 추가한다 (옵션/금액이 있는 항목이 3개를 넘으면 중단)
                    ArrayList<OrderInfo> orderList = receipt.ordrDetlRecs;
                    // Rows are only appended here; nothing in this method removes earlier children
                    // of infoContainer.
                    LinearLayout goodsContainer = activity.binding.groups.infoView.infoContainer;
                    // Counts only goods that have an option or a price; goods with neither are
                    // added without being counted.
                    int goodsCount = 0;
                    // The label lets the inner break leave both loops at once.
                    orderLoop:
                    for (int i = 0; i < orderList.size(); i++) {
                        // Orders with a null goodsList are skipped.
                        if (orderList.get(i).goodsList != null) {
                            for (int j = 0; j < orderList.get(i).goodsList.size(); j++) {
                                GoodsInfo goods = orderList.get(i).goodsList.get(j);
                                LinearLayout itemLayout = new LinearLayout(activity);
                                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                itemLayout.setLayoutParams(itemParams);
                                // bottomMargin is changed after setLayoutParams, but on the same
                                // params object, so the 5 dp gap still applies.
                                itemParams.bottomMargin = activity.dpToPx(5);
                                itemLayout.setOrientation(LinearLayout.VERTICAL);
                                itemLayout.setGravity(Gravity.CENTER_VERTICAL);
                                LinearLayout nameRow = new LinearLayout(activity);
                                nameRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                nameRow.setOrientation(LinearLayout.HORIZONTAL);
                                nameRow.setGravity(Gravity.CENTER_VERTICAL);
                                // A 4 dp dot with a 5 dp end margin precedes the goods name.
                                ImageView dot = new ImageView(activity);
                                LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(activity.dpToPx(4), activity.dpToPx(4));
                                dotParams.setMarginEnd(activity.dpToPx(5));
                                dot.setLayoutParams(dotParams);
                                dot.setImageResource(R.drawable.dot_4e5358);

                                // 옵션과 금액이 모두 비어 있으면 빈 레이아웃만 추가된다
                                if ((goods.option != null && !goods.option.equals("")) || (goods.price != null && !goods.price.equals(""))) {
                                    TextView goodsNameText = new TextView(activity);
                                    goodsNameText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                    goodsNameText.setText(goods.goodsName);
                                    goodsNameText.setTextColor(activity.getResources().getColor(R.color.color_3e4449));
                                    goodsNameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
                                    goodsNameText.setSingleLine();
                                    goodsNameText.setEllipsize(TextUtils.TruncateAt.END);
                                    nameRow.addView(dot);
                                    nameRow.addView(goodsNameText);
                                    TextView priceText = new TextView(activity);
                                    LinearLayout.LayoutParams priceParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    priceParams.leftMargin = activity.dpToPx(10);
                                    priceParams.topMargin = activity.dpToPx(5);
                                    priceText.setLayoutParams(priceParams);
                                    // The second line is the option, " | ", and the price passed
                                    // through f_2.l into comm_currency, indented 10 dp with a 5 dp
                                    // top gap.
                                    priceText.setText(goods.option + " | " + activity.getString(R.string.comm_currency, f_2.l(goods.price)));
                                    priceText.setTextColor(activity.getResources().getColor(R.color.color_3e4449));
                                    priceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
                                    itemLayout.addView(nameRow);
                                    itemLayout.addView(priceText);
                                    // The pre-increment counts this row before the check. Counted
                                    // rows 1 to 3 are added; the fourth brings goodsCount to 4,
                                    // which is greater than 3, and the loop exits before its
                                    // addView. At most three such rows appear, while empty rows
                                    // seen earlier stay added.
                                    if (++goodsCount > 3) {
                                        break orderLoop;
                                    }
                                }
                                goodsContainer.addView(itemLayout);
                            }
                        }
                    }

                    // Called only after the goods rows are built, with the whole receipt.
                    ReceiptDetailActivity.bindOrderDetail(activity, receipt);
                } else {
                    activity.detailLayout.setVisibility(View.GONE);
                }

                break;
            case "5":
                // Code 5 fills the footer layout. mrchNm is adtnItem10 followed by adtnItem9 in
                // parentheses, for example "X(Y)", and is shown in both merchantText and cardText.
                String bscTypNm = receipt.adtnItem10;
                String cardNo = receipt.adtnItem9;
                String mrchNm = bscTypNm.concat("(").concat(cardNo.concat(")"));
                activity.binding.groups.footerLayout.setVisibility(View.VISIBLE);
                activity.binding.groups.merchantText.setText(mrchNm);
                activity.binding.groups.supplyText.setText(receipt.adtnItem2);
                activity.binding.groups.totalText.setText(receipt.adtnItem3);
                activity.binding.groups.bizText.setText(receipt.adtnItem1);

                String txDtm = receipt.txDtm;
                // Every non-digit is stripped, so separators in txDtm do not matter. A result of
                // 12 or 14 digits is parsed from its first 12 as yyyyMMddHHmm and rewritten as
                // yyyy.MM.dd HH:mm, so a 14-digit value loses its seconds.
                String strRet = txDtm.replaceAll("[^0-9]", "");
                if((strRet != null) && (strRet.length() == 14 || strRet.length() == 12)) {
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
                        java.util.Date date = sdf.parse(strRet.substring(0, 12));
                        SimpleDateFormat transFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
                        strRet = transFormat.format(date);
                    } catch (ParseException e) {
                        // If parsing fails, strRet keeps its digits-only form, and that form is
                        // shown.
                        e.printStackTrace();
                    }

                    txDtm = strRet;
                } else {
                    // Any other digit count shows txDtm exactly as received.
                    txDtm = receipt.txDtm;
                }

                activity.binding.groups.userText.setText(txDtm);
                activity.binding.groups.dateText.setText(receipt.adtnItem8);
                activity.binding.groups.cardText.setText(mrchNm);
                activity.binding.groups.feeText.setText(receipt.adtnItem3);
                activity.binding.groups.projectText.setText(receipt.adtnItem4);
                activity.binding.groups.departmentText.setText(receipt.adtnItem6);
                activity.binding.groups.codeText.setText(receipt.adtnItem5);
                activity.binding.groups.titleText.setText(receipt.adtnItem7);
                activity.binding.groups.refText.setText(receipt.adtnItem2);

                break;
            case "6":
                // Code 6 fills the summary footer. Several rows appear only when their value is
                // non-empty, and TextUtils.isEmpty makes both null and "" hide a row.
                right.rowSix.setVisibility(View.VISIBLE);

                // note is "" when txDtm is empty; otherwise it is the localized form, with 6
                // passed to formatLocalizedDateTime.
                String note = TextUtils.isEmpty(receipt.txDtm) ? "" : DateFormats.formatLocalizedDateTime(activity, receipt.txDtm, 6);
                String transportKindStr = receipt.adtnItem6;
                // Like code 4, this reads the first order record and needs ordrDetlRecs to be
                // non-empty.
                OrderInfo tgrOrdrDetlRec = receipt.ordrDetlRecs.get(0);
                String isFast = tgrOrdrDetlRec.ordrItem18;
                // A null frDtm or toDtm becomes "" before formatTimeOnly.
                String preferredTime1Str = receipt.frDtm == null ? "" : receipt.frDtm;
                String preferredTime1 = DateFormats.formatTimeOnly(preferredTime1Str);
                String preferredTime2Str = receipt.toDtm == null ? "" : receipt.toDtm;
                String preferredTime2 = DateFormats.formatTimeOnly(preferredTime2Str);

                right.rowSeven.setVisibility(TextUtils.isEmpty(receipt.memo) ? View.GONE : View.VISIBLE);
                right.valueEleven.setText(activity.formatMemo(receipt.memo));

                right.rowEight.setVisibility(TextUtils.isEmpty(tgrOrdrDetlRec.ordrItem6) ? View.GONE : View.VISIBLE);
                right.valueTwelve.setText(tgrOrdrDetlRec.ordrItem6);

                right.rowFour.setVisibility(TextUtils.isEmpty(tgrOrdrDetlRec.ordrItem4) ? View.GONE : View.VISIBLE);
                right.valueEight.setText(tgrOrdrDetlRec.ordrItem4);

                right.rowTen.setVisibility(TextUtils.isEmpty(receipt.adtnItem4) ? View.GONE : View.VISIBLE);
                right.valueFourteen.setText(receipt.adtnItem4);

                right.rowNine.setVisibility(TextUtils.isEmpty(transportKindStr) ? View.GONE : View.VISIBLE);
                right.valueThirteen.setText(transportKindStr);

                right.rowThree.setVisibility(TextUtils.isEmpty(isFast) ? View.GONE : View.VISIBLE);
                right.valueSeven.setText(isFast);

                right.valueFour.setText(DateFormats.formatDotDate(receipt.txDtm));
                right.valueFive.setText(transportKindStr);
                right.valueSix.setText(preferredTime1);
                right.valueTwo.setText(isFast);
                right.valueThree.setText(preferredTime2);
                right.valueTen.setText(note);

                // The route text has the form transportKind(time1)>isFast(time2), for example
                // "A(t1)>B(t2)", and is handed to buildArrowText with ">" between the two parts.
                String transportKindTxt = transportKindStr.concat("(").concat(preferredTime1).concat(")").concat(">").concat(isFast.concat("(").concat(preferredTime2).concat(")"));
                right.valueNine.setText(RouteSpinnerAdapter.buildArrowText(activity, transportKindTxt));
                right.valueOne.setText(activity.proxyText);
                // proxyText 값이 비어있으면 레이아웃을 숨긴다
                right.rowOne.setVisibility(TextUtils.isEmpty(activity.proxyText) ? View.GONE : View.VISIBLE);

                break;
            case "8": // 보험

                // Code 8 always shows the sixth and seventh rows and fills the header labels from
                // the adtnItem fields and the first order record.
                left.seventhRow.setVisibility(View.VISIBLE);
                left.sixthRow.setVisibility(View.VISIBLE);

                // adtnItem7 is inserted into the INSURANCE_00 format string.
                String inusrCorpCdStr = activity.getResources().getString(R.string.INSURANCE_00, receipt.adtnItem7);
                left.labelText9.setText(inusrCorpCdStr);

                // An empty frDtm or toDtm gives "", so prgrsYnStr can be ">" with nothing on
                // either side.
                String txDtimFr = TextUtils.isEmpty(receipt.frDtm) ? "" : DateFormats.formatLocalizedDateTime(activity, receipt.frDtm, 6);
                String txDtimTo = TextUtils.isEmpty(receipt.toDtm) ? "" : DateFormats.formatLocalizedDateTime(activity, receipt.toDtm, 6);

                // With formatted start F and end T the text is "F>T", handed to buildArrowText.
                String prgrsYnStr = txDtimFr.concat(">").concat(txDtimTo);
                left.labelText10.setText(RouteSpinnerAdapter.buildArrowText(activity, prgrsYnStr));

                left.labelText12.setText(DateFormats.formatDotDate(receipt.frDtm));
                left.labelText8.setText(DateFormats.formatDotDate(receipt.toDtm));

                left.labelText5.setText(receipt.adtnItem7);
                left.labelText6.setText(receipt.adtnItem3);
                // Shows adtnItem9 and adtnItem8 joined by "/".
                left.labelText7.setText(receipt.adtnItem9.concat("/").concat(receipt.adtnItem8));
                left.labelText13.setText(activity.getChannelName(receipt.adtnItem2));

                // Null ordrItem values become "" before formatDotDate; ordrItem6 below goes to
                // f_2.l without that guard.
                String item4 = receipt.ordrDetlRecs.get(0).ordrItem4 != null ? receipt.ordrDetlRecs.get(0).ordrItem4 : "";
                left.labelText4.setText(DateFormats.formatDotDate(item4));

                String item5 = receipt.ordrDetlRecs.get(0).ordrItem5 != null ? receipt.ordrDetlRecs.get(0).ordrItem5 : "";
                left.labelText2.setText(DateFormats.formatDotDate(item5));

                left.labelText11.setText(activity.getResources().getString(R.string.comm_currency, f_2.l(receipt.ordrDetlRecs.get(0).ordrItem6)));

                String item1 = receipt.ordrDetlRecs.get(0).ordrItem1 != null ? receipt.ordrDetlRecs.get(0).ordrItem1 : "";
                left.labelText1.setText(DateFormats.formatDotDate(item1));

                String item2 = receipt.ordrDetlRecs.get(0).ordrItem2 != null ? receipt.ordrDetlRecs.get(0).ordrItem2 : "";
                left.labelText3.setText(DateFormats.formatDotDate(item2));

                // adtnItem2 값('T'/'C')에 따라 행 표시 여부 결정
                if ("T".equalsIgnoreCase(receipt.adtnItem2)) {
                    left.eighthRow.setVisibility(View.VISIBLE);
                    left.secondRow.setVisibility(View.VISIBLE);
                    left.fourthRow.setVisibility(View.VISIBLE);

                } else {
                    left.eighthRow.setVisibility(View.GONE);
                    left.secondRow.setVisibility(View.GONE);
                    left.fourthRow.setVisibility(View.GONE);
                }

                // This check is independent of the one above. "T" in either case shows the eighth,
                // second and fourth rows, and "C" in either case shows the top and third rows.
                // null or any other value hides all five.
                if ("C".equalsIgnoreCase(receipt.adtnItem2)) {
                    left.topRow.setVisibility(View.VISIBLE);
                    left.thirdRow.setVisibility(View.VISIBLE);
                } else {
                   left.topRow.setVisibility(View.GONE);
                   left.thirdRow.setVisibility((View.GONE));
                }

                break;

        }

        // Set after the switch for every code, including unmatched ones, and rebuilt on each
        // change so the listener carries the latest receipt.
        activity.toggleView.setOnClickListener(new SectionToggleClickListener(ReceiptDetailObserver.this, receipt));
    }

}
