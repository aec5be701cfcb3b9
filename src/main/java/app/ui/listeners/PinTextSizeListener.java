/*
 * Applies each frame of a float ValueAnimator as the PinEditor's text size, then invalidates the
 * editor so the new size is drawn.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import com.brilalin.sws.ui.PinEditor;

public class PinTextSizeListener implements ValueAnimator.AnimatorUpdateListener {

    public final PinEditor editor;

    public PinTextSizeListener(PinEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be a Float, or the cast throws.
        editor.textPaint.setTextSize((Float) valueAnimator.getAnimatedValue());
        editor.invalidate();
    }
}
