/*
 * Handles a tap on a coach page using the adapter's image array, pager and context.
 */
package app.ui.coach.pager;

import android.app.Activity;
import android.view.View;

import com.telvavia.bizplay.ui.main.coach.CoachActivity;

/**
 * Moves to the next coach page, or finishes on the last one
 */
public class NextClickListener implements View.OnClickListener {
    public final CoachPagerAdapter adapter;
    public final int position;

    public NextClickListener(CoachPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int nextPosition = position + 1;

        // With three images, taps at positions 0 and 1 scroll to 1 and 2; a tap at 2 gives 3,
        // equal to the length, and ends with RESULT_OK; this needs the adapter's context to be a
        // CoachActivity.
        if(nextPosition == adapter.items.length){
            ((CoachActivity) adapter.context).setResult(Activity.RESULT_OK);
            ((CoachActivity) adapter.context).finish();
        }else {
            adapter.pager.setCurrentItem(nextPosition, true);
        }
    }
}
