/*
 * Animation that grows a view's layout height linearly from zero toward targetHeight, requesting
 * layout on each frame.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ExpandAnimation extends Animation {
  public final View view;
  public final int targetHeight;

  public ExpandAnimation(View view, int targetHeight) {
    super();
    this.view = view;
    this.targetHeight = targetHeight;
  }

  @Override public void applyTransformation(float interpolatedTime, Transformation t) {
    // On the last frame the height becomes WRAP_CONTENT, so the view settles at its content size
    // rather than at the fixed target.
    int newHeight = (interpolatedTime == 1) ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
    view.getLayoutParams().height = newHeight;
    view.requestLayout();
  }

  @Override public boolean willChangeBounds() {
    return true;
  }
}
