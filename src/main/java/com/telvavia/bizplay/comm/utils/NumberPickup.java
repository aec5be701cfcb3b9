/*
 * Shows card numbers and validity terms as rows of digit TextViews and dot images added to this
 * horizontal layout. setCardType must run first: cardColor colors every digit and chooses the dot
 * drawable. While it is null, the show methods throw inside their own try blocks, and the view is
 * left empty or partly built. Every show call first removes all earlier children, so each call
 * replaces the whole display.
 */
package com.telvavia.bizplay.comm.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.TextBlock;

import b.h.l.f_2;

import com.telvavia.bizplay.R;

public class NumberPickup extends LinearLayout {

    /**
     * Maps each digit to itself as initialized. renderDigits shows digits[n] for each parsed digit
     * n.
     */
    public int[] digits = new int[]{0,1,2,3,4,5,6,7,8,9};
    /**
     * A color string for Color.parseColor. Only the exact string "#ffffff" picks the white dots.
     */
    public String cardColor;

    public NumberPickup(Context context) {

        super(context);
    }


    public NumberPickup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Renders the whole string as a single 15 dip TextView. Null or empty input leaves the view
     * cleared.
     */
    public void showNumber(Context context, String origin) {
        try {
            removeAllViews();

            if( origin == null || origin.isEmpty()) return;


            try {
                addView(createDigitView(context, origin, 15));

            } catch(Exception e) {
                e.printStackTrace();
            }

        } catch(Exception e) {
            e.printStackTrace();
        }

    }

    // Shows the first and last four digits with dot groups in between.
    public void showCardNumber(Context context, String origin) {
        try {
            removeAllViews();

            if( origin == null || origin.isEmpty()) return;

            // Characters 4 to 11 are never shown. For "1234567890123456" the view shows "1234",
            // two groups of four dots, then "3456". Input shorter than 12 characters throws here
            // and leaves the view empty.
            String prefix = origin.substring(0, 4);
            String suffix = origin.substring(12);

            renderDigits(context, prefix);
            // An empty string selects the dot branch of renderDigits.
            renderDigits(context, "");
            renderDigits(context, suffix);

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    // An empty string renders the masked middle part as dots.
    public final void renderDigits(Context context, String cardNum) {

        try {

            LinearLayout row = new LinearLayout(context);

            if (cardNum.equals("")) {
                // Three passes add three weighted separators that share the free width, with a
                // group of four dots after each of the first two. The result is separator, dots,
                // separator, dots, separator.
                for (int j = 0; j < 3; j++) {
                    LinearLayout nRow = new LinearLayout(context);
                    LinearLayout nSeparator = new LinearLayout(context);
                    nSeparator.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                    addView(nSeparator);

                    for (int i = 0; i < 4; i++) {
                        if (j < 2) {
                            nRow.addView(cardColor.equals("#ffffff") ? createDotImage(context, R.drawable.comm_dot_ffffff) :createDotImage(context, R.drawable.comm_dot_3e4449));
                        }

                    }

                    if (j < 2) {
                        nRow.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        nRow.setGravity(Gravity.CENTER);
                        addView(nRow);
                    }
                }

            } else {
                for(int i =0; i< cardNum.length(); i++) {
                    // A non-digit character throws NumberFormatException. The row is then never
                    // added, so that group is missing.
                    row.addView(createDigitView(context, String.valueOf(digits[Integer.parseInt(cardNum.substring(i, i+1))]), 20));
                }

                row.setGravity(Gravity.CENTER);
                addView(row);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public final ImageView createDotImage(Context context, int drawableId) {

        ImageView dot = new ImageView(context);
        // Padding is in raw pixels, so the gap between dots shrinks on dense screens.
        dot.setPadding(4, 0, 4, 0);
        dot.setImageDrawable(context.getResources().getDrawable(drawableId));
        return dot;
    }

    public final TextView createDigitView(Context context, String digit, int fontSize) {

        TextView textView = new TextView(context);
        textView.setText(digit);
        // Size is in dip, so digits scale with screen density.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        textView.setTextColor(Color.parseColor(cardColor));

        return textView;
    }

    public void setCardNumber(Context context, String cardNo) {
        showCardNumber(context, cardNo);
    }

    /** Shows a card's validity term ("MMYY" or "MM/YY") as "MM/YY". */
    public void setCardTerm(Context context, String term) {
        // "0527" becomes "05/27". Any other value, including "05/27", is shown unchanged.
        if (term != null && term.length() == 4 && term.matches("\\d{4}")) {
            term = term.substring(0, 2) + "/" + term.substring(2);
        }
        showNumber(context, term);
    }

    public void setCardType(String cardType) {

        // When a block comes back, its text becomes cardColor; when null comes back, the previous
        // color is kept.
        TextBlock block = f_2.j(cardType);

        if(block != null)
            cardColor = block.text;

    }
}
