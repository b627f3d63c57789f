/*
 * Stand-in for the Chartboost SDK: no ad server and never an ad on screen. It logs what the app
 * asks of it.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public final class Chartboost {

	private static final String TAG = "Chartboost";

	private Chartboost() {
	}

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Log.i(TAG, "startWithAppId " + appId);
	}

	public static void setDelegate(ChartboostDelegate delegate) {
		Log.i(TAG, "setDelegate " + delegate);
	}

	public static void onCreate(Activity activity) {
		Log.i(TAG, "onCreate");
	}

	public static void onStart(Activity activity) {
		Log.i(TAG, "onStart");
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public static void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	public static void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
	}

	public static void cacheRewardedVideo(String location) {
		Log.i(TAG, "cacheRewardedVideo " + location);
	}

	public static boolean onBackPressed() {
		Log.i(TAG, "onBackPressed");
		// Always false in this stub; the real SDK returns true when the back press closed one of
		// its ads.
		return false;
	}
}
