/*
 * Application object that keeps the point balance in the MyApp_Settings prefs under the points
 * key. onCreate must run first, because it sets the instance that getInstance returns and opens
 * the prefs every method reads. addPoints adds to the stored total, while refreshPoints overwrites
 * it with the adxmi PointsManager figure. addToRequestQueue creates one Volley queue on first use
 * and then reuses it.
 */
package com.ixrivan.btcfree.app;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ixrivan.btcfree.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.UUID;

import net.adxmi.android.os.PointsManager;

public class App extends Application {
    private static App instance;
    private SharedPreferences prefs;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefs = getSharedPreferences("MyApp_Settings", MODE_PRIVATE);
    }

    public static App getInstance() {
        return instance;
    }

    // A positive id made from the device's stored user_id UUID (getUserId() is the framework's own)
    public long getAppUserId() {
        UUID uuid = UUID.fromString(prefs.getString("user_id", AppConfig.DEFAULT_USER_ID));
        // XOR folds the two 64-bit halves together and the mask clears the sign bit, so the result
        // lies between 0 and Long.MAX_VALUE, and is 0 when both halves are equal. For
        // DEFAULT_USER_ID: 0x4000 ^ 0x8000000000000001 = 0x8000000000004001, masked to 0x4001 =
        // 16385.
        return (uuid.getMostSignificantBits() ^ uuid.getLeastSignificantBits()) & Long.MAX_VALUE;
    }

    public int getPoints() {
        return prefs.getInt("points", 0);
    }

    public void addPoints(int points, String source) {
        Log.d("points", "+" + points + " from " + source);
        prefs.edit().putInt("points", getPoints() + points).apply();
    }

    public void refreshPoints() {
        prefs.edit().putInt("points", PointsManager.getInstance(this).queryPoints()).apply();
    }

    // "Collect Daily Reward Now!" unless today's reward was taken, else the time left until midnight
    public String getTimerText() {
        Calendar now = Calendar.getInstance();
        // Only the two-digit day of the month is stored and compared. With no date stored, the
        // default "0" never matches, so the reward is offered.
        if (!prefs.getString("date", "0").equals(new SimpleDateFormat("dd").format(now.getTime()))) {
            return "Collect Daily Reward Now!";
        }
        // Seconds left until midnight: at 22:30:15 this is 86400 - 79200 - 1800 - 15 = 5385, shown
        // as 01:29:45.
        int left = 24 * 60 * 60 - now.get(Calendar.HOUR_OF_DAY) * 60 * 60 - now.get(Calendar.MINUTE) * 60 - now.get(Calendar.SECOND);
        return String.format("Next reward in %02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60);
    }

    public <T> void addToRequestQueue(Request<T> request) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(request);
    }
}
