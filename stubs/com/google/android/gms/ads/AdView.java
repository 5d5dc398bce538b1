/*
 * Stand-in for the Google Mobile Ads SDK's banner view: no ad service is reached; a loaded
 * banner is a plain coloured strip.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub makes no ad request, unlike the SDK, which fetches an ad.
     */
    public void loadAd(AdRequest adRequest) {
        Log.i("AdView", "banner loaded");
        setBackgroundColor(0xFFFFB300);
    }
}
