// Stand-in for the old AdMob SDK, which can't be had here: no ad network, so loadAd answers at
// once with onReceiveAd and show() shows nothing.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

	private AdListener listener;
	private boolean ready = false;

	/**
	 * Both arguments are ignored here. The SDK's constructor ties the ad to the activity and the
	 * ad unit.
	 */
	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void setAdListener(AdListener l) {
		listener = l;
	}

	// The answer comes later on the main thread, as a real load's would.
	public void loadAd(AdRequest request) {
		// The request is never read here, and the listener is always told that an ad arrived.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				ready = true;
				listener.onReceiveAd(InterstitialAd.this);
			}
		});
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		// Showing uses up the ad, so isReady() is false until the next load arrives.
		ready = false;
	}
}
