/*
 * Constants shared across the app: the daily reward amount, the source labels passed to
 * App.addPoints, the rate-prompt dialog texts, the push-token endpoint, and three parallel arrays
 * that describe the rows of the video list.
 */
package com.ixrivan.btcfree;

public class AppConfig {
    /**
     * App.getAppUserId falls back to this when the prefs hold no user_id; HomeActivityTest expects
     * start-up to store a different one.
     */
    public static final String DEFAULT_USER_ID = "00000000-0000-4000-8000-000000000001";
    public static final String TOKEN_URL = "http://127.0.0.1:8765/token";
    public static final String TAPJOY_SDK_KEY = "";
    public static final int DAILY_REWARD_POINTS = 10;

    public static final String SOURCE_DAILY_REWARD = "daily_reward";
    public static final String SOURCE_TRIALPAY = "trialpay";
    public static final String SOURCE_ADMOB = "admob";
    public static final String SOURCE_ADCOLONY = "adcolony";
    public static final String SOURCE_CHARTBOOST = "chartboost";
    public static final String SOURCE_VUNGLE = "vungle";

    public static final String PROMPT_DIALOG_TITLE = "Rate this app";
    public static final String PROMPT_DIALOG_MESSAGE = "If you enjoy %s, please take a moment to rate it.";
    public static final String PROMPT_DIALOG_POSITIVE = "Rate Now";
    public static final String PROMPT_DIALOG_NEGATIVE = "No, Thanks";
    public static final String PROMPT_DIALOG_NEUTRAL = "Later";

    /**
     * VIDEO_TITLES, VIDEO_ICONS and VIDEO_SUBTITLES are parallel, so index i of each describes
     * list row i, and all three must keep the same length and order.
     */
    public static final String[] VIDEO_TITLES = {"Trialpay", "Chartboost", "AdMob", "Vungle", "Offers"};
    public static final int[] VIDEO_ICONS = {R.drawable.ic_trialpay, R.drawable.ic_chartboost,
            R.drawable.ic_admob, R.drawable.ic_vungle, R.drawable.ic_offers};
    public static final String[] VIDEO_SUBTITLES = {"Complete an offer", "Watch a video",
            "Watch a video, earn 1 point", "Watch a video", "Open the offer wall"};
}
