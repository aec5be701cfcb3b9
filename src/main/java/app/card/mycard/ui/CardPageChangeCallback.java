/*
 * Keeps the card screen in step with the ViewPager2. Selecting a page makes that card the
 * activity's current card, updates the 1-based "n/total" title, and passes the card number and
 * position to the preference helper under SELECTED_CARD and SELECTED_POSITION. It then switches
 * the detail layouts. A type other than "0" starts a registerCard request and shows the info
 * layout. Type "0" shows the empty-card layout and hides the rest. Type "3" also shows its own
 * section. All state lives on the activity reached through the pager holder.
 */
package app.card.mycard.ui;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.telvavia.bizplay.ui.card.myCard.MyCardActivity;
import com.brilalin.sws.pref.PreferenceDelegator;

public class CardPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MyCardActivity.MyCardActivityPager pagerHolder;

    public CardPageChangeCallback(MyCardActivity.MyCardActivityPager pagerHolder) {
        this.pagerHolder = pagerHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onPageSelected(int position) {
        // With no cards, get(position) would throw, so the screen is left as it is.
        if( pagerHolder.activity.cardInfos.size() == 0 ) return;

        pagerHolder.activity.cardInfo = pagerHolder.activity.cardInfos.get(position);
        // selectedIndex is 1-based: selecting position 0 of 3 cards sets it to 1 and the title to
        // "1/3".
        pagerHolder.activity.selectedIndex = position + 1;

        pagerHolder.activity.binding.pageTitle.setText(pagerHolder.activity.selectedIndex+"/"+pagerHolder.activity.cardInfos.size());
        pagerHolder.activity.bindCardType(pagerHolder.activity.cardInfo.cardType);

        PreferenceDelegator.a(pagerHolder.activity.getApplicationContext()).a("SELECTED_CARD", pagerHolder.activity.cardInfo.cardNo);
        PreferenceDelegator.a(pagerHolder.activity.getApplicationContext()).a("SELECTED_POSITION", String.valueOf(position));
        // Receives the 0-based position, one less than selectedIndex.
        pagerHolder.activity.cardLength = position;

        // The registerCard result comes back through the view model's BPCD_MBL_R001 path as a
        // CardLimit tagged with this card number.
        if( !pagerHolder.activity.cardInfo.cardType.equals("0") ) {
            pagerHolder.activity.viewModel.registerCard(
                    pagerHolder.activity.cardInfo.cardType,
                    pagerHolder.activity.cardInfo.cardCorpCode,
                    pagerHolder.activity.cardInfo.cardNo
            );

            pagerHolder.activity.binding.layoutEmptyCard.setVisibility(View.GONE);
            pagerHolder.activity.binding.layoutCardInfo.setVisibility(View.VISIBLE);
        } else {
            pagerHolder.activity.binding.layoutCardDetail.setVisibility(View.GONE);
            pagerHolder.activity.binding.layoutCardSub.setVisibility(View.GONE);
            pagerHolder.activity.binding.layoutEmptyCard.setVisibility(View.VISIBLE);
            pagerHolder.activity.binding.layoutCardInfo.setVisibility(View.GONE);
            pagerHolder.activity.binding.layoutCardOption.setVisibility(View.GONE);
            pagerHolder.activity.binding.layoutCardExtra.setVisibility(View.GONE);
        }

        if ("3".equalsIgnoreCase(pagerHolder.activity.cardInfo.cardType)) {
            pagerHolder.activity.binding.layoutCardTypeThree.setVisibility(View.VISIBLE);
        } else {
            pagerHolder.activity.binding.layoutCardTypeThree.setVisibility(View.GONE);
        }

        pagerHolder.activity.bindCardDetail(pagerHolder.activity.cardInfo);
    }
}
