/*
 * Stand-in for the channel SDK's init callback (a sign-in and billing service that is not rebuilt here).
 */
package com.tianhaiuc.notifier;

public interface InitNotifier {

	void onSuccess();

	void onFailed(String msg, String loc);
}
