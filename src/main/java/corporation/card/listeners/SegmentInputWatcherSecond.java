/*
 * Keeps one card number segment at no more than four characters and jumps to nextSegment when the
 * segment fills with the cursor at its end. Each change resizes the text, and each accepted edit
 * calls CorporationCardActivity.registerCard and resets gravity from the new length.
 */
package corporation.card.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;

import c.b.a.a.a_2;

import com.telvavia.bizplay.ui.card.card_registration.corporation_card.CorporationCardActivity;

public class SegmentInputWatcherSecond implements TextWatcher {
    public final CorporationCardActivity activity;
    public final EditText currentSegment;
    public final EditText nextSegment;

    public SegmentInputWatcherSecond(CorporationCardActivity a, EditText current, EditText next) {
        activity = a;
        currentSegment = current;
        nextSegment = next;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The size is 11dp for empty text and 16dp otherwise.
        currentSegment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, s.toString().isEmpty() ? 11 : 16);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() >= 4) {
            if (s.length() > 4) {
                // Text longer than four characters loses the character just before the cursor, the
                // one just entered. Example: "0000" with the cursor at 1 plus a typed 5 gives
                // "05000" with selection 2, and deleting 1..2 removes the 5. The early return
                // avoids acting on the five-character state.
                s.delete(currentSegment.getSelectionStart() - 1, currentSegment.getSelectionStart());
                return;
            } else if (currentSegment.getSelectionStart() != 4) {
                // The segment holds four characters but the cursor is not at the end, so focus
                // does not move on.
                currentSegment.requestFocus();
                a_2.a(currentSegment);
            } else {
                // Four characters with the cursor at 4 means the segment is complete, and focus
                // moves to nextSegment.
                nextSegment.requestFocus();
                a_2.a(nextSegment);
            }
        }
        CorporationCardActivity.registerCard(activity);
        // The text is centred once there is any, and start-aligned when the segment is empty.
        currentSegment.setGravity(s.length() > 0 ? Gravity.CENTER : (Gravity.START | Gravity.CENTER_VERTICAL));
    }
}
