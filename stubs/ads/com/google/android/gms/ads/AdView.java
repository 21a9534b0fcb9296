// Stand-in for the ad SDK's AdView (no ad service here): a plain grey box of the ad's size that
// reports "loaded" through the main Looper, with no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
	private AdListener _listener;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.LTGRAY);
	}

	/**
	 * The id is ignored, and loadAd always reports loaded, never a failure.
	 */
	public void setAdUnitId(String adUnitId) {}

	public void setAdSize(AdSize size) {
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth(size.width < 0 ? getResources().getDisplayMetrics().widthPixels : (int)(size.width * density));
		setMinimumHeight((int)(size.height * density));
	}

	public void setAdListener(AdListener listener) {
		_listener = listener;
	}

	/** Reports "loaded" later, on the main Looper, to the listener set by then. */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (_listener != null) _listener.onAdLoaded();
			}
		});
	}
}
