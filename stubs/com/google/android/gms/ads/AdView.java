/*
 * Stand-in for AdMob's AdView: no ad server. A requested ad arrives on the main looper as a solid
 * placeholder colour, and the listener's onAdLoaded is called.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	private AdSize adSize;
	private String adUnitId;
	private AdListener adListener = new AdListener() {
	};

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Never fails: onAdFailedToLoad is never called, unlike real AdView.
	 */
	public void loadAd(AdRequest adRequest) {
		Log.i("AdMob", "AdView.loadAd " + adSize + " " + adUnitId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				setBackgroundColor(adSize.placeholderColor);
				adListener.onAdLoaded();
			}
		});
	}

	public void destroy() {
		Log.i("AdMob", "AdView.destroy " + adSize);
	}
}
