/*
 * Rotates the image in the pager's front page by 90 degrees per click, keeping each page's angle
 * in the activity's ratios array.
 */
package app.photoview;

import android.view.View;
import android.widget.ImageView;

public class RotateClickListener implements View.OnClickListener {

    public final PhotoPageTarget pageTarget;

    public RotateClickListener(PhotoPageTarget pageTarget) {
        this.pageTarget = pageTarget;
    }

    @Override
    public void onClick(View v) {
        int rotatePosition = pageTarget.adapter.activity.binding33.viewPager.getCurrentItem();
        String log = "Rotate position " + rotatePosition;

        pageTarget.adapter.activity.bitmap = pageTarget.adapter.currentView.getDrawingCache();

        // The angle slot is chosen by the pager's current item, not by this target's position.
        float degree = pageTarget.adapter.activity.ratios[rotatePosition];
        degree += 90;
        pageTarget.adapter.activity.ratios[rotatePosition] = degree;
        // Angles go 90, 180, 270, 360, then wrap to 90 instead of 450; 360 and 0 look the same.
        if (pageTarget.adapter.activity.ratios[rotatePosition] > 360) {
            pageTarget.adapter.activity.ratios[rotatePosition] = 90.0f;

        }
        pageTarget.adapter.currentView.setRotation(pageTarget.adapter.activity.ratios[rotatePosition]);
        pageTarget.adapter.currentView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        pageTarget.adapter.currentView.invalidate();
        pageTarget.adapter.notifyDataSetChanged();
        log = "Degree " + pageTarget.adapter.activity.ratios[rotatePosition];
    }
}
