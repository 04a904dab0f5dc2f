package com.ixrivan.btcfree.ads;

import android.app.Activity;

import com.ixrivan.btcfree.app.App;
import com.playerize.superrewards.e;

// The SuperRewards offer wall for this user, as HomeActivity.ONCLICK opens it
public class OfferLauncher {
    private final Activity activity;
    private e offerWall;

    public OfferLauncher(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        offerWall = new e(activity.getResources(), "");
    }

    public void show() {
        offerWall.a(activity, "", String.valueOf(App.getInstance().getAppUserId()));
    }
}
