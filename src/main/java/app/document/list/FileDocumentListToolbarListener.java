/*
 * Closes the file document list screen when the toolbar reports a click at position 0.
 */
package app.document.list;

import android.view.View;

import com.telvavia.bizplay.ui.document.list.FileDocumentListActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class FileDocumentListToolbarListener implements FlexibleToolBar.OnToolBarClickListener {
    public final FileDocumentListActivity activity;

    public FileDocumentListToolbarListener(FileDocumentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToolBarClick(int position, View v) {
        // Any other position, and the clicked view, are ignored.
        if (position == 0) {
            this.activity.finish();
        }
    }
}
