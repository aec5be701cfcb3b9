/*
 * Holds the state of one receipt's detail screen and drives its transactions. The screen sets the
 * approval data and asks for BPCD_MBL_R002. onSuccess copies that reply through applyReceipt into
 * the row objects and itemValues, then asks for BPCD_MBL_R003, whose reply applySettings turns
 * into ItemSetting rules, validateItems and refreshed rows. Edits go through updateItem and the
 * refresh methods, each ending in updateSummary, which decides whether saving is allowed. Saving
 * uploads pending photos one by one through uploadNext and the upload callbacks, then sends the
 * body that buildReceipt assembles from all row fields.
 */
package com.telvavia.bizplay.ui.receipt.detail;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.cache.StateStore;
import app.card.base.BaseViewModel;
import app.form.state.ApprovalData;
import app.model.file.FileInfo;
import app.model.receipt.TextPair;
import app.net.service.TranClient;
import app.network.api.GsonUtil;
import app.receipt.bank.BankInfo;
import app.receipt.detail.ApprovalDetail;
import app.receipt.detail.BankAccountList;
import app.receipt.detail.BudgetLimitResult;
import app.receipt.detail.CardDetailJson;
import app.receipt.request.detail.ReceiptDetail;
import app.receipt.request.detail.ReceiptImage;
import app.receipt.request.setting.BusinessTripItem;
import app.receipt.request.setting.CardTransactionJson;
import app.receipt.request.setting.ItemOption;
import app.receipt.request.setting.ReceiptSettingDetail;
import app.upload.UploadClient;
import app.upload.UploadRequest;
import file.attachment.Attachment;
import receipt.request.CardApprovalCancelRequest;
import receipt.request.CardApprovalQueryRequest;
import receipt.request.ReceiptRegisterRequest;

import com.brilalin.sws.pref.PreferenceDelegator;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.L011_RES_CUST_ACCT_REC;
import com.telvavia.bizplay.model.receipt.detail.item.ATT_RCPT_REC;
import com.telvavia.bizplay.model.receipt.detail.item.BP_CUST_REC;
import com.telvavia.bizplay.model.receipt.detail.item.BP_DVSN_REC;
import com.telvavia.bizplay.model.receipt.detail.item.BP_EMPL_REC;
import com.telvavia.bizplay.model.receipt.detail.item.ChildItem;
import com.telvavia.bizplay.model.receipt.detail.item.ITEM_REC;
import com.telvavia.bizplay.model.receipt.detail.item.PROC_USER_REC;
import com.telvavia.bizplay.model.receipt.detail.usage.r002.MGMT_METH_REC;
import com.telvavia.bizplay.model.receipt.detail.usage.r002.RCPT_USER_REC;
import com.telvavia.bizplay.model.receipt.detail.usage.r003.MGMT_REC;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * View model of the receipt detail screen. Loads the receipt (BPCD_MBL_R002) and the input
 * settings of its transaction kind (BPCD_MBL_R003), keeps every classification value the user
 * picks (usage, management items 01-27, customers, employees, period, accounts, attached
 * receipts, photos), and sends the save, submit and menu transactions. Results reach the screen
 * through LiveData events; request results are TextPairs (empty title = success, subtitle =
 * transaction id).
 */
public class ReceiptDetailViewModel extends BaseViewModel implements TranClient.TranCallback, UploadClient.UploadCallback {

    /** Overflow menu actions of the detail screen, in menu order. */
    public enum MenuReceipt {
        /**
         * menuLabel has no case for ReceiptPayCancel, so that action takes the default label.
         */
        ReceiptCancel, ReceiptPersonal, ReceiptEdit, ReceiptReset, ReceiptDelete, ReceiptMove, ReceiptRemove, ReceiptPayCancel
    }

    /** Transaction kind (usage) of the receipt. */
    public static class TranKind {
        public String tranKindCd = "";
        public String tranKindNm = "";

        public String getCode() {
            return tranKindCd;
        }

        public String getName() {
            // A null name reads as empty, so row 00 and the register body never receive null.
            return tranKindNm == null ? "" : tranKindNm;
        }
    }

    /** Card the receipt belongs to. */
    public static class CardInfo {
        public String cardId = "";
        public String cardCorpCd = "";
    }

    /** Last error reported for this screen; empty when the last request succeeded. */
    public static class DataHolder {
        public String errorCode = "";
    }

    /** Pay-back account typed or picked on the receipt (item 26). */
    public static class AccountInfo {
        public String bankCode = "";
        public String bankName = "";
        public String accountNo = "";
    }

    /** One name of the account picker. */
    public static class AccountChoice {
        public String accountName;

        public AccountChoice(String accountName) {
            this.accountName = accountName;
        }
    }

    /** Settings-derived values the screen reads besides the item rows. */
    public static class ReceiptInfo {
        public String budgetCheckYn = "N";
        /** Business divisions offered for item 09 (updated by the selection screen's bookmarks). */
        public ArrayList<ChildItem> userAllList = new ArrayList<>();
        /** Budget divisions offered for item 11. */
        public ArrayList<ChildItem> budgetAllList = new ArrayList<>();
    }

    /**
     * How each configurable item is entered, from the R003 settings: InputYn "1" = typed text,
     * else a pick from Choices; InputType = numbers only (Y/N), InputLength = maximum length,
     * InputGuide = length limit on (Y/N); SelectOption = whether an entry is required.
     */
    public class ItemSetting {
        public String item01InputYn = "", item01InputType = "", item01InputLength = "", item01InputGuide = "", item01SelectOption = "";
        public String item02InputYn = "", item02InputType = "", item02InputLength = "", item02InputGuide = "", item02SelectOption = "";
        public String item03InputYn = "", item03InputType = "", item03InputLength = "", item03InputGuide = "", item03SelectOption = "";
        public String item04InputYn = "", item04InputType = "", item04InputLength = "", item04InputGuide = "", item04SelectOption = "";
        public String item05InputYn = "", item05InputType = "", item05InputLength = "", item05InputGuide = "", item05SelectOption = "";
        public String item06InputYn = "", item06InputType = "", item06InputLength = "", item06InputGuide = "", item06SelectOption = "";
        public String item16InputYn = "", item16InputType = "", item16InputLength = "", item16InputGuide = "", item16SelectOption = "";
        public String item17InputYn = "", item17InputType = "", item17InputLength = "", item17InputGuide = "", item17SelectOption = "";
        public ArrayList<ChildItem> item01Choices = new ArrayList<>(), item02Choices = new ArrayList<>(),
                item03Choices = new ArrayList<>(), item04Choices = new ArrayList<>(), item05Choices = new ArrayList<>(),
                item06Choices = new ArrayList<>(), item16Choices = new ArrayList<>(), item17Choices = new ArrayList<>();
        /**
         * These two fields alias receiptInfo's lists. applySettings refills userAllList and
         * budgetAllList in place, which also updates item09Choices and item11Choices; assigning
         * new list objects there would break that link.
         */
        public ArrayList<ChildItem> item09Choices = receiptInfo.userAllList;
        public ArrayList<ChildItem> item11Choices = receiptInfo.budgetAllList;
        public ArrayList<PROC_USER_REC> item21Choices = new ArrayList<>();
        public String usedDateOnlyYn = "N";
        public String periodDateOnlyYn = "N";
        public String item15ListYn = "N";
        public String item27ListYn = "N";
    }

    public TranClient tranClient;
    public UploadClient uploadClient;
    /** The save waiting for the photos being uploaded (photos are sent as their uploaded URLs). */
    public String pendingTran;
    /**
     * The photo whose upload is in flight; onSuccess writes its returned URL back here.
     */
    public Attachment uploading;
    /**
     * Set by setApprovalData. fillApproval, buildReceipt and the R003 request read it without a
     * null check, so it must be set before any of them runs.
     */
    public ApprovalData approvalData;
    /**
     * isOtherReceipt compares this with "8".
     */
    public String approvalType = "";
    public ReceiptSettingDetail settingDetail = new ReceiptSettingDetail();
    public ReceiptDetail loadedDetail;
    public ReceiptInfo receiptInfo = new ReceiptInfo();
    /**
     * This field must come after receiptInfo: instance fields initialize in textual order, and
     * ItemSetting's initializer reads receiptInfo's lists.
     */
    public ItemSetting itemSetting = new ItemSetting();
    /**
     * Card keys copied from approvalData and sent as CARD_CORP_CD and CARD_NO.
     */
    public CardInfo info = new CardInfo();
    public DataHolder dataHolder = new DataHolder();
    public AccountInfo accountInfo = new AccountInfo();

    // Events observed by the screen
    public MutableLiveData<BudgetLimitResult> dataEvent = new MutableLiveData<>();
    /**
     * viewEvent and receiptDetailData both receive each loaded receipt.
     */
    public MutableLiveData<ReceiptDetail> viewEvent = new MutableLiveData<>();
    public MutableLiveData<ArrayList<RCPT_USER_REC>> usersEvent = new MutableLiveData<>();
    public MutableLiveData<Map<ArrayList<MGMT_METH_REC>, ArrayList<ItemOption>>> detailEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> permissionEvent = new MutableLiveData<>();
    public MutableLiveData<String> stateEvent = new MutableLiveData<>();
    public MutableLiveData<ApprovalDetail> updateEvent = new MutableLiveData<>();
    public MutableLiveData<TextPair> resultEvent = new MutableLiveData<>();
    public MutableLiveData<ReceiptDetail> receiptDetailData = new MutableLiveData<>();

    // Values of the detail rows, by item code
    public TranKind tranKind = new TranKind();
    /**
     * usageItem and the itemNN fields below are second names for the same objects, so a change
     * made through either name shows in both.
     */
    public TranKind usageItem = tranKind;
    public ChildItem firstMgmtItem = new ChildItem(), secondMgmtItem = new ChildItem(), thirdMgmtItem = new ChildItem(),
            fourthMgmtItem = new ChildItem(), fifthMgmtItem = new ChildItem(), sixthMgmtItem = new ChildItem();
    public ChildItem item01 = firstMgmtItem, item02 = secondMgmtItem, item03 = thirdMgmtItem,
            item04 = fourthMgmtItem, item05 = fifthMgmtItem, item06 = sixthMgmtItem;
    public ChildItem userItem = new ChildItem(), managerItem = new ChildItem(), budgetItem = new ChildItem(),
            codeItem = new ChildItem(), tripUserItem = new ChildItem(), groupItem = new ChildItem();
    /**
     * Item codes 09, 10, 11, 15, 16 and 17 map onto these objects. buildReceipt sends them as
     * business division, addition, budget division, car info, mgmt7 and mgmt8.
     */
    public ChildItem item09 = userItem, item10 = managerItem, item11 = budgetItem, item15 = codeItem,
            item16 = tripUserItem, item17 = groupItem;
    public ArrayList<BP_CUST_REC> cardSelections = new ArrayList<>();
    public ArrayList<BP_EMPL_REC> memberSelections = new ArrayList<>();
    public ArrayList<ITEM_REC> partnerSelections = new ArrayList<>();
    public ArrayList<ITEM_REC> assetSelections = new ArrayList<>();
    public ArrayList<ITEM_REC> budgetSelections = new ArrayList<>();
    /**
     * Period ends kept as the receipt's start and end date-time strings and sent unchanged by
     * buildReceipt.
     */
    public String startDate = "";
    public String endDate = "";
    public ArrayList<PROC_USER_REC> procUsers = new ArrayList<>();
    public ArrayList<ChildItem> assetRecs = new ArrayList<>();
    public ArrayList<ChildItem> budgetRecs = new ArrayList<>();
    public ArrayList<BP_DVSN_REC> dvsnRecs = new ArrayList<>();
    /**
     * replace refills these lists in place, so the itemNN aliases always show the same contents.
     */
    public ArrayList<PROC_USER_REC> item21 = procUsers;
    public ArrayList<ChildItem> item22 = assetRecs;
    public ArrayList<ChildItem> item23 = budgetRecs;
    public ArrayList<BP_DVSN_REC> item24 = dvsnRecs;
    public ArrayList<ATT_RCPT_REC> attachedReceipts = new ArrayList<>();
    public ArrayList<ATT_RCPT_REC> item25 = attachedReceipts;
    public L011_RES_CUST_ACCT_REC custAcct = new L011_RES_CUST_ACCT_REC();
    /**
     * selections is the same list as tripItems.
     */
    public ArrayList<BusinessTripItem> tripItems = new ArrayList<>();
    public ArrayList<BusinessTripItem> selections = tripItems;
    public ArrayList<RCPT_USER_REC> receiptUsers = new ArrayList<>();
    public ArrayList<Attachment> attachments = new ArrayList<>();
    public ArrayList<BankInfo> bankList = new ArrayList<>();
    public ArrayList<AccountChoice> accountList = new ArrayList<>();
    /**
     * Rules keyed by item code; applySettings rebuilds the whole map each time settings arrive.
     */
    public HashMap<String, MGMT_REC> validateItems = new HashMap<>();
    /**
     * Row text keyed by two-digit item code. valueOf reads it, and updateSummary tests required
     * codes against it.
     */
    public HashMap<String, String> itemValues = new HashMap<>();
    /**
     * Maps each label's index in the last getMenuMargin array to its action; rebuilt on every
     * call.
     */
    public Map<Integer, MenuReceipt> menuMap = new HashMap<>();

    public String txDtm = "";
    /**
     * Use date; it starts as the receipt's txDtm and is sent as TX_DTM.
     */
    public String usedDate = "";
    public String inputText = "";
    /**
     * Deduction flag, Y or N; a value loaded from the receipt wins over the setting's default.
     */
    public String reportYn = "N";
    public String status = "";
    public String photoTranKindCd = "";
    public boolean showPhoto;
    /**
     * Set from the budget service flag in applySettings.
     */
    public boolean showTotal;
    public boolean applyAll;
    public boolean refreshNeeded;
    public boolean editing;
    public String rcptImageUrl = "";
    public String imageUrl = "";

    public ReceiptDetailViewModel(Application application) {
        // The base class's context, error and loading holders are created here. Both clients get
        // this object as the callback for transaction and upload replies.
        super(application);
        mContext = application;
        mHandleError = new TextPair();
        mErrorLiveData = new MutableLiveData<>();
        mHandleLoading = new MutableLiveData<>();
        tranClient = new TranClient(application, this);
        uploadClient = new UploadClient(application, this);

    }

    // ---- events -------------------------------------------------------------------------------

    public LiveData<BudgetLimitResult> getDataEvent() { return dataEvent; }

    public LiveData<ReceiptDetail> getViewEvent() { return viewEvent; }

    public LiveData<ArrayList<RCPT_USER_REC>> getUsersEvent() { return usersEvent; }

    public LiveData<Map<ArrayList<MGMT_METH_REC>, ArrayList<ItemOption>>> getDetailEvent() { return detailEvent; }

    public LiveData<Boolean> getPermissionEvent() { return permissionEvent; }

    public LiveData<String> getStateEvent() { return stateEvent; }

    public LiveData<ApprovalDetail> getUpdateEvent() { return updateEvent; }

    public LiveData<TextPair> getResultEvent() { return resultEvent; }

    public LiveData<ReceiptDetail> getReceiptDetail() { return receiptDetailData; }

    // ---- state read by the screen -------------------------------------------------------------

    public void setApprovalType(String approvalType) {
        // Null becomes empty, so isOtherReceipt compares a real string.
        this.approvalType = approvalType == null ? "" : approvalType;
    }

    public void setApprovalData(ApprovalData approvalData) {
        this.approvalData = approvalData;
        // approvalData must not be null; its accessor supplies the card keys.
        info.cardId = approvalData.accessor.getCardNo();
        info.cardCorpCd = approvalData.accessor.getCardCorpCd();
        // A usage picked on the usage screen comes back as a new ApprovalData.
        String tranKindCd = approvalData.accessor.getTranKindCd();
        // An empty usage code keeps the usage already held, such as the one loaded from the
        // receipt.
        if (!TextUtils.isEmpty(tranKindCd)) {
            tranKind.tranKindCd = tranKindCd;
            tranKind.tranKindNm = approvalData.accessor.getTranKindNm();
            itemValues.put("00", tranKind.getName());
        }
    }

    public ApprovalData getIntentData() {
        return approvalData;
    }

    /** The list that opened the screen: "1" a card's receipts, "2" the receipt list. */
    public String getApproveType() {
        return approvalData == null ? "" : approvalData.accessor.getReceiptType();
    }

    public ReceiptInfo getReceiptInfo() {
        return receiptInfo;
    }

    public ItemSetting getItemSetting() {
        return itemSetting;
    }

    public ReceiptSettingDetail getDetail() {
        return settingDetail;
    }

    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }

    /** The photos attached to the receipt (at most five). */
    public ArrayList<Attachment> getItems() {
        // The same list getAttachments returns.
        return attachments;
    }

    /** Choices of the business trip item (27). */
    public ArrayList<ChildItem> getItem27Choices() {
        // Null trip records yield a fresh empty list, so adding to that list changes nothing that
        // is stored.
        return settingDetail.bizTripRecords == null ? new ArrayList<ChildItem>() : settingDetail.bizTripRecords;
    }

    public boolean needsRefresh() {
        return refreshNeeded;
    }

    public void setApplyAll(boolean applyAll) {
        this.applyAll = applyAll;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setViewState(String state) {
        stateEvent.setValue(state);
    }

    public int dpToPx(int dp) {
        // Delegates to the base class's toPx.
        return toPx(dp);
    }

    /**
     * Labels of the overflow menu for the receipt's current state; menuMap maps each label's index
     * to its action.
     */
    public String[] getMenuMargin() {
        ArrayList<MenuReceipt> menus = new ArrayList<>();
        // Registered means RCPT_TX_STS is non-empty and not "0", the same test isRegistered
        // applies.
        boolean registered = approvalData != null && !TextUtils.isEmpty(approvalData.accessor.getRcptTxSts())
                && !"0".equals(approvalData.accessor.getRcptTxSts());
        // isCardApproval is the negation of isOtherReceipt, so exactly one of these two branches
        // runs.
        if (isOtherReceipt()) {
            // An other receipt is edited on the create screen, or deleted.
            menus.add(MenuReceipt.ReceiptEdit);
            menus.add(MenuReceipt.ReceiptDelete);
        } else if (isCardApproval()) {
            // Example: an unregistered card receipt with no receipt users and no cancel flag gets
            // Personal, Delete and Move. A registered one gets Cancel, Edit, Reset, Delete and
            // Move.
            menus.add(registered ? MenuReceipt.ReceiptCancel : MenuReceipt.ReceiptPersonal);
            if (registered) {
                menus.add(MenuReceipt.ReceiptEdit);
                menus.add(MenuReceipt.ReceiptReset);
            }
            menus.add(MenuReceipt.ReceiptDelete);
            menus.add(MenuReceipt.ReceiptMove);
        }
        // Remove is offered whenever the receipt has users, whatever its kind.
        if (!receiptUsers.isEmpty()) {
            menus.add(MenuReceipt.ReceiptRemove);
        }
        if (approvalData != null && "Y".equalsIgnoreCase(approvalData.accessor.getApvCanYn())) {
            menus.add(MenuReceipt.ReceiptPayCancel);
        }
        // Cleared and refilled, so every index matches the array returned by this call.
        menuMap.clear();
        String[] labels = new String[menus.size()];
        for (int i = 0; i < menus.size(); i++) {
            menuMap.put(i, menus.get(i));
            labels[i] = mContext.getString(menuLabel(menus.get(i)));
        }
        return labels;
    }

    public static int menuLabel(MenuReceipt menu) {
        switch (menu) {
            case ReceiptCancel: return R.string.receipt_menu_01;
            case ReceiptPersonal: return R.string.receipt_menu_02;
            case ReceiptEdit: return R.string.receipt_menu_03;
            case ReceiptReset: return R.string.receipt_menu_04;
            case ReceiptDelete: return R.string.receipt_menu_05;
            case ReceiptMove: return R.string.receipt_menu_06;
            case ReceiptRemove: return R.string.receipt_menu_08;
            default: return R.string.receipt_menu_10;
        }
    }

    // ---- editing ------------------------------------------------------------------------------

    /** Stores the text shown for a row; the row values are rebuilt from these on refresh. */
    public void updateItem(String itemCode, String value) {
        // A null code is ignored. A null value is stored as empty, so valueOf and the required
        // checks treat it as unset.
        if (itemCode == null) return;
        itemValues.put(itemCode, value == null ? "" : value);
        // Item 07 is the amount. Its raw text also goes to inputText, which buildReceipt sends
        // with commas stripped.
        if ("07".equals(itemCode)) {
            inputText = value;
        }
        // Each edit re-evaluates whether the receipt may be sent; the rows themselves are
        // re-emitted only by refresh.
        updateSummary();
    }

    public void startEdit() {
        // editing stays set until onCloseClick, so enterEntry reopens entry after every reload in
        // between.
        editing = true;
        // refresh re-emits the rows before the screen is switched to CREATE.
        refresh();
        stateEvent.setValue("CREATE");
    }

    public void refreshView() {
        refresh();
    }

    /** Re-emits the detail rows with the current values and re-checks whether saving is possible. */
    public void refresh() {
        // Row 00 is taken from tranKind first, because setApprovalData or applyReceipt may have
        // changed the usage.
        itemValues.put("00", tranKind.getName());
        detailEvent.setValue(buildRows());
        updateSummary();
    }

    /** A new processing user may pay to other accounts, so the picked pay account is dropped. */
    public void refreshProcUser() {
        // The account record, the typed account and row 26 are all reset, so buildReceipt sends no
        // account left over from the earlier user.
        custAcct = new L011_RES_CUST_ACCT_REC();
        accountInfo = new AccountInfo();
        itemValues.put("21", joinNames(procUsers));
        itemValues.put("26", "");
        refresh();
    }

    public void refreshAttachedReceipts() {
        // The row shows the receipt_search_026 text with the count, or empty when there are none.
        itemValues.put("25", attachedReceipts.isEmpty() ? ""
                : mContext.getString(R.string.receipt_search_026, attachedReceipts.size()));
        refresh();
    }

    /** READY_TO_SEND when every required row has a value, else DISABLE. */
    public void updateSummary() {
        // Users excepted from the entry rules (no settings are loaded for them) may always send.
        if ("Y".equalsIgnoreCase(PreferenceDelegator.getInstance(mContext).getString("RCPT_ENTR_EXCP_YN"))) {
            stateEvent.setValue("READY_TO_SEND");
            return;
        }
        // Without loaded settings or a usage there is nothing to check, so saving stays off.
        if (settingDetail.tranItemRecords == null || TextUtils.isEmpty(tranKind.tranKindCd)) {
            stateEvent.setValue("DISABLE");
            return;
        }
        for (ItemOption item : settingDetail.tranItemRecords) {
            // Example: with item 07 marked completeYn Y and itemValues missing 07 or holding "",
            // the result is DISABLE. After updateItem("07", "5000") the loop passes and
            // READY_TO_SEND follows.
            if ("Y".equalsIgnoreCase(item.completeYn) && TextUtils.isEmpty(valueOf(item.itemCode))) {
                stateEvent.setValue("DISABLE");
                return;
            }
        }
        stateEvent.setValue("READY_TO_SEND");
    }

    public final Map<ArrayList<MGMT_METH_REC>, ArrayList<ItemOption>> buildRows() {
        // Two parallel lists of equal length: row i is shown with value i.
        ArrayList<ItemOption> items = new ArrayList<>();
        ArrayList<MGMT_METH_REC> values = new ArrayList<>();
        if (settingDetail.tranItemRecords != null) {
            for (ItemOption item : settingDetail.tranItemRecords) {
                // A record without an item code is skipped in both lists, which keeps them
                // aligned.
                if (item.itemCode == null) continue;
                items.add(item);
                values.add(new MGMT_METH_REC(methodOf(item.itemCode), valueOf(item.itemCode)));
            }
        }
        // The deduction switch row (empty item code) is offered when the deduction may change.
        if ("Y".equalsIgnoreCase(settingDetail.deductionChangeYn)) {
            // The switch row carries the current reportYn in itemHint and is never required.
            ItemOption toggle = new ItemOption();
            toggle.itemCode = "";
            toggle.itemName = "";
            toggle.completeYn = "N";
            toggle.itemHint = reportYn;
            items.add(toggle);
            values.add(new MGMT_METH_REC("", ""));
        }
        // The single-entry map pairs the value list, as key, with the row list, as value, so one
        // detailEvent carries both.
        Map<ArrayList<MGMT_METH_REC>, ArrayList<ItemOption>> map = new LinkedHashMap<>();
        map.put(values, items);
        return map;
    }

    public final String methodOf(String itemCode) {
        // "1" marks rows that cannot be opened: the pay account when there is no processing user.
        if ("26".equals(itemCode) && !"Y".equalsIgnoreCase(settingDetail.accountInputYn) && procUsers.isEmpty()) {
            // Example: item 26 with accountInputYn N and no processing users returns "1". Once a
            // user is picked, refreshProcUser refreshes and the row returns "".
            return "1";
        }
        return "";
    }

    /** The text shown for a row: what the user set, else the value loaded from the receipt. */
    public final String valueOf(String itemCode) {
        String value = itemValues.get(itemCode);
        return value == null ? "" : value;
    }

    public static String joinNames(List<? extends ChildItem> list) {
        // Example: items named A and B give "A, B"; a null or empty list gives "".
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (ChildItem item : list) {
                if (sb.length() > 0) sb.append(", ");
                sb.append(item.getItemName());
            }
        }
        return sb.toString();
    }

    // ---- loading ------------------------------------------------------------------------------

    /** Copies the loaded receipt into the row values and publishes it to the screen. */
    public final void applyReceipt(ReceiptDetail detail, ApprovalDetail extra) {
        // Kept so applySettings can tell whether the receipt had its own deduction flag.
        loadedDetail = detail;
        // An empty usage code in the reply keeps the usage already set from approvalData.
        if (!TextUtils.isEmpty(detail.tranKindCode)) {
            tranKind.tranKindCd = detail.tranKindCode;
            tranKind.tranKindNm = detail.tranKindName;
        }
        // copy writes into the existing objects, so the itemNN aliases see the loaded values.
        copy(firstMgmtItem, detail.mgmt1ListNo, detail.mgmt1);
        copy(secondMgmtItem, detail.mgmt2ListNo, detail.mgmt2);
        copy(thirdMgmtItem, detail.mgmt3ListNo, detail.mgmt3);
        copy(fourthMgmtItem, detail.mgmt4ListNo, detail.mgmt4);
        copy(fifthMgmtItem, detail.mgmt5ListNo, detail.mgmt5);
        copy(sixthMgmtItem, detail.mgmt6ListNo, detail.mgmt6);
        copy(tripUserItem, detail.mgmt7ListNo, detail.mgmt7);
        copy(groupItem, detail.mgmt8ListNo, detail.mgmt8);
        copy(userItem, detail.businessDsncCode, detail.businessDsncName);
        copy(managerItem, detail.additionCode, detail.additionName);
        copy(budgetItem, detail.budgetDivisionCode, detail.budgetDivisionName);
        // Item 15 uses the car info as both its code and its name.
        copy(codeItem, detail.carInfo, detail.carInfo);
        // Each list is refilled in place, and a null record list leaves it empty.
        replace(cardSelections, detail.bpCustomerRecords);
        replace(memberSelections, detail.bpEmployeeRecords);
        replace(partnerSelections, detail.item18Records);
        replace(assetSelections, detail.item19Records);
        replace(budgetSelections, detail.item20Records);
        replace(procUsers, detail.processUserRecords);
        replace(assetRecs, detail.researchRecords);
        replace(budgetRecs, detail.advanceInfos);
        replace(dvsnRecs, detail.bpDivisionRecords);
        replace(attachedReceipts, detail.attachedReceiptRecords);
        replace(tripItems, detail.bizTripInfos);
        replace(receiptUsers, detail.receiptUserRecords);
        startDate = nz(detail.startDateTime);
        endDate = nz(detail.endDateTime);
        txDtm = nz(detail.txDateTime);
        // The use date starts as the transaction date of the reply.
        usedDate = txDtm;
        reportYn = TextUtils.isEmpty(detail.deductionYn) ? "N" : detail.deductionYn;
        accountInfo.bankCode = nz(detail.bankCode);
        accountInfo.bankName = nz(detail.bankName);
        accountInfo.accountNo = nz(detail.accountNo);
        // A fresh account record takes the loaded account number, holder and bank.
        custAcct = new L011_RES_CUST_ACCT_REC();
        custAcct.itemNo = accountInfo.accountNo;
        custAcct.itemName = nz(detail.owner);
        custAcct.bankName = accountInfo.bankName;

        attachments.clear();
        // Only images with a URL become attachments. fileName is the last path segment, so
        // ".../r/img01.jpg" gives "img01.jpg". A URL without '/' is kept whole, because
        // lastIndexOf returns -1 and substring(0) is the whole string.
        if (detail.receiptImageRecords != null) {
            for (ReceiptImage image : detail.receiptImageRecords) {
                if (TextUtils.isEmpty(image.imageUrl)) continue;
                Attachment attachment = new Attachment();
                attachment.imagePath = image.imageUrl;
                attachment.fileName = image.imageUrl.substring(image.imageUrl.lastIndexOf('/') + 1);
                attachments.add(attachment);
            }
        }
        // rcptImageUrl is the first photo's URL; imageUrl prefers the reply's other-receipt image
        // URL when it has one.
        rcptImageUrl = attachments.isEmpty() ? "" : attachments.get(0).imagePath;
        imageUrl = !TextUtils.isEmpty(detail.etcReceiptImageUrl) ? detail.etcReceiptImageUrl : rcptImageUrl;

        // itemValues is rebuilt from scratch, so anything typed before the reload is dropped.
        itemValues.clear();
        itemValues.put("00", tranKind.getName());
        itemValues.put("01", firstMgmtItem.getItemName());
        itemValues.put("02", secondMgmtItem.getItemName());
        itemValues.put("03", thirdMgmtItem.getItemName());
        itemValues.put("04", fourthMgmtItem.getItemName());
        itemValues.put("05", fifthMgmtItem.getItemName());
        itemValues.put("06", sixthMgmtItem.getItemName());
        itemValues.put("07", nz(detail.requestAmount));
        // An empty use date leaves row 08 empty instead of being formatted.
        itemValues.put("08", usedDate.isEmpty() ? "" : b.h.l.f_2.c(mContext, usedDate));
        itemValues.put("09", userItem.getItemName());
        itemValues.put("10", managerItem.getItemName());
        itemValues.put("11", budgetItem.getItemName());
        itemValues.put("12", joinNames(cardSelections));
        itemValues.put("13", joinNames(memberSelections));
        // Row 14 shows both ends joined with " - ", but only when startDate is non-empty.
        itemValues.put("14", startDate.isEmpty() ? "" : b.h.l.f_2.a(b.h.l.f_2.m(startDate)) + " - " + b.h.l.f_2.a(b.h.l.f_2.m(endDate)));
        itemValues.put("15", nz(codeItem.itemNo));
        itemValues.put("16", tripUserItem.getItemName());
        itemValues.put("17", groupItem.getItemName());
        itemValues.put("18", joinNames(partnerSelections));
        itemValues.put("19", joinNames(assetSelections));
        itemValues.put("20", joinNames(budgetSelections));
        itemValues.put("21", joinNames(procUsers));
        itemValues.put("22", joinNames(assetRecs));
        itemValues.put("23", joinNames(budgetRecs));
        itemValues.put("24", joinNames(dvsnRecs));
        itemValues.put("25", attachedReceipts.isEmpty() ? "" : mContext.getString(R.string.receipt_search_026, attachedReceipts.size()));
        // As the pay account picker shows it: bank | account | holder, each where known.
        itemValues.put("26", TextUtils.join(" | ", java.util.stream.Stream.of(accountInfo.bankName, accountInfo.accountNo, custAcct.itemName).filter(part -> !part.isEmpty()).toArray()));
        StringBuilder trips = new StringBuilder();
        // Trip names are joined with a bare comma, unlike joinNames' comma and space.
        for (BusinessTripItem trip : tripItems) {
            if (trips.length() > 0) trips.append(",");
            trips.append(trip.itemName);
        }
        itemValues.put("27", trips.toString());
        inputText = nz(detail.requestAmount);

        // The same detail goes to two streams, then the users follow.
        receiptDetailData.setValue(detail);
        viewEvent.setValue(detail);
        usersEvent.setValue(receiptUsers);
        // updateEvent fires only when the reply carries a non-empty adtnCd.
        if (extra != null && !TextUtils.isEmpty(extra.adtnCd)) {
            updateEvent.setValue(extra);
        }
    }

    /** Applies the input settings of the transaction kind to the item rules and choices. */
    public final void applySettings(ReceiptSettingDetail setting) {
        settingDetail = setting;
        // A missing budget service flag counts as N.
        receiptInfo.budgetCheckYn = TextUtils.isEmpty(setting.budgetServiceYn) ? "N" : setting.budgetServiceYn;
        // Filled in place, because itemSetting's item09Choices and item11Choices share these
        // lists.
        replace(receiptInfo.userAllList, setting.businessDsncRecords);
        replace(receiptInfo.budgetAllList, setting.budgetDivisionRecords);
        // The rows may ask for a processing user; none picked yet takes the default one.
        replace(itemSetting.item21Choices, setting.processUserRecords);
        ItemSetting s = itemSetting;
        // Settings mgmt1 to mgmt8 map to item codes 01 to 06, 16 and 17. Method goes to InputYn,
        // NumYn to InputType, LimitLength to InputLength, LimitYn to InputGuide and InputYn to
        // SelectOption.
        s.item01InputYn = nz(setting.mgmt1Method); s.item01InputType = nz(setting.mgmt1NumYn); s.item01InputLength = nz(setting.mgmt1LimitLength); s.item01InputGuide = nz(setting.mgmt1LimitYn); s.item01SelectOption = nz(setting.mgmt1InputYn); replace(s.item01Choices, setting.mgmt1Records);
        s.item02InputYn = nz(setting.mgmt2Method); s.item02InputType = nz(setting.mgmt2NumYn); s.item02InputLength = nz(setting.mgmt2LimitLength); s.item02InputGuide = nz(setting.mgmt2LimitYn); s.item02SelectOption = nz(setting.mgmt2InputYn); replace(s.item02Choices, setting.mgmt2Records);
        s.item03InputYn = nz(setting.mgmt3Method); s.item03InputType = nz(setting.mgmt3NumYn); s.item03InputLength = nz(setting.mgmt3LimitLength); s.item03InputGuide = nz(setting.mgmt3LimitYn); s.item03SelectOption = nz(setting.mgmt3InputYn); replace(s.item03Choices, setting.mgmt3Records);
        s.item04InputYn = nz(setting.mgmt4Method); s.item04InputType = nz(setting.mgmt4NumYn); s.item04InputLength = nz(setting.mgmt4LimitLength); s.item04InputGuide = nz(setting.mgmt4LimitYn); s.item04SelectOption = nz(setting.mgmt4InputYn); replace(s.item04Choices, setting.mgmt4Records);
        s.item05InputYn = nz(setting.mgmt5Method); s.item05InputType = nz(setting.mgmt5NumYn); s.item05InputLength = nz(setting.mgmt5LimitLength); s.item05InputGuide = nz(setting.mgmt5LimitYn); s.item05SelectOption = nz(setting.mgmt5InputYn); replace(s.item05Choices, setting.mgmt5Records);
        s.item06InputYn = nz(setting.mgmt6Method); s.item06InputType = nz(setting.mgmt6NumYn); s.item06InputLength = nz(setting.mgmt6LimitLength); s.item06InputGuide = nz(setting.mgmt6LimitYn); s.item06SelectOption = nz(setting.mgmt6InputYn); replace(s.item06Choices, setting.mgmt6Records);
        s.item16InputYn = nz(setting.mgmt7Method); s.item16InputType = nz(setting.mgmt7NumYn); s.item16InputLength = nz(setting.mgmt7LimitLength); s.item16InputGuide = nz(setting.mgmt7LimitYn); s.item16SelectOption = nz(setting.mgmt7InputYn); replace(s.item16Choices, setting.mgmt7Records);
        s.item17InputYn = nz(setting.mgmt8Method); s.item17InputType = nz(setting.mgmt8NumYn); s.item17InputLength = nz(setting.mgmt8LimitLength); s.item17InputGuide = nz(setting.mgmt8LimitYn); s.item17SelectOption = nz(setting.mgmt8InputYn); replace(s.item17Choices, setting.mgmt8Records);
        s.usedDateOnlyYn = nz(setting.dateInputYn);
        s.periodDateOnlyYn = nz(setting.dueDateInputYn);
        s.item15ListYn = nz(setting.carmanAgreeYn);
        s.item27ListYn = nz(setting.bizTripInputYn);

        // The same eight settings are kept again as MGMT_REC rules under the same item codes.
        validateItems.clear();
        validateItems.put("01", rule(setting.mgmt1Method, setting.mgmt1LimitYn, setting.mgmt1LimitLength, setting.mgmt1NumYn, setting.mgmt1InputYn));
        validateItems.put("02", rule(setting.mgmt2Method, setting.mgmt2LimitYn, setting.mgmt2LimitLength, setting.mgmt2NumYn, setting.mgmt2InputYn));
        validateItems.put("03", rule(setting.mgmt3Method, setting.mgmt3LimitYn, setting.mgmt3LimitLength, setting.mgmt3NumYn, setting.mgmt3InputYn));
        validateItems.put("04", rule(setting.mgmt4Method, setting.mgmt4LimitYn, setting.mgmt4LimitLength, setting.mgmt4NumYn, setting.mgmt4InputYn));
        validateItems.put("05", rule(setting.mgmt5Method, setting.mgmt5LimitYn, setting.mgmt5LimitLength, setting.mgmt5NumYn, setting.mgmt5InputYn));
        validateItems.put("06", rule(setting.mgmt6Method, setting.mgmt6LimitYn, setting.mgmt6LimitLength, setting.mgmt6NumYn, setting.mgmt6InputYn));
        validateItems.put("16", rule(setting.mgmt7Method, setting.mgmt7LimitYn, setting.mgmt7LimitLength, setting.mgmt7NumYn, setting.mgmt7InputYn));
        validateItems.put("17", rule(setting.mgmt8Method, setting.mgmt8LimitYn, setting.mgmt8LimitLength, setting.mgmt8NumYn, setting.mgmt8InputYn));

        // The photo area shows when photos are required or already attached; photoTranKindCd
        // records the usage only when photos are required.
        showPhoto = "Y".equalsIgnoreCase(setting.imageCompleteYn) || !attachments.isEmpty();
        photoTranKindCd = "Y".equalsIgnoreCase(setting.imageCompleteYn) ? tranKind.tranKindCd : "";
        showTotal = "Y".equalsIgnoreCase(setting.budgetServiceYn);
        // The setting's deduction default applies only when the loaded receipt had none, so a
        // saved choice is not overwritten.
        if ((loadedDetail == null || TextUtils.isEmpty(loadedDetail.deductionYn)) && !TextUtils.isEmpty(setting.deductionYn)) {
            reportYn = setting.deductionYn;
        }
        // Emits the rows and re-checks the required items against the new settings.
        refresh();
    }

    public static MGMT_REC rule(String method, String limitYn, String limitLength, String numberYn, String requiredYn) {
        MGMT_REC rec = new MGMT_REC();
        rec.mgmtType = nz(method);
        rec.limitYn = nz(limitYn);
        rec.limitLength = nz(limitLength);
        rec.numberYn = nz(numberYn);
        rec.requiredYn = nz(requiredYn);
        // A list item may also take typed text when its method is not a plain list pick ("2").
        rec.directInputYn = "2".equals(method) ? "N" : "Y";
        return rec;
    }

    public static void copy(ChildItem item, String code, String name) {
        // A null code or name becomes an empty string.
        item.itemNo = nz(code);
        item.itemName = nz(name);
    }

    @SuppressWarnings("unchecked")
    public static void replace(ArrayList target, List source) {
        // Clears and copies in place, keeping the list object that the aliases depend on; a null
        // source leaves the list empty.
        target.clear();
        if (source != null) target.addAll(source);
    }

    public static String nz(String value) {
        return value == null ? "" : value;
    }

    // ---- requests -----------------------------------------------------------------------------

    /** Sends one of the detail screen's transactions, built from the current state. */
    public void request(String tran) {
        // An exception while building or sending is only printed, so no result event follows it.
        try {
            JSONObject body;
            switch (tran) {
                // R002, D004 and R015 share the approval-key body that fillApproval fills.
                case "BPCD_MBL_R002":
                case "BPCD_MBL_D004":
                case "BPCD_MBL_R015": {
                    CardApprovalQueryRequest query = new CardApprovalQueryRequest();
                    fillApproval(query);
                    if ("BPCD_MBL_D004".equals(tran)) {
                        // Apply-all removes the same users from every receipt of the card.
                        query.put("ALL_YN", applyAll ? "Y" : "N");
                        // The users are serialized with Gson and wrapped as a JSONArray under
                        // RCPT_USER_REC.
                        query.put("RCPT_USER_REC", new JSONArray(GsonUtil.toJson(receiptUsers)));
                    }
                    body = query;
                    break;
                }
                case "BPCD_MBL_R003": {
                    CardTransactionJson query = new CardTransactionJson();
                    query.setCardCorpCode(info.cardCorpCd);
                    query.setCardNo(info.cardId);
                    // CARD_GB comes from approvalData, so R003 needs approvalData to be set.
                    query.setCardGb(approvalData.getString("CARD_GB"));
                    query.setTranKindCode(tranKind.tranKindCd);
                    body = query;
                    break;
                }
                case "BPCD_MBL_L006": {
                    body = new CardDetailJson();
                    body.put("CARD_CORP_CD", info.cardCorpCd);
                    body.put("CARD_NO", info.cardId);
                    break;
                }
                // Every other code (the saves, registrations and menu actions) gets buildReceipt's
                // full body.
                default:
                    body = buildReceipt(tran);
                    break;
            }
            // R015 runs without the loading indicator, and onSuccess returns for it without a
            // result event.
            if (!"BPCD_MBL_R015".equals(tran)) {
                mHandleLoading.setValue(true);
            }
            tranClient.requestWithSession(tran, body, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestApi(String tran) {
        request(tran);
    }

    public void logEvent(String tran) {
        request(tran);
    }

    /** Budget left for the usage and budget division at the time of use (BPCD_MBL_R004). */
    public void checkBudget(JSONObject body) {
        try {
            // Card keys are added to the caller's body, which supplies the remaining fields.
            body.put("CARD_CORP_CD", info.cardCorpCd);
            body.put("CARD_NO", info.cardId);
            // No loading flag is set here; onSuccess still clears it and posts the budget result
            // on dataEvent.
            tranClient.requestWithSession("BPCD_MBL_R004", body, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the receipt; a receipt already registered is updated instead. Users allowed to
     * skip the input checks (preference RCPT_ENTR_EXCP_YN) use the exception transactions.
     */
    public void requestSubmit() {
        // Example: an unregistered receipt from a normal user saves with BPCD_MBL_C005, while a
        // registered one under the exception flag uses BPCD_EXCP_U001.
        boolean exception = "Y".equalsIgnoreCase(PreferenceDelegator.getInstance(mContext).getString("RCPT_ENTR_EXCP_YN"));
        boolean registered = approvalData != null && !TextUtils.isEmpty(approvalData.accessor.getRcptTxSts())
                && !"0".equals(approvalData.accessor.getRcptTxSts());
        pendingTran = registered ? (exception ? "BPCD_EXCP_U001" : "BPCD_MBL_U001")
                : (exception ? "BPCD_EXCP_C001" : "BPCD_MBL_C005");
        // The save waits behind the photo uploads.
        uploadNext();
    }

    /** Uploads the next photo not yet uploaded; when none is left, sends the pending save. */
    public void uploadNext() {
        for (Attachment attachment : attachments) {
            // A photo needs upload when it has a thumbnail but no URL yet. Only one upload runs at
            // a time, and the rest resume from onSuccess.
            if (TextUtils.isEmpty(attachment.imagePath) && attachment.thumbnail != null) {
                uploading = attachment;
                mHandleLoading.setValue(true);
                UploadRequest upload = new UploadRequest();
                // The upload carries CHNL_ID, PTL_ID, USE_INTT_ID and USER_ID from StateStore.
                upload.channelId = StateStore.getInstance().getString("CHNL_ID");
                upload.ptlId = StateStore.getInstance().getString("PTL_ID");
                upload.useInttId = StateStore.getInstance().getString("USE_INTT_ID");
                upload.userId = StateStore.getInstance().getString("USER_ID");
                upload.file = b.h.l.f_2.a(attachment.thumbnail);
                upload.fileName = attachment.fileName;
                uploadClient.upload(upload);
                return;
            }
        }
        // Once every photo is uploaded, or when none needed it, the pending save goes out and
        // buildReceipt includes each photo's URL.
        request(pendingTran);
    }

    @Override
    public void onSuccess(Object fileInfo) {
        // The returned URL marks this photo as done, so the next uploadNext pass skips it.
        uploading.imagePath = GsonUtil.fromJson(fileInfo, FileInfo.class).imagePath;
        uploadNext();
    }

    @Override
    public void onFailure(String message) {
        // An upload failure reports with an empty transaction code, and pendingTran is not sent.
        // The photo stays without a URL, so the next requestSubmit uploads it again.
        onFailure("", message);
    }

    /**
     * Opens the rows for entry once they are built: while editing, and on a card approval that is
     * not registered yet.
     */
    public void enterEntry() {
        // Example: an unregistered card receipt opens for entry right after loading; a registered
        // one opens only after startEdit.
        if (editing || (isCardApproval() && !isRegistered())) {
            stateEvent.setValue("CREATE");
        }
    }

    /** A card approval: every receipt but an other receipt. */
    public boolean isCardApproval() {
        return !isOtherReceipt();
    }

    /**
     * An other receipt: its list row's TX_GB is "8". The receipt list (RECEIPT_TYPE "2") also
     * lists card approvals, and the card's own list gives its inquiry code as the TX_GB.
     */
    public boolean isOtherReceipt() {
        return "8".equals(approvalType);
    }

    public boolean isRegistered() {
        return approvalData != null && !TextUtils.isEmpty(approvalData.accessor.getRcptTxSts())
                && !"0".equals(approvalData.accessor.getRcptTxSts());
    }

    public void onMenuSelected(MenuReceipt menu) {
        switch (menu) {
            case ReceiptCancel:
                // Cancel and Reset send the same U002; only the RCPT_TX_STS that buildReceipt adds
                // differs, "0" or "9".
                status = "0";
                request("BPCD_MBL_U002");
                break;
            case ReceiptReset:
                status = "9";
                request("BPCD_MBL_U002");
                break;
            case ReceiptPersonal:
                // Users under the entry exception flag use the exception transaction, as in
                // requestSubmit.
                boolean exception = "Y".equalsIgnoreCase(PreferenceDelegator.getInstance(mContext).getString("RCPT_ENTR_EXCP_YN"));
                request(exception ? "BPCD_EXCP_C002" : "BPCD_MBL_C006");
                break;
            case ReceiptDelete:
                // Other receipts are removed by their sequence; card receipts cancel the registration.
                request(isOtherReceipt() ? "BPCD_MBL_D002" : "BPCD_MBL_D001");
                break;
            case ReceiptMove:
                request("BPCD_MBL_U004");
                break;
            case ReceiptPayCancel:
                // Pay cancel sends the same D001 body as deleting a card receipt.
                request("BPCD_MBL_D001");
                break;
            case ReceiptEdit:
                // Edit sends nothing: it re-emits the rows and switches the screen to CREATE.
                startEdit();
                break;
            case ReceiptRemove:
                stateEvent.setValue("REMOVE");
                break;
        }
    }

    public void onCloseClick() {
        // Leaving edit mode drops the changes: the receipt is loaded again.
        editing = false;
        // applyReceipt rebuilds itemValues from the reply, which is how typed values are
        // discarded.
        request("BPCD_MBL_R002");
    }

    public void onSaveClick() {
        stateEvent.setValue("SUBMIT");
    }

    public final void fillApproval(JSONObject body) throws Exception {
        body.put("CARD_CORP_CD", info.cardCorpCd);
        body.put("CARD_NO", info.cardId);
        // The approval keys come from the list row the screen opened with.
        body.put("APV_DT", approvalData.accessor.getApvDt());
        body.put("APV_SEQ", approvalData.accessor.getApvSeq());
        body.put("APV_TM", approvalData.accessor.getApvTm());
        body.put("APV_NO", approvalData.accessor.getApvNo());
        body.put("TX_GB", approvalData.accessor.getTxGb());
    }

    /** Body of the register/update/menu transactions: the receipt keys plus every row value. */
    public final JSONObject buildReceipt(String tran) throws Exception {
        // D001 gets its own body of approval keys, amount, cancel fields, merchant keys and
        // status, with no row values.
        if ("BPCD_MBL_D001".equals(tran)) {
            CardApprovalCancelRequest cancel = new CardApprovalCancelRequest();
            cancel.setCardCorpCd(info.cardCorpCd);
            cancel.setCardNo(info.cardId);
            cancel.setApvDt(approvalData.accessor.getApvDt());
            cancel.setApvSeq(approvalData.accessor.getApvSeq());
            cancel.setApvTm(approvalData.accessor.getApvTm());
            cancel.setApvNo(approvalData.accessor.getApvNo());
            cancel.setApvAmt(approvalData.accessor.getApvAmt());
            cancel.setApvCanDt(approvalData.accessor.getApvCanDt());
            cancel.setApvCanYn(approvalData.accessor.getApvCanYn());
            cancel.setMestBizNo(approvalData.accessor.getMestBizNo());
            cancel.setMestNo(approvalData.accessor.getMestNo());
            cancel.setTxGb(approvalData.accessor.getTxGb());
            cancel.setRcptTxSts(approvalData.accessor.getRcptTxSts());
            return cancel;
        }
        ReceiptRegisterRequest body = new ReceiptRegisterRequest();
        // TX_SEQ follows the approval keys. An other receipt whose row has no TX_SEQ sends its
        // APV_SEQ instead, while a card approval always sends the TX_SEQ value as it is.
        fillApproval(body);
        // An other receipt's list row carries its TX_SEQ as the APV_SEQ.
        body.put("TX_SEQ", !TextUtils.isEmpty(approvalData.getString("TX_SEQ")) || !isOtherReceipt()
                ? approvalData.getString("TX_SEQ") : approvalData.accessor.getApvSeq());
        // status is set by onMenuSelected or setStatus before the request.
        body.put("RCPT_TX_STS", status);
        body.put("OVRS_GB", approvalData.accessor.getOvrsGb());
        body.setApvAmt(approvalData.accessor.getApvAmt());
        body.setTranKindCd(tranKind.tranKindCd);
        body.setTranKindNm(tranKind.getName());
        body.setMgmt1(firstMgmtItem.getItemName()); body.setMgmt1ListNo(nz(firstMgmtItem.itemNo)); body.setMgmt1Nm(firstMgmtItem.getItemName());
        body.setMgmt2(secondMgmtItem.getItemName()); body.setMgmt2ListNo(nz(secondMgmtItem.itemNo)); body.setMgmt2Nm(secondMgmtItem.getItemName());
        body.setMgmt3(thirdMgmtItem.getItemName()); body.setMgmt3ListNo(nz(thirdMgmtItem.itemNo)); body.setMgmt3Nm(thirdMgmtItem.getItemName());
        body.setMgmt4(fourthMgmtItem.getItemName()); body.setMgmt4ListNo(nz(fourthMgmtItem.itemNo)); body.setMgmt4Nm(fourthMgmtItem.getItemName());
        body.setMgmt5(fifthMgmtItem.getItemName()); body.setMgmt5ListNo(nz(fifthMgmtItem.itemNo)); body.setMgmt5Nm(fifthMgmtItem.getItemName());
        body.setMgmt6(sixthMgmtItem.getItemName()); body.setMgmt6ListNo(nz(sixthMgmtItem.itemNo)); body.setMgmt6Nm(sixthMgmtItem.getItemName());
        body.setMgmt7(tripUserItem.getItemName()); body.setMgmt7ListNo(nz(tripUserItem.itemNo)); body.setMgmt7Nm(tripUserItem.getItemName());
        body.setMgmt8(groupItem.getItemName()); body.setMgmt8ListNo(nz(groupItem.itemNo)); body.setMgmt8Nm(groupItem.getItemName());
        body.setBsnsDsncCd(nz(userItem.itemNo));
        body.setBsnsDsncNm(userItem.getItemName());
        body.setAddnCd(nz(managerItem.itemNo));
        body.setAddnNm(managerItem.getItemName());
        body.setBgtDvsnCd(nz(budgetItem.itemNo));
        body.setBgtDvsnNm(budgetItem.getItemName());
        // Example: inputText "12,500" is sent as 12500.
        body.setReqAmt(nz(inputText).replaceAll(",", ""));
        body.setTxDtm(nz(usedDate));
        body.setStartDtm(startDate);
        body.setEndDtm(endDate);
        body.setCarInfo(nz(codeItem.itemNo));
        body.setDedctYn(reportYn);
        body.setBankCd(accountInfo.bankCode);
        body.setBankNm(accountInfo.bankName);
        // The number from the picked account record wins over the one in accountInfo.
        body.setAcctNo(TextUtils.isEmpty(custAcct.itemNo) ? accountInfo.accountNo : custAcct.itemNo);
        body.setOwnr(custAcct.getItemName());
        body.setBpCustRec(GsonUtil.toJson(cardSelections));
        body.setBpEmplRec(GsonUtil.toJson(memberSelections));
        body.setBpDvsnRec(GsonUtil.toJson(dvsnRecs));
        body.setProcUserRec(GsonUtil.toJson(procUsers));
        body.setRschRec(GsonUtil.toJson(assetRecs));
        body.setAdvnInfo(GsonUtil.toJson(budgetRecs));
        body.setItem18Rec(GsonUtil.toJson(partnerSelections));
        body.setItem19Rec(GsonUtil.toJson(assetSelections));
        body.setItem20Rec(GsonUtil.toJson(budgetSelections));
        body.setBiztrpInfo(GsonUtil.toJson(tripItems));
        body.setRcptUserRec(GsonUtil.toJson(receiptUsers));
        JSONArray attached = new JSONArray();
        // Each attached receipt is sent as ATT_SEQ, the card number from itemNo and the approval
        // date from itemName.
        for (ATT_RCPT_REC rec : attachedReceipts) {
            JSONObject o = new JSONObject();
            o.put("ATT_SEQ", nz(rec.attSeq));
            o.put("ATT_CARD_NO", nz(rec.itemNo));
            o.put("ATT_APV_DT", nz(rec.itemName));
            attached.put(o);
        }
        body.setAttRcptRec(attached.toString());
        JSONArray images = new JSONArray();
        for (Attachment attachment : attachments) {
            // Photos still without a URL are left out of the body.
            if (TextUtils.isEmpty(attachment.imagePath)) continue;
            JSONObject o = new JSONObject();
            o.put("RCPT_IMG_URL", attachment.imagePath);
            images.put(o);
        }
        body.setRcptImgRec(images.toString());
        body.put("USE_INTT_ID", StateStore.getInstance().getString("USE_INTT_ID"));
        return body;
    }

    // ---- replies ------------------------------------------------------------------------------

    @Override
    public void onSuccess(String tran, Object response) {
        // Every success first clears the loading flag and the last error code.
        mHandleLoading.setValue(false);
        dataHolder.errorCode = "";
        try {
            switch (tran) {
                case "BPCD_MBL_R002": {
                    ReceiptDetail detail = GsonUtil.fromJson(response, ReceiptDetail.class);
                    ApprovalDetail extra = GsonUtil.fromJson(response, ApprovalDetail.class);
                    applyReceipt(detail, extra);
                    // The edit form (CreateNewReceiptActivity) opens on these extras: the receipt's stored values.
                    for (String key : new String[]{"SUPL_AMT", "VAT_AMT", "TAX_TYPE_CD", "OVRS_TX_AMT", "FX_RATE", "ECT_TX_DT", "ECT_TX_TM"}) {
                        // optString yields empty text for a missing key, so all seven keys are
                        // always written to the bundle.
                        approvalData.bundle.putString(key, ((JSONObject) response).optString(key));
                    }
                    // Without the input settings the rows are built from the receipt alone.
                    if ("Y".equalsIgnoreCase(PreferenceDelegator.getInstance(mContext).getString("RCPT_ENTR_EXCP_YN"))) {
                        refresh();
                        enterEntry();
                    } else {
                        // With settings in use, entry opens only after R003 has applied them.
                        request("BPCD_MBL_R003");
                    }
                    // R002 and R003 return early, so loading a receipt posts no result event.
                    return;
                }
                case "BPCD_MBL_R003":
                    applySettings(GsonUtil.fromJson(response, ReceiptSettingDetail.class));
                    enterEntry();
                    return;
                case "BPCD_MBL_R004":
                    dataEvent.setValue(GsonUtil.fromJson(response, BudgetLimitResult.class));
                    break;
                case "BPCD_MBL_L006": {
                    // Both lists are rebuilt in the same order, so entry i of accountList names
                    // entry i of bankList.
                    BankAccountList list = GsonUtil.fromJson(response, BankAccountList.class);
                    bankList.clear();
                    accountList.clear();
                    if (list.bankAccountRecs != null) {
                        bankList.addAll(list.bankAccountRecs);
                        for (BankInfo bank : list.bankAccountRecs) {
                            accountList.add(new AccountChoice(bank.bankName));
                        }
                    }
                    break;
                }
                case "BPCD_MBL_D004":
                    // The users are emptied locally, and needsRefresh returns true from then on.
                    receiptUsers.clear();
                    usersEvent.setValue(receiptUsers);
                    refreshNeeded = true;
                    break;
                case "BPCD_MBL_R015":
                    return;
                default:
                    break;
            }
            // A success result has an empty title and the transaction code as subtitle; the same
            // mHandleError object is reused for every success.
            mHandleError.title = "";
            mHandleError.subtitle = tran;
            resultEvent.setValue(mHandleError);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String tran, Object response) {
        mHandleLoading.setValue(false);
        // errorCode keeps the failed transaction. The error text is the reply's string, or
        // alert_01 when the reply is null.
        dataHolder.errorCode = tran;
        TextPair error = new TextPair();
        error.title = response == null ? mContext.getString(R.string.alert_01) : response.toString();
        error.subtitle = "";
        resultEvent.setValue(error);
    }
}
