/*
 * Stand-in for the channel SDK's exit callback (a sign-in and billing service that is not rebuilt here).
 */
package com.tianhaiuc.notifier;

public interface ExitNotifier {

	void onSuccess();

	void onFailed(String msg, String loc);
}
