/*
 * Stand-in for the channel SDK's extras (a sign-in and billing service that is not rebuilt here):
 * it stands for one channel.
 */
package com.tianhaiuc;

public class Extend {

	private static final int CHANNEL_TYPE = 1;
	private static final Extend instance = new Extend();

	public static Extend getInstance() {
		return instance;
	}

	public int getChannelType() {
		return CHANNEL_TYPE;
	}
}
