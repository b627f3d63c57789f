/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxActivity: it loads the game's native library and
 * shows the GL view that onCreateView gives. No renderer runs.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.loadLibrary("cocos2dcpp");
		Log.i("Cocos2dx", "native library cocos2dcpp loaded");
		setContentView(onCreateView());
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}
}
