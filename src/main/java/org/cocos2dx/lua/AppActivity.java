/*
 * Each lifecycle callback first lets the engine's activity handle the event through super, then
 * passes the same event and arguments to the static Platform method of the same name. The activity
 * itself reaches Platform only once, through initPlatform in onCreate.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.os.Bundle;

import com.game.platform.Platform;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. Starts the platform and forwards its lifecycle to it.
 */
public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Platform keeps this activity, since the later forwarded calls carry none; LaunchTest
		// finds it again through PlatformTool.getGameActivity().
		Platform.initPlatform(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Platform.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Platform.onRestart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Platform.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Platform.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		Platform.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Platform.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Platform.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Platform.onActivityResult(requestCode, resultCode, data);
	}
}
