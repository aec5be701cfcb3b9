/*
 * Exposes a radio-choice row's radio button, name text and memo text as public final fields,
 * assigned once after ViewDataBinding's constructor has run.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RadioItemBindingBase extends ViewDataBinding {
  public final RadioButton radioButton;

  public final TextView nameText;

  public final TextView memoText;

  /**
   * memoText precedes nameText in this parameter list; passing them in the other order would swap
   * the two fields.
   */
  public RadioItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLayout, RadioButton radioButton, TextView memoText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.nameText = nameText;
    this.memoText = memoText;
  }
}
