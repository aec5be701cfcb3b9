/*
 * Abstract binding that stores its single title text view under two final field names, myTextView
 * and titleText, which always hold the same object.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding3 extends ViewDataBinding {
  // views
  public final TextView myTextView;


  // Names other screens read the same views by.
  public final TextView titleText;
  public SingleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount
    , TextView tv_title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = tv_title;
    this.myTextView = tv_title;
  }
}
