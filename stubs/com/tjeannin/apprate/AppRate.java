// Stand-in for the AppRate rate-me helper, a small working replacement: launch count,
// first-launch time, crash and never-ask flags in prefs.
package com.tjeannin.apprate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class AppRate {
    private static boolean watchingCrashes;
    private final Context context;
    private final SharedPreferences prefs;
    private boolean showIfCrashed;
    private long minDays;
    private long minLaunches;
    private AlertDialog.Builder dialog;

    public AppRate(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("rate_me", Context.MODE_PRIVATE);
    }

    public AppRate setShowIfAppHasCrashed(boolean showIfCrashed) {
        this.showIfCrashed = showIfCrashed;
        return this;
    }

    public AppRate setMinDaysUntilPrompt(long days) {
        minDays = days;
        return this;
    }

    public AppRate setMinLaunchesUntilPrompt(long launches) {
        minLaunches = launches;
        return this;
    }

    public AppRate setCustomDialog(AlertDialog.Builder builder) {
        dialog = builder;
        return this;
    }

    // Counts this launch; shows the dialog once both minimums are met
    public void init() {
        if (!watchingCrashes) {
            watchingCrashes = true;
            final Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
                prefs.edit().putBoolean("crashed", true).commit();
                if (next != null) {
                    next.uncaughtException(thread, error);
                }
            });
        }
        long now = System.currentTimeMillis();
        long firstLaunch = prefs.getLong("first_launch", now);
        int launches = prefs.getInt("launches", 0) + 1;
        prefs.edit().putLong("first_launch", firstLaunch).putInt("launches", launches).apply();
        if (prefs.getBoolean("never", false) || (!showIfCrashed && prefs.getBoolean("crashed", false))
                || launches < minLaunches || now - firstLaunch < minDays * 24 * 60 * 60 * 1000) {
            return;
        }
        final AlertDialog shown = dialog.show();
        shown.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
            answer(shown, prefs.edit().putBoolean("never", true));
        });
        shown.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> answer(shown, prefs.edit().putBoolean("never", true)));
        shown.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> answer(shown, prefs.edit().remove("launches").remove("first_launch")));
    }

    private void answer(AlertDialog shown, SharedPreferences.Editor change) {
        change.apply();
        shown.dismiss();
    }
}
