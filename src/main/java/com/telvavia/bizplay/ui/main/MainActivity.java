/*
 * Runs the main home screen. It builds a toolbar with two icons and shows badges from counts
 * cached in StateStore, and it runs a slide pager that advances every four seconds while the
 * screen is resumed. It hands any stored push extras to the notice list, then works through a
 * queue of notice popups one entry at a time. The timer starts in onResume and is cancelled in
 * onPause and on back press. The receipt, document and card openers set the static
 * ReceiptListViewModel.selectedReceiptType before starting their screen.
 */
package com.telvavia.bizplay.ui.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.databinding2.SlidesBaseBinding;
import app.ui.coach.CardListTypeToken;
import app.ui.coach.CoachLauncher;
import app.ui.coach.CoachPageListener;
import app.ui.coach.CoachViewModel;
import app.ui.coach.slide.SlidePagerAdapter;
import app.config2.PopupInfo;
import app.cache.StateStore;
import app.network.api.GsonUtil;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.BizApplication;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.card.myCard.MyCardActivity;
import com.telvavia.bizplay.ui.document.list.ExpenseManagementListActivity;
import com.telvavia.bizplay.ui.more.MoreActivity;
import com.telvavia.bizplay.ui.more.webview.NewPopupWebviewActivity;
import com.telvavia.bizplay.ui.notice.list.NoticeListActivity;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brilalin.sws.pref.PreferenceDelegator;
import com.brilalin.sws.ui.FlexibleToolBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity implements FlexibleToolBar.OnToolBarClickListener {
    /**
     * Counts are cached as strings, and an empty value becomes "0" so the Integer.parseInt calls
     * in onCreate get a number. They are read once when the activity is constructed, so a later
     * change shows only after the screen is recreated.
     */
    public String notiCount = StateStore.getInstance().getString("NOTI_CNT").equals("") ? "0" : StateStore.getInstance().getString("NOTI_CNT");
    public String tranCount = StateStore.getInstance().getString("TRAN_CNT").equals("") ? "0" : StateStore.getInstance().getString("TRAN_CNT");
    /**
     * Non-null while a schedule exists; startAutoScroll returns early when it is set, so a second
     * Timer is never stacked on the first.
     */
    public Timer autoScrollTimer;
    /**
     * Replaced in onCreate by the slide count; AutoScrollTask wraps to page 0 after index
     * pageCount-1.
     */
    public int pageCount = 3;

    public Fragment currentFragment;
    public SlidesBaseBinding binding2;
    public ViewPager viewPager;
    public FlexibleToolBar toolBar;

    /**
     * Filled in onCreate from JSON. popupIndex points at the entry being shown or skipped and is
     * only advanced by showPopup and the close button.
     */
    public ArrayList<PopupInfo> popupList;
    public int popupIndex = 0;
    public ExitHandler exitHandler = new ExitHandler();

    /** Leaving the app from the main screen: the slide timer must not outlive the screen. */
    public class ExitHandler {
        /**
         * Nulling the field after cancel lets startAutoScroll build a new Timer, because a
         * cancelled Timer cannot be scheduled again.
         */
        public void onExit() {
            if (autoScrollTimer != null) {
                autoScrollTimer.cancel();
                autoScrollTimer = null;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        initBinding(R.layout.activity_main, new CoachViewModel(getApplication()), 105);
        // The cast assumes initBinding produced a SlidesBaseBinding for activity_main.
        binding2 = (SlidesBaseBinding) binding;

        Intent intent = getIntent();
        // Comparing on the literal copes with a missing extra. The value "ANIMATION" plays the
        // left-entering transition and anything else plays the right-entering one.
        if(intent != null && "ANIMATION".equals(intent.getStringExtra("ANIMATION"))){
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

        toolBar = binding2.toolbar;
        toolBar.reset();
        toolBar.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        toolBar.addLogo(0, R.drawable.bizplay_logo, 15, 0, 77);

        // onToolBarItemClick handles position 1 with view ids 1 and 2, and badge (1,1) set below
        // is the one it hides on id 1.
        toolBar.addIcon(1, R.drawable.noti_grey, 0, 12);
        toolBar.addIcon(1, R.drawable.more_grey, 0, 15);

        // The badge always shows the letter "N", not the count, whenever the cached notice count
        // is above zero.
        if(Integer.parseInt(notiCount) > 0) {
            toolBar.addBadge(R.drawable.circle_noti_bg, 8, R.color.color_ffffff, 1, 1, "N");
            toolBar.setBadgePadding(1, 1, 6, 0, 6, 0);
            toolBar.setBadgeBounds(1, 1, 40, 80, 0, 0);
        }

        if(Integer.parseInt(tranCount) > 0) {
            binding2.receiptBadgeCount.setVisibility(View.VISIBLE);
            // The display is capped, so a count of 150 shows "99+" and 7 shows "7".
            binding2.receiptBadgeCount.setText(Integer.parseInt(tranCount) > 99 ? "99+" : tranCount);
        }

        toolBar.setOnToolBarClickListener(this);


        viewPager = binding2.slides;
        // Taken from the same slide list the adapter gets, so the auto-scroll wrap matches the
        // number of pages.
        pageCount = ((CoachViewModel) viewModel).getSlides().size();
        SlidePagerAdapter adapter = new SlidePagerAdapter(getSupportFragmentManager(), ((CoachViewModel) viewModel).getSlides());
        viewPager.setAdapter(adapter);
        LinearLayout dots = binding2.dots;
        // Adds one dot per page. CoachPageListener receives the dots so it can move the selection
        // as pages change.
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageView dot = new ImageView(this);
            dot.setImageResource(R.drawable.selector_under_score);
            dot.setPadding(8, 8, 8, 8);
            dots.addView(dot);
        }

        dots.getChildAt(0).setSelected(true);
        viewPager.addOnPageChangeListener(new CoachPageListener(this, adapter, dots));

        ((CoachViewModel) viewModel).getEvent().observe(this, new CoachLauncher(this));

        final BizApplication application = (BizApplication)getApplication();
        // 단말 종료인 놈들을 처리한다.
        if (application.getPushExtras() != null) {
            // 푸쉬 값을 가지고 NoticeListActivity 를 띄워줌
            Intent toNoticeList = new Intent(this, NoticeListActivity.class);
            toNoticeList.putExtras(application.getPushExtras());
            // CLEAR_TOP with SINGLE_TOP reuses an existing notice list instance instead of
            // stacking another one. The extras are cleared right after, so a recreated screen does
            // not open it again.
            toNoticeList.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(toNoticeList);
            ((BizApplication)getApplication()).setPushExtras(null);
        }

        // 공지사항 팝업 노출
        if(StateStore.getInstance().getString("key_popup").equals("") && StateStore.getInstance().getString("c_popup_yn").equalsIgnoreCase("Y") ) {
            // Popups appear once per session. key_popup is empty until the first popup is shown,
            // then set to "true"; onBackPressed sets it back to empty.
            popupList = (ArrayList<PopupInfo>) GsonUtil.fromJson(StateStore.getInstance().getString("c_popup_info_rec"), new CardListTypeToken(this).getType());
            if (popupList.size() > 0) {
                // Starts the chain at popupIndex 0; showPopup and the close button move on to
                // later entries.
                showPopup(popupList.get(popupIndex));
                StateStore.getInstance().put("key_popup", "true");
            }
        }
    }

    @Override
    public void onToolBarItemClick(int position, View view) {
        switch (position){
            case 1:
                switch (view.getId()){
                    case 1:
                        toolBar.getBadge(1, 1).setVisibility(View.GONE);
                        Intent intent = new Intent(MainActivity.this, NoticeListActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        // The result comes back to onActivityResult with 4183, which has no case
                        // there, so only the base class handles it.
                        startActivityForResult(MoreActivity.createIntent(MainActivity.this), 4183);
                        break;
                }
                break;
        }
    }

    public final void openOtherReceiptList() {
        // Leaving for the receipt list hides the receipt badge shown in onCreate.
        binding2.receiptBadgeCount.setVisibility(View.GONE);
        ReceiptListViewModel.selectedReceiptType = ReceiptListViewModel.ReceiptType.OtherReceipt;
        final Intent intent = new Intent(this, ReceiptListActivity.class);
        startActivity(intent);
    }

    public final void openExpenseManagementList() {
        ReceiptListViewModel.selectedReceiptType = ReceiptListViewModel.ReceiptType.ResolutionReceipt;
        final Intent intent = new Intent(this, ExpenseManagementListActivity.class);
        startActivity(intent);
    }

    public final void openMyCard() {
        ReceiptListViewModel.selectedReceiptType = ReceiptListViewModel.ReceiptType.CardReceipt;
        final Intent intent = new Intent(this, MyCardActivity.class);
        // The click counter is stored as a string: an empty value stores "1", and a stored "3"
        // becomes "4".
        String showCnt = PreferenceDelegator.getInstance(MainActivity.this).getString("MYCARD_CLICKED_COUNT");
        int cnt = 1;
        if(!TextUtils.isEmpty(showCnt)){
            cnt = Integer.parseInt(showCnt);
            cnt++;
        }
        PreferenceDelegator.getInstance(MainActivity.this).put("MYCARD_CLICKED_COUNT", cnt+"");

        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each of 4179 to 4181 opens its screen and stores a coach_image marker, but only when the
        // result is RESULT_OK.
        switch (requestCode){
            case 4179:
                if(resultCode == RESULT_OK){
                    openOtherReceiptList();
                    PreferenceDelegator.getInstance(getApplicationContext()).put("coach_image1", "coach_image1");
                }
                break;
            case 4180:
                if(resultCode == RESULT_OK){
                    openExpenseManagementList();
                    PreferenceDelegator.getInstance(getApplicationContext()).put("coach_image2", "coach_image2");
                }
                break;
            case 4181:
                if(resultCode == RESULT_OK){
                    openMyCard();
                    PreferenceDelegator.getInstance(getApplicationContext()).put("coach_image3", "coach_image2");
                }
                break;

        }
    }

    @Override
    public void onBackPressed() {
        exitHandler.onExit();
        // Clearing key_popup lets the notice popups appear again the next time MainActivity is
        // created.
        StateStore.getInstance().put("key_popup", "");
        finish();
    }

    /**
     * 뷰페이저를 자동 스크롤하기 위한 타이머를 시작한다.
     */
    public void startAutoScroll(){
        // Moving to the last page first means the task's first run, at delay 0, wraps to page 0.
        // With 3 pages the task shows page 0 at once, then 1 at 4 s, 2 at 8 s and 0 again at 12 s.
        viewPager.setCurrentItem(pageCount-1);
        if(pageCount > 0){
            // 이미 타이머가 존재할 경우 리턴 시킨다.
            if(autoScrollTimer != null) {
                return;
            }

            autoScrollTimer = new Timer();
            // Fixed rate: the first run is immediate and the next ones follow every 4000 ms.
            autoScrollTimer.scheduleAtFixedRate(new AutoScrollTask(), 0, 4000);
        }
    }

    /**
     * 뷰페이저를 자동 스크롤하기 위한 타이머를 중지한다.
     */
    public void stopAutoScroll(){
        // Rewinds the pager to the first page so the next resume starts from a known position.
        viewPager.setCurrentItem(0);
        if(autoScrollTimer != null && pageCount > 0){
            autoScrollTimer.cancel();
            autoScrollTimer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        startAutoScroll();
    }

    //////////////////////////////////////
    /// inner class
    //////////////////////////////////////
    public class AutoScrollTask extends TimerTask {
        @Override
        public void run() {
            // Timer threads must not touch views, so each tick is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Moves forward one page, and from the last index goes back to 0.
                    viewPager.setCurrentItem((viewPager.getCurrentItem() < pageCount-1) ? viewPager.getCurrentItem() + 1 : 0);
                }
            });
        }
    }

    /**
     * Static entry points that only delegate to the instance openers on the given activity.
     */
    public static void openReceipt(MainActivity activity) {
        activity.openOtherReceiptList();
    }

    public static void openDocument(MainActivity activity) {
        activity.openExpenseManagementList();
    }

    public static void openMyCard(MainActivity activity) {
        activity.openMyCard();
    }

    public final void showPopup(final PopupInfo popupInfo) {
        if(popupInfo == null){
            return;
        }
        // The hide window is stored per image URL under the START and END keys that the close
        // button writes.
        String sStartDate =  PreferenceDelegator.getInstance(MainActivity.this).getString( "START" + popupInfo.popupImgUrl);
        String sEndDate =  PreferenceDelegator.getInstance(MainActivity.this).getString( "END" + popupInfo.popupImgUrl);
        boolean isShow = false;
        // isShow becomes true only when now is strictly between start and end, meaning a hide
        // window chosen earlier is active. If parsing fails, isShow stays false and the popup is
        // shown.
        if(!sStartDate.isEmpty() && !sEndDate.isEmpty()) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                Date startDate = format.parse(sStartDate);
                Date endDate = format.parse(sEndDate);
                Date todayDate = new Date();
                if (todayDate.after(startDate) && todayDate.before(endDate)) {
                    isShow = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A hidden entry is skipped without a dialog, and the chain moves on to the next entry if
        // there is one.
        if(isShow){
            if(popupIndex < popupList.size()-1) {
                popupIndex++;
                showPopup(popupList.get(popupIndex));
            }
            return;
        }

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.mg_popup_layout, null);

        AlertDialog.Builder dialog;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dialog = new AlertDialog.Builder(this);
        } else {
            dialog = new AlertDialog.Builder(this, R.style.alert_dialog_theme2);
        }
        dialog.setView(dialogView);
        // Back cannot dismiss the dialog; only the close button and a banner tap do.
        dialog.setCancelable(false);
        final AlertDialog mPopUpDialog = dialog.create();
        // A transparent window background lets only the inflated layout's own shape show.
        mPopUpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final FrameLayout container = dialogView.findViewById(R.id.container);
        final ImageView banner = dialogView.findViewById(R.id.banner);

        // Glide loads the image asynchronously. Only onResourceReady makes the container visible,
        // and onLoadFailed does nothing.
        Glide.with(getApplication())
        .load(popupInfo.popupImgUrl)
        .error(R.drawable.thumbnail_img_pic_fail)
                .into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                String debug = "width : " + resource.getIntrinsicWidth() + "Height : " + resource.getIntrinsicHeight();
                DisplayMetrics mDisplayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
                int displayWidth = mDisplayMetrics.widthPixels;
                int displayHeigh = mDisplayMetrics.heightPixels;
                debug = "width : " + displayWidth + "Height : " + displayHeigh;
                // 화면에 들어가면 1.5배로 키운다
                if(displayWidth > resource.getIntrinsicWidth() * 1.5 && displayHeigh > resource.getIntrinsicHeight() * 1.5) {
                    banner.getLayoutParams().width = (int) (resource.getIntrinsicWidth()*1.5);
                    banner.getLayoutParams().height = (int) (resource.getIntrinsicHeight()*1.5);
                } else {
                    banner.getLayoutParams().width = resource.getIntrinsicWidth();
                    banner.getLayoutParams().height =resource.getIntrinsicHeight();
                }

                // The layout params were changed in place, so a new layout pass is needed to apply
                // the size.
                banner.requestLayout();

                container.setVisibility(View.VISIBLE);
                banner.setImageDrawable(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }
        });

        final CheckBox hideCheckBox =  dialogView.findViewById(R.id.chk_hide);

        dialogView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(hideCheckBox.isChecked()){
                        // Hiding sets START to now and END to 23:59 six days ahead, so the popup
                        // stays hidden for today and the next six days. Calendar.add rolls over
                        // months, so day 28 of a 30-day month gives day 4 of the next one. END
                        // uses day and month without zero padding.
                        Calendar today = Calendar.getInstance(getResources().getConfiguration().locale);
                        today.add(Calendar.DATE, 6);

                        int toDay = today.get(Calendar.DAY_OF_MONTH);
                        int toMonth = today.get(Calendar.MONTH)+1;
                        int toYear =  today.get(Calendar.YEAR);

                        try {
                            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                            PreferenceDelegator.getInstance(MainActivity.this).put( "START" + popupInfo.popupImgUrl , format.format(Calendar.getInstance(getResources().getConfiguration().locale).getTime()));
                            PreferenceDelegator.getInstance(MainActivity.this).put( "END" + popupInfo.popupImgUrl ,  toDay + "/" + toMonth + "/" + toYear + " 23:59");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                   // The next popup is opened before this dialog is dismissed, so the chain
                   // continues through the rest of the list.
                   if(popupIndex < popupList.size()-1) {
                        popupIndex++;
                       showPopup(popupList.get(popupIndex));
                   }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even after an exception above, so the dialog always closes.
                mPopUpDialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.banner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    Intent popupIntent =  new Intent(MainActivity.this, NewPopupWebviewActivity.class);
                    // A null or empty web URL starts nothing, and the tap only closes the dialog.
                    if(popupInfo.popupWebUrl != null && !popupInfo.popupWebUrl.isEmpty()){
                        /* 굿초이스 처리 비즈니스 보드***/
                        if(popupInfo.popupWebUrl .equals(app.config.AppConstants.server("https://asp-channeling.goodchoice.kr/bizplay/auth"))){
                            popupIntent.putExtra("SERVICE", "GOOD_CHOICE_URL");
                            startActivity(popupIntent);
                        }
                        /**playstore **/
                        else if(popupInfo.popupWebUrl.startsWith("market://details") || popupInfo.popupWebUrl.startsWith("https://play.google.com/store/apps/")){
                            Intent  itt = new Intent(Intent.ACTION_VIEW, Uri.parse(popupInfo.popupWebUrl));
                            startActivity(itt);
                        }
                        /**기타 -토큰 처리**/
                        else{
                            // When authYn is "Y", the URL goes in WEB_URL under the SERVICE value
                            // "WEB_URL_PARAM"; otherwise the URL itself is passed as SERVICE.
                            if("Y".equalsIgnoreCase(popupInfo.authYn)){
                                popupIntent.putExtra("SERVICE", "WEB_URL_PARAM");
                                popupIntent.putExtra("WEB_URL", popupInfo.popupWebUrl);
                            }else{
                                popupIntent.putExtra("SERVICE", popupInfo.popupWebUrl);
                            }
                            startActivity(popupIntent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A banner tap dismisses without advancing popupIndex, so any remaining popups are
                // not shown in this pass.
                mPopUpDialog.dismiss();
            }
        });
        mPopUpDialog.show();
    }
}
