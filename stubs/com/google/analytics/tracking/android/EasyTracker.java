/*
 * Stand-in for Google Analytics v3's EasyTracker: the one tracker. Fields set on it go with every
 * later hit; a sent hit is logged, not sent over the network.
 */
package com.google.analytics.tracking.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public final class EasyTracker {

	private static EasyTracker instance;
	private final Map<String, String> fields = new TreeMap<String, String>();

	private EasyTracker() {
	}

	public static EasyTracker getInstance(Context context) {
		if (instance == null) {
			instance = new EasyTracker();
		}
		return instance;
	}

	public void set(String key, String value) {
		fields.put(key, value);
	}

	public void send(Map<String, String> params) {
		Map<String, String> hit = new TreeMap<String, String>(fields);
		hit.putAll(params);
		Log.i("GoogleAnalytics", "send " + hit);
	}
}
