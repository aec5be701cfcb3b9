/*
 * Holds the display data for one menu entry: an icon and a selected-state icon, a label, a summary
 * text, a link and an enabled flag. The constructor sets them all, and they stay public for direct
 * change.
 */
package app.config2;

import android.graphics.drawable.Drawable;

public class MenuItem {

    public boolean enabled;

    public Drawable icon;
    public Drawable selectedIcon;

    public String label;
    public String summary;

    public String link;

    public MenuItem(int id, Drawable icon, Drawable selectedIcon, String label, String description, String link, String url, boolean enabled) {

        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.label = label;
        this.summary = description;

        this.link = link;

        this.enabled = enabled;

    }

}
