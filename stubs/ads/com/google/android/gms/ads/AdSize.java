// Stand-in for the ad SDK's AdSize: the two sizes the game asks for, in dp (-1: the screen's width).
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
	/**
	 * Height fixed at 50 dp; the SDK's smart banner varies with the screen.
	 */
	public static final AdSize SMART_BANNER = new AdSize(-1, 50);

	final int width, height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
