/*
 * These tests drive account flows through Platform on a started game, drain queued work with
 * runQueued, and read the results from the stub SDK's log and the Lua bridge's log. A Lua handle
 * passed with a call is answered once and then released, while account switches and relogins go to
 * the global Lua function switchAccount.
 */
package com.game.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tianhaiuc.Extend;
import com.tianhaiuc.entity.UserInfo;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class AccountTest extends GameTest {

	@Test
	public void loginAnswersLuaOnce() throws Exception {
		startGame();
		Platform.login(7);
		runQueued();

		// The stub logs "login <uid> <token>", so fields 1 and 2 are the random account that the
		// answer must echo.
		String[] account = last(logs(SDK)).split(" ");
		assertEquals("login", account[0]);
		String call = logs(LUA).get(0);
		assertTrue(call.startsWith("callLuaFunctionWithString 7 "));
		JSONObject answer = new JSONObject(call.substring(call.indexOf('{')));
		assertEquals(account[1], answer.getString("open_id"));
		assertEquals(account[2], answer.getString("access_token"));
		assertEquals(Extend.getInstance().getChannelType(), answer.getInt("channel_id"));
		// After its one answer, handle 7 is released, so exactly these two bridge calls appear.
		assertEquals(Arrays.asList(call, "releaseLuaFunction 7"), logs(LUA));

		// With the handle released, a second answer reaches no Lua function and logs nothing.
		PlatformTool.recallLua("again");
		runQueued();
		assertEquals(2, logs(LUA).size());
	}

	@Test
	public void switchInSdkCallsLuaGlobal() throws Exception {
		startGame();
		Platform.switchAccount(9);
		UserInfo user = new UserInfo();
		user.setUID("u2");
		user.setToken("t2");
		com.tianhaiuc.Platform.getInstance().getSwitchAccountNotifier().onSuccess(user);
		// A switch with no user is ignored, which is why only one bridge call is expected.
		com.tianhaiuc.Platform.getInstance().getSwitchAccountNotifier().onSuccess(null);
		runQueued();

		assertEquals(1, logs(LUA).size());
		String call = logs(LUA).get(0);
		assertTrue(call.startsWith("callLuaGlobalFunctionWithString switchAccount "));
		JSONObject answer = new JSONObject(call.substring(call.indexOf('{')));
		assertEquals("u2", answer.getString("open_id"));
		assertEquals("t2", answer.getString("access_token"));
		assertEquals(Extend.getInstance().getChannelType(), answer.getInt("channel_id"));
		assertEquals(1, answer.getInt("isSwitchAccount"));
	}

	@Test
	public void logoutCallsLuaGlobal() {
		startGame();
		Platform.logout(5);
		runQueued();
		// Logout sends only isSwitchAccount 0 to the global function, and handle 5 gets neither an
		// answer nor a release.
		assertEquals(Arrays.asList("callLuaGlobalFunctionWithString switchAccount {\"isSwitchAccount\":0}"),
				logs(LUA));
	}

	@Test
	public void reloginTipCallsLuaGlobalOnOk() {
		startGame();
		PlatformTool.changeAccountTip();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请重新登录游戏！", shadowOf(dialog).getMessage());
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		runQueued();
		// Pressing OK calls switchAccount with an empty string, hence the trailing space.
		assertEquals(Arrays.asList("callLuaGlobalFunctionWithString switchAccount "), logs(LUA));
	}

	@Test
	public void handleRules() {
		// Setting the held handle again releases nothing. A new handle releases the old one, 0
		// releases the current one, and an answer with no handle held is dropped.
		PlatformTool.setLuaFunc(3);
		PlatformTool.setLuaFunc(3);
		assertTrue(logs(LUA).isEmpty());
		PlatformTool.setLuaFunc(4);
		assertEquals(Arrays.asList("releaseLuaFunction 3"), logs(LUA));
		PlatformTool.setLuaFunc(0);
		PlatformTool.recallLua("dropped");
		runQueued();
		assertEquals(Arrays.asList("releaseLuaFunction 3", "releaseLuaFunction 4"), logs(LUA));
	}
}
