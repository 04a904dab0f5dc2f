package com.ixrivan.btcfree.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivan.btcfree.AppConfig;
import com.ixrivan.btcfree.R;
import com.ixrivan.btcfree.RedeemActivity;
import com.ixrivan.btcfree.app.App;

import net.adxmi.android.os.PointsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    private ActivityController<VideoActivity> controller;
    private VideoActivity activity;

    @Before
    public void openFromHome() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.layout_video).performClick();
        controller = Robolectric.buildActivity(VideoActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        activity = controller.get();
    }

    private void clickRow(int position) {
        ((ListView) activity.findViewById(R.id.listView)).performItemClick(null, position, position);
    }

    private void assertBalance(int points) {
        assertEquals(points, App.getInstance().getPoints());
        assertEquals(points, PointsManager.getInstance(activity).queryPoints());
    }

    @Test
    public void startShowsToolbarWithUpAndFiveRows() {
        ActionBar bar = activity.getActionBar();
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(5, list.getAdapter().getCount());
        for (int i = 0; i < 5; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(AppConfig.VIDEO_TITLES[i], ((TextView) row.findViewById(R.id.textView)).getText());
            assertEquals(AppConfig.VIDEO_SUBTITLES[i], ((TextView) row.findViewById(R.id.textView2)).getText());
            assertEquals(AppConfig.VIDEO_ICONS[i], shadowOf(((android.widget.ImageView) row.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void trialpayRowRewards() {
        clickRow(0);
        assertBalance(1);
    }

    @Test
    public void chartboostRowRewards() {
        clickRow(1);
        assertBalance(1);
    }

    @Test
    public void admobRowShowsWhenLoadedElseLoads() {
        clickRow(2);
        assertBalance(1);
        assertTrue(ShadowToast.showedToast("Point Added."));
        clickRow(2);
        assertEquals("Ad loaded.", ShadowToast.getTextOfLatestToast());
        assertBalance(1);
        clickRow(2);
        assertBalance(2);
    }

    @Test
    public void vungleRowRewards() {
        clickRow(3);
        assertBalance(1);
    }

    @Test
    public void offerRowOpensOfferWallForUser() {
        clickRow(4);
        assertEquals("Offers for user " + App.getInstance().getAppUserId(),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void pointsMenuShowsBalanceAndOpensRedeem() {
        clickRow(1);
        activity.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        MenuItem points = ((android.widget.Toolbar) activity.findViewById(R.id.toolbar_video)).getMenu().findItem(R.id.points);
        assertEquals("Points :1", points.getTitle());
        activity.onOptionsItemSelected(points);
        assertEquals(RedeemActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void servicesConnectAndWrappersFollowLifecycle() {
        assertTrue(ShadowLog.getLogsForTag("msg").stream()
                .anyMatch(log -> log.msg.equals("onRequestSuccess for placement RewardPlacement")));
        assertNotNull(activity.adColonyAd);
        controller.pause().stop().destroy();
        clickRow(3);
        assertBalance(0);
    }
}
