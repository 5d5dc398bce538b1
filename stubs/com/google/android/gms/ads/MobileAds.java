/*
 * Stand-in for the Google Mobile Ads SDK's MobileAds: there is no ad service here, so starting
 * it only logs the app id it was given.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
        Log.i("MobileAds", "initialized for " + applicationCode);
    }
}
