/*
 * Shows per-place camera counts from the raw data resource in a vertical RecyclerView.
 * SelectDestinationScreen fills the shared TripState.trips only once, but onCreate here parses the
 * file into this activity's own drivingRecords every time it runs. It stores the fifth column as
 * country. Once parsing ends, the list goes to StatsAdapter and StatisticsRunnable is scheduled
 * for six seconds later. Back navigation offers an interstitial only after initAds has created it.
 */
package com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdLoader;
import app.ads2.AdConfig;
import app.listeners.StatisticsRunnable;
import app.model.StatsItem;
import app.ui.adapters.StatsAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;

public class StatisticsScreen extends AppCompatActivity {
    public RecyclerView statsList;

    public StatsAdapter adapter;
    /**
     * Filled in file order without the header. After a read error it holds only the rows read
     * before the failure.
     */
    public ArrayList<StatsItem> drivingRecords;
    public com.google.android.gms.ads.AdView bannerAd;
    public static AdView bannerAdView;
    public AdLoader adHelper;
    public InterstitialAd interstitialAd;

    public final void loadInterstitialAd(Context context) {
        MobileAds.initialize(this, AdConfig.admobAppId, null);
        adHelper = new AdLoader();
        // Uses the same createAdMobInterstitialAlt variant as SpeedMeterHistoryScreen.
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
        setContentView(R.layout.activity_statistics_screen);
        drivingRecords = new ArrayList<>();
        statsList = (RecyclerView) findViewById(R.id.statsRv);
        getSupportActionBar().setTitle("Statistics");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadBannerAd();
        InputStream is = getResources().openRawResource(R.raw.data);
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(is, Charset.forName("UTF-8"))
        );
        String line = "";
        try {
            // skip the header row
            reader.readLine();
            while ((line = reader.readLine()) != null) {
                // Each row needs all seven fields, since tokens[6] is read. split discards
                // trailing empty fields, so a row ending in a comma is too short.
                String[] tokens = line.split(",");
                StatsItem sample = new StatsItem();
                sample.speedCamera = tokens[0];
                sample.redLightCamera = tokens[1];
                sample.dualCamera = tokens[2];
                sample.section = tokens[3];
                // The fifth column is stored as country here, while SelectDestinationScreen stores
                // it as cityName.
                sample.country = tokens[4];
                sample.other = tokens[5];
                sample.total = tokens[6];

                drivingRecords.add(sample);

            }
            reader.close();
        } catch (IOException e) {
            // Logs the last line read. Rows parsed before the failure stay in the list and are
            // still shown.
            Log.wtf("error", "error reading data" + line, e);
            e.printStackTrace();
        }

        // The adapter gets the list only after parsing has finished, so it sees every row that was
        // read.
        adapter = new StatsAdapter(this, drivingRecords, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        statsList.setLayoutManager(layoutManager);
        statsList.setAdapter(adapter);
        new Handler().postDelayed(new StatisticsRunnable(this), 6000);

    }

    public static void initAds(StatisticsScreen activity, Context context) {
        activity.loadInterstitialAd(context);
    }

    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        // loadInterstitialAd sets adHelper together with interstitialAd, so when interstitialAd is
        // non-null, adHelper exists too.
        if (interstitialAd != null) {
            adHelper.showOrLaunchAdMob(this, this, null, interstitialAd);
        }
    }
}
