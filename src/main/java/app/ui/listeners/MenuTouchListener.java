/*
 * Updates a FlexibleMenu's highlight as items are pressed and released, acting on the item in the
 * static selectedId, where -1 means no selection.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.brilalin.sws.ui.FlexibleMenu;

public class MenuTouchListener implements View.OnTouchListener {

    public final FlexibleMenu menu;

    public MenuTouchListener(FlexibleMenu menu) {
        this.menu = menu;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (FlexibleMenu.selectedId == -1)
                    return false;
                // Pressing a different item clears the old selection's highlight, restoring normal
                // text color and a 0 background, and drops contentView padding unless keepPadding
                // is set.
                if (view.getId() != FlexibleMenu.selectedId) {
                    if (menu.textColorEnabled)
                        menu.setItemTextColor(FlexibleMenu.selectedId,
                                menu.normalTextColor);
                    if (menu.backgroundEnabled)
                        menu.setItemBackground(FlexibleMenu.selectedId,
                                0);
                    if (!menu.keepPadding)
                        menu.contentView.setPadding(0, 0, 0, 0);
                }
                break;

            case MotionEvent.ACTION_UP:
                if (FlexibleMenu.selectedId == -1)
                    return false;
                // Release paints the selected item with the selected text color and background,
                // each only if enabled.
                if (menu.textColorEnabled)
                    menu.setItemTextColor(FlexibleMenu.selectedId,
                            menu.selectedTextColor);
                if (menu.backgroundEnabled)
                    menu.setItemBackground(FlexibleMenu.selectedId,
                            menu.selectedBackground);
                break;
        }

        // Always false, so the touch is not consumed and the view still gets its normal click
        // handling.
        return false;
    }
}
