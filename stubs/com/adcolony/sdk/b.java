// Stand-in for AdColony (obfuscated name): configure, reward listener, an interstitial request that fills at once.
package com.adcolony.sdk;

import android.app.Activity;

public class b {
    public static void a(Activity activity, String appId, String zoneId) {
    }

    public static void a(t rewardListener) {
    }

    public static void a(String zoneId, h listener) {
        listener.a(new g());
    }
}
