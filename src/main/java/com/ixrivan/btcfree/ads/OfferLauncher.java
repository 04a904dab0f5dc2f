/*
 * Opens the SuperRewards offer wall for the current user, passing App.getAppUserId as a decimal
 * string; init must run before show, because offerWall stays null until init creates it.
 */
package com.ixrivan.btcfree.ads;

import android.app.Activity;

import com.ixrivan.btcfree.app.App;
import com.playerize.superrewards.SuperRewards;

// The SuperRewards offer wall for this user, as HomeActivity.ONCLICK opens it
public class OfferLauncher {
    private final Activity activity;
    private SuperRewards offerWall;

    public OfferLauncher(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        offerWall = new SuperRewards(activity.getResources(), "");
    }

    public void show() {
        offerWall.showOffers(activity, "", String.valueOf(App.getInstance().getAppUserId()));
    }
}
