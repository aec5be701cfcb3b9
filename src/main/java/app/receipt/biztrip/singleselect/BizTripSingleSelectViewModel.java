/*
 * Holds the trip items for a single-choice screen and tracks which one is chosen. restoreState
 * takes the list and the earlier choice from a Bundle, sorts the list, flags the matching entry as
 * selected and posts an ENABLE_BUTTON pair through the error LiveData. selectItem then moves the
 * selected flag as the user taps.
 */
package app.receipt.biztrip.singleselect;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.lifecycle.MutableLiveData;

import app.card.base.BaseViewModel;
import app.model.receipt.TextPair;

import com.telvavia.bizplay.model.receipt.biztrip.BizTripItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class BizTripSingleSelectViewModel extends BaseViewModel {

    public ArrayList<BizTripItem> items = new ArrayList<>();
    public BizTripItem selectedItem;
    public void restoreState(Bundle state) {
        if (state != null) {
            if (state.containsKey("BIZTRIP_ITEM_LIST")) {
                items = state.getParcelableArrayList("BIZTRIP_ITEM_LIST");
                // Sorting happens before the selection pass, so the selected flag and every later
                // position refer to the sorted order, ascending by compareTo on value.
                Collections.sort(items, new Comparator<BizTripItem>() {

                    @Override
                    public int compare(BizTripItem o1, BizTripItem o2) {
                        return o1.value.compareTo(o2.value);
                    }

                });
            }
            if (state.containsKey("BIZTRIP_ITEM_SELECTED")) {
                selectedItem = state.getParcelable("BIZTRIP_ITEM_SELECTED");
                if (selectedItem != null)
                    for (BizTripItem i : items) {
                        // Matching uses equals because the restored selection may be a separate
                        // object from the list entries; only the first match is flagged before the
                        // loop stops.
                        if (i.equals(selectedItem)) {
                            i.selected = true;
                            // An empty title with subtitle ENABLE_BUTTON is the pair
                            // SingleSelectEnableObserver treats as the signal to enable the
                            // confirm button.
                            mHandleError.subtitle = "ENABLE_BUTTON";
                            mHandleError.title = "";
                            mErrorLiveData.setValue(mHandleError);
                            break;
                        }

                    }

            }
        }
    }

    public BizTripSingleSelectViewModel(@NonNull Application application) {
        super(application);

        mHandleError = new TextPair();
        mErrorLiveData = new MutableLiveData<>();
    }

    public void selectItem(int position) {
        // Example: with item 2 selected and position 4 tapped, the else branch clears item 2 and
        // flags item 4; tapping item 2 again takes this branch and only sets its flag again.
        if (selectedItem == null || selectedItem.equals(items.get(position)))
            items.get(position).selected = true;
        else {
            // indexOf returns -1 if the old selection is no longer in the list, and nothing is
            // cleared then.
            int previous = items.indexOf(selectedItem);
            if (previous >= 0)
                items.get(previous).selected = false;
            items.get(position).selected = true;
        }

        selectedItem = items.get(position);
    }

    public ArrayList<BizTripItem> getItems() {
        return items;
    }

    public BizTripItem getSelectedItem() {
        return selectedItem;
    }
}
