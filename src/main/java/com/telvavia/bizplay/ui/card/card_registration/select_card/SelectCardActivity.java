/*
 * Shows the card-type choice screen, where a corporate and a personal option are each shown as an
 * icon and two labels. onCreate builds the binding, hides the section used by the corporate-number
 * screen, sets up the toolbar and attaches a SelectCardObserver to the view model's
 * cardNoLiveData. applyCardType is reached through the static setCardType and repaints the two
 * options so the chosen one is blue and the other grey. It uses loadTintedIcon for the icons.
 */
package com.telvavia.bizplay.ui.card.card_registration.select_card;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import app.databinding2.ImageToolbarBinding;
import app.card.select.CardNoCheckViewModel;
import app.card.select.SelectCardObserver;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class SelectCardActivity extends BaseActivity implements FlexibleToolBar.OnToolBarClickListener {

    public ImageToolbarBinding binding;
    public CardNoCheckViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        viewModel = new CardNoCheckViewModel(getApplication());
        initBinding(R.layout.activity_select_card, viewModel, 16);
        // super.binding is filled by initBinding, so this cast must come after that call. The
        // layout must yield an ImageToolbarBinding or the cast throws ClassCastException.
        binding = (ImageToolbarBinding) super.binding;
        binding.setCardPresenter(this);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        // The layout is shared with the corporate-number screen. This screen shows layoutFourth
        // and hides layoutFifth, which is the reverse of that screen.
        binding.layoutFifth.setVisibility(View.GONE);
        binding.headerBinding.headerTitle.setVisibility(View.GONE);
        binding.layoutFourth.setVisibility(View.VISIBLE);
        binding.amountText.setText(getString(R.string.personal_card_02));

        FlexibleToolBar flexibleToolBar = binding.toolBar;
        flexibleToolBar.setToolBarTitleMaxLength((getString(R.string.personal_card_01)).length());
        flexibleToolBar.setToolBarTitle(getString(R.string.personal_card_01), getResources().getColor(R.color.color_747474));
        flexibleToolBar.setToolBarButton(0, R.drawable.app_bar_main_back_icon_grey, 0, View.VISIBLE);
        // Button 1 is created hidden, so in this screen the back button is the visible way to
        // raise onNavigationClick.
        flexibleToolBar.setToolBarButton(1, R.drawable.app_bar_main_close_grey, 0, View.GONE);
        flexibleToolBar.setOnToolBarClickListener(this);

        loadTintedIcon(R.drawable.card_register_user, false);
        loadTintedIcon(R.drawable.company, false);

        viewModel.cardNoLiveData.observe(this, new SelectCardObserver(this));
    }

    // Loads a drawable tinted blue when active, grey otherwise
    public final Drawable loadTintedIcon(int drawableRes, boolean active) {
        // ResourcesCompat.getDrawable can return null. In that case tinting is skipped and null is
        // returned to the caller.
        Drawable drawable = ResourcesCompat.getDrawable(
                getResources(), drawableRes, null);
        if (drawable != null) {
            // SRC_ATOP keeps the icon's alpha shape and paints every visible pixel in the single
            // colour, so the artwork's own colours are replaced.
            drawable.setColorFilter(
                    active ? getResources().getColor(R.color.color_367ffa)
                           : getResources().getColor(R.color.color_687295),
                    PorterDuff.Mode.SRC_ATOP);
        }
        return drawable;
    }

    /**
     * Static entry that forwards the string unchanged to applyCardType on the given activity.
     */
    public static void setCardType(SelectCardActivity activity, String cardType) {
        activity.applyCardType(cardType);
    }

    public final void applyCardType(String cardType) {

        // Only the two exact constants change anything, and any other value leaves the screen as
        // it is. A null string throws NullPointerException, as switch on String does. For example,
        // "PERSONAL_CARD" makes iconThird and valueText blue and makes iconFirst and titleText
        // grey.
        switch (cardType) {
            case "CORPORATION_CARD":
                binding.iconFirst.setImageDrawable(loadTintedIcon(R.drawable.company, true));
                binding.iconThird.setImageDrawable(loadTintedIcon(R.drawable.card_register_user, false));
                binding.titleText.setTextColor(getResources().getColor(R.color.color_367ffa));
                binding.valueText.setTextColor(getResources().getColor(R.color.color_687295));
                break;
            case "PERSONAL_CARD":
                binding.iconThird.setImageDrawable(loadTintedIcon(R.drawable.card_register_user, true));
                binding.iconFirst.setImageDrawable(loadTintedIcon(R.drawable.company, false));
                binding.titleText.setTextColor(getResources().getColor(R.color.color_687295));
                binding.valueText.setTextColor(getResources().getColor(R.color.color_367ffa));
                break;
            default:
                break;
        }
    }

    @Override
    public void onNavigationClick(int index, View view) {
        // Both toolbar indices go back, and any other index is ignored.
        switch (index) {
            case 0:
            case 1:
                onBackPressed();
                break;
        }
    }
}
