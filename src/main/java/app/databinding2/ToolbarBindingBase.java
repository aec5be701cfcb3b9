/*
 * Base for layouts with a FlexibleToolBar and a Notice item: the toolbar is fixed at construction,
 * and subclasses implement setItem for the Notice and setHandler for an ItemListener.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import notice.list.Notice;
import app.notice.detail.ItemListener;

import com.brilalin.sws.ui.FlexibleToolBar;

public abstract class ToolbarBindingBase extends ViewDataBinding {
  public final FlexibleToolBar toolbar;

  public Notice item;

  public ToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FlexibleToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setItem(Notice item);

  public abstract void setHandler(ItemListener handler);
}
