/*
 * Wraps the shared VunglePub instance for one activity. init starts Vungle and registers a
 * listener that credits each successful view to both App's stored balance and the adxmi
 * PointsManager, and show plays an ad. resume and pause pass lifecycle events on to Vungle,
 * destroy clears the event listeners, and cleanup drops the activity reference.
 */
package com.ixrivan.btcfree.ads;

import android.app.Activity;

import com.ixrivan.btcfree.AppConfig;
import com.ixrivan.btcfree.app.App;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import net.adxmi.android.os.PointsManager;

// Vungle rewarded videos: one point for each video watched to its end
public class AdManager {
    private final VunglePub vunglePub = VunglePub.getInstance();
    private Activity activity;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        vunglePub.init(activity, "");
        vunglePub.setEventListeners(new EventListener() {
            @Override
            public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
                if (wasSuccessfulView) {
                    App.getInstance().addPoints(1, AppConfig.SOURCE_VUNGLE);
                    PointsManager.getInstance(activity).awardPoints(1);
                }
            }
        });
    }

    public void resume() {
        vunglePub.onResume();
    }

    public void pause() {
        vunglePub.onPause();
    }

    public void destroy() {
        vunglePub.clearEventListeners();
    }

    public void cleanup() {
        activity = null;
    }

    public void show() {
        vunglePub.playAd();
    }
}
