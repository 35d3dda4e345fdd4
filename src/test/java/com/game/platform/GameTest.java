/*
 * This base class for the Robolectric tests starts AppActivity as the launcher would, drains the
 * main looper, and reads the messages logged under the stub SDK's tag and the Lua bridge's tag.
 */
package com.game.platform;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game as the app does and reads what the stand-ins logged.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	static final String SDK = "tianhaiuc";
	static final String LUA = "Cocos2dxLuaJavaBridge";

	/** Each test starts as a new process does: no Lua handle held, nothing logged. */
	@Before
	public void newProcess() {
		// The reset comes before the log clear because dropping a held handle itself logs a
		// releaseLuaFunction entry.
		PlatformTool.setLuaFunc(0);
		ShadowLog.clear();
	}

	static AppActivity startGame() {
		return Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	/** Runs what was queued for the GL thread. */
	static void runQueued() {
		// The stub GL view posts queued events to the main looper, so idling the looper runs them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	static String last(List<String> messages) {
		// This throws IndexOutOfBoundsException when nothing was logged.
		return messages.get(messages.size() - 1);
	}
}
