/*
 * Collects a maximum speed for the destination received from SelectDestinationScreen and forwards
 * both to StartTripScreen. onCreate loads a banner, creates an AdMob interstitial through
 * AdLoader, reads the "destination" extra and hands the activity to SpeedLimitClickListener.
 * startTripWithValidation is static and works on the activity passed to it. It checks both values,
 * then routes the next screen through AdLoader.showOrLaunchAdMob so the interstitial can appear
 * first.
 */
package com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.ads.AdLoader;
import app.ads2.AdConfig;
import app.listeners.SpeedLimitClickListener;

import androidx.appcompat.app.AppCompatActivity;
import app.util.Utils;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.R;

public class SpeedLimitScreen extends AppCompatActivity {
    public EditText maxSpeedInput;
    public Button nextButton;
    /**
     * Read from the launching intent. It is null if the extra was absent, and then validation
     * always fails.
     */
    public String destination;
    public AdLoader adHelper;
    public InterstitialAd interstitialAd;
    public com.google.android.gms.ads.AdView bannerAd;
    public static AdView bannerAdView;

    public void loadBannerAd() {
        MobileAds.initialize(this, AdConfig.admobAppId, null);
        bannerAd = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        LinearLayout bannerWrapper = (LinearLayout) findViewById(R.id.bannerFb);
        AdLoader.loadFacebookRectangle(bannerAdView, this, bannerWrapper, bannerAd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_limit_screen);
        getSupportActionBar().setTitle("Speed Limit");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadBannerAd();
        MobileAds.initialize(this, AdConfig.admobAppId, null);
        adHelper = new AdLoader();
        interstitialAd = adHelper.createAdMobInterstitial(this);
        maxSpeedInput = (EditText) findViewById(R.id.maxSpeed);
        nextButton = (Button) findViewById(R.id.goToStartTripScreen);
        Intent intent = getIntent();
        destination = intent.getStringExtra("destination");
        nextButton.setOnClickListener(new SpeedLimitClickListener(this));
    }

    public static void startTripWithValidation(SpeedLimitScreen activity) {
        // Both values must be non-empty. The speed is passed on as typed text with no number check
        // here, so any non-empty string such as "80" or "abc" passes.
        if (Utils.isNotEmpty(activity.destination) && Utils.isNotEmpty(activity.maxSpeedInput.getText().toString())) {
            Intent i = new Intent(activity, StartTripScreen.class);
            i.putExtra("destination", activity.destination);
            i.putExtra("maxSpeed", activity.maxSpeedInput.getText().toString());
            // Without an interstitial (ads removed) showOrLaunchAdMob starts the intent directly.
            activity.adHelper.showOrLaunchAdMob(activity, activity, i, activity.interstitialAd);
        } else {
            // A missing destination and an empty speed both lead to this same toast.
            Toast.makeText(activity, "Something Went Wrong ", Toast.LENGTH_SHORT).show();
        }
    }


    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
    }
}
