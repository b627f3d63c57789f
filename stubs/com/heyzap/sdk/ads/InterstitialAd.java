/*
 * Stand-in for Heyzap's InterstitialAd: a fetched ad becomes available on the main looper and
 * is used up once displayed.
 */
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {

	private static boolean available;
	private static HeyzapAds.OnStatusListener statusListener;

	private InterstitialAd() {
	}

	public static void setOnStatusListener(HeyzapAds.OnStatusListener listener) {
		statusListener = listener;
	}

	static void fetch() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				available = true;
				if (statusListener != null) {
					statusListener.onAvailable(HeyzapAds.TAG);
				}
			}
		});
	}

	public static boolean isAvailable() {
		return available;
	}

	public static void display(Activity activity) {
		Log.i("Heyzap", "InterstitialAd.display");
		available = false;
		if (statusListener != null) {
			statusListener.onShow(HeyzapAds.TAG);
		}
	}
}
