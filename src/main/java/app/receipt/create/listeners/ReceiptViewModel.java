/*
 * Backs a receipt-creation screen. It keeps the form's fields as public strings, turns them into
 * session requests keyed by a transaction code through TranClient, and turns the answers into
 * LiveData updates and navigation commands for the screen. A receipt image is uploaded first
 * through UploadClient. On success the returned path is stored and the remembered transaction code
 * is replayed, so that code's request carries RCPT_IMG_URL. Tax and foreign-currency amounts are
 * computed locally with BigDecimal from rates fetched by the R013 and R007 requests. Business
 * numbers come from a JSON array in StateStore, so loadBizList must run before the create or
 * update requests read bizList.
 */
package app.receipt.create.listeners;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.form.state.ApprovalData;
import file.attachment.Attachment;
import app.model.usage.KeyValue;
import app.currency.CurrencyJson;
import app.currency.CurrencyList;
import app.currency.CurrencyRecord;
import app.model.file.FileInfo;
import app.model.profile.BizNumber;
import receipt.request.ReceiptImageRequest;
import app.receipt.pair.TextTriple;
import app.model.currency.CurrencyDetail;
import app.model.currency.CurrencyRequest;
import app.model.currency.CurrencyResponse;
import app.model.currency.CurrencyUpdate;
import app.model.currency.ExchangeRate;
import app.core.client.model.receipt.tran.ReceiptCreateResult;
import app.model.currency.TaxInfo;
import app.net.service.TranClient;
import app.upload.UploadClient;
import app.upload.UploadRequest;
import app.card.base.BaseViewModel;
import app.cache.StateStore;
import app.network.api.GsonUtil;
import app.util.KeyboardUtil;
import b.h.l.f_2;
import com.brilalin.sws.pref.PreferenceDelegator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;

/**
 * Acts as the callback for both clients it creates. The one-argument onSuccess reads an uploaded
 * file path, and the two-argument overloads branch on a transaction code.
 */
public class ReceiptViewModel extends BaseViewModel implements TranClient.TranCallback, UploadClient.UploadCallback {
    /**
     * Sent as TX_SEQ in the D002 and U003 requests; starts empty.
     */
    public String txSeq;
    public String currNo;
    /**
     * Taken from the R007 response's conversionCode. When it is "1", computeForeignAmount divides
     * the converted amount by 100.
     */
    public String taxFlag;
    public String currCd;
    /**
     * Foreign-currency amount as entered; an empty string counts as zero in computeForeignAmount.
     */
    public String overseasAmount;

    /**
     * Rate from the R007 response. A zero or unparsable value is treated as 1 when converting.
     */
    public String fxRate;
    /**
     * Output of computeForeignAmount, sent as TX_AMT when the receipt is not domestic.
     */
    public String foreignTxAmount;
    /**
     * Selects the rate in computeTaxSplit: 0 means no tax, 1 uses taxBaseAmount, 2 uses
     * totalAmount. Any other value leaves the rate null, so the split ends in the catch and the
     * old amounts stay.
     */
    public int taxGbCode;
    public String supplyAmt;
    public String taxAmount;
    public String txAmount;
    /**
     * When non-empty, replaces the selected business number, but only in the U003 request.
     */
    public String bizNoOverride;
    /**
     * Transaction code saved by requestReceiptOcr and replayed once the upload succeeds.
     */
    public String requestCode;
    public String otherValue;
    /**
     * fxRateInputYn from the L005 response, read by updateYesFlag.
     */
    public String yesNoFlag;
    public boolean modified;
    /**
     * The four session identifiers below are read once from StateStore in the constructor and
     * copied into each upload request.
     */
    public String channelId;
    public String portalId;
    public String useIntegrationId;
    public String userId;


    /**
     * Percentage used when taxGbCode is 1; filled from the R013 response's bizTaxRate.
     */
    public String taxBaseAmount;
    /**
     * Percentage used when taxGbCode is 2; filled from the R013 response's etcTaxRate.
     */
    public String totalAmount;
    /**
     * Filled by the L005 response: a leading resource-text entry, one triple per currency record,
     * then a trailing resource-text entry.
     */
    public ArrayList<TextTriple> receiptItems;
    /**
     * Transaction date as 8 characters and time as 6, the lengths resolveTxDateTime checks and
     * produces.
     */
    public String txDate;
    public String txTime;
    public String merchantName;
    public String remark;


    /**
     * Chooses which amount fields U003 and C002 send: the domestic tax split, or the foreign
     * currency, rate and converted amount.
     */
    public boolean isDomestic = true;
    /** Whether the user picked a business account on the screen (overseas receipts reset it). */
    public boolean isBizSelected;
    /**
     * Replaced after each successful upload. When it is null, U003 and C002 send an empty image
     * path.
     */
    public Attachment receiptImage;
    public Context appContext;
    public UploadClient networkRepository;
    public TranClient requestSender;
    /**
     * Carries the string commands set by finish, submit, pickDate, showBizPopup and viewPicture
     * for the observing screen.
     */
    public MutableLiveData<String> navigationEvent;
    public MutableLiveData<Integer> selectedBizIndexData;
    /**
     * Size of receiptItems before the trailing entry is added; three currency records give 4.
     */
    public MutableLiveData<Integer> receiptCountData;
    public MutableLiveData<Boolean> itemsLoadedData;
    public MutableLiveData<Boolean> yesFlagData;
    public MutableLiveData<Boolean> showDialogData;
    public MutableLiveData<String> supplyAmountData;
    public MutableLiveData<String> taxAmountData;
    public MutableLiveData<String> txAmountData;
    public MutableLiveData<ArrayList<TextTriple>> receiptItemsData;
    public MutableLiveData<TaxInfo> detailData;
    /**
     * Uses the approval's date and time only when they are exactly 8 and 6 characters long.
     * Otherwise it splits the current date-time string at 8 and 14. In both cases it stores the
     * parts and returns the joined value passed through f_2.c.
     */
    public String resolveTxDateTime(ApprovalData dBox) {
        if (dBox != null && dBox.accessor.base.getString("ECT_TX_DT").length() == 8 && dBox.accessor.base.getString("ECT_TX_TM").length() == 6) {
            txDate = dBox.accessor.base.getString("ECT_TX_DT");
            txTime = dBox.accessor.base.getString("ECT_TX_TM");
            return f_2.c(appContext, this.txDate + txTime);
        } else {
            txDate = KeyboardUtil.getCurrentDateTime().substring(0, 8);
            txTime = KeyboardUtil.getCurrentDateTime().substring(8, 14);
            return f_2.c(appContext, KeyboardUtil.getCurrentDateTime());
        }
    }
    /**
     * Maps the code to a local case number, then builds and sends that code's request. Only R007,
     * L005 and C002 set the loading flag from showLoading; an unknown code sends nothing. Any
     * exception, such as bizList still being null, is printed and loading is cleared.
     */
    public void requestByCode(String code, boolean showLoading) {
        try {
            int caseValue = -1;
            switch (code) {
                case "BPCD_MBL_R013":
                    caseValue = 5;
                    break;
                case "BPCD_MBL_R007":
                    caseValue = 1;
                    break;
                case "BPCD_MBL_U003":
                    caseValue = 2;
                    break;
                case "BPCD_MBL_L005":
                    caseValue = 3;
                    break;
                case "BPCD_MBL_C002":
                    caseValue = 4;
                    break;
                case "BPCD_MBL_D002":
                    caseValue = 0;
                    break;
                default:
                    caseValue = -1;
                    break;
            }

            switch (caseValue) {
                case 0:
                    ReceiptImageRequest requestOBjD002 = new ReceiptImageRequest();
                    requestOBjD002.put("TX_SEQ", txSeq);
                    requestOBjD002.put("RCPT_IMG_URL", receiptImage.imagePath);
                    requestSender.requestWithSession("BPCD_MBL_D002", requestOBjD002, true);
                    break;
                case 1:
                    // Shown before sending because both callback paths clear the loading flag.
                    mHandleLoading.setValue(showLoading);
                    CurrencyResponse requestObjR007 = new CurrencyResponse();
                    requestObjR007.put("TX_DT", txDate);
                    requestObjR007.put("TX_TM", txTime);
                    requestObjR007.put("CURR_NO", currNo);
                    requestObjR007.put("CURR_CD", currCd);
                    requestSender.requestWithSession("BPCD_MBL_R007", requestObjR007, true);
                    break;
                case 2:
                    CurrencyDetail requestObjU003 = new CurrencyDetail();
                    requestObjU003.put("TX_SEQ", txSeq);
                    requestObjU003.put("TX_DT", txDate);
                    requestObjU003.put("TX_TM", txTime);
                    // Domestic receipts send blank currency and rate fields and take their amounts
                    // from computeTaxSplit. Foreign ones blank the supply, tax and tax-type fields
                    // and send foreignTxAmount.
                    requestObjU003.put("CURR_NO", isDomestic ? "" : currNo);
                    requestObjU003.put("CURR_CD", isDomestic ? "" : currCd);
                    requestObjU003.put("TX_AMT", isDomestic ? txAmount : foreignTxAmount);
                    requestObjU003.put("SPLY_AMT", isDomestic ? supplyAmt : "");
                    requestObjU003.put("TAX_AMT", isDomestic ? taxAmount : "");
                    requestObjU003.put("TAX_GB", isDomestic ? String.valueOf(taxGbCode) : "");
                    requestObjU003.put("MEST_NM", merchantName);
                    requestObjU003.put("FX_RATE", isDomestic ? "" : fxRate);
                    requestObjU003.put("OVRS_TX_AMT", isDomestic ? "" : overseasAmount);
                    requestObjU003.put("RCPT_IMG_URL", receiptImage == null ? "" : receiptImage.imagePath);
                    // A non-empty bizNoOverride takes priority. Otherwise the entry at
                    // selectedBizIndex is used, which needs loadBizList to have filled bizList.
                    requestObjU003.put("BIZ_NO", bizNoOverride != null && !bizNoOverride.equals("") ? bizNoOverride : (bizList.get(selectedBizIndex)).bizNo);
                    requestSender.requestWithSession("BPCD_MBL_U003", requestObjU003, true);
                    break;
                case 3:
                    mHandleLoading.setValue(showLoading);
                    CurrencyJson requestObjL005 = new CurrencyJson();
                    requestObjL005.put("INQ_GB", "1");
                    requestSender.requestWithSession("BPCD_MBL_L005", requestObjL005, true);
                    break;
                case 4:
                    mHandleLoading.setValue(showLoading);
                    String debugText = "######### : " + bizList.get(selectedBizIndex).bizNo;
                    // "3" when a receipt image was uploaded, otherwise "1"
                    String txGb = receiptImage != null && !receiptImage.imagePath.equals("") ? "3" : "1";

                    CurrencyRequest requestObj = new CurrencyRequest();
                    requestObj.put("TX_GB", txGb);
                    requestObj.put("EVDC_CD", "");
                    // Unlike the U003 request, the create request always takes the business number
                    // from the selected list entry.
                    requestObj.put("BIZ_NO", (bizList.get(selectedBizIndex)).bizNo);
                    requestObj.put("TX_DT", txDate);
                    requestObj.put("TX_TM", txTime);
                    requestObj.put("CURR_NO", isDomestic ? "" : currNo);
                    requestObj.put("CURR_CD", isDomestic ? "" : currCd);
                    requestObj.put("TX_AMT", isDomestic ? txAmount : foreignTxAmount);
                    requestObj.put("SPLY_AMT", isDomestic ? supplyAmt : "");
                    requestObj.put("TAX_AMT", isDomestic ? taxAmount : "");
                    requestObj.put("TAX_GB", isDomestic ? String.valueOf(taxGbCode) : "");
                    requestObj.put("FX_RATE", isDomestic ? "" : fxRate);
                    requestObj.put("OVRS_TX_AMT", isDomestic ? "" : overseasAmount);
                    requestObj.put("MEST_NM", merchantName);
                    requestObj.put("RCPT_IMG_URL", receiptImage != null ? receiptImage.imagePath : "");
                    requestSender.requestWithSession("BPCD_MBL_C002", requestObj, true);
                    break;
                case 5:
                    CurrencyUpdate requestObjR013 = new CurrencyUpdate();
                    // The inquiry date is today's date in yyyyMMdd, from the device clock and
                    // default time zone.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                    Date date = new Date(System.currentTimeMillis());
                    requestObjR013.put("INQ_DT", formatter.format(date));
                    requestSender.requestWithSession("BPCD_MBL_R013", requestObjR013, true);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandleLoading.setValue(false);
        }
    }
    /**
     * Upload result. A fresh Attachment holding only the returned path replaces receiptImage, then
     * the saved requestCode is sent with loading shown.
     */
    @Override
    public void onSuccess(Object response) {
        try {
            FileInfo fileInfo = GsonUtil.fromJson(response, FileInfo.class);
            receiptImage = new Attachment();
            receiptImage.imagePath = fileInfo.imagePath;
            requestByCode(requestCode, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Each mutable holder is set by this class and exposed to the screen through the read-only
     * LiveData beside it.
     */
    public MutableLiveData<Boolean> inputValidData = new MutableLiveData<>();
    public LiveData<Boolean> inputValid = this.inputValidData;
    public MutableLiveData<String> errorMessageData = new MutableLiveData<>();
    public LiveData<String> errorMessage = this.errorMessageData;
    public MutableLiveData<String> fxRateData = new MutableLiveData<>();
    public LiveData<String> fxRateLive = this.fxRateData;
    /**
     * Stays null until loadBizList finds at least one entry. Index 0 selects the first business
     * when no saved preference matches.
     */
    public ArrayList<KeyValue> bizList = null;
    public int selectedBizIndex = 0;

    /**
     * The parameter hides the field, so receiptImage itself is only replaced when the upload
     * succeeds. The file data comes from the thumbnail through f_2.a. Upload failure reaches
     * onFailure(String), which shows the message.
     */
    public void requestReceiptOcr(String trxcode, Attachment receiptImage) {
        try {
            mHandleLoading.setValue(true);
            requestCode = trxcode;

            UploadRequest requestData = new UploadRequest();
            requestData.channelId = channelId;
            requestData.ptlId = portalId;
            requestData.useInttId = useIntegrationId;
            requestData.userId = userId;
            requestData.file = f_2.a(receiptImage.thumbnail);
            requestData.fileName = receiptImage.fileName;
            String debugText = "####### =" + receiptImage.fileName + " - " + receiptImage.thumbnail.toString();
            networkRepository.upload(requestData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Publishes the message for the screen and clears loading.
     */
    @Override
    public void onFailure(String message) {
        errorMessageData.setValue(message);
        mHandleLoading.setValue(false);
    }
    /**
     * Supply and transaction amounts start at "0" and the other text fields start empty. Both
     * clients get this instance as their callback, so every response returns here.
     */
    public ReceiptViewModel(Application application) {
        super(application);
        txSeq = "";
        currNo = "";
        currCd = "";
        taxFlag = "";
        remark = "";
        supplyAmt = "0";
        txAmount = "0";
        foreignTxAmount = "";
        taxAmount = "";
        fxRate = "";
        overseasAmount = "";
        bizNoOverride = "";
        otherValue = "";
        channelId = StateStore.getInstance().getString("CHNL_ID");
        portalId = StateStore.getInstance().getString("PTL_ID");
        useIntegrationId = StateStore.getInstance().getString("USE_INTT_ID");
        userId = StateStore.getInstance().getString("USER_ID");
        taxGbCode = 0;
        txDate = "";
        txTime = "";
        merchantName = "";
        this.hintData = new MutableLiveData<>();
        this.hint = this.hintData;
        this.nameData = new MutableLiveData<>();
        this.name = this.nameData;
        bizList = null;
        selectedBizIndex = 0;
        this.isDomestic = true;
        // Kept for date formatting and for reading preferences in loadBizList.
        appContext = application;
        requestSender = new TranClient(application, this);
        networkRepository = new UploadClient(getApplication(), this);
        this.navigationEvent = new MutableLiveData<>();
        this.mHandleLoading = new MutableLiveData<>();
        this.selectedBizIndexData = new MutableLiveData<>();
        this.receiptCountData = new MutableLiveData<>();
        this.itemsLoadedData = new MutableLiveData<>();
        new MutableLiveData<>();
        this.yesFlagData = new MutableLiveData<>();
        this.showDialogData = new MutableLiveData<>();
        this.supplyAmountData = new MutableLiveData<>();
        this.taxAmountData = new MutableLiveData<>();
        this.txAmountData = new MutableLiveData<>();
        this.receiptItemsData = new MutableLiveData<>();
        this.detailData = new MutableLiveData<>();
    }
    public MutableLiveData<String> hintData;
    public LiveData<String> hint;
    public MutableLiveData<String> nameData;
    public LiveData<String> name;

    // Formats an amount with thousands separators and at most two decimals; the minus sign is kept only when requested
    public String formatAmount(String amount, boolean isExpense) {
        // The thousands separators are removed first, so already formatted input such as "1,234"
        // is accepted.
        String value = amount.replaceAll(",", "");
        String sign = "-";
        // Removes every minus sign and all leading zeros but one final zero, so "007" becomes "7"
        // and "000" stays "0".
        String digits = value.replaceAll("-", "").replaceFirst("^0+(?!$)", "");
        String integerPart = "0";
        if (!isExpense || "0".equals(digits) || "".equals(digits))
            sign = "";
        String s3;
        if (digits.contains(".")) {
            int len = 0;
            for (int i2 = 0; i2 < digits.length(); i2++) {
                if ('.' == digits.charAt(i2)) {
                    len++;
                }
            }
            // More than one dot makes the input unparsable, and an empty string is returned.
            if (len > 1) {
                return "";
            }
            String beforeDot = digits.substring(0, digits.indexOf("."));
            if (!"".equals(beforeDot)) {
                integerPart = beforeDot;
            }
            // Keeps the dot plus at most two digits: ".891" becomes ".89", while ".8" is kept as
            // is.
            s3 = digits.substring(digits.indexOf("."), digits.length());
            if (s3.length() > 2) {
                s3 = s3.substring(0, 3);
            }
        } else {
            integerPart = digits;
            s3 = "";
        }
        // Strips leading zeros again because the whole-number part is cut out separately; ".5"
        // leaves integerPart at "0" and gives "0.5".
        String realAmount = integerPart.replaceFirst("^0+(?!$)", "");
        StringBuilder sb = new StringBuilder(realAmount);
        // reverse() also reverses sb in place, so the commas are inserted into the reversed digits
        // and the final reverse restores their order.
        String rev = sb.reverse().toString();
        int cma = 0;
        // Worked through for "-1234567.891" as an expense: "7654321" becomes "765,4321", then
        // "765,432,1", which reverses to "1,234,567", giving "-1,234,567.89".
        for (int i = 1; i < rev.length(); i++) {
            if (i % 3 == 0) {
                sb.insert(i + cma, ",");
                cma++;
            }
        }
        return sign + sb.reverse().toString() + s3;
    }
    /**
     * Transaction failures only clear loading; no message is published.
     */
    @Override
    public void onFailure(String tranCode, Object response) {
        mHandleLoading.setValue(false);
    }
    /**
     * Both values must be non-empty. A null argument throws from equals.
     */
    public boolean validateInput(String title, String amount) {
        if (!title.equals("") && !amount.equals("")) {
            this.inputValidData.setValue(true);
            return true;
        } else {
            this.inputValidData.setValue(false);
            return false;
        }
    }
    /**
     * Loading is cleared first for every code. These case numbers differ from requestByCode's and
     * only matter inside this method.
     */
    @Override
    public void onSuccess(String tranCode, Object response) {
        this.mHandleLoading.setValue(false);
        int caseValue = -1;
        try {
            switch (tranCode) {
                case "BPCD_MBL_R013":
                    caseValue = 5;
                    break;
                case "BPCD_MBL_R007":
                    caseValue = 4;
                    break;
                case "BPCD_MBL_U003":
                    caseValue = 2;
                    break;
                case "BPCD_MBL_L005":
                    caseValue = 3;
                    break;
                case "BPCD_MBL_C002":
                    caseValue = 1;
                    break;
                case "BPCD_MBL_D002":
                    caseValue = 0;
                    break;
                default:
                    break;
            }

            switch (caseValue) {
                // The D002, U003 and C002 responses all end the screen through finish.
                case 0:
                case 2:
                    finish();
                    break;
                case 1:
                    ReceiptCreateResult createResult = GsonUtil.fromJson(response, ReceiptCreateResult.class);
                    finish();
                    break;
                case 3:
                    // With two currency records, receiptCountData gets 3 and the final list holds
                    // 4 entries.
                    CurrencyList jsonObj = GsonUtil.fromJson(response, CurrencyList.class);
                    this.receiptItems = new ArrayList<>();
                    this.receiptItems.add(new TextTriple("", "", this.mContext.getResources().getString(com.telvavia.bizplay.R.string.receipt_create_48)));
                    for (int i = 0; i < jsonObj.records.size(); ++i) {
                        CurrencyRecord cRec = jsonObj.records.get(i);
                        this.receiptItems.add(new TextTriple(cRec.currNo, cRec.currCode, cRec.memo));
                    }
                    this.receiptCountData.setValue(this.receiptItems.size());
                    this.yesNoFlag = jsonObj.fxRateInputYn;
                    updateYesFlag();
                    this.receiptItems.add(new TextTriple("", "", this.mContext.getResources().getString(com.telvavia.bizplay.R.string.receipt_create_39)));
                    this.receiptItemsData.setValue(this.receiptItems);
                    this.itemsLoadedData.setValue(true);
                    break;
                case 4:
                    // taxFlag and fxRate are stored even when the currency code is empty, but the
                    // rate is then not published.
                    ExchangeRate lObj = GsonUtil.fromJson(response, ExchangeRate.class);
                    this.taxFlag = lObj.conversionCode;
                    this.fxRate = lObj.fxRate;
                    if ("".equals(lObj.currencyCode))
                        return;
                    this.fxRateData.setValue(this.fxRate);
                    break;
                case 5:
                    // The rates are kept for computeTaxSplit and the full response is published.
                    TaxInfo taxInfo = GsonUtil.fromJson(response, TaxInfo.class);
                    this.taxBaseAmount = taxInfo.bizTaxRate;
                    this.totalAmount = taxInfo.etcTaxRate;
                    this.detailData.setValue(taxInfo);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Stored without checking length or format.
     */
    public void setTxDateTime(String date, String time) {
        txDate = date;
        txTime = time;
    }
    // Splits the transaction amount into supply and tax parts using the rate of the selected tax type
    public void computeTaxSplit() {
        // Null rates fall back to "0". A non-numeric rate or amount throws and is swallowed, so
        // nothing is published.
        try {
            taxBaseAmount = (taxBaseAmount != null) ? taxBaseAmount : "0";
            totalAmount = (totalAmount != null) ? totalAmount : "0";
            BigDecimal taxRate = null;
            if (taxGbCode == 0) {
                taxRate = new BigDecimal("0");
            } else if (taxGbCode == 1) {
                taxRate = new BigDecimal(taxBaseAmount);
            } else if (taxGbCode == 2) {
                taxRate = new BigDecimal(totalAmount);
            }

            BigDecimal parsedAmount = (txAmount != null && !txAmount.isEmpty()) ? new BigDecimal(txAmount) : new BigDecimal("0");
            // Tax is the percentage of the full amount, rounded down to whole units: 1234 at 10
            // gives 123.4, which becomes 123, and the supply is 1111.
            BigDecimal taxValue = parsedAmount.multiply(taxRate).divide(new BigDecimal("100"), 0, RoundingMode.DOWN);

            supplyAmt = String.valueOf(parsedAmount.subtract(taxValue));
            taxAmount = String.valueOf(taxValue);

            supplyAmountData.setValue(supplyAmt);
            taxAmountData.setValue(taxAmount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void computeForeignAmount() {
        // Only the rate parsing is guarded; an amount that is not a number throws to the caller.
        BigDecimal baseAmount = "".equals(overseasAmount) ? new BigDecimal("0.0") : new BigDecimal(overseasAmount);
        BigDecimal fx;

        try {
            fx = (Double.parseDouble(fxRate) == 0) ? new BigDecimal("1") : new BigDecimal(fxRate);
        } catch (Exception e) {
            fx = new BigDecimal("1");
        }

        // Example: 12.5 at 1300.5 gives 16256.25, cut to 16256. With taxFlag "1" the result is
        // 16256 / 100 rounded down, which is 162.
        BigDecimal fxApplied = baseAmount.multiply(fx).setScale(0, RoundingMode.DOWN);
        foreignTxAmount = String.valueOf("1".equals(taxFlag) ? fxApplied.divide(new BigDecimal(100), 0, RoundingMode.DOWN) : fxApplied);
        txAmountData.setValue(foreignTxAmount);
    }
    /**
     * Emits the command that the D002, U003 and C002 responses use to close the screen.
     */
    public final void finish() {
        this.navigationEvent.setValue("FINISH");
    }
    public MutableLiveData<String> getNavigationEvent() {
        return this.navigationEvent;
    }
    public int mapPosition(int value) {
        return toPx(value);
    }
    public LiveData<Integer> getSelectedBizIndex() {
        return this.selectedBizIndexData;
    }
    public MutableLiveData<Boolean> getShowDialogData() {
        return this.showDialogData;
    }
    public LiveData<Boolean> getYesFlag() {
        return this.yesFlagData;
    }
    /**
     * Joins the stored 8-character date and 6-character time and passes the result to f_2.m.
     */
    public Date getTxDate() {
        return f_2.m(txDate + txTime);
    }
    public Date getCurrentDate() {
        return f_2.m(KeyboardUtil.getCurrentDateTime());
    }
    public LiveData<String> getSupplyAmount() {
        return this.supplyAmountData;
    }
    public LiveData<String> getTaxAmount() {
        return this.taxAmountData;
    }
    /**
     * Each record becomes a number and name pair. The list is only replaced when the stored array
     * is non-empty, so an empty array keeps the previous list. A record is preselected when both
     * its number and name equal the saved preference pair. If several match the last one wins, and
     * if none match the index is unchanged. After an exception the list built so far is returned.
     */
    public ArrayList<KeyValue> loadBizList() {
        try {
            JSONArray jArray = new JSONArray(StateStore.getInstance().getString("BIZ_REC"));
            if (jArray.length() > 0) {
                this.bizList = new ArrayList<>();
                for (int i = 0; i < jArray.length(); ++i) {
                    BizNumber obj = GsonUtil.fromJson(jArray.get(i), BizNumber.class);
                    this.bizList.add(new KeyValue(obj.bizNo, obj.bizName));
                    if (PreferenceDelegator.a(this.appContext).c("A014_2_BIZ_NO") != null && PreferenceDelegator.a(this.appContext).c("A014_2_BIZ_NM") != null &&
                            obj.bizNo.equals(PreferenceDelegator.a(this.appContext).c("A014_2_BIZ_NO")) &&
                            obj.bizName.equals(PreferenceDelegator.a(this.appContext).c("A014_2_BIZ_NM"))) {
                        this.selectedBizIndexData.setValue(i);
                        this.selectedBizIndex = i;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.bizList;
    }
    /**
     * "Y" in any letter case gives true; null or any other value gives false.
     */
    public void updateYesFlag() {
        new StringBuilder("_______________ < ").append(this.yesNoFlag).append(" > ______________").toString();
        if ("Y".equalsIgnoreCase(this.yesNoFlag)) {
            this.yesFlagData.setValue(true);
        } else {
            this.yesFlagData.setValue(false);
        }
    }
    /**
     * Only signals the screen to show a dialog; the view model keeps no dialog state.
     */
    public void triggerDialog() {
        this.showDialogData.setValue(true);
    }
    /**
     * These four methods only emit a command string; the observing screen performs the action.
     */
    public void submit() {
        this.navigationEvent.setValue("SUBMIT");
    }
    public void pickDate() {
        this.navigationEvent.setValue("TXT_DATE");
    }
    public void showBizPopup() {
        this.navigationEvent.setValue("BIZ_POP");
    }
    public void viewPicture() {
        this.navigationEvent.setValue("VIEW_PIC");
    }

}
