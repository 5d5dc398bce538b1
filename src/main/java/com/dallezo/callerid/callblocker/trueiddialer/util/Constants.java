package com.dallezo.callerid.callblocker.trueiddialer.util;

import android.view.View;
import android.view.animation.AlphaAnimation;

public class Constants {

    /**
     * Fades the clicked view in from half transparent, so the tap shows.
     */
    public static void clickEffect(View view) {
        // From 40% to full opacity over 200 ms.
        AlphaAnimation animation = new AlphaAnimation(0.4f, 1.0f);
        animation.setDuration(200);
        view.startAnimation(animation);
    }
}
