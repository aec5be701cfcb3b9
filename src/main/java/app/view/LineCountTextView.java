/*
 * Records, on every size change, the text view's line count and an estimated text height for
 * callers to read.
 */
package app.view;

import android.content.Context;

public class LineCountTextView extends androidx.appcompat.widget.AppCompatTextView {

    public LineCountTextView(Context context) {
        super(context);
    }

    public int actualHeight = 0, actualLines = 0;

    public int getActualHeight() {
        return actualHeight;
    }

    public int getActualLines() {
        return actualLines;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The height is the text size times one less than the line count; e.g. 3 lines at 40px
        // text size give 80.
        float lc = getLineCount() - 1;
        float td = getTextSize();

        actualHeight = (int)(td * lc);
        actualLines = getLineCount();

        String message = actualHeight + " -> getLineCount() = " + getLineCount() + " -> getTextSize() = " + (int) getTextSize();
    }
}
