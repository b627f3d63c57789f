/*
 * Holds static ad state for the whole process: screen and ad sizes, two AdMob views (a smart
 * footer banner and a medium rectangle), and load flags that their listeners set. initCommonTools
 * must be called first with an Activity, because every other method depends on the sizes and views
 * it creates. It builds both views but requests only the banner; the rectangle loads through
 * loadRectAd. AdMobPopUp and addBannerAdMob move the shared views into whichever layout shows
 * them.
 */
package com.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class CommonTools {

	private static final String AD_MIDDLE_BANNER_UNIT_ID = "";
	private static final String AD_FOOTER_BANNER_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	/**
	 * Footer banner; it is null until initialiseBannerAdMob runs.
	 */
	public static AdView BANNER_ADMOB;
	/**
	 * Medium-rectangle ad that AdMobPopUp shares and re-parents; it is null until
	 * initializeRectAdmob runs.
	 */
	public static AdView adView;
	
	
	public static int SCREEN_WIDTH,SCREEN_HEIGHT;
	private static int DENSITY;
	public static int RECT_ADMOB_WIDTH,RECT_ADMOB_HEIGHT,ADBANNER_HEIGHT;

	/**
	 * Set to true by the rectangle listener's onAdLoaded and reset to false by initCommonTools.
	 */
	public static boolean isRectViewLoaded;
	public static int isAdMobShowing;
	
	/**
	 * Set to true when the footer banner finishes loading and reset to false by initCommonTools.
	 */
	public static boolean isBannerViewLoaded;
	public static boolean isBannerRevmobLoaded;
	public static String RATE_US_LINK,GOOGLE_PLUS_LINK,FACEBOOK_LIKE_LINK,MORE_GAME_LINK;
	
	@SuppressWarnings("deprecation")
	public static void initCommonTools(Context context){
		// The cast needs an Activity context and throws ClassCastException for any other kind. The
		// sizes are in pixels and come from a deprecated Display call, hence the suppression.
		SCREEN_WIDTH = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
		SCREEN_HEIGHT = ((Activity)context).getWindowManager().getDefaultDisplay().getHeight();
		DENSITY = ((Activity)context).getResources().getDisplayMetrics().densityDpi;
		// Converts dp to pixels as dp*densityDpi/160, multiplying before dividing to keep integer
		// precision. At 480 dpi this gives a 900x750 rectangle and a 150-pixel banner.
		RECT_ADMOB_WIDTH = 300 * DENSITY/DisplayMetrics.DENSITY_DEFAULT;
		RECT_ADMOB_HEIGHT = 250 * DENSITY/DisplayMetrics.DENSITY_DEFAULT;
		ADBANNER_HEIGHT = 50 * DENSITY/DisplayMetrics.DENSITY_DEFAULT;
		isRectViewLoaded = false;
		isAdMobShowing = 0;
		isBannerViewLoaded = false;
		isBannerRevmobLoaded = false;
		RATE_US_LINK = "market://details?id=com.example.kidsapp";
		GOOGLE_PLUS_LINK = "https://plus.google.com/100000000000000000000";
		FACEBOOK_LIKE_LINK = "https://www.facebook.com/ExampleStudio-000000000000000";
		MORE_GAME_LINK = "https://play.google.com/store/search?q=example%20studio&c=apps";
		System.out.println("inside tools");
		// The sizes above must be set before this point, because the banner creation below reads
		// them.
		initialiseBannerRevmob(context);
		initializeRectAdmob(context);
		initialiseBannerAdMob(context);
		// This must come after initialiseBannerAdMob, because BANNER_ADMOB is null until then.
		loadBannerAdmob();
	}

	private static void initialiseBannerRevmob(Context context) {
	}
	
	private static void initialiseBannerAdMob(Context context) {
		BANNER_ADMOB = new AdView(context);
		BANNER_ADMOB.setAdSize(AdSize.SMART_BANNER);
		BANNER_ADMOB.setAdUnitId(AD_FOOTER_BANNER_UNIT_ID);
		RelativeLayout.LayoutParams rlAdmobParams = new RelativeLayout.LayoutParams(
				SCREEN_WIDTH,ADBANNER_HEIGHT);
		// Pins the banner to the bottom edge; for example, 1920-150 gives a top margin of 1770.
		rlAdmobParams.topMargin = SCREEN_HEIGHT-ADBANNER_HEIGHT;
		BANNER_ADMOB.setLayoutParams(rlAdmobParams);
		BANNER_ADMOB.setAdListener(new AdListener()
		{
		     @Override
		     public void onAdClosed() {
		          super.onAdClosed();
		     }

		     @Override
		     public void onAdLeftApplication() {
		          super.onAdLeftApplication();
		     }

		     @Override
		     public void onAdFailedToLoad(int errorCode) {
		          super.onAdFailedToLoad(errorCode);
		     }

		     @Override
		     public void onAdLoaded() {
		          super.onAdLoaded();
		          System.out.println("adbanner loaded");
		          // Readers can check this flag to see whether a banner ad has arrived.
		          isBannerViewLoaded = true;
		     }

		     @Override
		     public void onAdOpened() {
			          super.onAdOpened();
			          System.out.println("calling onAdloaded");
			 }
		});
	}
	public static void loadBannerAdmob(){
		System.out.println("adbanner request sent");
		AdRequest adRequest = new AdRequest.Builder().build();
		BANNER_ADMOB.loadAd(adRequest);
	}
	/**
	 * Only creates and configures the rectangle; no ad is requested until loadRectAd is called.
	 */
	public static void initializeRectAdmob(Context context) {
		adView = new AdView(context);
		adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
		adView.setAdUnitId(AD_MIDDLE_BANNER_UNIT_ID);

		adView.setAdListener(new AdListener()
		{
		     @Override
		     public void onAdClosed() {
		          super.onAdClosed();
		     }

		     @Override
		     public void onAdLeftApplication() {
		          super.onAdLeftApplication();
		     }

		     @Override
		     public void onAdFailedToLoad(int errorCode) {
		          super.onAdFailedToLoad(errorCode);
		     }

		     @Override
		     public void onAdLoaded() {
		          super.onAdLoaded();
		          System.out.println("calling onAdloaded");
		          isRectViewLoaded = true;
		     }

		     @Override
		     public void onAdOpened() {
		          super.onAdOpened();
		          System.out.println("calling onAdloaded");
		     }
		});
	}
	/**
	 * Throws NullPointerException if called before initCommonTools has created adView.
	 */
	public static void loadRectAd(){
		adView.loadAd(new AdRequest.Builder().build());
	}
	
	/**
	 * Adds a semi-transparent black strip, one banner high, to the bottom of v. The shared banner
	 * is moved into it and centred by the strip's gravity.
	 */
	public static void addBannerAdMob(ViewGroup v,Context context){
		RelativeLayout rlAdMob = new RelativeLayout(context);
		RelativeLayout.LayoutParams rlAdmobParams = new RelativeLayout.LayoutParams(
				SCREEN_WIDTH,ADBANNER_HEIGHT);
		rlAdmobParams.topMargin = SCREEN_HEIGHT-ADBANNER_HEIGHT;
		rlAdMob.setLayoutParams(rlAdmobParams);
		rlAdMob.setBackgroundColor(Color.parseColor("#88000000"));
		v.addView(rlAdMob);
		rlAdMob.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		// Detaches the banner from any earlier screen so it can be added here without an
		// exception.
		if(BANNER_ADMOB.getParent() != null) {
			  ((ViewGroup)BANNER_ADMOB.getParent()).removeView(BANNER_ADMOB);
		}
		rlAdMob.addView(BANNER_ADMOB);
	}
}
