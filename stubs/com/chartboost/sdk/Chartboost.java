// Stand-in for Chartboost: a rewarded video plays to its end at once and earns one point, no network.
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {
    private static ChartboostDelegate delegate;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void showRewardedVideo(String location) {
        delegate.didCompleteRewardedVideo(location, 1);
    }
}
