// Stand-in for Adxmi's PointsManager: keeps the points awarded to it on this device.
package net.adxmi.android.os;

import android.content.Context;
import android.content.SharedPreferences;

public class PointsManager {
    private final SharedPreferences prefs;

    private PointsManager(Context context) {
        prefs = context.getSharedPreferences("adxmi_points", Context.MODE_PRIVATE);
    }

    public static PointsManager getInstance(Context context) {
        return new PointsManager(context);
    }

    public void awardPoints(int points) {
        prefs.edit().putInt("points", queryPoints() + points).apply();
    }

    public int queryPoints() {
        return prefs.getInt("points", 0);
    }
}
