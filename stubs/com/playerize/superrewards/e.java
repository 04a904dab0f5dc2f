// Stand-in for the SuperRewards offer wall (obfuscated name): a dialog for the user's offers, no network.
package com.playerize.superrewards;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;

public class e {
    public e(Resources resources, String appHash) {
    }

    public void a(Activity activity, String appHash, String uid) {
        new AlertDialog.Builder(activity)
                .setTitle("Offer Wall")
                .setMessage("Offers for user " + uid)
                .setPositiveButton("Close", null)
                .show();
    }
}
