/*
 * Builds a full-screen overlay that shows the shared medium-rectangle ad from CommonTools, framed
 * by a border layout and scaled to the screen height. Everything is laid out in the constructor,
 * so CommonTools.initCommonTools must run first: it sets the screen and ad sizes and creates
 * adView, which this class moves into itself.
 */
package com.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class AdMobPopUp extends RelativeLayout implements View.OnClickListener {

	public AdMobPopUp(Context context) {
		
		super(context);
		setBackgroundColor(Color.argb(180, 0, 0, 0));
		this.setBackgroundColor(Color.TRANSPARENT);
		
		initialisRectAd(context);
	}
	@SuppressLint("NewApi")
	public void initialisRectAd(Context context) {
		
		System.out.println(" calling inside initialisRectAd ");
		LayoutParams params = new LayoutParams(
				CommonTools.SCREEN_WIDTH,
				CommonTools.SCREEN_HEIGHT);
		this.setLayoutParams(params);
		 
		RelativeLayout borderLayout = new RelativeLayout(context);
		// The border is 108% of the ad size and centred horizontally, so with a 300x250 ad it is
		// 324x270.
		LayoutParams borderParams = new LayoutParams(CommonTools.RECT_ADMOB_WIDTH*108/100,CommonTools.RECT_ADMOB_HEIGHT*108/100);
		borderParams.leftMargin = (CommonTools.SCREEN_WIDTH-CommonTools.RECT_ADMOB_WIDTH*108/100)/2;
		// Using 1.1 times the screen height moves the centre down; on an 800-pixel-high screen the
		// top margin is (880-270)/2=305 instead of 265.
		borderParams.topMargin = ((int)(CommonTools.SCREEN_HEIGHT*1.1f)-CommonTools.RECT_ADMOB_HEIGHT*108/100)/2;
		borderLayout.setLayoutParams(borderParams);
		borderLayout.setBackgroundColor(Color.rgb(182, 57, 10));
		borderLayout.setAlpha(0.0f);
		this.addView(borderLayout);
		
		// Scaling happens about the view's centre, so the margins above keep the position. For
		// example, 800/2.2 is about 363.6, and 363.6/324 gives a factor of about 1.12.
		float adWidth = CommonTools.SCREEN_HEIGHT/2.2f;
		float scaleFactor = adWidth/borderParams.width;
		borderLayout.setScaleX(scaleFactor);
		borderLayout.setScaleY(scaleFactor);
		
		LayoutParams rlAdmobParams = new LayoutParams(
				CommonTools.RECT_ADMOB_WIDTH,CommonTools.RECT_ADMOB_HEIGHT);
		System.out.println("AdPopUp.java");
		System.out.println("Width : "+CommonTools.SCREEN_WIDTH);
		System.out.println("Height : "+CommonTools.SCREEN_HEIGHT);
		rlAdmobParams.leftMargin = (CommonTools.SCREEN_WIDTH-CommonTools.RECT_ADMOB_WIDTH)/2;
		rlAdmobParams.topMargin = ((int)(CommonTools.SCREEN_HEIGHT*1.1f)-CommonTools.RECT_ADMOB_HEIGHT)/2;
		
		// A view can have only one parent, so the shared ad is detached from any earlier overlay
		// before addView.
		if(CommonTools.adView.getParent() != null) {
		  ((ViewGroup)CommonTools.adView.getParent()).removeView(CommonTools.adView);
		}
		CommonTools.adView.setLayoutParams(rlAdmobParams);
		// Uses the same factor as the border, so the frame stays 8% larger than the ad.
		CommonTools.adView.setScaleX(scaleFactor);
		CommonTools.adView.setScaleY(scaleFactor);
		this.addView(CommonTools.adView);
	}

	@Override
	public void onClick(View v) {
		
	}
}
