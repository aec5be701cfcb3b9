/*
 * Draws a numeric password field as a row of equal boxes. Each box has a grey underline, a
 * coloured underline whose width comes from frameValues, and its digit centred above, masked or
 * shown. onTextChanged decides which underlines are full or empty. When a digit is added, it
 * starts three 200 ms animators whose listeners change textPaint and frameValues for the newest
 * box. onDraw reads those shared fields on every frame. init sets up the filter, frameValues and
 * paints from pinLength and the view's text style, and setPinLength rebuilds the filter and
 * frameValues together so they keep the same size.
 */
package com.brilalin.sws.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.listeners.PinAlphaListener;
import app.ui.listeners.PinFrameListener;
import app.ui.listeners.PinTextSizeListener;

/**
 * PIN entry field: one box per digit, each digit drawn masked in its box. The newest digit pops
 * in (text size and alpha animate) and its box's underline grows from the centre; the listeners
 * in app.ui.listeners write those animated values into textPaint and frameValues.
 */
public class PinEditor extends AppCompatEditText {

    /**
     * Read by init for the length filter and the size of frameValues. Change it through
     * setPinLength so all three stay equal, since onDraw indexes frameValues from 0 to pinLength -
     * 1.
     */
    public int pinLength = 4;
    /**
     * When true, onDraw draws a filled circle for every digit instead of the character itself.
     */
    public boolean masked = true;
    /** Underline progress of each box, 0 (none) to 1 (full width). */
    public float[] frameValues;
    public Paint textPaint;
    public Paint framePaint;
    public Paint lineBackPaint;
    /**
     * The view's text size at init. The pop-in animates from half of it up to it, and settled
     * digits are always drawn at exactly this size.
     */
    public float defaultTextSize;
    /**
     * Gap between neighbouring boxes in pixels (8 dp).
     */
    public float boxSpace;
    /**
     * Thickness of both underlines in pixels (2 dp); they sit on the inner edge of the bottom
     * padding.
     */
    public float lineHeight;

    public PinEditor(Context context) {
        super(context);
        init();
    }

    public PinEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by every constructor. Removing the stock background and cursor leaves onDraw's boxes
     * as the only visuals, and the length filter stops input at pinLength digits.
     */
    public final void init() {
        setBackground(null);
        setCursorVisible(false);
        setTextIsSelectable(false);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(pinLength)});
        frameValues = new float[pinLength];
        defaultTextSize = getTextSize();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(defaultTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePaint.setColor(Color.parseColor("#4286f5"));
        lineBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lineBackPaint.setColor(Color.parseColor("#d5d5d5"));
        boxSpace = dp(8);
        lineHeight = dp(2);
    }

    /** Number of digits (boxes). */
    public void setPinLength(int length) {
        // The new all-zero frameValues leaves every underline empty until the next text change
        // fills them in again.
        pinLength = length;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        frameValues = new float[length];
        invalidate();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // May run before init has created frameValues, because onTextChanged can fire during the
        // super constructor.
        if (frameValues == null) {
            return;
        }
        int length = text.length();
        // Boxes past the text are emptied and boxes before the last digit are filled. The last
        // digit's box is filled directly only when the text did not grow; otherwise the animation
        // grows it. Example: typing the third of four digits gives length 3, lengthAfter 1 and
        // lengthBefore 0, so boxes 0 and 1 become 1, box 2 is left for animateNewDigit, and box 3
        // becomes 0.
        for (int i = 0; i < frameValues.length; i++) {
            if (i >= length) frameValues[i] = 0f;
            else if (i < length - 1 || lengthAfter <= lengthBefore) frameValues[i] = 1f;
        }
        // A growing change animates only the newest box. Any other change (a deletion or
        // replacement) resets textPaint to full alpha and default size, so the digit now last is
        // drawn settled.
        if (lengthAfter > lengthBefore && length > 0 && length <= frameValues.length) {
            animateNewDigit(length - 1);
        } else {
            textPaint.setAlpha(255);
            textPaint.setTextSize(defaultTextSize);
            invalidate();
        }
    }

    /** Pops the digit at index in and draws its underline out from the centre. */
    public void animateNewDigit(int index) {
        // The three animators share one 200 ms duration and start together, so size, alpha and
        // underline finish at the same time. None of them is cancelled here, so animators from an
        // earlier digit may still be writing to the same textPaint.
        ValueAnimator size = ValueAnimator.ofFloat(defaultTextSize * 0.5f, defaultTextSize);
        size.setDuration(200);
        size.addUpdateListener(new PinTextSizeListener(this));
        ValueAnimator alpha = ValueAnimator.ofInt(0, 255);
        alpha.setDuration(200);
        alpha.addUpdateListener(new PinAlphaListener(this));
        ValueAnimator frame = ValueAnimator.ofFloat(0f, 1f);
        frame.setDuration(200);
        frame.addUpdateListener(new PinFrameListener(this, index));
        size.start();
        alpha.start();
        frame.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Splits the padded width into pinLength boxes with boxSpace between them. Example: 320 px
        // available, 4 boxes and 16 px spacing give (320 - 48) / 4 = 68 px per box.
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        float boxWidth = (available - boxSpace * (pinLength - 1)) / pinLength;
        float bottom = getHeight() - getPaddingBottom();
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        // Digits sit 8 dp above the top of the underline.
        float baseline = bottom - lineHeight - dp(8);
        for (int i = 0; i < pinLength; i++) {
            float left = getPaddingLeft() + i * (boxWidth + boxSpace);
            float centre = left + boxWidth / 2;
            canvas.drawRect(left, bottom - lineHeight, left + boxWidth, bottom, lineBackPaint);
            // The coloured underline grows out from the centre. A progress of 0.5 in a 68 px box
            // draws it 17 px to each side of the centre.
            float half = boxWidth / 2 * frameValues[i];
            canvas.drawRect(centre - half, bottom - lineHeight, centre + half, bottom, framePaint);
            if (i < length) {
                String digit = masked ? "\u25CF" : String.valueOf(text.charAt(i));
                // Only the newest digit uses the animated textPaint. Earlier digits are drawn with
                // a copy reset to full alpha and default size, so they never join the pop-in.
                if (i == length - 1) {
                    canvas.drawText(digit, centre, baseline, textPaint);
                } else {
                    Paint settled = new Paint(textPaint);
                    settled.setAlpha(255);
                    settled.setTextSize(defaultTextSize);
                    canvas.drawText(digit, centre, baseline, settled);
                }
            }
        }
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
