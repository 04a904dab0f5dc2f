/*
 * Drives Chartboost rewarded videos: init starts the SDK and sets a delegate that credits each
 * completed video's reward to both App's stored balance and the adxmi PointsManager, and show
 * requests a video at the Default location. start, resume, pause, stop and destroy pass the host
 * activity's lifecycle events on to Chartboost. The delegate reaches PointsManager through the
 * activity given to the constructor, not the one passed to init.
 */
package com.ixrivan.btcfree.ads;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.ixrivan.btcfree.AppConfig;
import com.ixrivan.btcfree.app.App;

import net.adxmi.android.os.PointsManager;

// Chartboost rewarded videos, with the per-activity lifecycle calls Chartboost needs
public class SessionTracker {
    private final Activity activity;

    public SessionTracker(Activity activity) {
        this.activity = activity;
    }

    public void init(Activity activity) {
        Chartboost.startWithAppId(activity, "", "");
        Chartboost.setDelegate(new ChartboostDelegate() {
            @Override
            public void didCompleteRewardedVideo(String location, int reward) {
                App.getInstance().addPoints(reward, AppConfig.SOURCE_CHARTBOOST);
                PointsManager.getInstance(SessionTracker.this.activity).awardPoints(reward);
            }
        });
    }

    public void start(Activity activity) {
        Chartboost.onStart(activity);
    }

    public void resume(Activity activity) {
        Chartboost.onResume(activity);
    }

    public void pause(Activity activity) {
        Chartboost.onPause(activity);
    }

    public void stop(Activity activity) {
        Chartboost.onStop(activity);
    }

    public void destroy(Activity activity) {
        Chartboost.onDestroy(activity);
    }

    public void show() {
        Chartboost.showRewardedVideo("Default");
    }
}
