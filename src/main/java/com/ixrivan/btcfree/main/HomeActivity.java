package com.ixrivan.btcfree.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixrivan.btcfree.AboutActivity;
import com.ixrivan.btcfree.AppConfig;
import com.ixrivan.btcfree.DailyRewardState;
import com.ixrivan.btcfree.MainActivity;
import com.ixrivan.btcfree.R;
import com.ixrivan.btcfree.RedeemActivity;
import com.ixrivan.btcfree.ReferActivity;
import com.ixrivan.btcfree.app.App;
import com.google.firebase.iid.FirebaseInstanceId;
import com.playerize.superrewards.SuperRewards;
import com.tjeannin.apprate.AppRate;
import com.trialpay.android.Trialpay;
import com.trialpay.android.TrialpayEvent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.adxmi.android.os.PointsManager;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends Activity implements View.OnClickListener{

    private TrialpayEvent trialpayEvent;
    private Trialpay.RewardsListener rewardsListener;

    private DailyRewardState rewardState;
    private TextView pointsText;
    private TextView timerText;
    private ImageView refreshButton;

    private LinearLayout clickLayout;
    private LinearLayout videoLayout;
    private LinearLayout appLayout;
    private LinearLayout instructionsLayout;
    private LinearLayout redeemLayout;
    private LinearLayout aboutLayout;
    Activity activity;
    private Handler handler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        activity = this;
        setupViews();
        sendTokenRequest();
        requestPermissions(new String[]{android.Manifest.permission.READ_PHONE_STATE}, 1);

        Trialpay.initApp(this, "", App.getInstance().getAppUserId() + "");
        trialpayEvent = Trialpay.createEvent("RewardEvent");

    rewardsListener = new Trialpay.RewardsListener()

    {
        @Override
        public void onRewardAvailable () {
        Trialpay.showRewards();
    }

        @Override
        public void onReward (String rewardName,int units){
            App.getInstance().addPoints(units, AppConfig.SOURCE_TRIALPAY);
            PointsManager.getInstance(HomeActivity.this).awardPoints(units);
            updatePointsDisplay();
        }
    };

        handler = new Handler();
        handler.postDelayed(timerTask, 1000);
}

    // Refreshes the countdown text every second and re-enables the daily reward when it is due
    Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            String text = App.getInstance().getTimerText();
            if (text.equals("Collect Daily Reward Now!"))
            {
                rewardState.setRewardAvailable(true);
            }
            timerText.setText(text);
           handler.postDelayed(timerTask, 1000 );
        }
    };

    private void setupViews() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlertDialogCustom)
                .setTitle(AppConfig.PROMPT_DIALOG_TITLE)
                .setMessage(String.format(AppConfig.PROMPT_DIALOG_MESSAGE, getString(R.string.app_name)))
                .setPositiveButton(AppConfig.PROMPT_DIALOG_POSITIVE, null)
                .setNegativeButton(AppConfig.PROMPT_DIALOG_NEGATIVE, null)
                .setNeutralButton(AppConfig.PROMPT_DIALOG_NEUTRAL, null);
        new AppRate(this)
                .setShowIfAppHasCrashed(false)
                .setMinDaysUntilPrompt(1L)
                .setMinLaunchesUntilPrompt(2L)
                .setCustomDialog(builder)
                .init();

        rewardState=new DailyRewardState(this);
        if (rewardState.isFirstRun())
        {
            String device_id= UUID.randomUUID().toString();

            SharedPreferences sharedPref = getSharedPreferences("MyApp_Settings", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("user_id", device_id );
            editor.apply();
            rewardState.setFirstRun(false);
        }

        pointsText = findViewById(R.id.textView_points_activity_home);
        timerText = findViewById(R.id.tvTimer);

        refreshButton = findViewById(R.id.imageView_referesh_activity_home);
        clickLayout = findViewById(R.id.layout_click);
        appLayout = findViewById(R.id.layout_app);
        videoLayout = findViewById(R.id.layout_video);
        instructionsLayout = findViewById(R.id.layout_instructions);
        redeemLayout = findViewById(R.id.layout_redeem);
        aboutLayout = findViewById(R.id.layout_about);

        refreshButton.setOnClickListener(this);
        clickLayout.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
        appLayout.setOnClickListener(this);
        instructionsLayout.setOnClickListener(this);
        redeemLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
}
    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        Trialpay.setRewardsListener(rewardsListener);
        pointsText.setText("" + App.getInstance().getPoints());

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.imageView_referesh_activity_home:
                App.getInstance().refreshPoints();
                updatePointsDisplay();
                Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate);
                findViewById(R.id.imageView_referesh_activity_home).startAnimation(rotation);
                break;
            case R.id.layout_click:
                rewardState = new DailyRewardState(activity);
                if (rewardState.isRewardAvailable()) {
                    Calendar c = Calendar.getInstance();
                    SimpleDateFormat df = new SimpleDateFormat("dd");
                    String formattedDate = df.format(c.getTime());
                    SharedPreferences sharedPref = getSharedPreferences("MyApp_Settings", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("date", formattedDate);
                    editor.apply();
                    rewardState.setRewardAvailable(false);
                    int clickPoints = AppConfig.DAILY_REWARD_POINTS;
                    App.getInstance().addPoints(clickPoints, AppConfig.SOURCE_DAILY_REWARD);
                    PointsManager.getInstance(activity).awardPoints(clickPoints);
                    updatePointsDisplay();
                    final Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.findViewById(R.id.tvTitle).setVisibility(View.GONE);
                    TextView tvMessage = dialog.findViewById(R.id.tvMessage);
                    tvMessage.setText(clickPoints+ " Points Received");
                    dialog.findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updatePointsDisplay();
                            dialog.dismiss();
                        }
                    });
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } else {
                    final Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.findViewById(R.id.imgIcon).setVisibility(View.GONE);
                    TextView tvTitle = dialog.findViewById(R.id.tvTitle);
                    tvTitle.setText("Already Rewarded");
                    TextView tvMessage = dialog.findViewById(R.id.tvMessage);
                    tvMessage.setText("Come back Later");
                    dialog.findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
                break;

            case R.id.layout_video:
                startActivity(new Intent(activity, VideoActivity.class));
                break;

            case R.id.layout_app:
                startActivity(new Intent(activity, MainActivity.class));
                break;

            case R.id.layout_instructions:
                startActivity(new Intent(getBaseContext(), ReferActivity.class));
                break;

            case R.id.layout_redeem:
                startActivity(new Intent(activity, RedeemActivity.class));
                break;

            case R.id.layout_about:
                startActivity(new Intent(getBaseContext(), AboutActivity.class));
                break;


        }
    }
    public void updatePointsDisplay() {
        pointsText.setText("" + App.getInstance().getPoints());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
            {
                try {
                    // If request is cancelled, the result arrays are empty.
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                        //如果用户同意权限，可以做指定的事情
                        Toast.makeText(this, "The Permission has granted,you can get your mission now", Toast.LENGTH_SHORT).show();

                    } else {
                        //如果用户拒绝权限之后，
                        Toast.makeText(this, "Not get the permission,so you cannot get your mission", Toast.LENGTH_SHORT).show();
                    }

                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }}

    public void ONCLICK(View view){
        SuperRewards offerWall = new SuperRewards(this.getResources(),"");
        offerWall.showOffers(this,"",String.valueOf(App.getInstance().getAppUserId()));
    }


    public boolean backPressedOnce = false;

    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            finish();
            return;
        }

        backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 1500);
    }

    // Sends the Firebase token with the user id to the server (POST)
    private void sendTokenRequest() {
        final String token = FirebaseInstanceId.getInstance().getToken();
        StringRequest tokenRequest = new StringRequest(Request.Method.POST, AppConfig.TOKEN_URL
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject serverResponse = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", Long.toString(App.getInstance().getAppUserId()));
                params.put("token", token);
                return params;
            }
        };
        App.getInstance().addToRequestQueue(tokenRequest);

    }
}
