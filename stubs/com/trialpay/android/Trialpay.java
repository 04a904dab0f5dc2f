// Stand-in for Trialpay: a fired event completes its offer at once and earns one unit, no network.
package com.trialpay.android;

import android.app.Activity;

public class Trialpay {
    public interface RewardsListener {
        void onRewardAvailable();
        void onReward(String rewardName, int units);
    }

    static RewardsListener listener;
    static int pendingUnits;

    public static void initApp(Activity activity, String appKey, String sid) {
    }

    public static TrialpayEvent createEvent(String name) {
        return new TrialpayEvent();
    }

    public static void setRewardsListener(RewardsListener rewardsListener) {
        listener = rewardsListener;
    }

    public static void showRewards() {
        int units = pendingUnits;
        pendingUnits = 0;
        if (units > 0) {
            listener.onReward("points", units);
        }
    }
}
