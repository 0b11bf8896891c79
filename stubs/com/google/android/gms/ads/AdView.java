// Stand-in for the Google Mobile Ads service, which is not served here: a banner that a layout
// places and that stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Serves no ad and touches no network: the view stays empty.
	 */
	public void loadAd(AdRequest request) {
	}
}
