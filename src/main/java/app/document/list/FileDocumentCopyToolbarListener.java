/*
 * Closes the file document copy screen when the toolbar reports a click at position 0.
 */
package app.document.list;

import android.view.View;

import com.telvavia.bizplay.ui.document.list.FileDocumentListCopyActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class FileDocumentCopyToolbarListener implements FlexibleToolBar.OnToolBarClickListener {
    public final FileDocumentListCopyActivity activity;

    public FileDocumentCopyToolbarListener(FileDocumentListCopyActivity activity) {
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
