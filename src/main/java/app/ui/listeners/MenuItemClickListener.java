/*
 * Handles a click on a FlexibleMenu item by recording its view ID, notifying the menu's item
 * listener, then dismissing the popup.
 */
package app.ui.listeners;

import android.view.View;

import com.brilalin.sws.ui.FlexibleMenu;

public class MenuItemClickListener implements View.OnClickListener {

    public final FlexibleMenu menu;

    public MenuItemClickListener(FlexibleMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        // Set before the callback, so the listener and later touch handling see the new selection.
        FlexibleMenu.selectedId = view.getId();
        menu.itemClickListener.onItemClick(view.getId());
        menu.popup.dismiss();
    }
}
