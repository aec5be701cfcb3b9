/*
 * Opens ContentTextActivity for free-text entry when the bound view is clicked. It passes the
 * given title, empty content, a hint string and three limit settings copied from the activity's
 * mgmtRec. The result returns to the activity under request code 4178.
 */
package app.receipt.detail.content;

import android.content.Intent;
import android.view.View;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.detail.content.ContentSelectionActivity;
import com.telvavia.bizplay.ui.receipt.detail.content.ContentTextActivity;

public class AddTextClickListener implements View.OnClickListener {

    public final ContentSelectionActivity activity;
    public final String title;

    public AddTextClickListener(ContentSelectionActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        Intent contentIntent = new Intent(this.activity, ContentTextActivity.class);
        contentIntent.putExtra("TITLE", this.title);
        contentIntent.putExtra("CONTENT", "");
        contentIntent.putExtra("HINT", this.activity.getString(R.string.receipt_detail_16));
        // mgmtRec is read at click time, so the activity must set it before any click.
        contentIntent.putExtra("MGMT_LMT_YN", this.activity.mgmtRec.limitYn);
        contentIntent.putExtra("MGMT_NUM_YN", this.activity.mgmtRec.numberYn);
        contentIntent.putExtra("MGMT_LMT_LEN", this.activity.mgmtRec.limitLength);
        this.activity.startActivityForResult(contentIntent, 4178);
    }
}
