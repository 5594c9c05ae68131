/*
 * Shows one saved drive: the record arrives as the "historyObject" Parcelable extra and each of
 * its fields is copied into a text view. A banner loads right after the layout is set, and six
 * seconds later a runnable holding the screen is posted on the main thread. initAdsFor creates the
 * AdMob interstitial through loadInterstitialAd, and the back action shows that interstitial only
 * once it exists.
 */
package com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdLoader;
import app.ads2.AdConfig;
import app.listeners.HistoryItemInformationRunnable;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Models.SpeedoMeterHistory;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.R;

public class HistoryItemInformationScreen extends AppCompatActivity {
    /**
     * Text fields are shown unchanged; only id is converted with String.valueOf.
     */
    public SpeedoMeterHistory history;
    public com.google.android.gms.ads.AdView bannerAd;
    public static AdView bannerAdView;
    public AdLoader adHelper;
    public InterstitialAd interstitialAd;

    /**
     * Sets adHelper and interstitialAd together, so a non-null interstitialAd means adHelper is
     * set too.
     */
    public final void loadInterstitialAd(Context context) {
        MobileAds.initialize(this, AdConfig.admobAppId, null);
        adHelper = new AdLoader();
        interstitialAd = adHelper.createAdMobInterstitialAlt(context);
    }

    public void loadBannerAd() {
        MobileAds.initialize(this, AdConfig.admobAppId, null);
        bannerAd = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        LinearLayout bannerWrapper = (LinearLayout) findViewById(R.id.bannerFb);
        AdLoader.loadFacebookBanner(bannerAdView, this, bannerWrapper, bannerAd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_item_information_screen);
        getSupportActionBar().setTitle("Drive Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadBannerAd();
        // The extra is required: without it the result is null and the next line fails when
        // reading its id.
        history = getIntent().getParcelableExtra("historyObject");
        ((TextView) findViewById(R.id.historyId)).setText(String.valueOf(history.id));
        ((TextView) findViewById(R.id.startDate)).setText(history.startDate);
        ((TextView) findViewById(R.id.startTime)).setText(history.startTime);
        ((TextView) findViewById(R.id.endDate)).setText(history.endDate);
        ((TextView) findViewById(R.id.endTime)).setText(history.endTime);
        ((TextView) findViewById(R.id.distance)).setText(history.distance);
        ((TextView) findViewById(R.id.timeToDrive)).setText(history.timeToDrive);
        ((TextView) findViewById(R.id.maxSpeed)).setText(history.maxSpeed);
        ((TextView) findViewById(R.id.avgSpeed)).setText(history.avgSpeed);
        ((TextView) findViewById(R.id.startLat)).setText(history.startLat);
        ((TextView) findViewById(R.id.startLng)).setText(history.startLng);
        ((TextView) findViewById(R.id.endLat)).setText(history.endLat);
        ((TextView) findViewById(R.id.endLng)).setText(history.endLng);
        // The Handler is bound to the main looper because onCreate runs there; the runnable fires
        // after 6000 ms.
        new Handler().postDelayed(new HistoryItemInformationRunnable(this), 6000);
    }

    public static void initAdsFor(HistoryItemInformationScreen screen, Context context) {
        screen.loadInterstitialAd(context);
    }

    /**
     * Returns the screen itself as a Context.
     */
    public static Context getActivityContext(HistoryItemInformationScreen screen) {
        return screen;
    }

    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * The normal back action runs first; the interstitial is shown only when loadInterstitialAd
     * has already run, otherwise interstitialAd is still null and nothing more happens.
     */
    @Override public void onBackPressed() {
        super.onBackPressed();
        if (interstitialAd != null) {
            adHelper.showOrLaunchAdMob(this, this, null, interstitialAd);
        }
    }
}
