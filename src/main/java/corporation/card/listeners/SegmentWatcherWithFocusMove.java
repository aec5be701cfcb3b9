/*
 * Watches one card number segment. Each text change moves focus to nextSegment while that segment
 * is empty, and afterTextChanged then limits the text to four characters and may pull focus back.
 * Gravity is updated before the length check, and CorporationCardActivity.registerCard runs only
 * for edits of four characters or fewer.
 */
package corporation.card.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;

import c.b.a.a.a_2;

import com.telvavia.bizplay.ui.card.card_registration.corporation_card.CorporationCardActivity;

public class SegmentWatcherWithFocusMove implements TextWatcher {
    public final CorporationCardActivity activity;
    public final EditText currentSegment;
    public final EditText nextSegment;

    public SegmentWatcherWithFocusMove(CorporationCardActivity a, EditText current, EditText next) {
        activity = a;
        currentSegment = current;
        nextSegment = next;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        currentSegment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, s.toString().isEmpty() ? 11 : 16);
        // This runs on any change, even a single character, and applies only while nextSegment has
        // no text.
        if (nextSegment.getText().toString().isEmpty()) {
            currentSegment.clearFocus();
            nextSegment.requestFocus();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Gravity is set before the cap, so it also runs in the pass that sees five characters.
        currentSegment.setGravity(s.length() > 0 ? Gravity.CENTER : (Gravity.START | Gravity.CENTER_VERTICAL));

        if (s.length() > 4) {
            // A fifth character is removed at the cursor, and the resulting call with four
            // characters completes the work.
            s.delete(currentSegment.getSelectionStart() - 1, currentSegment.getSelectionStart());
            return;
        }
        // Any cursor position other than 4 returns focus to this segment, undoing the earlier
        // move. Example: typing "1" into an empty segment moves focus to an empty nextSegment,
        // then the cursor at 1 pulls it back here; at position 4 focus is left where onTextChanged
        // put it.
        if (currentSegment.getSelectionStart() != 4) {
            currentSegment.requestFocus();
            a_2.a(currentSegment);
        }
        CorporationCardActivity.registerCard(activity);

    }
}
