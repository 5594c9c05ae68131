/*
 * Shows a map with a switch whose changes go to LocationSwitchListener. onCreate loads a banner,
 * requests the map asynchronously and, if the GPS provider is off, offers the location settings;
 * six seconds later a runnable holding the screen is posted. The map becomes available only in
 * onMapReady, so getMap returns null before that callback. initAds creates the AdMob interstitial,
 * and the back action shows it once it exists.
 */
package com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities;

import android.app.AlertDialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.Switch;

import app.ads.AdLoader;
import app.ads2.AdConfig;
import app.listeners.LocationSwitchListener;
import app.listeners.TrafficStatusCancelListener;
import app.listeners.TrafficStatusLocationSettingsListener;
import app.listeners.TrafficStatusScreenRunnable;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.R;

public class TrafficStatusScreen extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Null until onMapReady runs.
     */
    public GoogleMap map;
    public SupportMapFragment mapFragment;
    public Switch trafficSwitch;
    public LocationManager locationManager;
    public com.google.android.gms.ads.AdView bannerAd;
    public static AdView bannerAdView;
    public AdLoader adHelper;
    public InterstitialAd interstitialAd;

    /**
     * Sets adHelper and interstitialAd together, so onBackPressed can rely on adHelper whenever
     * interstitialAd is non-null.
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
        setContentView(R.layout.activity_traffic_status_screen);
        getSupportActionBar().setTitle("Traffic Status");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadBannerAd();
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The callback arrives later on the main thread, so map is not yet usable when onCreate
        // finishes.
        mapFragment.getMapAsync(this);
        trafficSwitch = (Switch) findViewById(R.id.trafficSwitch);
        trafficSwitch.setOnCheckedChangeListener(new LocationSwitchListener(this));
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Only the GPS provider is checked here, so a device with network location alone still
        // gets the dialog.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showLocationSettingsDialog();
        }
        new Handler().postDelayed(new TrafficStatusScreenRunnable(this), 6000);
    }

    public void showLocationSettingsDialog() {
        new AlertDialog.Builder(this)
                .setTitle("GPS is off")
                .setMessage("Turn on location to see the traffic around you.")
                .setPositiveButton("Settings", new TrafficStatusLocationSettingsListener(this))
                .setNegativeButton("Cancel", new TrafficStatusCancelListener(this))
                .show();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored for code that reaches the map through getMap.
        map = googleMap;
    }

    public static GoogleMap getMap(TrafficStatusScreen screen) {
        return screen.map;
    }

    /**
     * Returns the screen itself as a Context.
     */
    public static Context getHostContext(TrafficStatusScreen screen) {
        return screen;
    }

    public static void initAds(TrafficStatusScreen screen, Context context) {
        screen.loadInterstitialAd(context);
    }

    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * The normal back action runs first; the ad is shown only after initAds has created it.
     */
    @Override public void onBackPressed() {
        super.onBackPressed();
        if (interstitialAd != null) {
            adHelper.showOrLaunchAdMob(this, this, null, interstitialAd);
        }
    }
}
