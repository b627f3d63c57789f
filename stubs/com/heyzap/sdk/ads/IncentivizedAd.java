/*
 * Stand-in for Heyzap's IncentivizedAd (rewarded video): a fetched video becomes available on the
 * main looper; displayed, it plays through and is used up.
 */
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class IncentivizedAd {

	private static boolean available;
	private static HeyzapAds.OnIncentiveResultListener resultListener;

	private IncentivizedAd() {
	}

	public static void setOnIncentiveResultListener(HeyzapAds.OnIncentiveResultListener listener) {
		resultListener = listener;
	}

	public static void fetch() {
		Log.i("Heyzap", "IncentivizedAd.fetch");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				available = true;
			}
		});
	}

	public static boolean isAvailable() {
		return available;
	}

	public static void display(Activity activity) {
		Log.i("Heyzap", "IncentivizedAd.display");
		available = false;
		// Completes at once, even unfetched; Heyzap reports after playback.
		if (resultListener != null) {
			resultListener.onComplete(HeyzapAds.TAG);
		}
	}
}
