/*
 * Hosts a Cocos2d-x game as an Android activity and bridges it to ad, analytics and browser
 * services. onCreate stores the instance in the static appActivity field, which every static
 * method then dereferences, so those methods need onCreate to have run first. onCreate also starts
 * Chartboost, Heyzap, Google Analytics and an AdMob interstitial, and lays a RelativeLayout over
 * the game view. The static show and hide methods post their work to the UI thread and add or
 * remove ad views on that shared layout. Results flow back to the game through the native methods,
 * for example onRewardVideoCompleted after a Heyzap rewarded video finishes.
 */
package com.evdaLor;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.common.AdMobPopUp;
import com.common.CommonTools;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.IncentivizedAd;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {

    /**
     * Assigned only in onCreate and never reset, so it holds the latest created instance; every
     * static method below reaches the layout, the ads and the tracker through it.
     */
    public static AppActivity appActivity = null;

    /**
     * Overlay on top of the game view; the banner and the pop-up ad are added to and removed from
     * this layout.
     */
    private RelativeLayout mainLayout;

    //Add Mob Interstitial ad Unique ID
    private static final String INTERSTITIAL_AD_UNIT_HOME_ID = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    /**
     * Holds only the most recently created pop-up; hideRectAd and hideAd act on this reference,
     * and hideAd sets it back to null.
     */
    private AdMobPopUp adMobPopUpObject;
    /**
     * Created in onCreate but not loaded there; showInterstitialAd requests a load when nothing is
     * loaded, so the first call usually shows nothing and a later call shows the ad.
     */
    private InterstitialAd interstitialAd1;

    private static String[] SKU_ITEM_ARRAY = {"ec01", "ec02", "ec03", "ec04"};

    public native static void saveScore(int goldBalance, String achievement,String free);

    public static native void savePowersAndGoldEgg(int goldBalance, String powers,int selectedPower);

    public static native void saveAchievement(int goldBalance, String achievement);

    public static native void saveAchievementStatus(int goldBalance, String achievementStatus);

    /**
     * Called from the Heyzap incentive listener's onComplete to tell the game a rewarded video was
     * fully watched.
     */
    public static native void onRewardVideoCompleted();

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {

        Cocos2dxGLSurfaceView view = new Cocos2dxGLSurfaceView(this);
        // Arguments are red, green, blue, alpha, depth and stencil bits: a 16-bit RGB 5-6-5 colour
        // buffer with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        view.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned right after super so CommonTools and the SDK start calls below receive the live
        // instance.
        appActivity = this;
        CommonTools.initCommonTools(appActivity);

        // Stored for setEvent and changeScreenName, which send hits through this tracker.
        easyTracker = EasyTracker.getInstance(appActivity);

        Chartboost.startWithAppId(appActivity, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");
        // chartboostDelegate and the Heyzap listeners are instance field initializers, so they
        // already exist when onCreate registers them here.
        Chartboost.setDelegate(chartboostDelegate);
        Chartboost.onCreate(appActivity);

        HeyzapAds.start("YOUR_HEYZAP_PUBLISHER_ID", appActivity);
        IncentivizedAd.setOnIncentiveResultListener(incentivisedAdlistener);
        com.heyzap.sdk.ads.InterstitialAd.setOnStatusListener(interstitialAdListener);

        interstitialAd1 = new InterstitialAd(this);
        // Only the ad unit is set here; the first load request comes from showInterstitialAd.
        interstitialAd1.setAdUnitId(INTERSTITIAL_AD_UNIT_HOME_ID);
        mainLayout = new RelativeLayout(appActivity);

        // Keeps the display awake for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The same params size both the overlay and the content view, so the overlay covers
        // CommonTools.SCREEN_WIDTH by SCREEN_HEIGHT pixels.
        RelativeLayout.LayoutParams rlMainLayoutParam = new RelativeLayout.LayoutParams(CommonTools.SCREEN_WIDTH, CommonTools.SCREEN_HEIGHT);//width, height
        System.out.println("Burst The Bubble.java");
        System.out.println("Width : " + CommonTools.SCREEN_WIDTH);
        System.out.println("Height : " + CommonTools.SCREEN_HEIGHT);
        mainLayout.setLayoutParams(rlMainLayoutParam);

        // addContentView adds the layout on top of the existing content instead of replacing it,
        // so the game view stays underneath.
        addContentView(mainLayout, rlMainLayoutParam);
    }

    /*
    Chartboost Ad
     */
    ChartboostDelegate chartboostDelegate = new ChartboostDelegate() {

        /*
         * shouldDisplayRewardedVideo(CBLocation location)
         *
         * Called before a rewarded video is displayed full screen.
         */
        @Override
        public boolean shouldDisplayRewardedVideo(String location) {
            System.out.println("Chartboost ************* shouldDisplayRewardedVideo");
            // Returns the default decision from the base delegate, so Chartboost's own rule
            // decides whether the video is shown.
            return super.shouldDisplayRewardedVideo(location);
        }

        /*
         * didFailToLoadRewardedVideo(CBLocation location, CBImpressionError error)
         *
         * Called when a rewarded video has failed to load.
         */
        @Override
        public void didFailToLoadRewardedVideo(String location,
                                               CBError.CBImpressionError error) {
            super.didFailToLoadRewardedVideo(location, error);
            System.out
                    .println("Chartboost ************* didFailToLoadRewardedVideo");
        }



        /*
         * didDismissRewardedVideo(CBLocation location)
         *
         * Called after a rewarded video has been dismissed.
         */
        @Override
        public void didDismissRewardedVideo(String location) {
            super.didDismissRewardedVideo(location);
            System.out
                    .println("Chartboost ************* didDismissRewardedVideo");
        }

        /*
         * didClickRewardedVideo(CBLocation location)
         *
         * Called after a rewarded video has been clicked.
         */
        @Override
        public void didClickRewardedVideo(String location) {
            super.didClickRewardedVideo(location);
            System.out
                    .println("Chartboost ************* didClickRewardedVideo");
        }

        /*
         * didCompleteRewardedVideo(CBLocation location, int reward)
         *
         * Called after a rewarded video has been viewed completely.
         */
        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            // The reward amount is only passed to the base class; onRewardVideoCompleted is called
            // only from the Heyzap path, not from here.
            super.didCompleteRewardedVideo(location, reward);
            System.out
                    .println("Chartboost ************* didCompleteRewardedVideo");
        }

        /*
         * didDisplayRewardedVideo(CBLocation location)
         *
         * Called after a rewarded video has been displayed on the screen.
         */
        @Override
        public void didDisplayRewardedVideo(String location) {
            super.didDisplayRewardedVideo(location);
            System.out
                    .println("Chartboost ************* didDisplayRewardedVideo");
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also destroys the two AdMob views held in CommonTools, the banner and adView.
        Chartboost.onDestroy(this);
        CommonTools.BANNER_ADMOB.destroy();
        CommonTools.adView.destroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Chartboost.onStart(this);
        // Runs on every start, so a rewarded video for the "Default" location is requested each
        // time the activity becomes visible.
        Chartboost.cacheRewardedVideo("Default");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Chartboost.onStop(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Chartboost.onPause(this);
    }

    /*
     * Lets Chartboost handle the back button first; super.onBackPressed() is
     * only called when Chartboost did not handle it.
     */
    @Override
    public void onBackPressed() {
        if (!Chartboost.onBackPressed())
            super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Chartboost.onResume(this);
    }


    public static void openRateUsLink() {
        // ACTION_VIEW lets the system pick an app for the URI; the other link methods work the
        // same way with their CommonTools link.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(CommonTools.RATE_US_LINK));
        appActivity.startActivity(browserIntent);
    }

    public static void openGooglePlusLink() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(CommonTools.GOOGLE_PLUS_LINK));
        appActivity.startActivity(browserIntent);
    }

    public static void openFacebookLikePage() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(CommonTools.FACEBOOK_LIKE_LINK));
        appActivity.startActivity(browserIntent);
    }

    public static void openMoreGameLink() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(CommonTools.MORE_GAME_LINK));
        appActivity.startActivity(browserIntent);
    }

    public static void openNewGameLink(int gameId) {
        // Opens one fixed store page; gameId does not change the target.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.evdaLor.nuts"));
        appActivity.startActivity(browserIntent);
    }

    public static int getDaysSpentSinceLastEgg(int daysSpentSinceLastEgg) {
        // Returns 0 whatever value is passed in.
        return 0;
    }

    public static void sendConsumptionRequestBeforePurchase() {
    }

    public static void startInAppPurchaseWithSku(int purchaseId) {
    }

    static void loginFacebook() {
    }

    static void fetchProfilePicture(String profileId) {
    }

    static void postScore(String fbId, String score, String achievement,
                          String cash, String powers, int coins) {
    }

    public static void getScore(String appUsersFbId) {
    }

    private void queryPurchasedItems() {
    }

    static void consumeItem(int itemId, String itemToken) {
    }

    public static void showRectAd() {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On API levels below Honeycomb nothing is shown and isAdMobShowing stays
                // unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    System.out.println("calling showingad");
                    // Builds a new pop-up on each call and keeps only the newest in
                    // adMobPopUpObject.
                    appActivity.adMobPopUpObject = new AdMobPopUp(appActivity);
                    appActivity.mainLayout.addView(appActivity.adMobPopUpObject);
                    // Set to 1 while the pop-up is shown; hideAd sets it back to 0, hideRectAd
                    // leaves it as it is.
                    CommonTools.isAdMobShowing = 1;
                    // Requests the rectangle ad only when CommonTools reports it is not loaded
                    // yet, so repeated calls do not start repeated loads.
                    if (!CommonTools.isRectViewLoaded) {
                        CommonTools.loadRectAd();
                    }
                }
            }
        });
    }

    public static void hideRectAd() {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checks both null and attachment, so a call before any showRectAd, or a second
                // hide, does nothing.
                if (appActivity.adMobPopUpObject != null && appActivity.adMobPopUpObject.getParent() != null) {
                    appActivity.mainLayout.removeView(appActivity.adMobPopUpObject);
                }
            }
        });
    }

    public static void showInterstitialAd(final int adType) {
        System.out.println("Show Interstitial Ad Method Loaded..");
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // adType 1 tries Heyzap, then AdMob, then starts an AdMob load; any other value
                // skips Heyzap. For example, adType 2 with nothing loaded only starts a load, and
                // a later call with adType 2 shows the ad once it has loaded.
                if (adType == 1) {//1. Use Heyzap sdk ad, fall back to Admob
                    if (com.heyzap.sdk.ads.InterstitialAd.isAvailable()) {
                        com.heyzap.sdk.ads.InterstitialAd.display(appActivity);
                    } else if (appActivity.interstitialAd1.isLoaded()) {
                        System.out.println("Show Interstitial Ad Method Loaded");
                        appActivity.interstitialAd1.show();
                    } else {
                        System.out.println("Show Interstitial Ad Method Not Loaded");
                        // A default request with no targeting; loadAd runs in the background and
                        // show happens only on a later call.
                        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
                        appActivity.interstitialAd1.loadAd(interstitialAdRequest);
                    }
                } else { //2. use Admob sdk ad
                    if (appActivity.interstitialAd1.isLoaded()) {
                        System.out.println("Show Interstitial Ad Method Loaded");
                        appActivity.interstitialAd1.show();
                    } else {
                        System.out.println("Show Interstitial Ad Method Not Loaded");
                        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
                        appActivity.interstitialAd1.loadAd(interstitialAdRequest);
                    }

                }
            }
        });
    }

    public static void showRewardedVideo() {
        System.out.println("Show rewarded Video called");
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When no video is ready it only fetches, so the user sees a video on a later call
                // after the fetch has finished.
                if (IncentivizedAd.isAvailable()) {
                    IncentivizedAd.display(appActivity);
                } else {
                    IncentivizedAd.fetch();
                }
            }
        });
    }

    /**
     * Reports availability as 1 or 0 rather than a boolean, and starts a fetch as a side effect
     * when the answer is 0.
     */
    private static int isRewardVideoAvailable() {
        int isAvailable = 0;
        if (IncentivizedAd.isAvailable()) {
            isAvailable = 1;
        } else {
            IncentivizedAd.fetch();
        }
        return isAvailable;
    }

    //Heyzap
    HeyzapAds.OnIncentiveResultListener incentivisedAdlistener = new HeyzapAds.OnIncentiveResultListener() {

        @Override
        public void onComplete(String tag) {
            // Show rewarded item to user
            System.out.println("Reward Video onComplete");
            // Calls into native game code so the game can grant the reward; onIncomplete tells the
            // game nothing.
            onRewardVideoCompleted();
        }

        @Override
        public void onIncomplete(String tag) {
            // Do not show rewarded item to user
            System.out.println("Reward video onIncomplete");
        }
    };

    /**
     * Each callback has an empty body, so Heyzap interstitial events, including failures, do not
     * trigger the AdMob path in showInterstitialAd.
     */
    HeyzapAds.OnStatusListener interstitialAdListener = new HeyzapAds.OnStatusListener() {
        @Override
        public void onShow(String tag) {

            //Listen for when an interstitial is displayed

        }

        @Override
        public void onHide(String tag) {
            //Listen for when an interstitial is dismissed
        }

        @Override
        public void onFailedToShow(String tag) {
            //Listen for when an interstitial fails to show
        }

        @Override
        public void onFailedToFetch(String tag) {
            // Listen for when an interstitial fails to fetch
        }

        @Override
        public void onClick(String tag) {
            //Listen for when the interstitial is clicked
        }

        @Override
        public void onAvailable(String tag) {
            //Listen for when an interstitial is available
        }

        @Override
        public void onAudioStarted() {
            //Listen for when an interstitial will begin playing audio
        }

        @Override
        public void onAudioFinished() {

        }
    };
    /**
     * Set in onCreate; setEvent and changeScreenName use it without a null check, so they need
     * onCreate to have run.
     */
    EasyTracker easyTracker;

    /**
     * Sends one event hit with a null value, so it carries a category, an action and a label but
     * no number.
     */
    public static void setEvent(String category, String action, String label) {
        // The event is sent with no value.
        appActivity.easyTracker.send(MapBuilder
                .createEvent(category, // Event category (required)
                        action, // Event action (required)
                        label, // Event label
                        null)            // Event value
                .build());
    }

    public static void changeScreenName(String screenName) {
        // A value set on the tracker stays for later hits, so events sent afterwards also carry
        // this screen name until the next call.
        appActivity.easyTracker.set("&cd", screenName);
        appActivity.easyTracker.send(MapBuilder
                .createAppView()
                .build()
        );
    }

    public static void showAdBanner() {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the banner only when CommonTools reports it loaded; otherwise it starts a
                // load, and the banner appears on a later call.
                if (CommonTools.isBannerViewLoaded) {
                    System.out.println("adbanner show method called");
                    // A View can have only one parent, and addView throws if the banner is still
                    // attached elsewhere, so it is detached first.
                    if (CommonTools.BANNER_ADMOB.getParent() != null) {
                        ((ViewGroup) CommonTools.BANNER_ADMOB.getParent()).removeView(CommonTools.BANNER_ADMOB);
                    }
                    appActivity.mainLayout.addView(CommonTools.BANNER_ADMOB);
                } else {
                    CommonTools.loadBannerAdmob();
                }

            }
        });
    }

    public static void hideAdBanner() {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removes the banner from whatever parent holds it, so the call works even if the
                // banner was attached somewhere other than mainLayout.
                if (CommonTools.BANNER_ADMOB.getParent() != null) {
                    ((ViewGroup) CommonTools.BANNER_ADMOB.getParent()).removeView(CommonTools.BANNER_ADMOB);
                }
            }
        });
    }

    public static void hideAd() {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unlike hideRectAd, this also clears the reference and resets isAdMobShowing to
                // 0, so the next showRectAd builds its pop-up from a clean state.
                if (appActivity.adMobPopUpObject != null && appActivity.adMobPopUpObject.getParent() != null) {
                    ((ViewGroup) appActivity.adMobPopUpObject.getParent()).removeView(appActivity.adMobPopUpObject);
                }
                appActivity.adMobPopUpObject = null;
                CommonTools.isAdMobShowing = 0;
            }
        });
    }
}
