package com.game.platform;

/**
 * Static settings that initPlatform reads: SDK product code and key, orientation, and a debug
 * flag.
 */
public class PlatformConfig {
	
	public static String productCode = "YOUR_PRODUCT_CODE";
	public static String productKey = "YOUR_PRODUCT_KEY";
	static boolean isLandscape = false;
	
	public static boolean isDebugMode = false;
}
