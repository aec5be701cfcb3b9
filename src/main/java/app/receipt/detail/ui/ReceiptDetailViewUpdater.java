/*
 * Fills the receipt detail screen each time an observed ReceiptDetail value arrives, storing the
 * value on the activity and then setting texts, visibility and click handlers. String codes on the
 * activity and its request detail choose the branches. The receipt status controls the main
 * layouts and banners. Card kind "8" shows the other-layout fields and the receipt image, and any
 * other kind shows card, merchant and fee rows. The listeners and delayed task created here
 * receive this updater and reach the activity through its public field. Each update rewrites the
 * views from the current state, and the attachment step at the end can override visibility set
 * earlier.
 */
package app.receipt.detail.ui;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.brilalin.sws.pref.PreferenceDelegator;

import app.receipt.request.detail.ReceiptDetail;
import app.ui.DateFormats;
import androidx.core.content.ContextCompat;
import b.h.l.f_2;
import androidx.lifecycle.Observer;
import c.d.a.b_2;
import c.d.a.g_2;
import c.e.b.u.e_2;

public class ReceiptDetailViewUpdater implements Observer {

    /**
     * Activity whose views, binding, request detail and view model every step reads and writes.
     */
    public final ReceiptDetailActivity activity;

    public ReceiptDetailViewUpdater(ReceiptDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object v) {
        // A value of any other type fails here with a ClassCastException before any view changes.
        ReceiptDetail receiptDetail = (ReceiptDetail) v;
        // The model is kept under two activity fields, so code reading either one sees this latest
        // value.
        activity.receiptDetail = receiptDetail;
        activity.filterState = receiptDetail;
        // Set for every branch; the branch for kinds other than "8" sets it again and also makes
        // the view visible.
        activity.taxTypeView.setText(ReceiptDetailActivity.getTaxTypeText(activity, receiptDetail.taxTypeCode));
        // Status "0" hides the content, info and footer layouts; any other status shows content
        // and info but leaves the footer as it was.
        if (activity.receiptStatus.equals("0")) {
            activity.binding.contentLayout.setVisibility(View.GONE);
            activity.binding.infoLayout.setVisibility(View.GONE);
            activity.binding.footerLayout.setVisibility(View.GONE);
        } else {
            activity.binding.contentLayout.setVisibility(View.VISIBLE);
            activity.binding.infoLayout.setVisibility(View.VISIBLE);

            // Statuses "2" and "3" each get a banner with their own string and colours; other
            // statuses get none here.
            if (activity.receiptStatus.equals("2"))
                ReceiptDetailActivity.showStatusBanner(activity, activity.getResources().getString(R.string.receipt_list_15),
                        R.color.color_ff4c4f,R.color.color_ff4c4f, R.color.color_ffffff);
            else if (activity.receiptStatus.equals("3"))
                ReceiptDetailActivity.showStatusBanner(activity, activity.getResources().getString(R.string.receipt_list_14),
                        R.color.color_979797, R.color.color_979797, R.color.color_ffffff);

            // Only request status "2" fills the document line, which reads as the document label
            // followed by the owner's DOC_NO field value.
            if (activity.receiptRequest.detail.getRequestStatus().equals("2")) {
                activity.binding.documentNoView.setText(activity.getString(R.string.comm_document).concat(activity.receiptRequest.detail.owner.getFieldValue("DOC_NO")));
                // The document line opens the payment and approval progress of the receipt.
                activity.binding.documentNoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.openPaymentInfo();
                    }
                });
                // For receipt type "2" the stamp shows and receiptLoaded becomes true even when
                // the refusal status is neither "2" nor "9"; in that case the status button keeps
                // its earlier text and style.
                if ("2".equals(activity.receiptRequest.detail.getReceiptType())) {
                    activity.binding.stampLayout.setVisibility(View.VISIBLE);
                    if ("2".equals(activity.receiptRequest.detail.getRefusalStatus())) {
                        activity.binding.statusButton.setText(activity.getString(R.string.receipt_list_11));
                        activity.binding.statusButton.setBackground(f_2.a(activity,
                                R.color.color_0c419a, R.color.color_ffffff, 20));
                        activity.binding.statusButton.setTextColor(ContextCompat.getColor(activity, R.color.color_0c419a));
                    } else if ("9".equals(activity.receiptRequest.detail.getRefusalStatus())) {
                        activity.binding.statusButton.setText(activity.getString(R.string.receipt_list_10));
                        activity.binding.statusButton.setBackground(f_2.a(activity,
                                R.color.color_0c419a, R.color.color_0c419a, 20));
                        activity.binding.statusButton.setTextColor(ContextCompat.getColor(activity, R.color.color_ffffff));
                    }
                    activity.receiptLoaded = true;
                } else if ("1".equals(activity.receiptRequest.detail.getReceiptType()) &&
                        "4".equals(activity.receiptRequest.detail.getRefusalStatus())) {
                    // Type "1" shows the stamp only with refusal status "4", and it leaves
                    // receiptLoaded unchanged.
                    activity.binding.stampLayout.setVisibility(View.VISIBLE);
                    activity.binding.statusButton.setText(activity.getString(R.string.receipt_list_13));
                    activity.binding.statusButton.setBackground(f_2.a(activity,
                            R.color.color_ff4c4f, R.color.color_ffffff, 20));
                    activity.binding.statusButton.setTextColor(ContextCompat.getColor(activity, R.color.color_ff4c4f));
                }
            }
        }

        // Card kind "8" formats txDate alone as a localized date-time, while every other kind
        // appends the activity's date suffix to txDate before formatting.
        if (activity.receiptRequest.detail.getCardKind().equals("8"))
            ReceiptDetailActivity.getDateView(activity).setText(DateFormats.formatLocalizedDateTime(activity, activity.txDate, 1));
        else {
            new StringBuilder(">>>> Date::: ").append(activity.txDate).append(ReceiptDetailActivity.getDateSuffix(activity)).toString();
            ReceiptDetailActivity.getDateView(activity).setText(f_2.c(activity,
                    activity.txDate + ReceiptDetailActivity.getDateSuffix(activity)));
        }

        TextView cardNameView = ReceiptDetailActivity.getCardNameView(activity);
        String cardName;
        // Kinds other than "8" show the card company name, a space and the masked card number;
        // kind "8" shows only the company name.
        if (!activity.receiptKind.equals("8")) {
            String cardCorpText = receiptDetail.cardCorpName.concat(" ");
            String maskedCardNumber = activity.cardNumber;
            // 카드번호 가운데 자리 마스킹
            try {
                // Keeps the first four characters and everything from the thirteenth on, so
                // 1234567812345678 becomes "1234 - *** - *** - 5678"; a number shorter than twelve
                // characters makes substring throw, the exception is caught, and the number is
                // shown as it was.
                maskedCardNumber = maskedCardNumber.substring(0, 4) + " - *** - *** - " + maskedCardNumber.substring(12);
            } catch (Exception e) {
                e.printStackTrace();
            }
            cardName = cardCorpText.concat(maskedCardNumber);
        } else {
            cardName = receiptDetail.cardCorpName;
        }
        cardNameView.setText(cardName);

        activity.merchantView.setText(receiptDetail.merchantName);
        activity.amountView.setText(activity.getString(R.string.comm_currency, f_2.k(receiptDetail.approvalAmount)));

        // A null flag counts as not "Y", and "Y" in any letter case adds the deduction banner.
        String deduction = activity.receiptRequest.detail.getDeductionYn();
        if (deduction == null)
            deduction = "";
        if ("Y".equalsIgnoreCase(deduction))
            activity.showStatusBanner(activity.getString(R.string.receipt_list_18), R.color.color_979797, R.color.color_979797, R.color.color_ffffff);

        if ("8".equals(activity.receiptRequest.detail.getCardKind())) {
            // An empty company name hides the company line so no blank row appears.
            if (receiptDetail.cardCorpName.isEmpty()) {
                activity.cardCorpView.setVisibility(View.GONE);
            } else {
                activity.cardCorpView.setVisibility(View.VISIBLE);
                activity.cardCorpView.setText(receiptDetail.cardCorpName);
            }

            // 카드사 문구 스타일
            activity.cardCorpView.setTextColor(ContextCompat.getColor(activity, R.color.color_373737));
            // This unit is dip, whereas setPadding on the top layout below takes raw pixels.
            activity.cardCorpView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);

            ReceiptDetailActivity.getCardNameView(activity).setVisibility(View.GONE);

            activity.binding.detailLayout.topLayout.setPadding(0, 18, 0, 0);
            activity.binding.detailLayout.thumbnailLayout.setVisibility(View.GONE);
            activity.binding.detailLayout.otherLayout.setVisibility(View.VISIBLE);
            activity.bizNameView.setText(receiptDetail.bizName);
            activity.txDateView.setText(DateFormats.formatLocalizedDate(activity, receiptDetail.txDate + receiptDetail.txTime));
            activity.supplyAmountView.setText(activity.getString(R.string.comm_currency, f_2.k(receiptDetail.supplyAmount)));
            activity.vatAmountView.setText(activity.getString(R.string.comm_currency, f_2.k(receiptDetail.vatAmount)));
            String currencyCode = receiptDetail.currencyCode;
            // An empty currency code falls back to the request detail's value, and the resolved
            // code is also passed to bindReceiptDetail.
            if (currencyCode.isEmpty())
                currencyCode = activity.receiptRequest.detail.getCurrencyFallback();
            // Empty, "KOR" and "KRW" leave the overseas rows untouched; any other code, e.g.
            // "USD", shows "USD " plus the overseas amount and "USD | " plus the formatted
            // exchange rate.
            if (!"".equals(currencyCode) && !"KOR".equals(currencyCode) && !"KRW".equals(currencyCode)) {
                activity.binding.detailLayout.overseasLayout.setVisibility(View.GONE);
                activity.binding.detailLayout.overseasCurrencyLayout.setVisibility(View.GONE);
                activity.binding.detailLayout.overseasAmountLayout.setVisibility(View.VISIBLE);
                activity.binding.detailLayout.overseasRateLayout.setVisibility(View.VISIBLE);
                activity.overseasAmountView.setText(currencyCode.concat(" ").concat(f_2.k(receiptDetail.overseasTxAmount)));
                activity.exchangeRateView.setText(currencyCode.concat(" | ").concat(activity.getString(R.string.comm_currency, f_2.k(receiptDetail.exchangeRate))));
            }

            // The image section appears only when the member or can-use flag is "Y" and the image
            // URL is not empty.
            if (("Y".equals(activity.receiptRequest.detail.getMemberYn()) || "Y".equals(activity.receiptRequest.detail.getCanUseYn()))
                    && !"".equals(activity.viewModel.imageUrl)) {
                activity.binding.detailLayout.imageLayout.setVisibility(View.VISIBLE);
                activity.binding.detailLayout.thumbnailView.setOnClickListener(new ReceiptImageClickListener(this));
                // Puts the loading drawable into the progress view while the thumbnail request
                // below runs.
                b_2.a(activity).a(Integer.valueOf(R.drawable.loading)).a(new DrawableImageViewTarget(activity.binding.detailLayout.progressView));
                g_2<Drawable> builder = b_2.c(activity.getApplication()).a(activity.viewModel.imageUrl);
                ReceiptThumbnailLoadListener loadListener = new ReceiptThumbnailLoadListener(this);
                // 기존 리스너를 비우고 새 리스너 등록
                builder.H = null;
                builder.a(loadListener);
                // Failed loads show the fail drawable, and DiskCacheStrategy.ALL keeps both the
                // source and the transformed image in the disk cache.
                builder.a(R.drawable.thumbnail_img_pic_fail).a(DiskCacheStrategy.ALL).b().a(activity.binding.detailLayout.thumbnailView);
                // Any auto-pay value other than "0", null included, hides the thumbnail and
                // progress view and shows the retry button, even though the load above has already
                // started.
                if (!"0".equals(activity.receiptRequest.detail.getAutoPayYn())) {
                    activity.binding.detailLayout.imageLayout.setVisibility(View.VISIBLE);
                    activity.binding.detailLayout.thumbnailView.setVisibility(View.GONE);
                    activity.binding.detailLayout.progressView.setVisibility(View.GONE);
                    activity.binding.detailLayout.retryButton.setVisibility(View.VISIBLE);
                }
                // The retry listener is attached whether or not the retry button was shown.
                activity.binding.detailLayout.retryButton.setOnClickListener(new ReceiptImageRetryListener(this));
            }
            // Runs after the overseas rows are set and receives the resolved currency code rather
            // than the model's possibly empty one.
            activity.bindReceiptDetail(receiptDetail, currencyCode);
        } else {
            // Receipt kind "0" replaces the card company text with a fixed string in the same
            // 11dip dark style as the kind "8" branch.
            if (activity.receiptKind.equals("0")) {
                activity.cardCorpView.setText(activity.getString(R.string.receipt_list_17));
                // 카드사 문구 스타일
                activity.cardCorpView.setTextColor(ContextCompat.getColor(activity, R.color.color_373737));
                activity.cardCorpView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                activity.cardCorpView.setVisibility(View.VISIBLE);
            }
            activity.cardBusinessTypeView.setText(receiptDetail.cardBusinessTypeName);
            // Shows the list row's business number when the detail has none, the same substitution
            // the click listener makes on the model.
            activity.merchantBizNoView.setText(receiptDetail.merchantBizNo.equals("") ? activity.receiptRequest.detail.getOwnerName() : receiptDetail.merchantBizNo);
            activity.taxTypeView.setVisibility(View.VISIBLE);
            activity.taxTypeView.setText(ReceiptDetailActivity.getTaxTypeText(activity, receiptDetail.taxTypeCode));
            activity.binding.detailLayout.thumbnailLayout.setVisibility(View.VISIBLE);
            activity.binding.detailLayout.otherLayout.setVisibility(View.GONE);
            activity.tranKindView.setText(activity.tranKindText);
            // Sort code "A" in any letter case picks receipt_detail_14, and any other code picks
            // receipt_detail_13.
            activity.detailLabelView.setText(activity.sortCode.equalsIgnoreCase("A") ? activity.getString(R.string.receipt_detail_14) : activity.getString(R.string.receipt_detail_13));
            // These three rows show, in order, the model's supply amount, VAT amount and service
            // fee, and an empty service fee appears as a formatted zero.
            activity.approvalAmountView.setText(activity.getString(R.string.comm_currency, f_2.k(receiptDetail.supplyAmount)));
            activity.serviceFeeView.setText(activity.getString(R.string.comm_currency, e_2.c(receiptDetail.vatAmount)));
            activity.tipView.setText(receiptDetail.serviceFee.isEmpty() ? activity.getString(R.string.comm_currency, e_2.a(0d)) : receiptDetail.serviceFee);

            // Buy flag "Y" posts a ReceiptRefreshTask to run 100 ms later on the calling thread's
            // looper, so it runs only after this update has finished setting the views.
            if ("Y".equals(activity.receiptRequest.detail.getBuyYn()))
                new Handler().postDelayed(new ReceiptRefreshTask(this), 100);

            // 제3자 영수증인 경우 process view 표시
            if (!receiptDetail.additionalReceiptCollectYn.isEmpty() && receiptDetail.additionalReceiptCollectYn.equals("Y")) {
                // The event is logged on every update that sees the flag "Y", so repeated updates
                // log it again.
                activity.viewModel.logEvent("BPCD_MBL_R015");
                activity.processingView.setVisibility(View.VISIBLE);
            }
        }

        String authDiv = activity.receiptRequest.detail.getSideCode();
        // Side code "B" makes the amount negative and red (opaque 0xFFFF0000); the prefix is
        // skipped when the formatted amount already starts with a minus, so "-1,000" never becomes
        // "--1,000".
        if ("B".equals(authDiv) && !activity.amountView.getText().toString().startsWith("-")) {
            activity.amountView.setText("-".concat(activity.amountView.getText().toString()));
            activity.amountView.setTextColor(0xFFFF0000);
        }

        // The change button is enabled and shows its icon only when the status is "0" or authority
        // can change, and the RCPT_MAGR_CHG_YN preference is "Y" in any letter case; every other
        // combination removes the icon and disables the button.
        if (activity.receiptStatus.equals("0") || activity.canChangeAuthority) {
            if (PreferenceDelegator.a(activity).c("RCPT_MAGR_CHG_YN").equalsIgnoreCase("Y")) {
                activity.binding.managerLayout.changeButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.rcpt_blue_user_icon, 0);
                activity.binding.managerLayout.changeButton.setEnabled(true);
            } else {
                activity.binding.managerLayout.changeButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                activity.binding.managerLayout.changeButton.setEnabled(false);
            }
        } else {
            activity.binding.managerLayout.changeButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            activity.binding.managerLayout.changeButton.setEnabled(false);
        }
        // The listener is set in every case, but a disabled button does not deliver taps to it.
        activity.binding.managerLayout.changeButton.setOnClickListener(new ReceiptActionClickListener(this));

        // Kind "8" clears the top layout's compound drawables and adds no click handler; other
        // kinds open the contact dialog, which may first fill the merchant business number.
        if (activity.receiptKind.equals("8")) {
            activity.binding.detailLayout.topLayout.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            activity.binding.detailLayout.topLayout.setOnClickListener(new ReceiptDetailClickListener(this));
        }

        // Attachments are bound in list order with their index; when any exist and the holder's
        // error code is null or empty, the empty view and the content layout are hidden,
        // overriding the visibility set near the top.
        if (activity.viewModel.getAttachments().size() > 0) {
            for (int i = 0; i < activity.viewModel.getAttachments().size(); i++)
                ReceiptDetailActivity.bindAttachment(activity, activity.viewModel.getAttachments().get(i), i);
            String errorCode = activity.viewModel.dataHolder.errorCode;
            if (errorCode == null || errorCode.isEmpty()) {
                activity.emptyView.setVisibility(View.GONE);
                activity.binding.contentLayout.setVisibility(View.GONE);
            }
        }
    }

}
