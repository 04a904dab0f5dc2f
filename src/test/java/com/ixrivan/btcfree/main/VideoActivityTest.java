/*
 * Robolectric tests of VideoActivity as HomeActivity opens it. Each test starts Home, clicks the
 * video entry, builds VideoActivity from the intent that was started, and then checks the toolbar,
 * the five list rows, the options menu and the rewards. Every reward must reach both App's stored
 * points and the adxmi PointsManager.
 */
package com.ixrivan.btcfree.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.ActionBar;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v7.widget.Toolbar;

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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    private ActivityController<VideoActivity> controller;
    private VideoActivity activity;
    private ListView list;

    @Before
    public void openFromHome() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.layout_video).performClick();
        // The controller is kept so a test can drive pause, stop and destroy later.
        controller = Robolectric.buildActivity(VideoActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.listView);
    }

    private void clickRowAndExpect(int position, int points) {
        // No row view is passed; the position doubles as the row id.
        list.performItemClick(null, position, position);
        assertEquals(points, App.getInstance().getPoints());
        assertEquals(points, PointsManager.getInstance(activity).queryPoints());
    }

    @Test
    public void startShowsToolbarWithUpAndFiveRows() {
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(5, list.getCount());
        for (int i = 0; i < 5; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(AppConfig.VIDEO_TITLES[i], ((TextView) row.findViewById(R.id.textView)).getText());
            assertEquals(AppConfig.VIDEO_SUBTITLES[i], ((TextView) row.findViewById(R.id.textView2)).getText());
            assertEquals(AppConfig.VIDEO_ICONS[i], shadowOf(((ImageView) row.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void trialpayRowRewards() {
        clickRowAndExpect(0, 1);
    }

    @Test
    public void chartboostRowRewards() {
        clickRowAndExpect(1, 1);
    }

    @Test
    public void admobRowShowsWhenLoadedElseLoads() {
        // The ad is expected to be loaded by setup, so the first click shows it and earns a point.
        // Showing leaves it unloaded, so the second click only reloads it with an Ad loaded.
        // toast, and the third shows it again for a total of 2.
        clickRowAndExpect(2, 1);
        assertTrue(ShadowToast.showedToast("Point Added."));
        clickRowAndExpect(2, 1);
        assertEquals("Ad loaded.", ShadowToast.getTextOfLatestToast());
        clickRowAndExpect(2, 2);
    }

    @Test
    public void vungleRowRewards() {
        clickRowAndExpect(3, 1);
    }

    @Test
    public void offerRowOpensOfferWallForUser() {
        // The offers row earns nothing itself; it opens the wall for the app user id.
        clickRowAndExpect(4, 0);
        assertEquals("Offers for user " + App.getInstance().getAppUserId(),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void pointsMenuShowsBalanceAndOpensRedeem() {
        clickRowAndExpect(1, 1);
        activity.invalidateOptionsMenu();
        // invalidateOptionsMenu only schedules the rebuild, so the looper is idled before the
        // title built from the balance of 1 is read.
        shadowOf(Looper.getMainLooper()).idle();
        MenuItem points = ((Toolbar) activity.findViewById(R.id.toolbar_video)).getMenu().findItem(R.id.points);
        assertEquals("Points :1", points.getTitle());
        activity.onOptionsItemSelected(points);
        assertEquals(RedeemActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // android.R.id.home is the Up button, and selecting it must finish the activity.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void servicesConnectAndWrappersFollowLifecycle() {
        // Setup must have logged a successful Tapjoy RewardPlacement request under the msg tag and
        // filled adColonyAd.
        assertTrue(ShadowLog.getLogsForTag("msg").stream().anyMatch(log -> log.msg.equals("onRequestSuccess for placement RewardPlacement")));
        assertNotNull(activity.adColonyAd);
        controller.pause().stop().destroy();
        // After destroy, a Vungle click must add nothing, so the total stays 0.
        clickRowAndExpect(3, 0);
    }
}
