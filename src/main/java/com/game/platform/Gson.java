/*
 * Declares a public class named Gson in this package, with no fields or methods.
 */
package com.game.platform;

public class Gson {
}
