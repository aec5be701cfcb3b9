/*
 * Holds the receipt search criteria as code strings. It maps integer positions to codes by halving
 * the position, and it fills the start and end dates for preset periods.
 */
package app.receipt.listener;

import android.app.Application;

import app.card.base.BaseViewModel;
import app.util.KeyboardUtil;

public class ReceiptSearchViewModel extends BaseViewModel {
    public String[] statusCodes = {"0", "1", "3", "8"};
    public String[] docTypeCodes = {"0", "1", "2"};
    public String[] sortKeyCodes = {"0", "1", "2"};
    public String[] periodCodes = {"0", "1", "2", "3", "4"};
    /**
     * Each criterion starts at index 0 of its code array.
     */
    public String status = statusCodes[0];
    public String startDate = "";
    public String endDate = "";
    public String docType = docTypeCodes[0];
    public String sortKey = sortKeyCodes[0];
    public String period = periodCodes[0];

    public ReceiptSearchViewModel(Application application) {
        super(application);
    }

    public void setPeriod(int position) {
        // Positions map in pairs: 0 and 1 give "0", and 8 and 9 give "4". A position of 10 or
        // more, or a negative one below -1, throws ArrayIndexOutOfBoundsException.
        this.period = periodCodes[position / 2];
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(int position) {
        this.status = statusCodes[position / 2];
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Uses the same halved position. Halves 0, 1 and 2 pass day offsets of -6, -29 and -89, and
     * half 3 passes a month offset of -1; each of these sets the end date to today. Any other
     * value, such as position 8, leaves both dates unchanged.
     */
    public void applyDateRange(int position) {
        try {
            switch (position / 2) {
                case 0:
                    startDate = KeyboardUtil.dateStringAfterDays(-6);
                    endDate = KeyboardUtil.getTodayDate();
                    break;

                case 1:
                    startDate = KeyboardUtil.dateStringAfterDays(-29);
                    endDate = KeyboardUtil.getTodayDate();
                    break;

                case 2:
                    startDate = KeyboardUtil.dateStringAfterDays(-89);
                    endDate = KeyboardUtil.getTodayDate();
                    break;

                case 3:
                    startDate = KeyboardUtil.dateStringAfterMonths(-1);
                    endDate = KeyboardUtil.getTodayDate();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDocType(int position) {
        this.docType = docTypeCodes[position / 2];
    }

    public String getPeriod() {
        return period;
    }

    public void setSortKey(int position) {
        this.sortKey = sortKeyCodes[position / 2];
    }

    public String getStatus() {
        return status;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getDocType() {
        return docType;
    }

    public String getSortKey() {
        return sortKey;
    }

    public String getEndDate() {
        return endDate;
    }
}
