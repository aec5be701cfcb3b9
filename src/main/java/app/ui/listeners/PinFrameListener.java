/*
 * Writes each frame of a float ValueAnimator into one slot of the PinEditor's frameValues and
 * redraws the editor.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import com.brilalin.sws.ui.PinEditor;

public class PinFrameListener implements ValueAnimator.AnimatorUpdateListener {

    public final PinEditor editor;
    public final int index;

    public PinFrameListener(PinEditor editor,
                            int index) {
        this.editor = editor;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Float o = (Float) valueAnimator.getAnimatedValue();
        // index must be a valid position in frameValues, and the animated value must be a Float.
        editor.frameValues[index] = o;
        editor.invalidate();
    }

}
