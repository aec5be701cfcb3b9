/*
 * Holds the single edit-text view of its layout and exposes it under two field names.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.comm.ui.BizEditText;

public abstract class BizEditTextBinding extends ViewDataBinding {
  public final BizEditText input;

    // Names other screens read the same views by.
    public final BizEditText keywordEdit;
  public BizEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BizEditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    // keywordEdit and input are one object, so text or listeners set through one show through the
    // other.
    this.keywordEdit = input;
    this.input = input;
  }
}
