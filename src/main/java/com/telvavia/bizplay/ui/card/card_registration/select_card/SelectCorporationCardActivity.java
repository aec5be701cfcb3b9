/*
 * Shows the corporate-card number choice, where "number known" and "number unknown" are each shown
 * as an icon and two labels. It reuses the activity_select_card layout and ImageToolbarBinding of
 * the card-type screen, but shows layoutFifth instead of layoutFourth. It also attaches a
 * CorporationCardObserver to cardNoLiveData. applyCardNumberType is reached through the static
 * setCardNumberType and makes the chosen option blue and the other grey, using loadTintedIcon.
 */
package com.telvavia.bizplay.ui.card.card_registration.select_card;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import app.card.select.CorporationCardObserver;
import app.databinding2.ImageToolbarBinding;
import app.card.select.CardNoCheckViewModel;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class SelectCorporationCardActivity extends BaseActivity implements FlexibleToolBar.OnToolBarClickListener {

    public ImageToolbarBinding binding;
    public CardNoCheckViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        viewModel = new CardNoCheckViewModel(getApplication());
        initBinding(R.layout.activity_select_card, viewModel, 16);
        // This cast depends on initBinding having run first, because only that call fills
        // super.binding.
        binding = (ImageToolbarBinding) super.binding;
        binding.setCardPresenter(this);

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        binding.headerBinding.headerTitle.setVisibility(View.GONE);
        // This is the mirror image of the card-type screen: layoutFourth is hidden here and
        // layoutFifth is shown.
        binding.layoutFourth.setVisibility(View.GONE);
        binding.layoutFifth.setVisibility(View.VISIBLE);
        binding.amountText.setText(getString(R.string.corp_card_03));

        FlexibleToolBar flexibleToolBar = binding.toolBar;
        // The toolbar reuses the personal_card_01 title string of the card-type screen, and its
        // length as the maximum title length.
        flexibleToolBar.setToolBarTitleMaxLength((getString(R.string.personal_card_01)).length());
        flexibleToolBar.setToolBarTitle(getString(R.string.personal_card_01), getResources().getColor(R.color.color_747474));
        flexibleToolBar.setToolBarButton(0, R.drawable.app_bar_main_back_icon_grey, 0, View.VISIBLE);
        flexibleToolBar.setToolBarButton(1, R.drawable.app_bar_main_close_grey, 0, View.GONE);
        flexibleToolBar.setOnToolBarClickListener(this);

        loadTintedIcon(R.drawable.card_register_company_number_y, false);
        loadTintedIcon(R.drawable.number_n, false);

        viewModel.cardNoLiveData.observe(this, new CorporationCardObserver(this));
    }

    // Loads a drawable tinted blue when active, grey otherwise
    public final Drawable loadTintedIcon(int drawableRes, boolean active) {
        // A null result skips tinting and is returned as it is.
        Drawable drawable = ResourcesCompat.getDrawable(
                getResources(), drawableRes, null);
        if (drawable != null) {
            drawable.setColorFilter(
                    active ? getResources().getColor(R.color.color_367ffa)
                           : getResources().getColor(R.color.color_687295),
                    PorterDuff.Mode.SRC_ATOP);
        }
        return drawable;
    }

    /**
     * Static entry that forwards the string unchanged to applyCardNumberType.
     */
    public static void setCardNumberType(SelectCorporationCardActivity activity, String numberType) {
        activity.applyCardNumberType(numberType);
    }

    public final void applyCardNumberType(String numberType) {

        // For example, "KNOWN_CARD_NUMBER" makes iconSecond and labelText blue and makes
        // iconFourth and dateText grey. Any other string leaves the views untouched, and null
        // throws NullPointerException from the String switch.
        switch (numberType) {
            case "KNOWN_CARD_NUMBER":
                binding.iconSecond.setImageDrawable(loadTintedIcon(R.drawable.card_register_company_number_y, true));
                binding.iconFourth.setImageDrawable(loadTintedIcon(R.drawable.number_n, false));
                binding.labelText.setTextColor(getResources().getColor(R.color.color_367ffa));
                binding.dateText.setTextColor(getResources().getColor(R.color.color_687295));
                break;
            case "UNKNOWN_CARD_NUMBER":
                binding.iconFourth.setImageDrawable(loadTintedIcon(R.drawable.number_n, true));
                binding.iconSecond.setImageDrawable(loadTintedIcon(R.drawable.card_register_company_number_y, false));
                binding.labelText.setTextColor(getResources().getColor(R.color.color_687295));
                binding.dateText.setTextColor(getResources().getColor(R.color.color_367ffa));
                break;
            default:
                break;
        }
    }

    @Override
    public void onNavigationClick(int index, View view) {
        // Unlike the card-type screen, button 1 calls goToMyCard with "-1" instead of going back.
        // That button is created hidden in onCreate.
        switch (index) {
            case 0:
                onBackPressed();
                break;
            case 1:
                goToMyCard("-1");
                break;
        }
    }
}
