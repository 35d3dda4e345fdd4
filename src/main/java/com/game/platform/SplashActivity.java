package com.game.platform;

import android.content.Intent;
import android.graphics.Color;

import com.tianhaiuc.GameSplashActivity;

import org.cocos2dx.lua.AppActivity;

/**
 * Splash screen with a white background that, when the splash stops, opens the Cocos2d-x
 * AppActivity and finishes itself so Back does not return here.
 */
public class SplashActivity extends GameSplashActivity {

	@Override
	public int getBackgroundColor() {
		  return Color.WHITE;  
	}

	@Override
	public void onSplashStop() {
		Intent intent = new Intent(this,AppActivity.class);
		startActivity(intent);
		finish();
	}
}
