package com.tianhaiuc.notifier;

import com.tianhaiuc.entity.UserInfo;

/**
 * Stand-in for the channel SDK's account switch callback (a sign-in and billing service that is not rebuilt here).
 */
public interface SwitchAccountNotifier {

	void onSuccess(UserInfo userInfo);

	void onFailed(String msg, String loc);

	void onCancel();
}
