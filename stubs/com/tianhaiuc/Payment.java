/*
 * Stand-in for the channel SDK's billing (not rebuilt here). Nothing is ever paid: each order
 * fails as unpaid, unless a test's own call marks the stand-in paid.
 */
package com.tianhaiuc;

import android.app.Activity;
import android.util.Log;

import com.tianhaiuc.entity.GameRoleInfo;
import com.tianhaiuc.entity.OrderInfo;

import java.util.UUID;

public class Payment {

	private static final String TAG = "tianhaiuc";
	private static final Payment instance = new Payment();

	private boolean paid = false;

	public static Payment getInstance() {
		return instance;
	}

	/** Test switch: orders succeed while it is set. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
		Log.i(TAG, "pay cpOrderID=" + order.getCpOrderID() + " goodsName=" + order.getGoodsName() + " count="
				+ order.getCount() + " amount=" + order.getAmount() + " goodsID=" + order.getGoodsID()
				+ " extrasParams=" + order.getExtrasParams() + " " + User.describe(role));
		if (paid) {
			Platform.getInstance().getPayNotifier().onSuccess(UUID.randomUUID().toString(), order.getCpOrderID(),
					order.getExtrasParams());
		} else {
			Platform.getInstance().getPayNotifier().onFailed(order.getCpOrderID(), "unpaid", "pay");
		}
	}
}
