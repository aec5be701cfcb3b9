/*
 * On every touch event, whatever its action, sets the floating group's checked state through
 * checkHandler to the opposite of floatingCheckBox, then returns false so the touch still reaches
 * the view.
 */
package app.listview;

import android.view.MotionEvent;
import android.view.View;

import com.telvavia.bizplay.comm.list.FloatingGroupExpandableListView;

public class ToggleTouchListener implements View.OnTouchListener {

    public final FloatingGroupExpandableListView listView;

    public ToggleTouchListener(FloatingGroupExpandableListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        listView.checkHandler.setChecked(listView.floatingGroup, !listView.floatingCheckBox.isChecked());
        return false;
    }
}
