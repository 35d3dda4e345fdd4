/*
 * Stand-in for the channel SDK's application (a sign-in and billing service that is not rebuilt
 * here). It needs no setup of its own.
 */
package com.tianhaiuc;

import android.app.Application;

public class GameApplication extends Application {
}
