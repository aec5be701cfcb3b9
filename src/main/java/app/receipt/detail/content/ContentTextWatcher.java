/*
 * Enforces a typing limit on the activity's edit text. Before each change it stores the current
 * text in the activity. On each change, when the activity's maxLength is positive, it installs a
 * character-count filter. If the text holds any character outside the Hangul syllable range, it
 * then swaps in a byte-count filter. The activity's maxLength and binding41 must be ready before
 * the user types.
 */
package app.receipt.detail.content;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import app.ui.ByteLimitInputFilter;

import com.telvavia.bizplay.ui.receipt.detail.content.ContentTextActivity;

public class ContentTextWatcher implements TextWatcher {
    public final ContentTextActivity activity;

    public ContentTextWatcher(ContentTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Runs before the edit is applied, so contentText holds the text as it was just before
        // each keystroke.
        activity.contentText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A maxLength of zero or less leaves whatever filters the edit text already has.
        if (activity.maxLength > 0) {
            // 1. 글자수 제한 (maxLength 값 사용)
            InputFilter[] charSizeRestrict = new InputFilter[1];
            charSizeRestrict[0] = new InputFilter.LengthFilter(activity.maxLength);
            activity.binding41.editText.setFilters(charSizeRestrict);

            // 2. 바이트수 제한 (maxLength * 2 값 사용)
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                // Only the syllable block 가 to 힣 counts as Hangul. Any other character, such as a
                // digit, space or Latin letter, triggers the byte filter.
                boolean hangul = ('가' <= c && c <= '힣');
                if (!hangul) {
                    InputFilter[] byteSizeRestrict = new InputFilter[1];
                    // setFilters replaces the whole filter array, so this drops the character
                    // filter set above. With maxLength 10 the byte filter gets a limit of 20 and
                    // the KSC5601 charset.
                    byteSizeRestrict[0] = new ByteLimitInputFilter(activity.maxLength * 2, "KSC5601");
                    activity.binding41.editText.setFilters(byteSizeRestrict);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
