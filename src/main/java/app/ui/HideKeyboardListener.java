/*
 * Touch listener that hides the soft keyboard for the touched view's window on every touch event.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class HideKeyboardListener implements View.OnTouchListener {
  public final Context context;

  public HideKeyboardListener(Context context) {
    this.context = context;
  }

  @Override public boolean onTouch(View v, MotionEvent event) {
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    // Returning false leaves the event unconsumed, so the view still handles the touch.
    return false;
  }
}
