package com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.HistoryAdapter;
import app.ads.AdLoader;
import app.ads2.AdConfig;
import app.callbacks.OnResultCallback;
import app.db.TripDatabaseHelper;
import app.listeners.HistoryDelayedTask;

import b.a.a.o;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Models.SpeedoMeterHistory;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.R;

import java.util.ArrayList;

public class SpeedMeterHistoryScreen extends o implements OnResultCallback {
    public RecyclerView recyclerView;

    public TripDatabaseHelper historyDb;
    public HistoryAdapter adapter;
    public com.google.android.gms.ads.AdView bannerAd;
    public static AdView bannerAdView;
    public AdLoader adHelper;
    public InterstitialAd interstitialAd;
    public ArrayList<SpeedoMeterHistory> historyList;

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
        setContentView(R.layout.activity_speed_meter_history_screen);
        historyList = new ArrayList<>();
        h().a("Speedo Meter History");
        h().c(true);
        loadBannerAd();

        historyDb = new TripDatabaseHelper(this);
        historyList = historyDb.loadHistory();

        recyclerView = (RecyclerView) findViewById(R.id.history_rv);
        adapter = new HistoryAdapter(this, historyList, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        new Handler().postDelayed(new HistoryDelayedTask(this), 6000);
    }

    @Override
    public void onResult(final int position, String action) {
        if (action.equalsIgnoreCase("delete item")) {
            int id = this.historyList.get(position).id;
            historyDb.getWritableDatabase().delete("history", "id=" + id, null);
            this.historyList.remove(position);
            adapter.a_5.a(position, 1);
            Snackbar.a(recyclerView, "delete successful", Snackbar.LENGTH_SHORT).f();
        } else if (action.equalsIgnoreCase("show details")) {
            Intent intent = new Intent(this, HistoryItemInformationScreen.class);
            SpeedoMeterHistory selectedObject = this.historyList.get(position);
            intent.putExtra("historyObject", selectedObject);
            this.startActivity(intent);

        } else if (action.equalsIgnoreCase("share")) {

        }
    }

    public static void initAds(SpeedMeterHistoryScreen activity, Context context) {
        activity.loadInterstitialAd(context);
    }

    @Override public boolean j() {
        onBackPressed();
        return true;
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        if (interstitialAd != null) {
            adHelper.showOrLaunchAdMob(this, this, null, interstitialAd);
        }
    }
}
