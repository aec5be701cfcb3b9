/*
 * Abstract binding base that keeps the MapManager passed to its constructor in a public final
 * field for subclasses and callers.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.comm.map.MapManager;

public abstract class MapBinding2 extends ViewDataBinding {
  // fields
  public final MapManager mapManager;


  public MapBinding2(Object _bindingComponent, View _root, int _localFieldCount
    , MapManager mapManager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapManager = mapManager;
  }
}
