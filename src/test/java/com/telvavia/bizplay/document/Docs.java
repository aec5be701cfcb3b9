/*
 * Brings a document form up the way the app does, in three steps. paper writes the chosen paper
 * into the app's state store. receipts ticks merchants on the resolution screen and returns the
 * intent it starts. delivered copies an intent through a parcel before a test opens it. paper has
 * to run before the form opens, so the form finds the paper stored.
 */
package com.telvavia.bizplay.document;

import android.content.Intent;

import app.cache.StateStore;
import app.receipt.card.CardApprovalRecord;

import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.ui.receipt.list.ReceiptResolutionActivity;
import app.receipt.ReceiptSection;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The way to a document form: a paper picked on the documents screen, then receipts ticked on the resolution screen. */
public final class Docs {
    private Docs() {
    }

    /** What the documents screen stores for the picked paper (ExpenseManagementListActivity.onPaperSelected). */
    static void paper(String seqNo, String name, boolean trip) {
        // Trip papers store Y and all others N.
        StateStore.getInstance().put("BIZ_TRIP_DOC", trip ? "Y" : "N");
        StateStore.getInstance().put("PAPER_SEQ_NO", seqNo);
        StateStore.getInstance().put("PAPER_NM", name);
    }

    /** The intent as the started screen gets it: through a parcel, so its lists are copies (Robolectric hands over the same objects). */
    public static Intent delivered(Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Writing the intent out and reading it back yields new extras objects, so the opened
        // screen cannot change the caller's lists.
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Sets the class loader so that parcelable extras of the app's model classes can be read
        // back.
        copy.setExtrasClassLoader(Docs.class.getClassLoader());
        return copy;
    }

    /** The intent the resolution screen starts the document form with, after ticking these merchants' receipts. */
    static Intent receipts(String... merchants) throws Exception {
        ReceiptResolutionActivity resolution = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ReceiptResolutionActivity.class));
        // Waits for the records to load before the groups are searched.
        Waits.until(() -> resolution.viewModel.records.size() > 0);
        for (String merchant : merchants) {
            List<ReceiptSection> groups = resolution.groups;
            // Only the first record with the merchant's name is ticked, and the labelled break
            // leaves both loops. A name with no match ticks nothing.
            found:
            for (int s = 0; s < groups.size(); s++) {
                for (int r = 0; r < groups.get(s).items.size(); r++) {
                    CardApprovalRecord record = groups.get(s).items.get(r);
                    if (merchant.equals(record.mestNm)) {
                        resolution.onCheckChanged(s, r, true);
                        break found;
                    }
                }
            }
        }
        resolution.binding.createButton.performClick();
        // The form is started for a result, and its intent is returned without being opened.
        return shadowOf(resolution).getNextStartedActivityForResult().intent;
    }
}
