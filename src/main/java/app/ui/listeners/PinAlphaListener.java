/*
 * Feeds each frame of an integer ValueAnimator into the PinEditor's textPaint alpha.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import com.brilalin.sws.ui.PinEditor;

public class PinAlphaListener implements ValueAnimator.AnimatorUpdateListener {

    public final PinEditor editor;

    public PinAlphaListener(PinEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs an animator producing Integer values; nothing is invalidated here, so the
        // change shows on the editor's next draw.
        Integer olpha = (Integer) valueAnimator.getAnimatedValue();
        editor.textPaint.setAlpha(olpha);
    }
}
