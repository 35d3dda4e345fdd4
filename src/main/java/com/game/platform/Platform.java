/*
 * Static bridge between Lua game code and the SDK: each Lua-facing call hops to the UI thread and
 * forwards login, logout, role reporting, payment or exit to the SDK. initPlatform must run first,
 * because it stores the activity that every other method fetches through
 * PlatformTool.getGameActivity, and it registers the notifiers before calling Sdk.init. Calls that
 * take a luaFunc store it in PlatformTool as the single pending callback. Login and payment
 * successes answer through recallLua, while logout and account-switch results go to the Lua global
 * "switchAccount" instead. The lifecycle methods hand the stored activity to the SDK's matching
 * hooks.
 */
package com.game.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.tianhaiuc.Extend;
import com.tianhaiuc.Payment;
import com.tianhaiuc.Sdk;
import com.tianhaiuc.User;
import com.tianhaiuc.entity.GameRoleInfo;
import com.tianhaiuc.entity.OrderInfo;
import com.tianhaiuc.entity.UserInfo;
import com.tianhaiuc.notifier.ExitNotifier;
import com.tianhaiuc.notifier.InitNotifier;
import com.tianhaiuc.notifier.LoginNotifier;
import com.tianhaiuc.notifier.LogoutNotifier;
import com.tianhaiuc.notifier.PayNotifier;
import com.tianhaiuc.notifier.SwitchAccountNotifier;

import org.json.JSONException;
import org.json.JSONObject;

public class Platform {

	public static void initPlatform(Activity gameActivity) {
		// Stored before the try block so the activity is available even if analytics or SDK setup
		// throws.
		PlatformTool.setGameActivity(gameActivity);
		try {
			PlatformTool.umengStartWithConfigure();
			com.tianhaiuc.Platform.getInstance().setIsLandScape(PlatformConfig.isLandscape);
			// Notifiers are attached to the platform instance before Sdk.init, so the listeners
			// are in place before the SDK starts.
			initQkNotifiers();
			Sdk.getInstance().init(PlatformTool.getGameActivity(), PlatformConfig.productCode,
					PlatformConfig.productKey);
			Sdk.getInstance().onCreate(PlatformTool.getGameActivity());
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage(), e);
		}
	}

	public static void login(final int luaFunc) {
		Log.e(TAG, "login calling...");
		PlatformTool.getGameActivity().runOnUiThread(new Runnable() {
			public void run() {
				try {
					Log.e(TAG, "login run calling...");

					// The handle is stored on the UI thread just before User.login, so the login
					// notifier's recallLua finds it.
					PlatformTool.setLuaFunc(luaFunc);

					User.getInstance().login(PlatformTool.getGameActivity());

				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	public static void switchAccount(final int luaFunc) {
		Log.e(TAG, "switchAccount calling...");
		PlatformTool.getGameActivity().runOnUiThread(new Runnable() {
			public void run() {
				try {

					Log.e(TAG, "switchAccount run calling...");

					// Only records the callback handle; the account-switch notifier replies
					// through the Lua global switchAccount, not through this handle.
					PlatformTool.setLuaFunc(luaFunc);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	public static void logout(final int luaFunc) {
		Log.e("logoutfirst", "logout calling...luaFunc=" + luaFunc);
		PlatformTool.getGameActivity().runOnUiThread(new Runnable() {
			public void run() {
				try {
					Log.e(TAG, "logout run calling...");

					// The logout notifier reports through the global switchAccount, so this handle
					// stays pending until some later recallLua uses it or setLuaFunc replaces it.
					PlatformTool.setLuaFunc(luaFunc);
					User.getInstance().logout(PlatformTool.getGameActivity());
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	/**
	 * Takes no luaFunc, so the pending callback is left untouched. Every key below is read with
	 * getString, which throws when a key is absent; the catch then drops the whole submission. The
	 * key names differ from pay's (Viplevel and balance here, Vip and gameMoney there).
	 */
	public static void submitRoleInfo(final String jsonString) {
		PlatformTool.getGameActivity().runOnUiThread(new Runnable() {
			public void run() {
				try {
					Log.e("submitroleinfo---", "pay run calling...jsonString" + jsonString);
					JSONObject jsonObject = new JSONObject(jsonString);

					// 设置角色信息

					GameRoleInfo roleInfo = new GameRoleInfo();

					// 服务器编号
					roleInfo.setServerID(jsonObject.getString("serverIndex"));
					// 服务器名称
					roleInfo.setServerName(jsonObject.getString("serverName"));
					// 角色名称
					roleInfo.setGameRoleName(jsonObject.getString("uname"));
					// 角色ID
					roleInfo.setGameRoleID(jsonObject.getString("uid"));
					// 角色等级
					roleInfo.setGameUserLevel(jsonObject.getString("ulv"));

					// 用户vip等级
					roleInfo.setVipLevel(jsonObject.getString("Viplevel"));

					// 用户当前金币数量
					roleInfo.setGameBalance(jsonObject.getString("balance"));

					// 工会名称
					roleInfo.setPartyName(jsonObject.getString("PartyName"));

					// 角色创建时间
					roleInfo.setRoleCreateTime(jsonObject.getString("RoleCreateTime"));

					// 工会id
					roleInfo.setPartyId(jsonObject.getString("PartyId"));

					// 角色性别
					roleInfo.setGameRoleGender(jsonObject.getString("GameRoleGender"));

					// 角色战力
					roleInfo.setGameRolePower(jsonObject.getString("GameRolePower"));

					// 角色在工会中的ID
					roleInfo.setPartyRoleId(jsonObject.getString("PartyRoleId"));

					// 角色在工会中的名称
					roleInfo.setPartyRoleName(jsonObject.getString("PartyRoleName"));

					// 角色职业ID
					roleInfo.setProfessionId(jsonObject.getString("ProfessionId"));

					// 角色职业名称
					roleInfo.setProfession(jsonObject.getString("Profession"));

					// 好友
					roleInfo.setFriendlist(jsonObject.getString("Friendlist"));

					// act is also required and becomes the third argument of setGameRoleInfo.
					boolean act = jsonObject.getBoolean("act");

					Log.e("sub", "pay run calling...jsonString" + act);

					User.getInstance().setGameRoleInfo(PlatformTool.getGameActivity(), roleInfo, act);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	public static void pay(final int luaFunc, final String jsonString) throws JSONException {
		PlatformTool.getGameActivity().runOnUiThread(new Runnable() {
			public void run() {
				try {

					// Set before parsing, so a malformed request still replaces and releases any
					// earlier pending handle.
					PlatformTool.setLuaFunc(luaFunc);

					JSONObject jsonObject = new JSONObject(jsonString);

					// 设置角色信息

					GameRoleInfo roleInfo = new GameRoleInfo();

					// 服务器编号
					roleInfo.setServerID(jsonObject.getString("serverIndex"));
					// 服务器名称
					roleInfo.setServerName(jsonObject.getString("serverName"));
					// 角色名称
					roleInfo.setGameRoleName(jsonObject.getString("uname"));
					// 角色ID
					roleInfo.setGameRoleID(jsonObject.getString("uid"));
					// 角色等级
					roleInfo.setGameUserLevel(jsonObject.getString("ulv"));

					// 用户vip等级
					roleInfo.setVipLevel(jsonObject.getString("Vip"));

					// 用户当前金币数量
					roleInfo.setGameBalance(jsonObject.getString("gameMoney"));

					// Only eight role fields are filled for a payment, fewer than submitRoleInfo
					// sends.
					roleInfo.setPartyName(jsonObject.getString("PartyName"));

					// 设置订单信息

					OrderInfo orderInfo = new OrderInfo();

					// 游戏方订单号
					orderInfo.setCpOrderID(jsonObject.getString("orderId"));
					// 物品名称
					orderInfo.setGoodsName(jsonObject.getString("productName"));

					// 物品数量
					orderInfo.setCount(Integer.parseInt(jsonObject.getString("productCount")));

					// Integer.parseInt needs whole-number text: "money":"600" gives amount 600,
					// while "6.00" or "" throws NumberFormatException, the catch logs it, and no
					// payment starts.
					orderInfo.setAmount(Integer.parseInt(jsonObject.getString("money")));
					// 计费点的ID
					orderInfo.setGoodsID(jsonObject.getString("produceID"));
					orderInfo.setExtrasParams(jsonObject.getString("ext"));

					// The outcome arrives through the PayNotifier; only success calls back into
					// Lua.
					Payment.getInstance().pay(PlatformTool.getGameActivity(), orderInfo, roleInfo);

				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	/**
	 * The handle is only logged and not stored; a confirmed exit ends in destroyGame instead of a
	 * Lua reply.
	 */
	public static void exitGame(final int luaFunc) {
		Log.e(TAG, "exit calling...");
		Log.e(TAG, "luaFunc=" + luaFunc);

		PlatformTool.getGameActivity().runOnUiThread(new Runnable() {
			public void run() {
				try {
					Log.e(TAG, "exitGame run calling...");

					exit();

				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});

	}

	private static void exit() {
		// If the platform reports that it shows its own exit dialog, the SDK exit is called
		// directly. Otherwise a local Exit / "Quit the game?" dialog appears, and only its OK
		// button calls Sdk.exit, while Cancel just dismisses it.
		if (com.tianhaiuc.Platform.getInstance().isShowExitDialog()) {
			Log.e("退出", "onCancel___");
			Sdk.getInstance().exit(PlatformTool.getGameActivity());
		} else {
			new AlertDialog.Builder(PlatformTool.getGameActivity()).setTitle("退出").setMessage("是否退出游戏?")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Sdk.getInstance().exit(PlatformTool.getGameActivity());
						}
					}).setNegativeButton("取消", null).show();

		}
	}

	/**
	 * These hooks pass the stored activity to the SDK, so they must be called from the activity's
	 * matching callbacks only after initPlatform.
	 */
	public static void onStart() {
		Sdk.getInstance().onStart(PlatformTool.getGameActivity());
	}

	public static void onRestart() {
		Sdk.getInstance().onRestart(PlatformTool.getGameActivity());
	}

	public static void onPause() {
		Sdk.getInstance().onPause(PlatformTool.getGameActivity());
	}

	public static void onResume() {
		Sdk.getInstance().onResume(PlatformTool.getGameActivity());
	}

	public static void onStop() {
		Sdk.getInstance().onStop(PlatformTool.getGameActivity());
	}

	public static void onDestroy() {
		Sdk.getInstance().onDestroy(PlatformTool.getGameActivity());
	}

	public static void onNewIntent(Intent intent) {
		// Unlike the other hooks, only the intent is passed, not the activity.
		Sdk.getInstance().onNewIntent(intent);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		Sdk.getInstance().onActivityResult(PlatformTool.getGameActivity(), requestCode, resultCode, data);
	}

	/**
	 * Each setter returns an object that the next setter is chained onto. The notifiers turn SDK
	 * results into Lua calls, either on the pending handle or on the global switchAccount.
	 */
	private static void initQkNotifiers() {
		com.tianhaiuc.Platform.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onFailed(String msg, String loc) {
			}
		}).setLoginNotifier(new LoginNotifier() {

			@Override
			public void onSuccess(UserInfo userInfo) {
				// A null user sends nothing, so the Lua login handle stays pending.
				if (userInfo != null) {
					JSONObject Info = new JSONObject();
					try {
						Info.put("open_id", userInfo.getUID());
						Info.put("access_token", userInfo.getToken());
						Info.put("channel_id", Extend.getInstance().getChannelType());

						// Lua receives a JSON text with open_id, access_token and channel_id, and
						// recallLua then releases the handle.
						PlatformTool.recallLua(Info.toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onCancel() {
				// Cancel and failure only log, so Lua gets no reply and the handle is not released
				// here.
				Log.e("onCancel", "onCancel___");
			}

			@Override
			public void onFailed(String msg, String loc) {
				Log.e("onFailed", "onFailed___");
			}

		}).setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onSuccess() {
				Log.e("logoutt", "logoutt___");

				JSONObject Info = new JSONObject();

				try {
					// isSwitchAccount 0 tells the Lua switchAccount handler that this was a plain
					// logout with no new credentials.
					Info.put("isSwitchAccount", 0);

					PlatformTool.javaCallLuaFunc("switchAccount", Info.toString());
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}

			@Override
			public void onFailed(String msg, String loc) {
			}
		}).setSwitchAccountNotifier(new SwitchAccountNotifier() {

			@Override
			public void onSuccess(UserInfo userInfo) {
				if (userInfo != null) {
					JSONObject Info = new JSONObject();
					try {

						Info.put("open_id", userInfo.getUID());
						Info.put("access_token", userInfo.getToken());
						Info.put("channel_id", Extend.getInstance().getChannelType());
						// isSwitchAccount 1 marks that credentials for the new account are
						// included.
						Info.put("isSwitchAccount", 1);
						PlatformTool.javaCallLuaFunc("switchAccount", Info.toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			}

			@Override
			public void onFailed(String msg, String loc) {
				Log.e("SwitchAccountNotifier__", "onfailedSwitchAccountNotifier");
			}

			@Override
			public void onCancel() {

			}
		}).setPayNotifier(new PayNotifier() {
			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
				Log.e("PayNotifieronSuccess", "PayNotifieronSuccess___");
				// Lua receives the plain text "success", not JSON; cancel and failure send nothing
				// back.
				PlatformTool.recallLua("success");
			}

			@Override
			public void onCancel(String cpOrderID) {
				Log.e("PayNotifieronCancel", "PayNotifieronCancel___");

			}

			@Override
			public void onFailed(String cpOrderID, String msg, String loc) {
				Log.e("PayNotifieronFailed", "PayNotifieronFailed___");

			}

		}).setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				Log.e("tuichu", "退出" + "exitGame run calling...");
				// Finishes the activity and ends the process.
				PlatformTool.destroyGame();
			}

			@Override
			public void onFailed(String msg, String loc) {
			}
		});
	}

	// JNI_GameSdk
	private static final String TAG = "JNI_GameSdk";

}
