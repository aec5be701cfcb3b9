/*
 * Animation that shrinks a view's layout height linearly from startHeight toward zero, requesting
 * layout on each frame, and sets the view to GONE on the final frame instead of resizing it.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class CollapseAnimation extends Animation {
  public final View view;
  public final int startHeight;

  public CollapseAnimation(View view, int startHeight) {
    super();
    this.view = view;
    this.startHeight = startHeight;
  }

  @Override public void applyTransformation(float interpolatedTime, Transformation t) {
    if(interpolatedTime == 1){
      view.setVisibility(View.GONE);
    }else{
      view.getLayoutParams().height = startHeight - (int) (startHeight * interpolatedTime);
      view.requestLayout();
    }
  }

  @Override public boolean willChangeBounds() {
    return true;
  }
}
