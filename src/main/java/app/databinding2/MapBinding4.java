/*
 * Abstract holder for a map screen layout with a toolbar, a switch, two lists and header, content,
 * footer and bottom areas. It has no variables or dirty flags of its own; the constructor only
 * copies the views it receives into public final fields for a subclass and callers.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.bizplay.comm.map.MapManager;
import com.brilalin.sws.ui.FlexibleToolBar;

public abstract class MapBinding4 extends ViewDataBinding {
  public final LinearLayout headerLayout;

  public final Button saveButton;

  public final Button cancelButton;

  /**
   * cardList and listView are separate RecyclerView fields, each filled from its own constructor
   * argument.
   */
  public final RecyclerView cardList;

  public final LinearLayout mapContainer;

  /**
   * A MapManager instance from the layout, passed in by the caller like the plain views; this
   * class never calls it.
   */
  public final MapManager mapManager;

  public final RelativeLayout mapLayout;

  /**
   * No variable binds this switch here, so its checked state is read and set directly through this
   * field.
   */
  public final SwitchCompat switchView;

  public final FlexibleToolBar toolbar;

  public final LinearLayout contentLayout;

  public final LinearLayout footerLayout;

  public final LinearLayout bottomLayout;

  public final RecyclerView listView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView emptyText;

  public final TextView countText;

  public MapBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, Button saveButton, Button cancelButton, RecyclerView cardList,
      LinearLayout firstLinearLayout, NestedScrollView scrollView, LinearLayout secondLinearLayout,
      LinearLayout mapContainer, MapManager mapManager, RelativeLayout mapLayout,
      SwitchCompat switchView, FlexibleToolBar toolbar, LinearLayout contentLayout,
      LinearLayout footerLayout, LinearLayout bottomLayout, RecyclerView listView,
      TextView titleText, TextView subtitleText, TextView emptyText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.cardList = cardList;
    this.mapContainer = mapContainer;
    this.mapManager = mapManager;
    this.mapLayout = mapLayout;
    this.switchView = switchView;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.bottomLayout = bottomLayout;
    this.listView = listView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
    this.countText = countText;
  }
}
