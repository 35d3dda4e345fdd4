/*
 * Stand-in for the channel SDK's login callback (a sign-in and billing service that is not rebuilt here).
 */
package com.tianhaiuc.notifier;

import com.tianhaiuc.entity.UserInfo;

public interface LoginNotifier {

	void onSuccess(UserInfo userInfo);

	void onCancel();

	void onFailed(String msg, String loc);
}
