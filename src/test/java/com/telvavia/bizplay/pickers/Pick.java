/*
 * Helpers that drive the receipt-detail picker screens under Robolectric: picker builds the launch
 * intent every test starts from, rowOrNull and row rebuild a list's rows straight from its
 * ExpandableListAdapter, tap clicks inside such a row, and result and resultCode read back what
 * the screen passed to setResult. Rows come from the adapter rather than from the laid-out list,
 * so a row exists even if it was never scrolled into view, and its click handlers act on the
 * screen's real state. The main looper is idled around these steps so posted work has run before
 * the next check.
 */
package com.telvavia.bizplay.pickers;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import app.form.state.ApprovalData;

import com.telvavia.bizplay.Screens;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The receipt detail's pickers as ReceiptDetailItemClickListener opens them: the detail's select
 * request (the card receipt's ApprovalData extras) plus each row's own extras; what the person does on them.
 */
public final class Pick {
    private Pick() {
    }

    /** The picker with the extras of kim01's corporate-card receipt at Seoul Noodle House (seed approval). */
    static Intent picker(Class<? extends Activity> type) {
        ApprovalData data = new ApprovalData(RuntimeEnvironment.getApplication());
        data.params.setCardCorpCdValue("30000001");
        data.params.setCardNo("4518420012345678");
        data.params.setApvDt("20261201");
        data.params.setApvSeq("1");
        data.params.setApvTm("121530");
        data.params.setApvNo("30012345");
        data.params.setApvAmt("18000");
        data.params.setTxGb("0");
        data.bundle.putString("RECEIPT_TYPE", "1");
        // Only data.bundle goes onto the intent, with RECEIPT_TYPE added to it, so the params
        // values reach the screen only as far as ApprovalData keeps them in that bundle; callers
        // add each picker's own extras on top of the returned intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtras(data.bundle);
        return intent;
    }

    /** Lays the screen out at phone size, so its lists create their rows. */
    static void layout(Activity activity) {
        // Idling first lets posted work finish before measuring; 1080 by 4000 pixels, both
        // EXACTLY, gives a tall window so lists build rows far down.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    /** The row of the list that shows the text, as its adapter makes it (with the row's own click handlers). */
    static View row(ExpandableListView list, String text) {
        View row = rowOrNull(list, text);
        if (row == null) {
            throw new AssertionError("no row " + text);
        }
        return row;
    }

    static View rowOrNull(ExpandableListView list, String text) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The list must already hold an adapter. Every group header is tried before any child, so
        // text shown both on a header and on a child returns the header. Each view is built with a
        // null convertView, so it is a fresh view not attached to the list.
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            View group = adapter.getGroupView(g, false, null, list);
            // Idled after each header is built so work the header posts has run before its text is
            // searched.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            if (Screens.withText(group, text) != null) {
                return group;
            }
        }
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                View v = adapter.getChildView(g, c, false, null, list);
                if (Screens.withText(v, text) != null) {
                    shadowOf(android.os.Looper.getMainLooper()).idle(); // the row's bindings run
                    return v;
                }
            }
        }
        // Null when no header or child shows the text, including when the adapter has no groups.
        return null;
    }

    /** Taps the view with the id in the row showing the text (id 0: the nearest view around the text that listens for clicks). */
    public static void tap(ExpandableListView list, String text, int id) {
        View row = row(list, text);
        // A non-zero id is looked up only inside the row, with no climbing; with id 0 the loop
        // walks up from the text's view until one has a click listener, ending with null once the
        // parent is no longer a View.
        View v = id != 0 ? row.findViewById(id) : Screens.withText(row, text);
        while (id == 0 && v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("nothing to tap at " + text);
        }
        v.performClick();
        // Idling after the click lets handlers that post work, such as a server call or a list
        // refresh, run before the caller checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The texts shown under root (for a failure's message). */
    static String texts(View root) {
        // Depth-first, each TextView's text followed by a bar: a row showing Fuel and then 05
        // gives Fuel|05|. Views that are neither a TextView nor a ViewGroup add nothing.
        if (root instanceof android.widget.TextView) {
            return ((android.widget.TextView) root).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                b.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** The first view of the type under root. */
    static <T extends View> T find(View root, Class<T> type) {
        // Pre-order, so the root wins over its children. Only the view's own visibility is
        // checked: a hidden match is skipped but its children are still searched, and a visible
        // view under a hidden parent can be returned.
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types the word into the search field and presses ENTER. */
    static void search(EditText field, String word) {
        // Both ENTER down and up are sent so listeners acting on either edge see a whole press;
        // nothing is idled here, so callers wait for the narrowed list themselves.
        field.setText(word);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** The result the finished screen gives its caller. */
    public static Intent result(Activity activity) {
        // Reads what the activity last passed to setResult through its Robolectric shadow;
        // resultCode reads the code from the same place.
        return shadowOf(activity).getResultIntent();
    }

    static int resultCode(Activity activity) {
        return shadowOf(activity).getResultCode();
    }
}
