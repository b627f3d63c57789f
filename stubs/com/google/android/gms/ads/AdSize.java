/*
 * Stand-in for AdMob's AdSize: the two sizes the app asks for, each with the solid colour that
 * the stand-in AdView shows in place of an ad.
 */
package com.google.android.gms.ads;

import android.graphics.Color;

public final class AdSize {

	public static final AdSize SMART_BANNER = new AdSize("SMART_BANNER", Color.rgb(30, 90, 200));
	public static final AdSize MEDIUM_RECTANGLE = new AdSize("MEDIUM_RECTANGLE", Color.rgb(40, 160, 70));

	private final String name;
	final int placeholderColor;

	private AdSize(String name, int placeholderColor) {
		this.name = name;
		this.placeholderColor = placeholderColor;
	}

	@Override
	public String toString() {
		return name;
	}
}
