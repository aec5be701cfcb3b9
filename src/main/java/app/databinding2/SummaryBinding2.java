/*
 * Abstract binding for a summary layout that keeps one public final reference, layout01, the
 * second view argument, for subclasses and callers.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding2 extends ViewDataBinding {
  // fields
  public final LinearLayout layout01;


  public SummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount
    , LinearLayout layout, LinearLayout layout01, LinearLayout layout02
    , LinearLayout layout03, LinearLayout layout04
    , TextView text_empl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout01 = layout01;
  }
}
