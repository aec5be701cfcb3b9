/*
 * Presents inherited UsageSelectViewModel state to the screen under the names the screen uses. The
 * getters and setters forward to inherited fields and methods, and the selection counts are
 * recomputed on every call by scanning each ChildItem's checked flag, so they never lag behind the
 * lists.
 */
package app.shared.core.ui.receipt.detail.single;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.model.receipt.TextPair;
import app.receipt.selection.UsageSelectViewModel;
import receipt.detail.group.ReceiptItemGroup;

import com.telvavia.bizplay.model.receipt.detail.item.ChildItem;

import java.util.ArrayList;

/**
 * View model of the single selection screen: the item list with search and bookmarks of
 * UsageSelectViewModel, plus the search state, counts and event stream the screen reads.
 */
public class SingleSelectionViewModel extends UsageSelectViewModel {

    public SingleSelectionViewModel(Application application) {
        super(application);
    }

    /** Events are TextPairs: empty title = success, subtitle = event tag or transaction id. */
    public LiveData<TextPair> getEventLiveData() {
        // The inherited mErrorLiveData carries both outcomes, so observers must tell success from
        // failure by the title.
        return mErrorLiveData;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchActive(boolean active) {
        setSearching(active);
    }

    public void setKeyword(String keyword) {
        setSearchKeyword(keyword);
    }

    public ArrayList<ReceiptItemGroup> getGroups() {
        return getFilteredGroups();
    }

    /** The item code of the list (e.g. "09" business divisions, which also show a remark). */
    public String getCategoryCode() {
        return itemCode;
    }

    public int getSelectedCount() {
        // Counts over allItems, not the filtered results, so items hidden by a search stay
        // counted.
        return countChecked(allItems);
    }

    public boolean isAllSelected() {
        // False for a null or empty list; 5 items with 5 checked gives true, with 4 checked false.
        return allItems != null && !allItems.isEmpty() && countChecked(allItems) == allItems.size();
    }

    public boolean isAllSelectedWithFilter() {
        // Compares only the items the current search shows; empty results give false.
        return !searchResults.isEmpty() && countChecked(searchResults) == searchResults.size();
    }

    public final int countChecked(ArrayList<ChildItem> items) {
        int count = 0;
        // A null list counts as 0.
        if (items != null) {
            for (ChildItem item : items) {
                if (item.checked) count++;
            }
        }
        return count;
    }
}
