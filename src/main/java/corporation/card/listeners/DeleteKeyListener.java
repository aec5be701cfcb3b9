/*
 * Decides what a delete key press does in a card number segment, and moves focus to the other
 * segment when the current one is empty or after a second press at its start. It shares the
 * scanPending flag on the activity with the other key and focus listeners, so a press behaves
 * according to that flag's current value.
 */
package corporation.card.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import c.b.a.a.a_2;

import com.telvavia.bizplay.ui.card.card_registration.corporation_card.CorporationCardActivity;

public class DeleteKeyListener implements View.OnKeyListener {
    public final CorporationCardActivity activity;
    public final EditText currentSegment;
    public final EditText nextSegment;

    public DeleteKeyListener(CorporationCardActivity a, EditText current, EditText next) {
        activity = a;
        currentSegment = current;
        nextSegment = next;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Key-up events and keys other than delete are not handled and return false.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            // An empty segment with the cursor at 0 passes focus straight to nextSegment; the
            // event is still reported as unhandled.
            if (currentSegment.getText().length() == 0 && currentSegment.getSelectionStart() == 0) {
                a_2.a(nextSegment);
                nextSegment.requestFocus();
            }
            else if (currentSegment.getSelectionStart() == 1) {
                // With the cursor at 1, the delete removes the first character normally, and the
                // cleared flag makes the next press at 0 a first press again.
                activity.scanPending = false;
            } else if (currentSegment.getSelectionStart() == 0) {
                // With text present and the cursor at 0, two presses are required. For "90" at
                // position 0, press one sets scanPending and press two moves focus.
                if (activity.scanPending) {
                    a_2.a(nextSegment);
                    nextSegment.requestFocus();
                } else {
                    currentSegment.requestFocus();
                    currentSegment.setSelection(0);
                    activity.scanPending = true;
                }
                // Consuming the event prevents the EditText from deleting anything itself.
                return true;
            }
        }
        return false;
    }
}
