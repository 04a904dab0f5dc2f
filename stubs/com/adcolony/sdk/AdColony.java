// Stand-in for AdColony: configure, reward listener, an interstitial request that fills at once.
package com.adcolony.sdk;

import android.app.Activity;

public class AdColony {
    public static void configure(Activity activity, String appId, String zoneId) {
    }

    public static void setRewardListener(AdColonyRewardListener rewardListener) {
    }

    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        listener.onRequestFilled(new AdColonyInterstitial());
    }
}
