/*
 * Application subclass whose onCreate only runs the superclass's GameApplication setup.
 */
package com.game.platform;

public class GameApplication extends com.tianhaiuc.GameApplication {

	@Override
	public void onCreate() {
		super.onCreate();
	}

}
