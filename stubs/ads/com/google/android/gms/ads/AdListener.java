// Stand-in for the ad SDK's AdListener: the one callback the game uses.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {}
}
