/*
 * Runs AppActivity under Robolectric on a 1080x1920 screen at density 2 and calls its static entry
 * points the way the game's native side calls them. The SDKs it uses are stubs that log each
 * request to the Android log and post each ad's arrival to the main looper. So a test checks
 * state, calls idle() to deliver what is pending, then checks again. Assertions read the views
 * under the content frame, CommonTools' static fields and the log lines that the logs helper
 * filters out. launch() empties the log after setup, so only entries made after launch are
 * compared; the Chartboost test builds its own activity to keep the startup entries.
 */
package com.evdaLor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.common.AdMobPopUp;
import com.common.CommonTools;
import com.common.GlobalVariables;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 1080x1920 at 320 dpi, the screen that CommonTools' and AdMobPopUp's comments work through. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w540dp-h960dp-xhdpi")
public class AppActivityTest {

    /**
     * setup() takes the activity through create, start, post-create and resume and runs posted
     * tasks as it goes, which is why the launch banner is already loaded; the log is then cleared
     * so SDK calls made during startup stay out of a test's expected lists.
     */
    private static AppActivity launch() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ShadowLog.clear();
        return activity;
    }

    /**
     * Runs every task waiting on the main looper, which is where the stub SDKs deliver loaded ads
     * and fetched videos.
     */
    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static ViewGroup overlay(AppActivity activity) {
        // The overlay is the content frame's second child, stacked over the GL view at index 0.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
    }

    private static RelativeLayout.LayoutParams params(View view) {
        // Throws ClassCastException for a view whose parent is not a RelativeLayout.
        return (RelativeLayout.LayoutParams) view.getLayoutParams();
    }

    /** What the app asked of the given SDKs since launch, in order, as "tag: message". */
    private static List<String> logs(String... tags) {
        List<String> logs = new ArrayList<String>();
        // Entries come back in the order they were logged, so the compared lists also check call
        // order.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (Arrays.asList(tags).contains(item.tag)) {
                logs.add(item.tag + ": " + item.msg);
            }
        }
        return logs;
    }

    @Test
    public void launchShowsGlViewUnderScreenSizedOverlayAndLoadsBanner() {
        AppActivity activity = launch();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        // 540dp times density 2 gives 1080 pixels, and 960dp gives 1920, so the overlay matches
        // the screen exactly in pixels.
        assertEquals(1080, overlay(activity).getLayoutParams().width);
        assertEquals(1920, overlay(activity).getLayoutParams().height);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // These are the pixel sizes CommonTools works out for this screen at launch: a 600x500
        // rectangle ad and a 100-pixel banner.
        assertEquals(600, CommonTools.RECT_ADMOB_WIDTH);
        assertEquals(500, CommonTools.RECT_ADMOB_HEIGHT);
        assertEquals(100, CommonTools.ADBANNER_HEIGHT);
        // The banner is loaded without idle(), because its load task ran while setup() was idling
        // the looper.
        assertTrue(CommonTools.isBannerViewLoaded);
        // The stub paints a solid placeholder colour when the ad arrives, so a ColorDrawable
        // background shows that it did.
        assertTrue(CommonTools.BANNER_ADMOB.getBackground() instanceof ColorDrawable);
    }

    @Test
    public void rectAdPopupIsCentredScaledLoadedAndTakenOff() throws Exception {
        AppActivity activity = launch();
        AppActivity.showRectAd();
        View popup = (View) CommonTools.adView.getParent();
        assertTrue(popup instanceof AdMobPopUp);
        assertSame(overlay(activity), popup.getParent());
        assertEquals(1, CommonTools.isAdMobShowing);
        // Centred horizontally: (1080 - 600) / 2 = 240.
        assertEquals(240, params(CommonTools.adView).leftMargin);
        assertEquals(806, params(CommonTools.adView).topMargin);
        // 1920 / 2.2 is about 872.7 pixels, and that over 648 gives a scale of about 1.347.
        assertEquals(1920 / 2.2f / 648, CommonTools.adView.getScaleX(), 1e-4);
        // The popup is on screen before its ad has arrived; only idle() delivers the ad.
        assertFalse(CommonTools.isRectViewLoaded);
        idle();
        assertTrue(CommonTools.isRectViewLoaded);
        assertTrue(CommonTools.adView.getBackground() instanceof ColorDrawable);

        AppActivity.hideRectAd();
        assertNull(popup.getParent());
        assertEquals(0, overlay(activity).getChildCount());
        // A second hide with nothing shown must leave the overlay empty and must not throw.
        AppActivity.hideRectAd();
        assertEquals(0, overlay(activity).getChildCount());

        AppActivity.showRectAd();
        // Two shows make one request, because the second showRectAd reuses the ad already loaded
        // instead of asking again.
        assertEquals(Arrays.asList("AdMob: AdView.loadAd MEDIUM_RECTANGLE "), logs("AdMob"));
        View second = (View) CommonTools.adView.getParent();
        // hideAd takes the popup off the same way, and it also resets isAdMobShowing and the
        // activity's private adMobPopUpObject, which is read through reflection below.
        AppActivity.hideAd();
        assertNull(second.getParent());
        assertEquals(0, CommonTools.isAdMobShowing);
        Field field = AppActivity.class.getDeclaredField("adMobPopUpObject");
        field.setAccessible(true);
        assertNull(field.get(activity));
        // Any mix of repeated hides around a show must end with no popup object and the showing
        // flag at 0.
        AppActivity.hideAd();
        AppActivity.showRectAd();
        AppActivity.hideRectAd();
        AppActivity.hideAd();
        assertNull(field.get(activity));
        assertEquals(0, CommonTools.isAdMobShowing);
    }

    @Test
    public void bannerIsRequestedUntilLoadedThenShownAtTheBottom() {
        AppActivity activity = launch();
        // As before the ad has arrived: the launch has already loaded it here.
        CommonTools.isBannerViewLoaded = false;
        AppActivity.showAdBanner();
        // The ad is not loaded yet, so showAdBanner asks for it and leaves the banner off screen.
        assertNull(CommonTools.BANNER_ADMOB.getParent());
        assertEquals(Arrays.asList("AdMob: AdView.loadAd SMART_BANNER ca-app-pub-0000000000000000/0000000000"), logs("AdMob"));
        idle();
        AppActivity.showAdBanner();
        assertSame(overlay(activity), CommonTools.BANNER_ADMOB.getParent());
        // Pinned to the bottom: 1920 - 100 banner pixels = 1820.
        assertEquals(1820, params(CommonTools.BANNER_ADMOB).topMargin);
        AppActivity.hideAdBanner();
        assertNull(CommonTools.BANNER_ADMOB.getParent());

        RelativeLayout screen = new RelativeLayout(activity);
        // Added to another layout, the banner goes into a strip view of its own, and that strip
        // carries the margin, height and background.
        CommonTools.addBannerAdMob(screen, activity);
        View strip = (View) CommonTools.BANNER_ADMOB.getParent();
        assertSame(screen, strip.getParent());
        assertEquals(1820, params(strip).topMargin);
        assertEquals(100, params(strip).height);
        // An alpha of 0x88 over black gives a roughly half-transparent dark band behind the
        // banner.
        assertEquals(0x88000000, ((ColorDrawable) strip.getBackground()).getColor());
    }

    @Test
    public void interstitialTriesHeyzapThenAdMobThenLoads() {
        launch();
        // With argument 2 the call logs only an AdMob load request, and idle() then lets that
        // interstitial load.
        AppActivity.showInterstitialAd(2);
        idle();
        // Each call with 1 shows Heyzap's interstitial if one is available (start fetched it
        // during launch), else a loaded AdMob one, else asks AdMob for another; the three log
        // lines after the first show these in turn.
        AppActivity.showInterstitialAd(1);
        AppActivity.showInterstitialAd(1);
        AppActivity.showInterstitialAd(1);
        assertEquals(Arrays.asList(
                "AdMob: InterstitialAd.loadAd YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID",
                "Heyzap: InterstitialAd.display",
                "AdMob: InterstitialAd.show YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID",
                "AdMob: InterstitialAd.loadAd YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID"), logs("AdMob", "Heyzap"));
    }

    @Test
    public void rewardedVideoIsFetchedThenCompletesOnTheNativeSide() throws Exception {
        launch();
        // This private static method returns an int, 0 or 1 here, and is reached by reflection.
        Method isRewardVideoAvailable = AppActivity.class.getDeclaredMethod("isRewardVideoAvailable");
        isRewardVideoAvailable.setAccessible(true);
        assertEquals(0, isRewardVideoAvailable.invoke(null));
        // Nothing is available yet, so the call only fetches; idle() then makes the video
        // available.
        AppActivity.showRewardedVideo();
        idle();
        assertEquals(1, isRewardVideoAvailable.invoke(null));
        // The second call logs another fetch before it displays, and the completion reaches the
        // native side within the same call, logged under cocos2dcpp.
        AppActivity.showRewardedVideo();
        assertEquals(Arrays.asList(
                "Heyzap: IncentivizedAd.fetch",
                "Heyzap: IncentivizedAd.fetch",
                "Heyzap: IncentivizedAd.display",
                "cocos2dcpp: onRewardVideoCompleted: reward granted"), logs("Heyzap", "cocos2dcpp"));
    }

    @Test
    public void analyticsSendsEventWithLabelAndScreenView() {
        launch();
        AppActivity.setEvent(GlobalVariables.CATEGORY_ADS, GlobalVariables.ACTION_GOOGLE_AD_CLICKED, "footer");
        AppActivity.changeScreenName("MainMenu");
        // The stub tracker prints hit keys sorted. The event has no &ev because the value passed
        // was null and the builder leaves nulls out. It has no &cd because only changeScreenName
        // sets the screen name on the tracker, and it does so before sending its appview.
        assertEquals(Arrays.asList(
                "GoogleAnalytics: send {&ea=GoogleBannerClicked, &ec=Ads, &el=footer, &t=event}",
                "GoogleAnalytics: send {&cd=MainMenu, &t=appview}"), logs("GoogleAnalytics"));
    }

    @Test
    public void linksOpenInViewIntents() {
        AppActivity activity = launch();
        AppActivity.openRateUsLink();
        assertViews(activity, CommonTools.RATE_US_LINK);
        AppActivity.openGooglePlusLink();
        assertViews(activity, CommonTools.GOOGLE_PLUS_LINK);
        AppActivity.openFacebookLikePage();
        assertViews(activity, CommonTools.FACEBOOK_LIKE_LINK);
        AppActivity.openMoreGameLink();
        assertViews(activity, CommonTools.MORE_GAME_LINK);
        AppActivity.openNewGameLink(2);
        // Index 2 opens this store page.
        assertViews(activity, "https://play.google.com/store/apps/details?id=com.evdaLor.nuts");
    }

    private static void assertViews(AppActivity activity, String link) {
        // Takes the oldest started intent not yet checked, so each call matches the link opened
        // just before it; if there is none it returns null and the next line throws a
        // NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());
    }

    @Test
    public void chartboostFollowsTheActivityAndLetsBackFinishIt() {
        // Built here instead of through launch(), so the log keeps the Chartboost calls made
        // during create, start and resume.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        // Chartboost sees the back press first, and with the stub's false answer the activity
        // still finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // The delegate is logged through its toString, hence the expected string built from the
        // field; the rewarded video is cached between onStart and onResume.
        assertEquals(Arrays.asList(
                "Chartboost: startWithAppId YOUR_CHARTBOOST_APP_ID",
                "Chartboost: setDelegate " + activity.chartboostDelegate,
                "Chartboost: onCreate",
                "Chartboost: onStart",
                "Chartboost: cacheRewardedVideo Default",
                "Chartboost: onResume",
                "Chartboost: onBackPressed",
                "Chartboost: onPause",
                "Chartboost: onStop",
                "Chartboost: onDestroy"), logs("Chartboost"));
    }
}
