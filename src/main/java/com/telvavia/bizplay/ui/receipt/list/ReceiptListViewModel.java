/*
 * Drives a paged list of card approval records. requestInquiry sends one of several server
 * inquiries, chosen by the static receiptType. onSuccess caches each returned page through
 * ReceiptRepository, adds its rows to records, regroups them into sections and posts them through
 * sectionsLiveData, while setInquiryCursor keeps the next-page keys for the following request.
 * Selection state is spread over records, sections, checkedRecords, checkedSections and
 * checkedCounts, with totalAmount as a signed running sum of the selected rows. A second path runs
 * a BillingScraper, uploads its rows or reports its error, and after an upload clears the page
 * cache and reloads from the first page.
 */
package com.telvavia.bizplay.ui.receipt.list;

import android.annotation.SuppressLint;
import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import app.util.KeyboardUtil;
import app.fennolio.FennoLioInfo;
import app.fennolio.FennoLioRepository;
import app.card.CardEditJson;
import app.card.CardStatusJson;
import app.model.receipt.TextPair;
import app.form.state.CardData;
import app.receipt.approval.ApprovalJson;
import app.receipt.approval.ApprovalPaperId;
import app.receipt.approval.ApprovalPaperResponse;
import app.receipt.card.CardApprovalRecord;
import app.receipt.card.CardInquiryResponse;
import app.receipt.card.CardJsonB;
import app.receipt.card.CardJsonP;
import app.receipt.card.CardJsonQ;
import app.receipt.card.InquiryPage;
import app.model.currency.CurrencyRequest;
import app.net.service.TranClient;
import app.scrape.sas.BillingScraper;
import app.scrape.sas.SasScraper;
import app.card.data.CardInfo;
import app.card.base.BaseViewModel;
import app.receipt.ReceiptSection;
import receipt.contact.ReceiptRepository;
import app.network.api.GsonUtil;
import app.cache.StateStore;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives server replies through onSuccess and onFailure, keyed by the job code each request was
 * sent with, and scraper results through onResult.
 */
public class ReceiptListViewModel extends BaseViewModel implements TranClient.TranCallback, BillingScraper.Callback {

    /**
     * Posted through clickEvent by the button handlers at the end of the class.
     */
    public enum ClickType {Cancel, Create, Refresh, Choose}

    /**
     * Picks the request requestInquiry builds and how onSuccess lays out the reply: CardReceipt
     * becomes one ungrouped section, ResolutionReceipt one ungrouped section, OtherReceipt and
     * SearchReceipt one section per group.
     */
    public enum ReceiptType {CardReceipt, OtherReceipt, ResolutionReceipt, SearchReceipt}

    /**
     * Static, so it is shared by every instance and outlives the view model; it must be set before
     * requestInquiry, because with null no branch matches and nothing is sent.
     */
    public static ReceiptType receiptType;
    /** The kind the main screen asks the next receipt list to show; taken by takeReceiptType. */
    public static ReceiptType selectedReceiptType;

    /**
     * The kind of list to show: a kind asked for by the main screen wins and becomes the current
     * one.
     */
    public static ReceiptType takeReceiptType() {
        // Consuming clears the request, so later calls keep returning the same current kind until
        // the main screen asks again.
        if (selectedReceiptType != null) {
            receiptType = selectedReceiptType;
            selectedReceiptType = null;
        }
        return receiptType;
    }

    public TranClient tranClient;
    public ReceiptRepository repository;
    public MutableLiveData<ClickType> clickEvent;
    public MutableLiveData<Boolean> selectionState;
    /**
     * Always posted with the same sections list instance, so observers see later in-place changes
     * to that list.
     */
    public MutableLiveData<ArrayList<ReceiptSection>> sectionsLiveData;
    /**
     * Set to true when the receipt image request (BPCD_MBL_C002) succeeds.
     */
    public MutableLiveData<Boolean> reloadEvent;
    /**
     * Input for the current scrape; nulled, together with cardInfo and billingScraper, once the
     * upload or the error report finishes or fails.
     */
    public FennoLioInfo fennoLioInfo;


    /**
     * Every loaded row, in load order; each row's rowId is its index here, assigned as it is
     * added.
     */
    public ArrayList<CardApprovalRecord> records;
    /**
     * What the list shows; the positions in this list are the keys of checkedSections and
     * checkedCounts, so reordering it breaks those maps.
     */
    public ArrayList<ReceiptSection> sections;
    /**
     * Distinct group names from buildGroupNames; nothing in this class empties it, so names from
     * earlier loads stay and still produce sections when rows match them.
     */
    public ArrayList<String> groupNames;
    /**
     * The selected rows; its size is what getCheckedCount reports.
     */
    public ArrayList<CardApprovalRecord> checkedRecords;
    /**
     * Per section index, true when the whole section is selected and false when it is only partly
     * selected; a missing key means nothing is selected there.
     */
    public SparseBooleanArray checkedSections;
    /**
     * Per section index, the number of checked rows; incrementCount compares it with the section's
     * count of selectable rows.
     */
    public SparseIntArray checkedCounts;
    /**
     * Receives the parsed reply of the paper category request made by requestApprovals.
     */
    public MutableLiveData<ApprovalPaperResponse> paperLiveData;
    public MutableLiveData<Boolean> flagLiveData;
    public CardInfo cardInfo;
    public CardData cardData;
    public BillingScraper billingScraper;
    /**
     * When true, an OtherReceipt, ResolutionReceipt or SearchReceipt reply replaces records
     * instead of appending a further page to them.
     */
    public boolean clearOnLoad;

    /**
     * Sum of selected selectable rows, where a row whose apvCanYn is "B" counts as negative.
     */
    public double totalAmount;

    /**
     * inqCd, cardNo and cardCorpCd are sent only by the CardReceipt inquiry; setInquiryCard fills
     * them.
     */
    public String inqCd;
    public String cardNo;
    public String cardCorpCd;

    /**
     * The row whose cached page deleteReceiptPage trims from when retryPendingRecord runs.
     */
    public CardApprovalRecord pendingRecord;
    /**
     * When true, deleteReceiptPage trims from minPage rather than from the page of the given row.
     */
    public boolean pageSelected;
    /**
     * The codes isApiCode matches against.
     */
    public String[] apiCodes = new String[]{"30000015", "30000008", "30000003", "30000002"};
    /**
     * Pages of the rows chosen through selectPage; minPage holds the smallest of them.
     */
    public Set<Integer> selectedPages = new HashSet<>();
    public int minPage = 0;
    /**
     * Rows per page, passed to repository.findPage to turn a row into its page number.
     */
    public int pageSize = 10;
    /**
     * Set after a scraped upload succeeds, so the next CardReceipt reply also posts a notice
     * through mErrorLiveData.
     */
    public boolean retryOnError = false;

    /**
     * The next-page keys from the last reply; empty strings ask the server for the first page.
     */
    public String nextCardNo;
    public String nextApvDt;
    public String nextApvNo;
    public String nextApvSeq;
    public String nextApvTm;

    /**
     * Filters sent only by the SearchReceipt inquiry; setSearchParams fills them.
     */
    public String searchWord, cardGb, frDt, toDt, rcptGb, rcptSts, apprGb;
    public FennoLioRepository fennoLioRepository;

    @SuppressLint("UseSparseArrays")
    public ReceiptListViewModel(Application application) {
        // mHandleLoading, mHandleError and mErrorLiveData are created here before any request can
        // post to them.
        super(application);
        tranClient = new TranClient(application, this);
        repository = new ReceiptRepository(application);
        clickEvent = new MutableLiveData<>();
        mHandleLoading = new MutableLiveData<>();
        selectionState = new MutableLiveData<>();
        sectionsLiveData = new MutableLiveData<>();
        reloadEvent = new MutableLiveData<>();
        records = new ArrayList<>();
        sections = new ArrayList<>();
        groupNames = new ArrayList<>();
        checkedRecords = new ArrayList<>();
        checkedSections = new SparseBooleanArray();
        checkedCounts = new SparseIntArray();
        paperLiveData = new MutableLiveData<>();
        flagLiveData = new MutableLiveData<>();
        mHandleError = new TextPair();
        mErrorLiveData = new MutableLiveData<>();
        fennoLioRepository = new FennoLioRepository(getApplication());
        // Starts the cursor as empty strings rather than null, so the first request asks for page
        // one and hasNextApvSeq does not throw on null.
        clearQueryParams();
        try {
            // Drops pages cached by an earlier screen, so rebuildRecords and deleteReceiptPage see
            // only pages loaded by this instance.
            repository.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the selected flag of each section listed in checkedSections, but leaves both maps
     * untouched; each key must still be a valid index into sections.
     */
    public final void unselectSections() {
        if (checkedSections.size() != 0) {
            for (int i = 0; i < checkedSections.size(); i++) {
                sections.get(checkedSections.keyAt(i)).selected = false;
            }
        }
    }

    /**
     * An item of -1 stands for the section header, any other value for a row position inside that
     * section.
     */
    public void toggleItem(final int section, final int item) {
        if (item == -1) {
            checkedSections.put(section, true);
            // toggleSection checks rows only if the section's selected flag is already true, so a
            // header tap depends on the flag being set beforehand.
            toggleSection(section);
            // Overwritten after toggleSection because its incrementCount calls add on top of any
            // earlier count; setting it to section.count keeps it equal to the number of
            // selectable rows. Example: count 3 with 1 row already checked, toggleSection raises
            // it to 3, and it is set to 3.
            checkedCounts.put(section, sections.get(section).count);
        } else {
            CardApprovalRecord record = sections.get(section).items.get(item);
            if (!checkedRecords.contains(record) && isSelectable(record)) {
                if (!record.checked) {
                    record.checked = true;
                    // viewType and groupIndex keep the row's section and position, so it can be
                    // located again from checkedRecords.
                    record.viewType = section;
                    record.groupIndex = item;
                    addAmount(record);
                    checkedRecords.add(record);
                    // Marked as partly selected before incrementCount, which switches it to true
                    // once the last selectable row of the section is checked.
                    checkedSections.put(section, false);
                    incrementCount(section);
                }
            }
            // Posted whether or not the row was added, which keeps the screen in selection mode
            // after tapping a row that cannot be selected.
            selectionState.setValue(true);
        }
    }

    public final void incrementCount(int section) {
        // SparseIntArray.get returns 0 for a missing key, so the first checked row of a section
        // counts as 1. Example: with section.count 2, the second call reaches 2 and marks the
        // whole section selected.
        int prev = checkedCounts.get(section);
        checkedCounts.put(section, ++prev);
        if (checkedCounts.get(section) == sections.get(section).count) {
            sections.get(section).selected = true;
            checkedSections.put(section, true);
        }
    }

    public int getCheckedCount() {
        return checkedRecords.size();
    }

    public CardApprovalRecord getRecord(int sectionIndex, int groupIndex) {
        // A header position (-1) resolves to the section's first row; sections are only added when
        // they have at least one row.
        if (groupIndex == -1) {
            groupIndex = 0;
        }
        CardApprovalRecord record = sections.get(sectionIndex).items.get(groupIndex);
        return record;
    }

    public static ReceiptType getReceiptType() {
        return receiptType;
    }

    /**
     * The inverse of toggleItem, with the same meaning for item -1.
     */
    public void removeItem(int section, int item) {
        if (item == -1) {
            String s = ">>>> " + section;
            String s1 = ">>>> " + String.valueOf(sections.get(section));
            // Every row of the section is unchecked and dropped from checkedRecords;
            // subtractAmount changes the total only for selectable rows.
            for (int i = 0; i < sections.get(section).items.size(); i++) {
                CardApprovalRecord record = sections.get(section).items.get(i);
                record.checked = false;
                subtractAmount(record);
                checkedRecords.remove(record);
            }
            checkedSections.delete(section);
            checkedCounts.delete(section);
            // The count is kept as an explicit 0 while the section leaves checkedSections.
            checkedCounts.put(section, 0);
        } else {
            CardApprovalRecord record = sections.get(section).items.get(item);
            record.checked = false;
            subtractAmount(record);
            checkedRecords.remove(record);

            int deselectedCount = checkedCounts.get(section);
            checkedCounts.delete(section);
            // One fewer checked row; the section becomes partly selected and its header flag is
            // cleared.
            checkedCounts.put(section, --deselectedCount);
            checkedSections.put(section, false);
            sections.get(section).selected = false;

            // When the last checked row of the section goes, the section leaves checkedSections,
            // so it no longer counts as selected at all.
            if (checkedCounts.get(section) == 0) {
                checkedCounts.put(section, 0);
                checkedSections.delete(section);
            }
        }

        // Only posts while rows remain selected; leaving selection mode is done by
        // updateCheckState(false), which posts false once nothing is checked.
        if (getCheckedCount() != 0) {
            selectionState.setValue(true);
        }
    }

    /**
     * Runs only while some section is checked; with none checked the given sections are not added
     * at all.
     */
    public void appendSections(ArrayList<ReceiptSection> sections) {
        try {
            if (checkedSections.size() != 0) {
                this.sections.addAll(sections);
                // Sections are reselected by their index in this.sections after the append, so
                // indices must not have shifted since they were recorded.
                for (int i = 0; i < checkedSections.size(); i++) {
                    if (checkedSections.get(checkedSections.keyAt(i))) {
                        this.sections.get(checkedSections.keyAt(i)).selected = true;
                    }
                }
                // Puts every row back into long-click mode before the checked sections' rows are
                // checked again by toggleSection.
                updateCheckState(true);
                for (int i = 0; i < checkedSections.size(); i++) {
                    int position = checkedSections.keyAt(i);
                    toggleSection(position);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checking records the chosen row's page and its smallest page so far; unchecking empties the
     * set but leaves minPage and pageSelected as they were.
     */
    public void selectPage(final int section, final int item, boolean checked) {
        if (checked) {
            pendingRecord = getRecord(section, item);
            int page = repository.findPage(pendingRecord.apvNo, records, pageSize);
            selectedPages.add(page);
            // A sorted copy gives the lowest page. Example: pages {3, 1} give minPage 1.
            minPage = new TreeSet<>(selectedPages).first();
            pageSelected = true;
        } else {
            selectedPages.clear();
        }
    }

    /**
     * Trims the page cache from a page onward and moves the cursor back, so the next inquiry
     * fetches that page again instead of appending duplicates.
     */
    public final void deleteReceiptPage(CardApprovalRecord record) throws JSONException {
        int page;
        if (pageSelected) {
            page = minPage;
        } else {
            page = repository.findPage(record.apvNo, records, pageSize);
        }

        // The page is decremented before it is used, so it serves as the offset of the first
        // cached page to drop.
        String sx = "page selected: " + --page;

        // Example: with 5 cached pages and a page of 3, page becomes 2 and drop becomes 3, so the
        // pages at offsets 2 to 4 go and the first 2 stay.
        int drop = repository.getReceipts().size() - page;

        // drop the cached pages from the selected page onwards
        repository.connection.open("receipt.db");
        SQLiteDatabase database = repository.helper.database;
        database.execSQL("delete from receipt where PAGE_NO in (select PAGE_NO from receipt where PAGE_NO limit "
                + drop + " offset " + page + ")");
        selectedPages.clear();

        // The last kept page holds the keys of the page after it, which is where the next inquiry
        // resumes; with nothing kept, the cursor is reset to the first page.
        ArrayList<CardInquiryResponse> list = repository.getReceipts();
        if (list.size() != 0) {
            CardInquiryResponse response = list.get(list.size() - 1);
            setInquiryCursor(response.nextCardNo, response.nextApvDt, response.nextApvSeq, response.nextApvNo, response.nextApvTm);
        } else {
            clearQueryParams();
        }
    }

    /**
     * Sends the image URL in a BPCD_MBL_C002 request with every other field empty; a successful
     * reply sets reloadEvent.
     */
    public void requestReceiptImage(String url) {
        try {
            mHandleLoading.setValue(true);
            CurrencyRequest req = new CurrencyRequest();
            req.put("TX_GB", "2");
            req.put("EVDC_CD", "");
            req.put("BIZ_NO", "");
            req.put("TX_DT", "");
            req.put("TX_TM", "");
            req.put("CURR_NO", "");
            req.put("CURR_CD", "");
            req.put("TX_AMT", "");
            req.put("SPLY_AMT", "");
            req.put("TAX_AMT", "");
            req.put("TAX_GB", "");
            req.put("FX_RATE", "");
            req.put("OVRS_TX_AMT", "");
            req.put("MEST_NM", "");
            req.put("RCPT_IMG_URL", url);
            tranClient.requestWithSession("BPCD_MBL_C002", req, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The single section shares the records list itself rather than a copy, so later changes to
     * records show up in it; with no records, no section is added.
     */
    public final void addUngroupedSection() {
        try {
            ReceiptSection section = new ReceiptSection();
            section.name = "";
            section.items = records;
            if (section.items.size() != 0) {
                for (int j = 0; j < section.items.size(); j++) {
                    section.items.get(j).groupIndex = j;
                }
                sections.add(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one section per group name, in the order of groupNames. Skipping empty groups shifts
     * the positions of the later sections.
     */
    public final void buildGroupedSections() {
        try {
            ArrayList<CardApprovalRecord> temp;
            for (int i = 0; i < groupNames.size(); i++) {
                temp = new ArrayList<>();
                ReceiptSection section = new ReceiptSection();
                int count = 0;
                String grp = "";
                for (int j = 0; j < records.size(); j++) {
                    // A row with an empty inqGrp joins the group of the nearest earlier row that
                    // has one. Example: rows "A", "", "B", "" give group A rows 0 and 1 and group
                    // B rows 2 and 3.
                    if (!"".equals(records.get(j).inqGrp)) {
                        grp = records.get(j).inqGrp;
                    }
                    if (grp.equals(groupNames.get(i))) {
                        // count holds only the selectable rows, because incrementCount compares it
                        // with checked rows to detect a fully selected section.
                        if (isSelectable(records.get(j))) {
                            count++;
                        }
                        temp.add(records.get(j));
                    }
                }
                section.count = count;
                section.name = groupNames.get(i);
                section.items = temp;
                if (section.items.size() != 0) {
                    for (int j = 0; j < section.items.size(); j++) {
                        section.items.get(j).groupIndex = j;
                    }
                    sections.add(section);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves selection mode: clears the total, the row flags, the sections and the selection, then
     * posts false; checkedCounts and records are kept.
     */
    public void resetSelection() {
        try {
            resetTotal();
            for (int i = 0; i < records.size(); i++) {
                records.get(i).checked = false;
                records.get(i).longClicked = false;
            }
            sections.clear();
            checkedRecords.clear();
            checkedSections.clear();
            selectionState.setValue(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds records again from every cached page in cache order, parsing each page's stored list;
     * rowId is reassigned from 0. sections is emptied, so the caller has to rebuild it.
     */
    public void rebuildRecords() {
        try {
            sections.clear();
            records.clear();
            ArrayList<CardInquiryResponse> list1 = repository.getReceipts();
            for (CardInquiryResponse c : list1) {
                for (int i = 0; i < c.list.length(); i++) {
                    CardApprovalRecord re = GsonUtil.fromJson(c.list.get(i), CardApprovalRecord.class);
                    try {
                        re.rowId = records.size();
                        records.add(re);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until a pending row is set.
     */
    public void retryPendingRecord() {
        try {
            if (pendingRecord != null) {
                deleteReceiptPage(pendingRecord);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MutableLiveData<ApprovalPaperResponse> getPaperLiveData() {
        return paperLiveData;
    }

    /**
     * Asks for the first 20 in-use entries of paper category "601"; the reply arrives as
     * BPAP_MBL_L001.
     */
    public void requestApprovals(boolean showLoadingDialog) {
        try {
            if (showLoadingDialog) {
                mHandleLoading.setValue(true);
            }

            ArrayList<ApprovalPaperId> types = new ArrayList<>();

            ApprovalPaperId eviDoc = new ApprovalPaperId();
            eviDoc.value = "601";
            types.add(eviDoc);

            JSONArray jsonArray = new JSONArray();
            for (ApprovalPaperId id : types) {
                JSONObject object = new JSONObject();
                object.put("PAPER_CATE", id.value);
                jsonArray.put(object);
            }

            ApprovalJson request = new ApprovalJson();
            request.put("PAPER_CATE_REC", jsonArray);
            request.put("PG_NO", "1");
            request.put("USE_YN", "Y");
            request.put("PG_PER_CNT", "20");
            tranClient.requestWithTarget("BPAP_MBL_L001", request, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * true puts every row into long-click mode; false leaves that mode only when nothing is
     * checked. Either way each row's enabled flag follows isSelectable.
     */
    public void updateCheckState(boolean enabled) {
        try {
            String cs = ">>>> size:: " + getCheckedCount();
            for (int i = 0; i < records.size(); i++) {
                CardApprovalRecord record = records.get(i);
                if (isSelectable(record)) {
                    if (enabled) {
                        record.longClicked = true;
                    } else {
                        // getCheckedCount does not change inside the loop, so this test has the
                        // same outcome for every row.
                        if (getCheckedCount() == 0) {
                            record.longClicked = false;
                            unselectSections();
                            resetTotal();
                            selectionState.setValue(false);
                        }
                    }
                    record.enabled = true;
                } else {
                    if (enabled) {
                        record.longClicked = true;
                    } else {
                        if (getCheckedCount() == 0) {
                            record.longClicked = false;
                            unselectSections();
                            clearCheckedSections();
                        }
                    }
                    record.enabled = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A row is selectable when rcptTxSts is "1" and either pppApprSts is "1" or pppApprGb is "4";
     * rcptTxSts and pppApprSts must be non-null or this throws.
     */
    public static boolean isSelectable(CardApprovalRecord record) {
        if (record.rcptTxSts.equals("1")) {
            if (record.pppApprSts.equals("1") || record.pppApprGb.equals("4")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing unless the section's selected flag is set; then checks each selectable row not
     * yet in checkedRecords, adding its amount and count.
     */
    public final void toggleSection(int section) {
        if (sections.get(section).selected) {
            for (int j = 0; j < sections.get(section).items.size(); j++) {
                CardApprovalRecord record = sections.get(section).items.get(j);
                if (!checkedRecords.contains(record) && isSelectable(record)) {
                    if (!record.checked) {
                        record.checked = true;
                        record.viewType = section;
                        record.groupIndex = j;
                        incrementCount(section);
                        addAmount(record);
                        checkedRecords.add(record);
                        selectionState.setValue(true);
                    } else {
                        record.checked = false;
                    }
                }
            }
        }
    }

    /**
     * Every branch sends the current cursor, so an empty cursor asks for the first page and a
     * filled one for the next page; the reply comes back in onSuccess under the same job code.
     */
    public void requestInquiry(boolean showLoadingDialog, String isForeign) {
        try {
            if (showLoadingDialog) {
                mHandleLoading.setValue(true);
            }
            if (receiptType == ReceiptType.CardReceipt) {
                CardJsonQ request = new CardJsonQ();
                request.put("INQ_CD", inqCd);
                request.put("CARD_NO", cardNo);
                request.put("PRV_OVRS_YN", isForeign);
                request.put("CARD_CORP_CD", cardCorpCd);
                request.put("INQ_NEXT_APV_DT", nextApvDt);
                request.put("INQ_NEXT_APV_NO", nextApvNo);
                request.put("INQ_NEXT_APV_SEQ", nextApvSeq);
                request.put("INQ_NEXT_APV_TM", nextApvTm);
                tranClient.requestWithSession("BPCD_MBL_L024", request, true);
            } else if (receiptType == ReceiptType.OtherReceipt) {
                CardJsonB request = new CardJsonB();
                // OtherReceipt and ResolutionReceipt share BPCD_MBL_L002 and differ only in
                // INQ_CD, "0" or "1".
                request.put("INQ_CD", "0");
                request.put("INQ_NEXT_CARD_NO", nextCardNo);
                request.put("INQ_NEXT_APV_DT", nextApvDt);
                request.put("INQ_NEXT_APV_NO", nextApvNo);
                request.put("INQ_NEXT_APV_SEQ", nextApvSeq);
                request.put("INQ_NEXT_APV_TM", nextApvTm);
                tranClient.requestWithSession("BPCD_MBL_L002", request, true);
            } else if (receiptType == ReceiptType.ResolutionReceipt) {
                CardJsonB request = new CardJsonB();
                request.put("INQ_CD", "1");
                request.put("INQ_NEXT_CARD_NO", nextCardNo);
                request.put("INQ_NEXT_APV_DT", nextApvDt);
                request.put("INQ_NEXT_APV_NO", nextApvNo);
                request.put("INQ_NEXT_APV_SEQ", nextApvSeq);
                request.put("INQ_NEXT_APV_TM", nextApvTm);
                tranClient.requestWithSession("BPCD_MBL_L002", request, true);
            } else if (receiptType == ReceiptType.SearchReceipt) {
                CardJsonP request = new CardJsonP();
                request.put("SRCH_WORD", searchWord);
                request.put("CARD_GB", cardGb);
                request.put("FR_DT", frDt);
                request.put("TO_DT", toDt);
                request.put("RCPT_GB", rcptGb);
                request.put("RCPT_STS", rcptSts);
                request.put("APPR_GB", apprGb);
                request.put("INQ_NEXT_CARD_NO", nextCardNo);
                request.put("INQ_NEXT_APV_DT", nextApvDt);
                request.put("INQ_NEXT_APV_NO", nextApvNo);
                request.put("INQ_NEXT_APV_SEQ", nextApvSeq);
                request.put("INQ_NEXT_APV_TM", nextApvTm);
                tranClient.requestWithSession("BPCD_MBL_L003", request, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the code and message in mHandleError; they are posted only when the BPCD_MBL_P008
     * reply arrives in onSuccess or onFailure. It needs cardData, cardInfo and billingScraper from
     * startScrape.
     */
    public void reportError(String scrapId, String errorCode, String errorMsg) {
        try {
            mHandleError.subtitle = errorCode;
            mHandleError.title = errorMsg;
            CardStatusJson request = new CardStatusJson();
            request.put("BANK_CD", cardData.accessor.getCorpCode());
            request.put("CARD_NO", cardData.accessor.getCardNo());
            // The transaction name matches the result key that onResult reads for the same agreed
            // value.
            request.put("TX_NM", cardInfo.agreed ? "해외청구내역" : "승인내역조회");
            request.put("SCRP_GB", billingScraper.needsLogin ? "1" : "2");
            request.put("LST_INQ_DT", KeyboardUtil.formatCurrentDate("yyyyMMdd"));
            request.put("SCRP_NM", scrapId);
            request.put("ERR_CD", errorCode);
            request.put("ERR_MSG", errorMsg);
            tranClient.requestWithSession("BPCD_MBL_P008", request, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each scraped row into the server's field names: when agreed, the billing layout goes
     * to BPCD_MBL_C011, otherwise the approval layout goes to BPCD_MBL_C010.
     */
    public void sendReceiptRecords(JSONArray array) {
        try {
            CardEditJson request = new CardEditJson();
            request.put("CARD_CORP_CD", cardData.accessor.getCorpCode());
            request.put("INQ_START_DT", cardInfo.startTime);

            JSONArray list = new JSONArray();
            if (cardInfo.agreed) {
                for (int i = 0; i < array.length(); i++) {
                    // getString throws JSONException for a missing key, which abandons the whole
                    // upload inside the catch below; APV_NO is taken with get, so its original
                    // JSON type is kept.
                    JSONObject object = array.getJSONObject(i);
                    JSONObject json = new JSONObject();
                    json.put("APV_DT", object.getString("이용일자"));
                    json.put("APV_NO", object.get("승인번호"));
                    json.put("CARD_KIND", object.getString("카드종류"));
                    json.put("SCRP_CDNO", object.getString("카드번호"));
                    json.put("INSTL_MM", object.getString("할부개월"));
                    json.put("REC_CNT", object.getString("입금회차"));
                    json.put("SETL_SCHE_DT", object.getString("결제일자"));
                    json.put("OVRS_CURR_CD", object.getString("이용_통화코드"));
                    json.put("OVRS_TX_AMT", object.getString("이용_금액"));
                    json.put("OVRS_PURCH_DT", object.getString("매입일자"));
                    json.put("RCPT_OVRS_CURR_CD", object.getString("접수_통화코드"));
                    json.put("RCPT_OVRS_PURCH_AMT", object.getString("접수_금액"));
                    json.put("PURCH_EXRATE", object.getString("환율"));
                    json.put("PURCH_AMT", object.getString("청구금액"));
                    json.put("PURCH_CONV_FEE", object.getString("수수료"));
                    json.put("AFT_BAL", object.getString("결제후잔액"));
                    json.put("MEST_NM", object.getString("가맹점명"));
                    list.put(json);
                }
            } else {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    JSONObject json = new JSONObject();
                    json.put("APV_DT", object.getString("승인일자"));
                    json.put("APV_TM", object.getString("승인시간"));
                    json.put("APV_NO", object.get("승인번호"));
                    json.put("CARD_KIND", object.getString("카드종류"));
                    json.put("SCRP_CDNO", object.getString("카드번호"));
                    json.put("MEST_NM", object.getString("가맹점명"));
                    json.put("APV_KIND", object.getString("매출종류"));
                    json.put("INSTL_MM", object.getString("할부기간"));
                    json.put("BUY_AMT", object.getString("승인금액"));
                    json.put("APV_CAN_DT", object.getString("취소년월일"));
                    json.put("SETL_SCHE_DT", object.getString("결제예정일"));
                    json.put("MEST_BIZ_NO", object.getString("가맹점사업자번호"));
                    json.put("MEST_NO", object.getString("가맹점코드"));
                    json.put("CARD_TPBZ_CD", object.getString("가맹점업종"));
                    json.put("CURR_CD", object.getString("통화코드"));
                    json.put("AREA_DIV", object.getString("국내외구분"));
                    json.put("MEST_REPR_NM", object.getString("가맹점대표자명"));
                    json.put("MEST_TEL_NO", object.getString("가맹점전화번호"));
                    json.put("MEST_ADDR_1", object.getString("가맹점주소"));
                    list.put(json);
                }
            }
            request.put("REC", list);
            tranClient.requestWithSession(cardInfo.agreed ? "BPCD_MBL_C011" : "BPCD_MBL_C010", request, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With a null fennoLioInfo, no scrape starts and a generic error is posted instead. The inquiry
     * start date falls back to getRelativeDate(-1) when the card has no stored start date.
     * cardData must be set beforehand, or this throws.
     */
    public void startScrape(boolean agreed, FennoLioInfo fennoLioInfo) {
        // The field copy here is the scraper's only input besides the date range and agreed.
        this.fennoLioInfo = fennoLioInfo;
        if (this.fennoLioInfo != null) {
            cardInfo = new CardInfo();
            cardInfo.cardNo = this.fennoLioInfo.module;
            cardInfo.startDate = this.fennoLioInfo.regId;
            cardInfo.endDate = this.fennoLioInfo.regPwd;
            cardInfo.cardName = this.fennoLioInfo.cardNo;
            String f;
            if (cardData.accessor.getInqStartDt() != null && !cardData.accessor.getInqStartDt().isEmpty()) {
                f = cardData.accessor.getInqStartDt();
            } else {
                f = KeyboardUtil.dateStringAfterMonths(-1);
            }
            cardInfo.startTime = f;
            // The range ends today, formatted as an eight-digit year, month and day.
            cardInfo.endTime = KeyboardUtil.formatCurrentDate("yyyyMMdd");
            cardInfo.agreed = agreed;
            billingScraper = new BillingScraper(getApplication());
            // The callback must be in place before scrap() starts, so that results reach onResult;
            // stepIndex 0 begins at the scraper's first step.
            billingScraper.callback = ReceiptListViewModel.this;
            billingScraper.stepIndex = 0;
            billingScraper.cardInfo = cardInfo;
            billingScraper.scrap();
        } else {
            mHandleError.subtitle = "ERROR";
            mHandleError.title = "ERROR";
            mErrorLiveData.setValue(mHandleError);
        }
    }

    /**
     * Dispatches on the job code; any exception is caught and printed, so a reply that fails to
     * parse posts nothing.
     */
    @Override
    public void onSuccess(String jobCode, Object object) {
        try {
            switch (jobCode) {
                case "BPCD_MBL_P008":
                    // The error report was accepted: the scrape state is dropped and the error
                    // stored by reportError is posted.
                    fennoLioInfo = null;
                    cardInfo = null;
                    billingScraper = null;
                    mErrorLiveData.setValue(mHandleError);
                    break;
                case "BPCD_MBL_C010":
                case "BPCD_MBL_C011":
                    // After an upload the cache, selection and cursor are cleared and the
                    // CardReceipt inquiry asks for the first page again; cardInfo is read there,
                    // so it must be nulled only afterwards.
                    retryOnError = true;
                    resetAndReload();
                    clearQueryParams();
                    requestInquiry(false, cardInfo.agreed ? "Y" : "N");
                    fennoLioInfo = null;
                    cardInfo = null;
                    billingScraper = null;
                    break;
                case "BPCD_MBL_L002":
                case "BPCD_MBL_L003":
                    // Sections are rebuilt from all records each time; records keep earlier pages
                    // unless clearOnLoad is set.
                    sections.clear();
                    if (clearOnLoad) {
                        records.clear();
                    }
                    CardInquiryResponse mReceiptResponse = GsonUtil.fromJson(object, CardInquiryResponse.class);
                    // Caches this page's next-page keys and rows so that rebuildRecords and
                    // deleteReceiptPage can work from the cache later.
                    insertReceipt(mReceiptResponse.nextCardNo, mReceiptResponse.nextApvSeq, mReceiptResponse.nextApvNo,
                            mReceiptResponse.nextApvTm, mReceiptResponse.nextApvDt, GsonUtil.toJson(mReceiptResponse.subItems));
                    for (int i = 0; i < mReceiptResponse.subItems.size(); i++) {
                        CardApprovalRecord re = mReceiptResponse.subItems.get(i);
                        try {
                            re.rowId = records.size();
                            records.add(re);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    switch (receiptType) {
                        case OtherReceipt:
                            buildGroupNames();
                            buildGroupedSections();
                            break;
                        case ResolutionReceipt:
                            addUngroupedSection();
                            break;
                        case SearchReceipt:
                            buildGroupNames();
                            buildGroupedSections();
                            break;
                        default:
                            break;
                    }
                    // Moves the cursor on, so the next requestInquiry asks for the following page.
                    setInquiryCursor(mReceiptResponse.nextCardNo, mReceiptResponse.nextApvDt, mReceiptResponse.nextApvSeq,
                            mReceiptResponse.nextApvNo, mReceiptResponse.nextApvTm);
                    sectionsLiveData.setValue(sections);
                    break;
                case "BPCD_MBL_L024":
                    sections.clear();
                    InquiryPage mF002 = GsonUtil.fromJson(object, InquiryPage.class);
                    // Unlike the branch above, records are rebuilt from the whole cache rather
                    // than appended to, and the card number key is stored empty.
                    insertReceipt("", mF002.nextApvSeq, mF002.nextApvNo, mF002.nextApvTm, mF002.nextApvDt, GsonUtil.toJson(mF002.subItems));
                    if (mF002.subItems != null) {
                        rebuildRecords();
                    }
                    setInquiryCursor("", mF002.nextApvDt, mF002.nextApvSeq, mF002.nextApvNo, mF002.nextApvTm);
                    addUngroupedSection();
                    sectionsLiveData.setValue(sections);
                    // Set by a successful upload; this posts a one-time notice with the job code
                    // as subtitle and an empty title.
                    if (retryOnError) {
                        retryOnError = false;
                        mHandleError.subtitle = jobCode;
                        mHandleError.title = "";
                        mErrorLiveData.setValue(mHandleError);
                    }
                    break;
                case "BPAP_MBL_L001":
                    TranClient mTranClient = tranClient;
                    // Resets the client's server address from StateStore before hiding the loading
                    // indicator and posting the reply.
                    String domain = StateStore.getInstance().getString("c_bizplay_url");
                    mTranClient.serverUrl.b(domain);
                    mHandleLoading.setValue(false);
                    ApprovalPaperResponse mApprovalResponse = GsonUtil.fromJson(object, ApprovalPaperResponse.class);
                    paperLiveData.setValue(mApprovalResponse);
                    break;
                case "BPCD_MBL_C002":
                    reloadEvent.setValue(true);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Always hides loading; only the scrape report and upload jobs post an error, with the job
     * code as subtitle and the failure object's text as title, so object must be non-null for
     * them.
     */
    @Override
    public void onFailure(String jobCode, Object object) {
        mHandleLoading.setValue(false);
        switch (jobCode) {
            case "BPCD_MBL_P008":
            case "BPCD_MBL_C010":
            case "BPCD_MBL_C011": {
                fennoLioInfo = null;
                cardInfo = null;
                billingScraper = null;
                mHandleError.subtitle = jobCode;
                mHandleError.title = object.toString();
                mErrorLiveData.setValue(mHandleError);
            }
            break;
        }
    }

    /**
     * Takes the error code and message from the "Output" object when present, otherwise from the
     * top level, where a missing key throws and nothing is sent.
     */
    @Override
    public void onResult(int code, String eventMessage, JSONObject scrap) {
        String s = SasScraper.TAG;
        String result = code + "::" + scrap.toString();
        try {
            JSONObject outputObject = scrap.optJSONObject("Output");
            String errorCode;
            String errorMessage;
            if (outputObject != null) {
                errorCode = outputObject.optString("ErrorCode");
                errorMessage = outputObject.optString("ErrorMessage");
            } else {
                errorCode = scrap.getString("ErrorCode");
                errorMessage = scrap.getString("ErrorMessage");
            }
            // These two codes get a fixed message for the user in place of the scraper's own.
            if ("80003115".equalsIgnoreCase(errorCode)) {
                errorMessage = "카드사 홈페이지에서 약관동의가 필요합니다. 카드사 홈페이지에 로그인 하시어 약관동의 진행 후 다시 시도해주시기 바랍니다.";
            } else if ("80002E41".equalsIgnoreCase(errorCode)) {
                errorMessage = "카드사 홈페이지 보안프로그램 이슈로 인하여 일시적으로 서비스를 이용하실 수 없습니다. 자세한 내용은 노바앱 공지사항을 참고해주시기 바랍니다.";
            }
            // On success, the rows sit under the same name that reportError sends as TX_NM; any
            // other code is reported, with eventMessage as the scrape name.
            if ("00000000".equals(errorCode)) {
                JSONArray outputResult = outputObject.optJSONObject("Result").optJSONArray(cardInfo.agreed ? "해외청구내역" : "승인내역조회");
                sendReceiptRecords(outputResult);
            } else {
                reportError(eventMessage, errorCode, errorMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCardData(CardData mCardData) {
        this.cardData = mCardData;
    }

    /**
     * Mirror of addAmount. Example: apvAmt "1500" with apvCanYn "b" becomes "-1500", so
     * subtracting raises the total by 1500. A non-numeric amount throws NumberFormatException to
     * the caller.
     */
    public void subtractAmount(CardApprovalRecord record) {
        if (isSelectable(record)) {
            String s;
            if (record.apvCanYn.equalsIgnoreCase("B")) {
                s = "-" + record.apvAmt;
            } else {
                s = record.apvAmt;
            }
            totalAmount -= Double.parseDouble(s);
        }
    }

    public void resetTotal() {
        totalAmount = 0d;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * Stores the five keys the next inquiry sends; onSuccess and deleteReceiptPage both fill it
     * from a cached or received page.
     */
    public final void setInquiryCursor(String nextCardNo, String nextApvDt, String nextApvSeq, String nextApvNo, String nextApvTm) {
        this.nextCardNo = nextCardNo;
        this.nextApvDt = nextApvDt;
        this.nextApvSeq = nextApvSeq;
        this.nextApvNo = nextApvNo;
        this.nextApvTm = nextApvTm;
    }

    public void onCancel() {
        clickEvent.setValue(ClickType.Cancel);
    }

    public void onCreate() {
        clickEvent.setValue(ClickType.Create);
    }

    public void onRefresh() {
        clickEvent.setValue(ClickType.Refresh);
    }

    public void onChoose() {
        clickEvent.setValue(ClickType.Choose);
    }

    /**
     * Clears the total, the selection maps and the whole page cache, but not records, sections or
     * the cursor; the callers in onSuccess reset the cursor next.
     */
    public void resetAndReload() {
        try {
            resetTotal();
            checkedRecords.clear();
            checkedSections.clear();
            repository.deleteAll();
            repository.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty strings, not null, make the next request start at the first page and make
     * hasNextApvSeq return false.
     */
    public void clearQueryParams() {
        nextCardNo = "";
        nextApvDt = "";
        nextApvSeq = "";
        nextApvNo = "";
        nextApvTm = "";
    }

    /**
     * Each insert closes the repository afterwards; a failure is only printed, so the page is then
     * missing from the cache.
     */
    public final void insertReceipt(String rcpd_gb, String apv_dt, String apv_no, String apv_seq, String apv_tm, String rcpt_tx_sts) {
        try {
            repository.insertReceipt(rcpd_gb, apv_dt, apv_no, apv_seq, apv_tm, rcpt_tx_sts);
            repository.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSearchParams(String searchWord, String cardGb, String frDt, String toDt, String rcptGb, String rcptSts,
                                String apprGb) {
        this.searchWord = searchWord;
        this.cardGb = cardGb;
        this.frDt = frDt;
        this.toDt = toDt;
        this.rcptGb = rcptGb;
        this.rcptSts = rcptSts;
        this.apprGb = apprGb;
    }

    /**
     * More pages exist when the last reply gave a non-empty sequence key; nextApvSeq must not be
     * null.
     */
    public boolean hasNextApvSeq() {
        return !nextApvSeq.equals("");
    }

    /**
     * Copies into the existing list, so observers of sectionsLiveData, which hold that same list,
     * see the new content.
     */
    public void setSections(ArrayList<ReceiptSection> sections) {
        this.sections.clear();
        this.sections.addAll(sections);
    }

    /**
     * "1" becomes "0"; any other string, "0" included, becomes "1".
     */
    public String invertFlag(String flag) {
        return flag.equals("1") ? "0" : "1";
    }

    /**
     * Counts only selectable rows. Example: apvAmt "12000" adds 12000 when apvCanYn is "N" and
     * takes away 12000 when it is "B".
     */
    public void addAmount(CardApprovalRecord record) {
        if (isSelectable(record)) {
            String s;
            if (record.apvCanYn.equalsIgnoreCase("B")) {
                s = "-" + record.apvAmt;
            } else {
                s = record.apvAmt;
            }
            totalAmount += Double.parseDouble(s);
        }
    }

    public void hideLoading() {
        mHandleLoading.setValue(false);
    }

    public void setInquiryCard(String inqCd, String cardNo, String cardCorpCd) {
        this.inqCd = inqCd;
        this.cardNo = cardNo;
        this.cardCorpCd = cardCorpCd;
    }

    public String getInqCd() {
        return inqCd;
    }

    /**
     * Sends an empty foreign flag, which only the CardReceipt request carries.
     */
    public void requestInquiry(boolean showLoadingDialog) {
        requestInquiry(showLoadingDialog, "");
    }

    public ArrayList<CardApprovalRecord> getCheckedRecords() {
        return checkedRecords;
    }

    public void setClearOnLoad(boolean clearOnLoad) {
        this.clearOnLoad = clearOnLoad;
    }

    /**
     * An exact match against apiCodes; a null code returns false.
     */
    public boolean isApiCode(String apiCode) {
        try {
            for (String apiCode1 : apiCodes) {
                if (apiCode1.equals(apiCode)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setPendingRecord(CardApprovalRecord pendingRecord) {
        this.pendingRecord = pendingRecord;
    }

    public void setPageSelected(boolean pageSelected) {
        this.pageSelected = pageSelected;
    }

    /**
     * Uses the same carry-forward rule as buildGroupedSections, so both see the same group for
     * each row. The list is sorted newest-first, in descending string order, with "0000" moved to
     * the front when it ends up last.
     */
    public final void buildGroupNames() {
        try {
            String c = "";
            for (int i = 0; i < records.size(); i++) {
                if (!"".equals(records.get(i).inqGrp)) {
                    c = records.get(i).inqGrp;
                }
                if (!groupNames.contains(c)) {
                    groupNames.add(c);
                }
                // Example: "0002", "0000", "0001" sort to "0002", "0001", "0000", and then "0000"
                // moves first. If "" is present it sorts last instead, and "0000" stays where it
                // is.
                Collections.sort(groupNames, Collections.reverseOrder());
                if (groupNames.get(groupNames.size() - 1).equals("0000")) {
                    groupNames.remove(groupNames.size() - 1);
                    groupNames.add(0, "0000");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearCheckedCounts() {
        checkedCounts.clear();
    }

    public void clearCheckedSections() {
        checkedSections.clear();
    }

    public MutableLiveData<ClickType> getClickEvent() {
        return clickEvent;
    }

    public FennoLioRepository getFennoLioRepository() {
        return fennoLioRepository;
    }

    /**
     * Leaves the selection maps and the page cache untouched.
     */
    public void clearRecords() {
        sections.clear();
        records.clear();
    }

    public MutableLiveData<ArrayList<ReceiptSection>> getSectionsLiveData() {
        return sectionsLiveData;
    }

    public MutableLiveData<Boolean> getReloadEvent() {
        return reloadEvent;
    }

    public MutableLiveData<Boolean> getSelectionState() {
        return selectionState;
    }

    /**
     * After a receipt was opened and came back changed: drops the cached pages from the opened
     * receipt's page on and rebuilds records from the pages kept, so the next inquiry reloads from
     * that page without duplicating rows.
     */
    public void reloadRecords() {
        // The pending row's page must be trimmed before the rebuild, so that the rebuild reads
        // only the pages kept.
        retryPendingRecord();
        rebuildRecords();
    }

    // Button handlers the screens' layouts bind to; each posts the matching click event.
    public void onLeftButtonClick() {
        onCancel();
    }

    public void onRightButtonClick() {
        onCreate();
    }

    public void onCancelClicked() {
        onCancel();
    }

    public void onConfirmClicked() {
        onCreate();
    }

    public void onCloseClicked() {
        onRefresh();
    }

    public void onCreateButtonClick() {
        onCreate();
    }
}
