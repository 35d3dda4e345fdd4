/*
 * These tests cover the game calls that carry data or end the game. Role info and orders go in as
 * JSON strings and are checked field by field in the SDK stub's log, exit goes through a confirm
 * dialog or the SDK's own, and the asset and resource helpers are read back. ExitTrap catches
 * process exit by recording the status and throwing instead of stopping the JVM. Tests that flip a
 * stub singleton's switch reset it in finally so that later tests see the default.
 */
package com.game.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tianhaiuc.Payment;

import java.security.Permission;
import java.util.Arrays;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class PlatformTest extends GameTest {

	/**
	 * Every key here must be present: once Friendlist is removed, the submission is dropped.
	 */
	private static final String[] ROLE_KEYS = { "serverIndex", "serverName", "uname", "uid", "ulv", "Viplevel",
			"balance", "PartyName", "RoleCreateTime", "PartyId", "GameRoleGender", "GameRolePower", "PartyRoleId",
			"PartyRoleName", "ProfessionId", "Profession", "Friendlist" };

	/** Keeps the test JVM alive where the game ends its process. */
	static class ExitTrap extends SecurityManager {
		Integer status;

		/**
		 * This allows every other check, so only exit is intercepted.
		 */
		@Override
		public void checkPermission(Permission permission) {
		}

		@Override
		public void checkExit(int status) {
			// The status is stored before throwing because the test reads it after the exception
			// has unwound.
			this.status = status;
			throw new SecurityException("exit " + status);
		}
	}

	@Test
	public void roleInfoReachesSdkAndNeedsEveryKey() throws Exception {
		startGame();
		JSONObject role = new JSONObject().put("act", true);
		for (String key : ROLE_KEYS) {
			role.put(key, key + "-value");
		}
		Platform.submitRoleInfo(role.toString());
		String sent = last(logs(SDK));
		// The stub puts act last and a space after every other value, which the contains check
		// below relies on.
		assertTrue(sent, sent.startsWith("setGameRoleInfo ") && sent.endsWith(" act=true"));
		for (String key : ROLE_KEYS) {
			assertTrue(key, sent.contains("=" + key + "-value "));
		}

		role.remove("Friendlist");
		Platform.submitRoleInfo(role.toString());
		assertEquals(sent, last(logs(SDK)));
	}

	@Test
	public void payAnswersLuaOnlyWhenPaid() throws Exception {
		startGame();
		JSONObject order = new JSONObject().put("serverIndex", "s1").put("serverName", "North").put("uname", "Ann")
				.put("uid", "r1").put("ulv", "30").put("Vip", "v5").put("gameMoney", "999").put("PartyName", "Guild")
				.put("orderId", "o1").put("productName", "Gems").put("productCount", "2").put("money", "600")
				.put("produceID", "g1").put("ext", "x1");
		Platform.pay(11, order.toString());
		runQueued();
		// The fields map as follows: orderId to cpOrderID, productName to goodsName, productCount
		// to count, money to amount, produceID to goodsID and ext to extrasParams. Then
		// serverIndex, uname, uid, ulv, Vip and gameMoney map to serverID, roleName, roleID,
		// level, vip and balance.
		assertEquals("pay cpOrderID=o1 goodsName=Gems count=2 amount=600 goodsID=g1 extrasParams=x1 serverID=s1"
				+ " serverName=North roleName=Ann roleID=r1 level=30 vip=v5 balance=999 partyName=Guild",
				last(logs(SDK)));
		// The stub fails unpaid orders, and a failed order sends nothing to Lua.
		assertTrue(logs(LUA).isEmpty());

		Payment.getInstance().setPaid(true);
		try {
			Platform.pay(12, order.toString());
			runQueued();
		} finally {
			Payment.getInstance().setPaid(false);
		}
		assertTrue(logs(LUA).contains("callLuaFunctionWithString 12 success"));

		int sent = logs(SDK).size();
		// "6.5" is not a whole number, so no order reaches the SDK, whereas "600" went through as
		// amount 600.
		Platform.pay(13, order.put("money", "6.5").toString());
		assertEquals(sent, logs(SDK).size());
	}

	@Test
	public void exitAsksFirstThenEndsProcess() {
		AppActivity game = startGame();
		Platform.exitGame(1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否退出游戏?", shadowOf(dialog).getMessage());
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		runQueued();
		assertFalse(game.isFinishing());
		assertFalse(logs(SDK).contains("exit"));

		ExitTrap trap = new ExitTrap();
		// The trap goes in before OK is pressed, since that path calls System.exit.
		System.setSecurityManager(trap);
		try {
			Platform.exitGame(1);
			dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			runQueued();
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(null);
		}
		assertTrue(logs(SDK).contains("exit"));
		assertTrue(game.isFinishing());
		assertEquals(Integer.valueOf(0), trap.status);
	}

	@Test
	public void sdkExitDialogSkipsTheGames() {
		AppActivity game = startGame();
		com.tianhaiuc.Platform.getInstance().setShowExitDialog(true);
		ExitTrap trap = new ExitTrap();
		System.setSecurityManager(trap);
		try {
			// No runQueued is needed: the status is set before finally restores the manager, so
			// the exit happens within this call.
			Platform.exitGame(1);
		} finally {
			System.setSecurityManager(null);
			com.tianhaiuc.Platform.getInstance().setShowExitDialog(false);
		}
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(game.isFinishing());
		assertEquals(Integer.valueOf(0), trap.status);
	}

	@Test
	public void assetAndResourceHelpers() {
		startGame();
		assertEquals("YOUR_UMENG_APPKEY", PlatformTool.readAppid("res/umeng/umeng_appkey_andr"));
		// Both readers give the same text for a given path, and they give an empty string, not
		// null, for muta/OPName.
		assertEquals("", PlatformTool.readAppid("muta/OPName"));
		assertEquals("YOUR_UMENG_APPKEY", PlatformTool.readFile("res/umeng/umeng_appkey_andr"));
		assertEquals("", PlatformTool.readFile("muta/OPName"));
		PlatformTool tool = new PlatformTool();
		assertEquals("Game", tool.getAppName());
		int id = tool.getResId("app_name", "string");
		assertNotEquals(0, id);
		assertEquals("Game", PlatformTool.getGameActivity().getString(id));
	}
}
