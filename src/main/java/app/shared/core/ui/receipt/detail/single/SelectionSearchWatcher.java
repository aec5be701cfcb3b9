/*
 * Adds no behaviour of its own: it only gives the single selection screen a watcher type that
 * passes its activity to SearchTextWatcher.
 */
package app.shared.core.ui.receipt.detail.single;

import app.receipt.selection.SearchTextWatcher;

import com.telvavia.bizplay.ui.receipt.detail.single.SingleSelectionActivity;

/**
 * Search box watcher of the single selection screen: filters the list on every change (see
 * SearchTextWatcher).
 */
public class SelectionSearchWatcher extends SearchTextWatcher {
    public SelectionSearchWatcher(SingleSelectionActivity activity) {
        super(activity);
    }
}
