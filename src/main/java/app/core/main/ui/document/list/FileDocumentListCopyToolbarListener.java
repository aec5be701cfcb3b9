/*
 * The document picker gives this listener to its FlexibleToolBar, and the listener keeps the
 * activity so it can finish it.
 */
package app.core.main.ui.document.list;

import android.view.View;

import com.brilalin.sws.ui.FlexibleToolBar;
import com.telvavia.bizplay.ui.document.list.FileDocumentListCopyActivity;

/**
 * Closes the basic-document picker when toolbar button 0 (back) is tapped.
 */
public class FileDocumentListCopyToolbarListener implements FlexibleToolBar.OnToolBarClickListener {
    public final FileDocumentListCopyActivity activity;

    public FileDocumentListCopyToolbarListener(FileDocumentListCopyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToolBarClick(int position, View v) {
        // Only position 0 reacts. Taps at any other position, and the view argument, are ignored.
        if (position == 0) {
            activity.finish();
        }
    }
}
