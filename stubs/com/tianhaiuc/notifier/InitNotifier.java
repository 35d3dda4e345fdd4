package com.tianhaiuc.notifier;

/**
 * Stand-in for the channel SDK's init callback (a sign-in and billing service that is not rebuilt here).
 */
public interface InitNotifier {

	void onSuccess();

	void onFailed(String msg, String loc);
}
