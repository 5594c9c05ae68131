/*
 * Lists saved speedometer trips from TripDatabaseHelper in a vertical RecyclerView and reacts to
 * the row actions HistoryAdapter reports through onResult. onResult uses the adapter position to
 * index historyList, the same list object handed to the adapter. The database, the list and the
 * adapter must therefore change together: a delete removes the database row, then the list entry,
 * then refreshes the view. A banner loads at creation, and an interstitial created through initAds
 * is offered on leaving the screen.
 */
package com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdLoader;
import app.ads2.AdConfig;
import app.callbacks.OnResultCallback;
import app.db.TripDatabaseHelper;
import app.listeners.SpeedMeterHistoryRunnable;
import app.ui.adapters.HistoryAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Models.SpeedoMeterHistory;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.R;

import java.util.ArrayList;

public class SpeedMeterHistoryScreen extends AppCompatActivity implements OnResultCallback {
    public RecyclerView recyclerView;

    public TripDatabaseHelper historyDb;
    public HistoryAdapter adapter;
    public com.google.android.gms.ads.AdView bannerAd;
    public static AdView bannerAdView;
    public AdLoader adHelper;
    public InterstitialAd interstitialAd;
    /**
     * Replaced in onCreate by the list loadHistory returns; the adapter is given that same object.
     */
    public ArrayList<SpeedoMeterHistory> historyList;

    /**
     * Uses the createAdMobInterstitialAlt variant. Until this runs, interstitialAd is null and
     * back navigation shows no ad.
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
        setContentView(R.layout.activity_speed_meter_history_screen);
        // This empty list is replaced a few lines later by the database result.
        historyList = new ArrayList<>();
        getSupportActionBar().setTitle("Speedo Meter History");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadBannerAd();

        historyDb = new TripDatabaseHelper(this);
        historyList = historyDb.loadHistory();

        recyclerView = (RecyclerView) findViewById(R.id.history_rv);
        adapter = new HistoryAdapter(this, historyList, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        new Handler().postDelayed(new SpeedMeterHistoryRunnable(this), 6000);
    }

    @Override
    public void onResult(final int position, String action) {
        // Actions are matched case-insensitively, and any other string does nothing. position must
        // be a valid index into historyList.
        if (action.equalsIgnoreCase("delete item")) {
            // The id is read before the list entry is removed, because afterwards position would
            // point at the next entry. The where clause joins the integer into the text, so id 7
            // gives "id=7".
            int id = this.historyList.get(position).id;
            historyDb.getWritableDatabase().delete("history", "id=" + id, null);
            this.historyList.remove(position);
            // notifyDataSetChanged redraws every row. Because the adapter holds this same list,
            // the removed entry disappears from the view.
            adapter.notifyDataSetChanged();
            Snackbar.make(recyclerView, "delete successful", Snackbar.LENGTH_SHORT).show();
        } else if (action.equalsIgnoreCase("show details")) {
            Intent intent = new Intent(this, HistoryItemInformationScreen.class);
            SpeedoMeterHistory selectedObject = this.historyList.get(position);
            // The entry object itself is passed as the "historyObject" extra, so
            // SpeedoMeterHistory must be a type Intent.putExtra accepts, such as Parcelable or
            // Serializable.
            intent.putExtra("historyObject", selectedObject);
            this.startActivity(intent);

        } else if (action.equalsIgnoreCase("share")) {
            SpeedoMeterHistory entry = this.historyList.get(position);
            // The units are fixed text appended to whatever the fields hold. For example, distance
            // 12.4 and maxSpeed 88 give "Distance: 12.4 km" and "Max speed: 88 km/h".
            String text = "Start: " + entry.startDate + " " + entry.startTime
                    + "\nEnd: " + entry.endDate + " " + entry.endTime
                    + "\nDistance: " + entry.distance + " km"
                    + "\nMax speed: " + entry.maxSpeed + " km/h"
                    + "\nAverage speed: " + entry.avgSpeed + " km/h";
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            // createChooser makes the system show the app picker every time instead of using a
            // remembered default.
            this.startActivity(Intent.createChooser(shareIntent, "Share drive"));
        }
    }

    /**
     * Static wrapper so code holding only the activity reference can start loadInterstitialAd.
     */
    public static void initAds(SpeedMeterHistoryScreen activity, Context context) {
        activity.loadInterstitialAd(context);
    }

    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        if (interstitialAd != null) {
            // loadInterstitialAd sets adHelper together with interstitialAd, so when
            // interstitialAd is non-null, adHelper exists too.
            adHelper.showOrLaunchAdMob(this, this, null, interstitialAd);
        }
    }
}
