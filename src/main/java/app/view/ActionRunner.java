/*
 * Shows the owning TooltipPopup when run, but only while its anchor is still set.
 */
package app.view;

public class ActionRunner implements Runnable {

    public final TooltipPopup owner;

    public ActionRunner(TooltipPopup lc) {
        super();
        owner = lc;
    }

    @Override
    public void run() {
        if (this.owner.anchor != null) {
            this.owner.show();
        }
    }
}
