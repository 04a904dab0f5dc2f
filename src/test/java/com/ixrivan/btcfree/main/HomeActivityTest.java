/*
 * Robolectric tests of HomeActivity and the screens it opens. The tests drive it through clicks,
 * back presses and lifecycle calls, then check views, toasts, dialogs, started intents and the
 * MyApp_Settings and rate_me prefs. Time-dependent behaviour is advanced with wait, which moves
 * the paused main looper's clock forward. sendsPushTokenToServer binds a real local HTTP server at
 * AppConfig.TOKEN_URL.
 */
package com.ixrivan.btcfree.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ixrivan.btcfree.*;
import com.ixrivan.btcfree.app.App;
import com.sun.net.httpserver.HttpServer;
import com.trialpay.android.Trialpay;

import java.net.InetSocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import net.adxmi.android.os.PointsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Each call builds a fresh HomeActivity through create, start and resume, so tests call it
     * again to simulate another launch.
     */
    private HomeActivity start() {
        return Robolectric.setupActivity(HomeActivity.class);
    }

    /**
     * Runs every main-looper task that falls due within millis of fake time, such as the timer
     * refresh or the end of the back-press window.
     */
    private void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String points(Activity activity) {
        return text(activity.findViewById(R.id.textView_points_activity_home));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void startStoresUserIdShowsPointsAndTicks() {
        HomeActivity activity = start();
        SharedPreferences settings = App.getInstance().getSharedPreferences("MyApp_Settings", Context.MODE_PRIVATE);
        String userId = settings.getString("user_id", null);
        assertNotEquals(AppConfig.DEFAULT_USER_ID, userId);
        assertTrue(App.getInstance().getAppUserId() > 0);
        assertEquals("0", points(activity));
        wait(1000);
        assertEquals("Collect Daily Reward Now!", text(activity.findViewById(R.id.tvTimer)));
        // A second launch must keep the stored id rather than generate a new one.
        start();
        assertEquals(userId, settings.getString("user_id", null));
    }

    @Test
    public void dailyRewardIsGrantedOnceADay() {
        HomeActivity activity = start();
        int reward = AppConfig.DAILY_REWARD_POINTS;
        wait(1000);
        // layout_click collects the reward: the dialog must name the amount, and that amount must
        // reach both PointsManager and the on-screen balance.
        click(activity, R.id.layout_click);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(reward + " Points Received", text(dialog.findViewById(R.id.tvMessage)));
        assertEquals(reward, PointsManager.getInstance(activity).queryPoints());
        assertEquals("" + reward, points(activity));
        dialog.findViewById(R.id.btnOK).performClick();
        assertFalse(dialog.isShowing());

        wait(1000);
        assertTrue(text(activity.findViewById(R.id.tvTimer)).matches("Next reward in \\d\\d:[0-5]\\d:[0-5]\\d"));
        // After collecting, a second click must only show Already Rewarded and leave the balance
        // at 10.
        click(activity, R.id.layout_click);
        assertEquals("Already Rewarded", text(ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)));
        assertEquals(reward, App.getInstance().getPoints());

        // the day changes: the stored day is no longer today's
        App.getInstance().getSharedPreferences("MyApp_Settings", Context.MODE_PRIVATE).edit().putString("date", "32").apply();
        // Day "32" never matches a real day of the month, so the reward is offered again and the
        // total doubles to 20.
        wait(1000);
        click(activity, R.id.layout_click);
        assertEquals(2 * reward, App.getInstance().getPoints());
    }

    @Test
    public void refreshTakesBalanceFromPointsManager() {
        HomeActivity activity = start();
        PointsManager.getInstance(activity).awardPoints(7);
        // Points awarded only through PointsManager reach the screen after a refresh click, which
        // must also start an animation on the icon.
        click(activity, R.id.imageView_referesh_activity_home);
        assertEquals("7", points(activity));
        assertNotNull(activity.findViewById(R.id.imageView_referesh_activity_home).getAnimation());
    }

    @Test
    public void entriesOpenTheirScreens() {
        HomeActivity activity = start();
        int[] entries = {R.id.layout_app, R.id.layout_instructions, R.id.layout_redeem, R.id.layout_about, R.id.layout_video};
        Class<?>[] screens = {MainActivity.class, ReferActivity.class, RedeemActivity.class, AboutActivity.class, VideoActivity.class};
        // entries, screens and texts are parallel by index; texts has four items, so the fifth
        // entry, VideoActivity, is only checked for being started.
        int[] texts = {R.string.main_text, R.string.refer_text, R.string.redeem_text, R.string.about_text};
        for (int i = 0; i < entries.length; i++) {
            click(activity, entries[i]);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // The started intent builds the real target activity, so each screen must be creatable
            // from what HomeActivity sends.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            if (i < texts.length) {
                assertEquals(screen.getString(texts[i]), text(screen.findViewById(R.id.text)));
            }
        }
    }

    @Test
    public void backTwiceWithinWindowExits() {
        HomeActivity activity = start();
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // 1600 ms closes the window, so the next press only opens a new one and the press after
        // it, inside that window, finishes the activity.
        wait(1600);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sendsPushTokenToServer() throws Exception {
        URI url = URI.create(AppConfig.TOKEN_URL);
        AtomicReference<String> body = new AtomicReference<>();
        // HttpServer.create throws if the host and port from TOKEN_URL are already in use.
        HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext(url.getPath(), exchange -> {
            body.set(new String(exchange.getRequestBody().readAllBytes()));
            // Declares the 2-byte length of the {} reply up front, so the client receives a
            // complete 200 response.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
        try {
            start();
            // The request completes off the test thread, so the loop idles the looper in 10 ms
            // steps for up to 10 seconds; if no body arrives, body.get() is null and the next line
            // throws.
            for (long end = System.currentTimeMillis() + 10000; body.get() == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // Each field must be followed by &, so neither user_id nor token may come last in the
            // form body.
            assertTrue(body.get().contains("user_id=" + App.getInstance().getAppUserId() + "&"));
            assertTrue(body.get().contains("token=" + FirebaseInstanceId.getInstance().getToken() + "&"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void trialpayRewardAddsPointsAfterVideoScreen() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        Robolectric.buildActivity(VideoActivity.class).setup().pause().stop().destroy();
        // Home is paused and resumed after a whole VideoActivity lifecycle; a Trialpay RewardEvent
        // fired afterwards must still credit one point to Home.
        home.pause().resume();
        HomeActivity activity = home.get();
        Trialpay.createEvent("RewardEvent").fire();
        assertEquals("1", points(activity));
    }

    @Test
    public void offerWallOpensForUser() {
        click(start(), R.id.button_offers);
        assertEquals("Offers for user " + App.getInstance().getAppUserId(),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void ratePromptAfterMinimumsAndItsButtons() {
        SharedPreferences rate = App.getInstance().getSharedPreferences("rate_me", Context.MODE_PRIVATE);
        // Backdating first_launch meets the day minimum without waiting; launches must also reach
        // their minimum.
        long twoDaysAgo = System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L;
        start();
        start();
        // Both early launches stay silent because first_launch is still recent.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        rate.edit().putLong("first_launch", twoDaysAgo).apply();
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(AppConfig.PROMPT_DIALOG_TITLE, shadowOf(dialog).getTitle());
        // Later removes launches and first_launch. After backdating again, the next start counts
        // as launch one and shows nothing, and assertSame proves no newer dialog appeared; the
        // start after that, launch two, prompts again.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        rate.edit().putLong("first_launch", twoDaysAgo).apply();
        start();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());

        HomeActivity activity = start();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Rate Now opens the market page and sets never, so the last start adds no dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=com.ixrivan.btcfree", shadowOf(activity).getNextStartedActivity().getDataString());
        start();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void asksPhoneStatePermissionAndToastsResult() {
        HomeActivity activity = start();
        // Code 1 must request READ_PHONE_STATE; results are then fed back by hand, 0 meaning
        // PERMISSION_GRANTED and -1 PERMISSION_DENIED.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{0});
        assertEquals("The Permission has granted,you can get your mission now", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{-1});
        assertEquals("Not get the permission,so you cannot get your mission", ShadowToast.getTextOfLatestToast());
    }
}
