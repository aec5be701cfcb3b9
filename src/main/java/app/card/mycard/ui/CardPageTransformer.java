/*
 * Shrinks pages vertically as they move off-centre: position 0 gives scale 1.0, position ±1 gives
 * 0.85, and position 0.5 gives 0.925.
 */
package app.card.mycard.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.telvavia.bizplay.ui.card.myCard.MyCardActivity;

public class CardPageTransformer implements ViewPager2.PageTransformer {
    public CardPageTransformer(MyCardActivity.MyCardActivityPager pager) {
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float scaleFactor = 1 - Math.abs(position);

        page.setScaleY(0.85f + scaleFactor * 0.15f);
    }
}
