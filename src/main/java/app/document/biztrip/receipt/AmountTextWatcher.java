package app.document.biztrip.receipt;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.brilalin.sws.pref.PreferenceDelegator;

import app.approval.ApprovalItem;
import b.h.l.f_2;

/**
 * {@link TextWatcher} that formats the text of a row's {@link EditText} as the
 * user types and stores the result in the row's {@code inputTypeValue}.
 *
 * <ul>
 *   <li><b>Input type {@code "2"}</b> — the text is stored unchanged.</li>
 *   <li><b>{@code NATION_CD=704}</b> — dots are stripped and the text is
 *       formatted with {@code f_2.k}.</li>
 *   <li><b>Any other nation code</b> — the text is formatted with
 *       {@code f_2.a(text, false)}.</li>
 * </ul>
 *
 * <p>After formatting, the cursor is moved to the end of the text.
 */
public class AmountTextWatcher implements TextWatcher {
    public final DocumentInputAdapter adapter;
    public final ApprovalItem item;
    public final int position;
    public final EditText editText;

    // ---------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------

    /**
     * Constructs the listener.
     *
     * @param adapter  owning adapter (used to access context and items list)
     * @param item     the {@link ApprovalItem} being edited (its input type is checked)
     * @param position adapter position of the item being edited
     * @param editText the EditText bound to this row
     */
    public AmountTextWatcher(DocumentInputAdapter adapter, ApprovalItem item, int position, EditText editText) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op — formatting is performed in afterTextChanged
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // no-op — formatting is performed in afterTextChanged
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Type "2" rows store raw text with no formatting and leave the listener attached, since
        // no text is rewritten.
        if ("2".equals(item.inputType)) {
            adapter.items.get(position).inputTypeValue = s.toString();
            return;
        }
        String raw = s.toString();
        // Temporarily remove listener so that replacing the text does not recursively
        // trigger this method.
        editText.removeTextChangedListener(this);
        try {
            String formatted;
            // The nation code is read from preferences on every keystroke; a missing key makes
            // equals throw, which the catch handles, so the text is left as typed.
            if (PreferenceDelegator.a(adapter.context).c("NATION_CD").equals("704")) {
                formatted = f_2.k(raw.replace(".", ""));
            } else {
                formatted = f_2.a(raw, false);
            }
            // replace() is safe because the listener is currently detached
            s.replace(0, raw.length(), formatted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The value is stored even when formatting failed, so the row always matches what is on
        // screen.
        adapter.items.get(position).inputTypeValue = s.toString();
        // Place cursor at the end so that the user can keep typing.
        editText.setSelection(editText.getText().toString().length());
        // The listener is reattached last, after the selection moves, so neither the text change
        // nor the cursor move triggers this method again.
        editText.addTextChangedListener(this);
    }
}
