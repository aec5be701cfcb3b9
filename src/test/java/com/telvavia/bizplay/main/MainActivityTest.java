/*
 * Tests the signed-in main screen opened by Hub.openMain: its notice badge, slide pager and dots,
 * toolbar buttons, the four menu tiles, and the image popup it shows on opening. Most tests call
 * Hub.closePopup(false) right after opening, before using the screen. Coach screens are run by
 * building CoachActivity from the intent the main screen started for a result. Their RESULT_OK is
 * then fed back with receiveResult so the main screen goes on to the menu's own screen. Other
 * tests follow the video slide into DisplayVideoActivity, rebuild the main screen through a
 * controller, and check the popup's hide date kept in preferences.
 */
package com.telvavia.bizplay.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.cache.StateStore;
import app.ui.coach.slide.SlideFragment;
import app.ui.coach.slide.SlidePagerAdapter;

import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.ui.card.myCard.MyCardActivity;
import com.telvavia.bizplay.ui.document.list.ExpenseManagementListActivity;
import com.telvavia.bizplay.ui.main.MainActivity;
import com.telvavia.bizplay.ui.main.coach.CoachActivity;
import com.telvavia.bizplay.ui.more.MoreActivity;
import com.telvavia.bizplay.ui.more.webview.NewPopupWebviewActivity;
import com.telvavia.bizplay.ui.notice.list.NoticeListActivity;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;
import com.telvavia.bizplay.ui.video.DisplayVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen (the hub), its coach screens and the intro video. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest extends WithBackend {

    @Before
    public void start() throws Exception {
        Screens.signIn("kim01", "pass1234");
    }

    @Test
    public void hubShowsTheNoticeBadgeAndOpensNoticesAndMore() throws Exception {
        MainActivity main = Hub.openMain();
        Hub.closePopup(false);
        // getBadge(1, 1) and getToolBarButton(1, 1) address the same toolbar slot, so clicking
        // that button is what hides this badge below.
        TextView badge = (TextView) main.toolBar.getBadge(1, 1);
        assertEquals("N", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(View.GONE, main.binding2.receiptBadgeCount.getVisibility());

        // Three slides (image, video, image); the dot under them follows the page.
        assertEquals(3, main.viewPager.getAdapter().getCount());
        main.viewPager.setCurrentItem(1);
        // Only the dot at the selected page's index is selected, so moving to page 1 deselects dot
        // 0.
        assertTrue(main.binding2.dots.getChildAt(1).isSelected());
        assertFalse(main.binding2.dots.getChildAt(0).isSelected());

        main.toolBar.getToolBarButton(1, 1).performClick();
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(NoticeListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.toolBar.getToolBarButton(1, 2).performClick();
        ShadowActivity.IntentForResult more = shadowOf(main).getNextStartedActivityForResult();
        // The more screen is started for a result, and the test pins its request code to 4183.
        assertEquals(4183, more.requestCode);
        assertEquals(MoreActivity.class.getName(), more.intent.getComponent().getClassName());
    }

    @Test
    public void coachStepsThroughItsImagesThenReportsDone() throws Exception {
        MainActivity main = Hub.openMain();
        Hub.closePopup(false);
        ((app.databinding2.SlidesBinding) main.binding2).gridItem1.performClick();
        // Taken from the for-result queue, because the first tap on a tile goes to its coach
        // rather than to the menu's screen.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;

        // The coach is built from the exact intent the main screen sent, so its extras come along.
        CoachActivity coach = Robolectric.buildActivity(CoachActivity.class, intent).setup().get();
        ViewPager2 pager = coach.findViewById(R.id.viewpager);
        int[] images = {R.drawable.a_420, R.drawable.a_420_1, R.drawable.a_420_2, R.drawable.a_420_3};
        // There are four pages, one image each. A click on the current page steps the pager
        // forward, and the click on the last page finishes the coach with RESULT_OK.
        for (int i = 0; i < images.length; i++) {
            assertEquals(i, pager.getCurrentItem());
            // Layout must run each round: the pager's child 0 is its inner RecyclerView, whose
            // child 0 is the page bound for the current item.
            Hub.layout(coach);
            View page = ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
            assertEquals(images[i], shadowOf(((android.widget.ImageView) page.findViewById(R.id.coach_image)).getDrawable()).getCreatedFromResId());
            assertFalse(coach.isFinishing());
            page.performClick();
            // Idling lets the posted page change run before the next round checks getCurrentItem.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(coach.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(coach).getResultCode());
    }

    /** Each of the three menus with a coach: the coach the first time, the menu's screen after it and from then on. */
    @Test
    public void eachMenuShowsItsCoachOnceThenOpensItsScreen() throws Exception {
        MainActivity main = Hub.openMain();
        Hub.closePopup(false);
        app.databinding2.SlidesBinding tiles = (app.databinding2.SlidesBinding) main.binding2;
        // The three arrays line up by index: tile, the screen it finally opens, and the key_coach
        // extra its coach receives.
        View[] menus = {tiles.gridItem1, tiles.gridItem2, tiles.gridItem3};
        Class<?>[] screens = {ReceiptListActivity.class, ExpenseManagementListActivity.class, MyCardActivity.class};
        String[] coachKeys = {"coach_image1", "coach_image2", "coach_image3"};
        for (int i = 0; i < menus.length; i++) {
            menus[i].performClick();
            ShadowActivity.IntentForResult coach = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(CoachActivity.class.getName(), coach.intent.getComponent().getClassName());
            // Request codes run consecutively: 4179, 4180 and 4181 for the three tiles.
            assertEquals(4179 + i, coach.requestCode);
            assertEquals(coachKeys[i], coach.intent.getStringExtra("key_coach"));

            // A null data intent with RESULT_OK is enough for the main screen to start the menu's
            // own screen.
            shadowOf(main).receiveResult(coach.intent, Activity.RESULT_OK, null);
            Intent screen = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), screen.getComponent().getClassName());

            menus[i].performClick();
            // The second tap skips the coach, so the screen is found with getNextStartedActivity,
            // not in the for-result queue.
            screen = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), screen.getComponent().getClassName());
            // Building each screen with setup checks that it starts from the intent the tile sent.
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), screen).setup();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void businessMenuOpensTheTripPageOnlyWhenTheCompanyUsesIt() throws Exception {
        MainActivity main = Hub.openMain();
        Hub.closePopup(false);
        View business = ((app.databinding2.SlidesBinding) main.binding2).gridItem4;

        StateStore.getInstance().put("c_asp_yn", "N");
        business.performClick();
        // With c_asp_yn set to "N", no activity starts. An alert with this fixed message appears
        // instead and is dismissed before the next tap.
        assertNull(shadowOf(main).getNextStartedActivity());
        Dialog alert = Screens.alert();
        assertTrue(alert.isShowing());
        assertEquals("점검중 입니다.", Screens.message(alert));
        alert.dismiss();

        // A lowercase "y" still opens the trip page, so the check does not require an uppercase
        // "Y".
        StateStore.getInstance().put("c_asp_yn", "y");
        business.performClick();
        Intent trip = shadowOf(main).getNextStartedActivity();
        assertEquals(NewPopupWebviewActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals("BIZ_TRIP_URL", trip.getStringExtra("SERVICE"));
    }

    @Test
    public void videoSlideOpensTheFullScreenPlayer() throws Exception {
        MainActivity main = Hub.openMain();
        Hub.closePopup(false);
        // The video slide is the second of the three fragments the adapter holds.
        SlideFragment video = ((SlidePagerAdapter) main.viewPager.getAdapter()).fragments.get(1);
        // Layout runs first so that the slide's view tree exists when it is searched for its play
        // ImageButton.
        Hub.layout(main);
        ImageButton play = Hub.find(video.getView(), ImageButton.class);
        play.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DisplayVideoActivity.class.getName(), intent.getComponent().getClassName());

        DisplayVideoActivity player = Robolectric.buildActivity(DisplayVideoActivity.class, intent).setup().get();
        // The player plays the app's raw bizplay_video resource through an android.resource URI
        // built from the package and the resource id.
        assertEquals("android.resource://com.telvavia.bizplay/" + R.raw.bizplay_video,
                shadowOf(player.videoBinding.videoView).getVideoURIString());

        // Playing starts at once, with the controls hidden.
        assertEquals(ShadowVideoView.START, shadowOf(player.videoBinding.videoView).getCurrentVideoState());
        assertEquals(View.GONE, player.videoBinding.layout.getVisibility());
        // On a device the video's surface comes up next and the VideoView hands itself to its
        // controller; Robolectric's VideoView makes no surface, so that step is done here.
        player.mediaController.setMediaPlayer(player.videoBinding.videoView);
        // A tap shows the controls, the next hides them.
        player.videoBinding.layoutRelative.performClick();
        assertEquals(View.VISIBLE, player.videoBinding.layout.getVisibility());
        player.videoBinding.layoutRelative.performClick();
        assertEquals(View.GONE, player.videoBinding.layout.getVisibility());

        // The check box drives the mute state of STREAM_MUSIC, read back from the AudioManager
        // after each change.
        AudioManager audio = (AudioManager) player.getSystemService(AudioManager.class);
        ((CheckBox) player.videoBinding.checkBox).setChecked(true);
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        player.videoBinding.checkBox.setChecked(false);
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));

        // The icon closes the player.
        player.videoBinding.icon.performClick();
        assertTrue(player.isFinishing());
    }

    /** The main screen recreated (the device turned, the process restored) brings its slides back, the video's with its play button. */
    @Test
    public void slidesComeBackWhenTheScreenIsRecreated() throws Exception {
        // The activity is built through a controller rather than Hub.openMain, so that recreate()
        // can tear it down and rebuild it.
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        Hub.layout(screen.get());
        screen.recreate();
        Hub.layout(screen.get());
        SlideFragment video = null;
        // After recreate, screen.get() is the new instance. The video slide is picked out of its
        // fragment manager by a mediaUri ending in the raw resource's id.
        for (androidx.fragment.app.Fragment page : screen.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof SlideFragment && ((SlideFragment) page).slide.mediaUri.endsWith("/" + R.raw.bizplay_video)) {
                video = (SlideFragment) page;
            }
        }
        assertTrue(Hub.find(video.getView(), ImageButton.class) != null);
        // The controller is stepped through pause, stop and destroy to end the rebuilt activity.
        screen.pause().stop().destroy();
    }

    /** The gate's image popup: shown on the first main screen; "hide 7 days" keeps it away until the end of the sixth day after. */
    @Test
    public void popupIsHiddenForSevenDaysWhenTicked() throws Exception {
        MainActivity main = Hub.openMain();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // This wait only gives the banner image time to load, and its result is not asserted.
        Waits.until(() -> ((android.widget.ImageView) popup.findViewById(R.id.banner)).getDrawable() != null);
        Hub.closePopup(true);

        // Leaving the main screen lets the popup show again on the next one, unless hidden.
        main.onBackPressed();
        // The number of shown dialogs stays the same across the second openMain, so the ticked
        // popup did not appear again.
        int shown = ShadowDialog.getShownDialogs().size();
        Hub.openMain();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        String url = server.base + "/files/popup-yearend/popup.png";
        // The hide date is stored under "END" plus the popup's image URL. Its format is
        // day/month/year plus " 23:59", with no zero padding. A tick on the 10th of a month gives
        // 16 as the day.
        String end = com.brilalin.sws.pref.PreferenceDelegator.getInstance(main).getString("END" + url);
        java.util.Calendar last = java.util.Calendar.getInstance();
        last.add(java.util.Calendar.DATE, 6);
        assertEquals(last.get(java.util.Calendar.DAY_OF_MONTH) + "/" + (last.get(java.util.Calendar.MONTH) + 1) + "/"
                + last.get(java.util.Calendar.YEAR) + " 23:59", end);

        // Once that day has passed, it shows again.
        com.brilalin.sws.pref.PreferenceDelegator.getInstance(main).put("END" + url, "01/01/2020 23:59");
        StateStore.getInstance().put("key_popup", "");
        Hub.openMain();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
