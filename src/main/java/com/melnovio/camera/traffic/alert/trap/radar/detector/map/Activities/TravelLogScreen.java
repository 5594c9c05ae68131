/*
 * Lists saved trips and deletes them on request. onCreate reads all trips from the database into
 * tripList and hands it to TripAdapter together with this screen as the OnIntCallback, so a delete
 * request arrives in onValue with a list position. That trip is removed from the "trip" table by
 * its id, then from the list, and the adapter is told to redraw. Ads follow the other screens: a
 * banner at once, a runnable after six seconds, and an interstitial on back once initAds has
 * created it.
 */
package com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdLoader;
import app.ads2.AdConfig;
import app.callbacks.OnIntCallback;
import app.db.TripDatabaseHelper;
import app.listeners.TravelLogScreenRunnable;
import app.model.TripEntry;
import app.ui.adapters.TripAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.R;

import java.util.ArrayList;

public class TravelLogScreen extends AppCompatActivity implements OnIntCallback {
    public RecyclerView recyclerView;

    public TripDatabaseHelper tripDb;
    public TripAdapter adapter;
    public com.google.android.gms.ads.AdView bannerAd;
    public static AdView bannerAdView;
    public AdLoader adHelper;
    public InterstitialAd interstitialAd;
    /**
     * Positions in this list are the indexes onValue receives.
     */
    public ArrayList<TripEntry> tripList;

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
        setContentView(R.layout.activity_travel_log_screen);
        getSupportActionBar().setTitle("Travel Log");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadBannerAd();

        tripDb = new TripDatabaseHelper(this);
        // The list is loaded once each time the screen is created.
        tripList = tripDb.loadTrips();

        recyclerView = (RecyclerView) findViewById(R.id.trip_rv);
        adapter = new TripAdapter(tripList, this, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        new Handler().postDelayed(new TravelLogScreenRunnable(this), 6000);
    }

    /**
     * The index must be a valid position in tripList. The id is read before the item is removed,
     * since removal shifts later items down: deleting index 2 of 5 leaves 4 items, and the former
     * index 3 becomes 2.
     */
    @Override
    public void onValue(int index) {
        int id = tripList.get(index).tripId;
        // The delete matches on the tripID column; if no row matches, nothing is deleted and the
        // list item is still removed.
        tripDb.getWritableDatabase().delete("trip", "tripID=?", new String[]{String.valueOf(id)});
        tripList.remove(index);
        adapter.notifyDataSetChanged();
    }

    public static void initAds(TravelLogScreen screen, Context context) {
        screen.loadInterstitialAd(context);
    }

    @Override public boolean onSupportNavigateUp() {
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
