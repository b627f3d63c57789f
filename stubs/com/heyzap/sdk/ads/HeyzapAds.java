/*
 * Stand-in for the Heyzap SDK's entry point: no ad server. start fetches an interstitial, which
 * is available on the main looper.
 */
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.util.Log;

public final class HeyzapAds {

	static final String TAG = "default";

	public interface OnIncentiveResultListener {
		void onComplete(String tag);

		void onIncomplete(String tag);
	}

	public interface OnStatusListener {
		void onShow(String tag);

		void onClick(String tag);

		void onHide(String tag);

		void onFailedToShow(String tag);

		void onAvailable(String tag);

		void onFailedToFetch(String tag);

		void onAudioStarted();

		void onAudioFinished();
	}

	private HeyzapAds() {
	}

	public static void start(String publisherId, Activity activity) {
		Log.i("Heyzap", "start " + publisherId);
		InterstitialAd.fetch();
	}
}
