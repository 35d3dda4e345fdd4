/*
 * These tests follow the launch path from the application class through the splash screen into the
 * game activity, then check that the SDK stub sees the game's lifecycle in order. The splash hands
 * over only after its delay, so the clock is advanced before the next activity is read.
 */
package com.game.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tianhaiuc.GameSplashActivity;
import com.umeng.analytics.AnalyticsConfig;

import java.time.Duration;
import java.util.Arrays;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class LaunchTest extends GameTest {

	@Test
	public void splashOpensGameWithPlatformStarted() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Advancing exactly SPLASH_MILLIS runs the posted onSplashStop, which must start
		// AppActivity and finish the splash.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameSplashActivity.SPLASH_MILLIS));

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		AppActivity game = Robolectric.buildActivity(AppActivity.class, next).setup().get();
		assertSame(game, PlatformTool.getGameActivity());
		assertEquals("YOUR_UMENG_APPKEY", AnalyticsConfig.getAppkey(game));
		assertEquals("pure", AnalyticsConfig.getChannel(game));
		// containsAll leaves the order of these start-up entries unchecked.
		assertTrue(logs(SDK).containsAll(Arrays.asList("setIsLandScape false", "init " + PlatformConfig.productCode,
				"onCreate")));
	}

	@Test
	public void lifecycleReachesSdk() {
		ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
		game.pause().stop().restart().resume().newIntent(new Intent("next"));
		Intent request = new Intent("pick");
		game.get().startActivityForResult(request, 1);
		shadowOf(game.get()).receiveResult(request, -1, null);
		game.pause().stop().destroy();

		// subList(3) skips the three start-up entries, so the list begins at the onStart from
		// setup. Restart gives onRestart and then onStart, and -1 is Activity.RESULT_OK.
		assertEquals(Arrays.asList("onStart", "onResume", "onPause", "onStop", "onRestart", "onStart", "onResume",
				"onNewIntent Intent { act=next }", "onActivityResult 1 -1", "onPause", "onStop", "onDestroy"),
				logs(SDK).subList(3, logs(SDK).size()));
	}
}
