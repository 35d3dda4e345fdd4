/*
 * Stand-in for the Cocos2d-x engine's GL view. There is no renderer and no GL thread: queued
 * events run later on the main looper.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class Cocos2dxGLSurfaceView extends View {

	private static Cocos2dxGLSurfaceView instance;

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
		instance = this;
	}

	public static Cocos2dxGLSurfaceView getInstance() {
		return instance;
	}

	public void queueEvent(Runnable event) {
		// The engine's GLSurfaceView runs these on its GL thread.
		new Handler(Looper.getMainLooper()).post(event);
	}
}
