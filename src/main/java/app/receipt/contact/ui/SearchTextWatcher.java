/*
 * Keeps the contact list in step with the search field as the user types. An empty field restores
 * the full list and, when contacts are selected, the selected layout. Any other text filters the
 * list locally and hides that layout.
 */
package app.receipt.contact.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.telvavia.bizplay.ui.receipt.contact.ReceiptListContactActivity;

public class SearchTextWatcher implements TextWatcher {
    public final ReceiptListContactActivity activity;


    public SearchTextWatcher(ReceiptListContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

       if (s.length() == 0) {
             //Not filtered
            activity.viewModel.setSearchWord("");
            if (activity.viewModel.getSelectedContacts().size() > 0) {
                activity.selectedLayout.setVisibility(View.VISIBLE);
            }
            activity.adapter.searchWord = "";
            activity.viewModel.setSearchWord("");
            // If an Enter search replaced the list with server results, the full list is requested
            // again with an empty word.
            if (activity.searchEnabled) {
                activity.searchEnabled = false;
                activity.viewModel.setSending(false);
                activity.viewModel.requestSearch();
            }
            // With sending false and the word empty, filterContacts returns filteredContacts
            // unfiltered.
            activity.viewModel.setSending(false);
            activity.adapter.contacts = activity.viewModel.filterContacts();
            activity.adapter.notifyDataSetChanged();
        } else {
            //Filtered
            activity.selectedLayout.setVisibility(View.GONE);
            activity.adapter.searchWord = s.toString();
            activity.viewModel.setSearchWord(s.toString());
            // While sending is still true from an Enter search, this returns the full list instead
            // of local matches.
            activity.adapter.contacts = activity.viewModel.filterContacts();
            // notifyDataSetChanged is posted to the list's message queue instead of being called
            // inside the text callback.
            activity.contactList.post(new Runnable() {
                @Override
                public void run() {
                    activity.adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
