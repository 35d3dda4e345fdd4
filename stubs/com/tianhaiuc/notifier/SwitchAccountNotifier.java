/*
 * Stand-in for the channel SDK's account switch callback (a sign-in and billing service that is not rebuilt here).
 */
package com.tianhaiuc.notifier;

import com.tianhaiuc.entity.UserInfo;

public interface SwitchAccountNotifier {

	void onSuccess(UserInfo userInfo);

	void onFailed(String msg, String loc);

	void onCancel();
}
