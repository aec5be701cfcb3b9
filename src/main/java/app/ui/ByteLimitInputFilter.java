/*
 * Limits text typed into a field to maxBytes under the given charset. filter builds the text the
 * edit would produce and works out how many source characters may stay. It returns null to accept
 * the edit, "" to reject it, or a shortened prefix of the source. countBytes measures strings for
 * both calculations and adds one extra byte for each digit.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

import java.io.UnsupportedEncodingException;

public class ByteLimitInputFilter implements InputFilter {

    public int maxBytes;
    public String charset;

    public ByteLimitInputFilter(int maxByte, String charset) {

        this.maxBytes = maxByte;
        this.charset = charset;

    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {

            String expected = new String();
            expected += dest.subSequence(0, dstart);
            expected += source.subSequence(start, end);
            expected += dest.subSequence(dend, dest.length());
            // keep is maxBytes, minus the bytes beyond one per character in the resulting text,
            // minus the dest characters that remain. Example: maxBytes 10, UTF-8, dest "ab",
            // inserting "가" at the end. The result "ab가" is 5 bytes over 3 chars, so the excess is
            // 2 and keep = 10 - 2 - 2 = 6. That covers the 1-char insert, so the edit is accepted.
            int keep = ((countBytes(expected) == 0) ? 0 : maxBytes - (countBytes(expected) - expected.length())) - (dest.length() - (dend - dstart));

            if (keep < 0) keep = 0;

            String str = dest.toString();
            String str1 = source.toString();
            int srcLength = 0;
            int destLength = 0;

            try {

                int length = str1.length();
                // This is the budget left after the whole current dest, including any range being
                // replaced. The loop shrinks length until that many leading source characters fit
                // the budget; an exception leaves srcLength at 0.
                destLength = maxBytes - countBytes(str.toString());

                // 남은 바이트 안에 들어가는 최대 입력 길이를 찾는다
                for (int i = length; i > 0; i--) {
                    String src = str1.subSequence(start, start + i).toString();
                    int cnt = countBytes(src);
                    if (cnt <= destLength) break;

                    length--;
                }
                srcLength = length;
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (keep <= 0 && srcLength <= 0) {
                return "";
            } else if (keep >= end - start) {
                return null; // keep original
            } else {

                if (dest.length() == 0 && srcLength <= 0) {
                    return source.subSequence(start, start + keep);
                } else {
                    if (srcLength <= 0) {
                        // Keeps only the first keep characters of source when no prefix fit but
                        // keep was still positive.
                        CharSequence chars = source.subSequence(start, start + keep);
                        return chars;
                    } else {
                        CharSequence chars = source.subSequence(start, start + (srcLength));
                        return chars;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any exception inside filter ends here and rejects the edit.
        return "";
    }


    /**
     * Returns 0 for an unsupported charset, which sends filter into the zero branch when computing
     * keep.
     */
    public final int countBytes(String str) {

        try {

            int numDigits = 0;

            for (int i = 0; i < str.length(); i++) {
                if (Character.isDigit(str.charAt(i))) {
                    numDigits++;
                }
            }

            byte[] charbyte = str.getBytes(charset);
            return charbyte.length + numDigits;
        } catch (UnsupportedEncodingException e) {
            return 0;
        }
    }
}
