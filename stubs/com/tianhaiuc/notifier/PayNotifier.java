/*
 * Stand-in for the channel SDK's payment callback (a sign-in and billing service that is not rebuilt here).
 */
package com.tianhaiuc.notifier;

public interface PayNotifier {

	void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

	void onCancel(String cpOrderID);

	void onFailed(String cpOrderID, String msg, String loc);
}
