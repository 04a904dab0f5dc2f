package com.ixrivan.btcfree.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.ixrivan.btcfree.AppConfig;
import com.ixrivan.btcfree.R;
import com.ixrivan.btcfree.RedeemActivity;
import com.ixrivan.btcfree.ads.AdManager;
import com.ixrivan.btcfree.ads.OfferLauncher;
import com.ixrivan.btcfree.ads.SessionTracker;
import com.ixrivan.btcfree.app.App;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;
import com.tapjoy.TapjoyLog;
import com.trialpay.android.Trialpay;
import com.trialpay.android.TrialpayEvent;

import java.util.Hashtable;

import ly.persona.sdk.PersonaSdk;
import net.adxmi.android.os.PointsManager;

public class VideoActivity extends AppCompatActivity {
    Activity activity;
    ListView listView;
    SessionTracker sessionTracker;
    OfferLauncher offerLauncher;
    AdManager adManager;
    AdColonyInterstitial adColonyAd;
    Menu optionsMenu;
    private Toolbar toolbar;
    private TJPlacement offerPlacement;
    private TJPlacementListener placementListener;
    private TrialpayEvent trialpayEvent;
    private RewardedVideoAd rewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_video);

        MobileAds.initialize(this, getString(R.string.admobappid));
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);

        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Toast.makeText(getBaseContext(), "Ad loaded.",
                        Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onRewardedVideoAdOpened() {
                Toast.makeText(getBaseContext(), "Do not close in middle to earn point.",
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardedVideoStarted() {
                Toast.makeText(getBaseContext(), "Ad started.", Toast.LENGTH_SHORT)
                        .show();
            }

            @Override
            public void onRewardedVideoAdClosed() {
                Toast.makeText(getBaseContext(), "Ad closed.", Toast.LENGTH_SHORT)
                        .show();
            }

            @Override
            public void onRewarded(RewardItem reward) {
                Log.d("msg", "Admob Rewarded Video completed. You earned a coin!");
                App.getInstance().addPoints(1, AppConfig.SOURCE_ADMOB);
                PointsManager.getInstance(activity).awardPoints(1);
                onVideoRewarded();
                Toast.makeText(getBaseContext(), "Point Added.", Toast.LENGTH_SHORT)
                        .show();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                Toast.makeText(getBaseContext(), "Ad left application.",
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                Toast.makeText(getBaseContext(), "Ad failed to load.",
                        Toast.LENGTH_SHORT).show();
            }
        });

        rewardedVideoAd.loadAd(getString(R.string.admobrew), new AdRequest.Builder().build());


        initServices();
    }


    @Override
    protected void onStart() {
        super.onStart();
        Tapjoy.onActivityStart(activity);
        sessionTracker.start(activity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sessionTracker.resume(activity);
        adManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sessionTracker.pause(activity);
        adManager.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Tapjoy.onActivityStop(activity);
        sessionTracker.stop(activity);
    }

    @Override
    protected void onDestroy() {
        rewardedVideoAd.destroy(this);
        AdColony.setRewardListener(null);
        adManager.destroy();
        adManager.cleanup();
        sessionTracker.destroy(activity);
        super.onDestroy();
    }

    public void onVideoRewarded() {

    }

    public void initServices() {

        rewardedVideoAd.loadAd(getString(R.string.admobrew), new AdRequest.Builder().build());



        toolbar = findViewById(R.id.toolbar_video);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        listView = findViewById(R.id.listView);
        VideoListAdapter videoListAdapter;
        videoListAdapter = new VideoListAdapter(this, AppConfig.VIDEO_TITLES, AppConfig.VIDEO_ICONS, AppConfig.VIDEO_SUBTITLES);
        listView.setAdapter(videoListAdapter);


        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        trialpayEvent.fire();
                        break;

                    case 1:
                        sessionTracker.show();

                        break;
                    case 2:
                        if (rewardedVideoAd.isLoaded()) {
                            rewardedVideoAd.show();
                        }
                        else {
                            rewardedVideoAd.loadAd(getString(R.string.admobrew), new AdRequest.Builder().build());

                        }
                        break;
                    case 3:
                        adManager.show();
                        break;
                    case 4:
                        offerLauncher.show();
                        break;
                    default:
                        break;
                }
            }
        });

        PersonaSdk.init(getApplicationContext(),"",String.valueOf(App.getInstance().getAppUserId()));

        offerLauncher = new OfferLauncher(activity);
        offerLauncher.init();
        adManager = new AdManager(activity);
        adManager.init();
        // session tracker
        sessionTracker = new SessionTracker(activity);
        sessionTracker.init(activity);
        // tapjoy

        Hashtable<String, String> connectFlags = new Hashtable<String, String>();
        connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");
        Tapjoy.setDebugEnabled(true);

        Tapjoy.connect(this, AppConfig.TAPJOY_SDK_KEY, connectFlags,
                new TJConnectListener() {
                    @Override
                    public void onConnectSuccess() {
                        onTapjoyConnected();
                    }

                    @Override
                    public void onConnectFailure() {
                        onTapjoyConnectFailed();
                    }
                });

        // trialpay
        Trialpay.initApp(this, "", App.getInstance().getAppUserId() + "");
        trialpayEvent = Trialpay.createEvent("RewardEvent");

        Trialpay.setRewardsListener(new Trialpay.RewardsListener() {
            @Override
            public void onRewardAvailable() {
                Trialpay.showRewards();
            }

            @Override
            public void onReward(String rewardName, int units) {
                App.getInstance().addPoints(units, AppConfig.SOURCE_TRIALPAY);
                PointsManager.getInstance(VideoActivity.this).awardPoints(units);
                onVideoRewarded();
            }
        });

        // adcolony
        AdColony.configure(this, "", "");
        AdColony.setRewardListener(new AdColonyRewardListener() {
            @Override
            public void onReward(AdColonyReward reward) {
                App.getInstance().addPoints(1, AppConfig.SOURCE_ADCOLONY);
                PointsManager.getInstance(activity).awardPoints(1);

                onVideoRewarded();
            }
        });
        requestAdColonyAd();
    }

    private void requestAdColonyAd() {
        AdColony.requestInterstitial("", new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                adColonyAd = ad;
            }
        });
    }


    class VideoListAdapter extends ArrayAdapter<String> {
        Context context;
        int[] imageResIds;
        String[] titles;
        String[] subtitles;

        public VideoListAdapter(Context c, String[] titles, int imageResIds[], String[] subtitles) {
            super(c, R.layout.single_row, titles);
            this.context = c;
            this.imageResIds = imageResIds;
            this.titles = titles;
            this.subtitles = subtitles;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get layout inflator
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View row = layoutInflater.inflate(R.layout.single_row, parent, false);

            //Get layout elements
            ImageView imageView = row.findViewById(R.id.imageView);
            TextView titleTextView = row.findViewById(R.id.textView);
            TextView subtitleTextView = row.findViewById(R.id.textView2);

            imageView.setImageResource(this.imageResIds[position]);
            titleTextView.setText(this.titles[position]);
            subtitleTextView.setText(this.subtitles[position]);

            return row;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
            case R.id.points:
                startActivity(new Intent(activity, RedeemActivity.class));
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.points);
        menuItem.setTitle("Points :" + App.getInstance().getPoints());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu items for use in the action bar
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_main, menu);
        optionsMenu = menu;
        return true;
    }
    public void onTapjoyConnected() {
        Log.d("msg", "Tapjoy SDK connected");

        Tapjoy.setUserID(App.getInstance().getAppUserId() + "");

        placementListener = new TJPlacementListener() {

            @Override
            public void onRequestSuccess(TJPlacement placement) {
                Log.d("msg", "onRequestSuccess for placement " + placement.getName());
            }

            @Override
            public void onRequestFailure(TJPlacement placement, TJError error) {

                Log.d("msg", "Offerwall error: " + error.message);
                requestOfferwallContent();

            }

            @Override
            public void onContentReady(TJPlacement placement) {
                TapjoyLog.i("", "onContentReady for placement " + placement.getName());
            }

            @Override
            public void onContentShow(TJPlacement placement) {
                TapjoyLog.i("", "onContentShow for placement " + placement.getName());
            }

            @Override
            public void onContentDismiss(TJPlacement placement) {
                TapjoyLog.i("", "onContentDismiss for placement " + placement.getName());
                requestOfferwallContent();
            }

            @Override
            public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
                TapjoyLog.i("msg", "onRewardRequest for placement " + placement.getName());
            }

            @Override
            public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {

            }
        };
        offerPlacement = new TJPlacement(this, "RewardPlacement", placementListener);
        requestOfferwallContent();
    }

    public void onTapjoyConnectFailed() {
        Log.e("", "Tapjoy connect call failed");
    }

    private void requestOfferwallContent() {
        if (Tapjoy.isConnected()) {
            if (offerPlacement != null) {
                offerPlacement.requestContent();
            }
        }
    }
}
