package com.evdaLor;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game (README): Robolectric launches AppActivity through create, start and resume
 * with its log printed, then makes the ad calls that the game's native side makes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w540dp-h960dp-xhdpi")
public class Launch {

    @Test
    public void start() {
        // Sends every log line to standard output so the run can be followed.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        // Between the ad calls, idle() lets posted loads arrive, so the later calls find ads
        // ready.
        shadowOf(getMainLooper()).idle();
        AppActivity.showAdBanner();
        AppActivity.showRectAd();
        AppActivity.showInterstitialAd(1);
        AppActivity.showInterstitialAd(1);
        shadowOf(getMainLooper()).idle();
        AppActivity.showInterstitialAd(1);
        AppActivity.showRewardedVideo();
        shadowOf(getMainLooper()).idle();
        AppActivity.showRewardedVideo();
    }
}
