/*
 * Wraps two flags in the MyApp_Settings prefs file that App also uses: first_run reads true until
 * it is set, and reward_available reads false. The setters save with apply, so a read sees the
 * change at once while the disk write finishes later.
 */
package com.ixrivan.btcfree;

import android.content.Context;
import android.content.SharedPreferences;

public class DailyRewardState {
    private final SharedPreferences prefs;

    public DailyRewardState(Context context) {
        prefs = context.getSharedPreferences("MyApp_Settings", Context.MODE_PRIVATE);
    }

    public boolean isFirstRun() {
        return prefs.getBoolean("first_run", true);
    }

    public void setFirstRun(boolean firstRun) {
        prefs.edit().putBoolean("first_run", firstRun).apply();
    }

    public boolean isRewardAvailable() {
        return prefs.getBoolean("reward_available", false);
    }

    public void setRewardAvailable(boolean available) {
        prefs.edit().putBoolean("reward_available", available).apply();
    }
}
