// Stand-in for the SuperRewards offer wall: a dialog for the user's offers, no network.
package com.playerize.superrewards;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;

public class SuperRewards {
    public SuperRewards(Resources resources, String packageName) {
    }

    public void showOffers(Activity activity, String appHash, String uid) {
        new AlertDialog.Builder(activity)
                .setTitle("Offer Wall")
                .setMessage("Offers for user " + uid)
                .setPositiveButton("Close", null)
                .show();
    }
}
