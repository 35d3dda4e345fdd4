/*
 * Stand-in for the channel SDK's account service (a sign-in service that is not rebuilt here):
 * login signs in a new guest account, logout answers at once, and role info is logged.
 */
package com.tianhaiuc;

import android.app.Activity;
import android.util.Log;

import com.tianhaiuc.entity.GameRoleInfo;
import com.tianhaiuc.entity.UserInfo;

import java.util.UUID;

public class User {

	private static final String TAG = "tianhaiuc";
	private static final User instance = new User();

	public static User getInstance() {
		return instance;
	}

	public void login(Activity activity) {
		UserInfo user = new UserInfo();
		user.setUID("guest-" + UUID.randomUUID());
		user.setToken(UUID.randomUUID().toString());
		Log.i(TAG, "login " + user.getUID() + " " + user.getToken());
		Platform.getInstance().getLoginNotifier().onSuccess(user);
	}

	public void logout(Activity activity) {
		Log.i(TAG, "logout");
		Platform.getInstance().getLogoutNotifier().onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean act) {
		Log.i(TAG, "setGameRoleInfo " + describe(role) + " partyId=" + role.getPartyId() + " roleCreateTime="
				+ role.getRoleCreateTime() + " gender=" + role.getGameRoleGender() + " power="
				+ role.getGameRolePower() + " partyRoleId=" + role.getPartyRoleId() + " partyRoleName="
				+ role.getPartyRoleName() + " professionId=" + role.getProfessionId() + " profession="
				+ role.getProfession() + " friendlist=" + role.getFriendlist() + " act=" + act);
	}

	static String describe(GameRoleInfo role) {
		return "serverID=" + role.getServerID() + " serverName=" + role.getServerName() + " roleName="
				+ role.getGameRoleName() + " roleID=" + role.getGameRoleID() + " level=" + role.getGameUserLevel()
				+ " vip=" + role.getVipLevel() + " balance=" + role.getGameBalance() + " partyName="
				+ role.getPartyName();
	}
}
