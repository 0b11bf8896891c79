package com.obdavex.trueorfalse;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Base of every screen: holds the interstitial ad that a screen creates and loads.
 */
public abstract class AbstractBaseActivity extends Activity {

	protected InterstitialAd interstitial;

	/**
	 * Called from the screens' AdListener once the interstitial has loaded.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}
