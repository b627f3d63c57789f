/*
 * Shared constants: storage keys for powers, score, achievements and gold, plus event category and
 * action labels for ad clicks and interstitials.
 */
package com.common;

public interface GlobalVariables {
	/**
	 * Evaluates to 1,800,000; its unit depends on how callers use it.
	 */
	public static final int TIME_TO_NEXT_LIFE = 18 * 100000;

	public static final String PARSE_POWERS_KEY = "power";
	public static final String PARSE_SCORE_KEY = "score";
	public static final String PARSE_ACHIEVEMENT_KEY = "achievement";
	public static final String PARSE_ACH_STATUS_KEY = "achievementStatus";
	public static final String PARSE_GOLD_KEY = "gold_bal";
	public static final String CATEGORY_ADS = "Ads";
	public static final String ACTION_ADTAPSY_INTERSTITIAL = "AdtapsyInterstitialClicked";
	public static final String ACTION_REVMOB_AD_CLICKED = "RevmobBannerClicked";
	public static final String ACTION_GOOGLE_AD_CLICKED = "GoogleBannerClicked";
	public static final String PREF_KEY = "";
}
