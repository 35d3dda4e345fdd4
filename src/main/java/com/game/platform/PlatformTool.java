/*
 * Static helpers around two pieces of shared state: the game activity and one pending Lua callback
 * handle. setLuaFunc replaces the handle and releases the old one. recallLua answers it once on
 * the Cocos2d-x GL thread, while javaCallLuaFunc calls named Lua globals there without any handle.
 * setGameActivity must run before most other helpers, because they dereference _gameActivity.
 * Asset-reading helpers supply the analytics key and channel.
 */
package com.game.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class PlatformTool {
	public static void setLuaFunc(int luaFunc) {

		Log.e(TAG, "setLuaFunc calling..." + "luaFunc=" + luaFunc);

		// Zero means no handle. Example: with _luaFunc 5, setLuaFunc(7) releases 5 and stores 7,
		// whereas setLuaFunc(7) again releases nothing, since the same handle is still needed.
		if (_luaFunc > 0 && _luaFunc != luaFunc) {
			Cocos2dxLuaJavaBridge.releaseLuaFunction(_luaFunc);
		}

		_luaFunc = luaFunc;

	}

	public static void recallLua(String info) {

		Log.e(TAG, "recallLua calling..." + "luaFunc=" + _luaFunc);

		// Without a pending handle the result is discarded.
		if (_luaFunc < 1) {
			return;
		}

		// Captures the handle's value at queue time, so a setLuaFunc made before the GL thread
		// runs cannot redirect this result.
		class LuaRunnable implements Runnable {
			public int luaFunc;
			public String data;

			public LuaRunnable(int lf, String dt) {
				luaFunc = lf;
				data = dt;
			}

			public void run() {
				try {
					Log.e(TAG, "recallLua calling..." + "luaFunc=" + luaFunc);
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, data);
					Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc);
					// The callback is one-shot. After it fires it is released and cleared, unless a
					// new handle was set meanwhile, so later results need a new setLuaFunc.
					if (_luaFunc == luaFunc) {
						_luaFunc = 0;
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		}

		// queueEvent runs the call on the GL thread, where the Cocos2d-x Lua state is used.
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new LuaRunnable(_luaFunc, info));
	}

	public static void javaCallLuaFunc(final String luaFunctionName, final String value) {

		// A global is called by name, so nothing is released and this can be called any number of
		// times.
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "javaCallLuaFunc calling...;" + "luaFunctionName=" + luaFunctionName);
					Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(luaFunctionName, value);

				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	/**
	 * Shows a dialog saying "Please log in to the game again!" that cannot be dismissed; OK calls
	 * the Lua global switchAccount with an empty string.
	 */
	public static void changeAccountTip() {
		AlertDialog.Builder ab = new AlertDialog.Builder(_gameActivity);
		ab.setMessage("请重新登录游戏！");
		ab.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				PlatformTool.javaCallLuaFunc("switchAccount", "");
			}
		});
		ab.setCancelable(false);
		ab.show();
	}

	public int getResId(String resName, String type) {
		return _gameActivity.getResources().getIdentifier(resName, type, _gameActivity.getPackageName());
	}

	public String getAppName() {
		// getIdentifier returns 0 when app_name is absent, and getString(0) then throws
		// Resources.NotFoundException.
		int resid = _gameActivity.getResources().getIdentifier("app_name", "string", _gameActivity.getPackageName());
		return _gameActivity.getResources().getString(resid);
	}

	public static void destroyGame() {
		_gameActivity.finish();
		// System.exit ends the process right after finish is requested.
		System.exit(0);
	}

	public static void setGameActivity(Activity gameActivity) {
		_gameActivity = gameActivity;
	}

	public static Activity getGameActivity() {
		return _gameActivity;
	}

	// JNI_GameSdk
	private static final String TAG = "JNI_GameSdk";

	private static Activity _gameActivity = null;

	private static int _luaFunc = 0;

	/**
	 * Returns "" if the asset cannot be opened, otherwise its text.
	 */
	public static String readAppid(String fileName) {
		InputStream is = null;
		AssetManager am = _gameActivity.getAssets();
		try {
			is = am.open(fileName);
		} catch (IOException e) {
			Log.e("TAG", e.getMessage());
			return "";
		}
		return readTextFile(is);
	}

	private static String readTextFile(InputStream inputStream) {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		byte buf[] = new byte[1024];
		int len;
		try {
			// A read error is swallowed, so the text read up to that point is returned. Bytes are
			// decoded with the platform's default charset.
			while ((len = inputStream.read(buf)) != -1) {
				outputStream.write(buf, 0, len);
			}
			outputStream.close();
			inputStream.close();
		} catch (IOException e) {
		}
		return outputStream.toString();
	}

	public static String readFile(String path) {
		AssetManager assets = getGameActivity().getAssets();
		InputStream is = null;
		try {
			is = assets.open(path);
		} catch (IOException e1) {
			// Unlike readTextFile, a missing asset or a read error both yield "".
			return "";
		}
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		byte buf[] = new byte[1024];
		int len;
		try {
			while ((len = is.read(buf)) != -1) {
				outputStream.write(buf, 0, len);
			}
			outputStream.close();
			is.close();
		} catch (IOException e) {
			return "";
		}
		return outputStream.toString();
	}

	public static void umengStartWithConfigure() {
		String umeng_appkey = readFile("res/umeng/umeng_appkey_andr");
		String umeng_channel = readFile("muta/OPName");
		// A missing channel asset makes readFile return "", which becomes the channel "pure".
		if (umeng_channel.isEmpty()) {
			umeng_channel = "pure";
		}
		MobclickAgent
				.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(getGameActivity(), umeng_appkey, umeng_channel));
	}

}
