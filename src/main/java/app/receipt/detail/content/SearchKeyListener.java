/*
 * On Enter key-down in the search field, runs a server-side search: the trimmed text becomes the
 * view model's keyword, mode "1" is set, and the activity's apiKey request is sent. hasLoaded is
 * set so that clearing the field reloads the full list.
 */
package app.receipt.detail.content;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.telvavia.bizplay.ui.receipt.detail.content.ContentSelectionActivity;

public class SearchKeyListener implements View.OnKeyListener {

    public final ContentSelectionActivity activity;

    public SearchKeyListener(ContentSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            if (this.activity.apiKey != null && !TextUtils.isEmpty(this.activity.apiKey)) {
                if (!TextUtils.isEmpty(this.activity.searchEdit.getText().toString().trim())) {
                    this.activity.contentViewModel.setSearchKeyword(this.activity.searchEdit.getText().toString().trim());
                    this.activity.contentViewModel.setInqGb("1"); //검색기능 수행
                    this.activity.contentViewModel.requestData(this.activity.apiKey);
                    this.activity.hasLoaded = true;
                }
            }
            // Enter key-down is consumed even when nothing is sent, for example with no apiKey or
            // a blank field. All other keys pass through.
            return true;
        }
        return false;
    }
}
