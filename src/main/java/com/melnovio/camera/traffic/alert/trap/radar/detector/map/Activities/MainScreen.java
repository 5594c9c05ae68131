/*
 * Home screen that starts the app's other screens and runs the ad and billing setup. onCreate
 * initialises both ad SDKs, the ad-removal manager and the billing processor, checks the fine
 * location permission through Dexter, then wires each tile to a listener that receives this
 * activity. Most tiles open a screen directly; the speed camera map goes through an interstitial
 * listener and the remove-ads tile starts the "remove_ads" purchase. Back shows an exit dialog
 * whose listeners call back into the screen, and purchase results are routed to the billing
 * processor in onActivityResult.
 */
package com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.ads.AdLoader;
import app.ads.AudienceNetworkInitializer;
import app.ads2.AdConfig;
import app.billing.AdRemovalManager;
import app.listeners.MainScreenAdSetupListener;
import app.listeners.MainScreenCancelListener;
import app.listeners.MainScreenConfirmListener;
import app.listeners.MainScreenInterstitialMapListener;
import app.listeners.MainScreenLocationSettingsListener;
import app.listeners.MainScreenOpenListener;
import app.listeners.MainScreenPermissionListener;
import app.listeners.MainScreenPurchaseListener;
import app.listeners.MainScreenRemoveAdsListener;
import app.listeners.MainScreenRunnable;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.karumi.dexter.Dexter;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.R;

public class MainScreen extends AppCompatActivity {
    public Context appContext;
    public AdLoader adHelper;
    /**
     * Both interstitials stay null until initAdsFor runs.
     */
    public com.facebook.ads.InterstitialAd fbInterstitialAd;
    public InterstitialAd adMobInterstitialAd;
    public AdRemovalManager purchaseManager;
    public BillingProcessor billingProcessor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);
        appContext = this;
        AudienceNetworkInitializer.initializeAudienceNetwork(this);
        MobileAds.initialize(this, AdConfig.admobAppId, null);
        adHelper = new AdLoader();
        purchaseManager = new AdRemovalManager(this);
        // Created before any tile is wired, because the remove-ads listener reads billingProcessor
        // when clicked; initialize then starts the connection to the billing service.
        billingProcessor = BillingProcessor.newBillingProcessor(this, "YOUR_LICENSE_KEY", null, new MainScreenPurchaseListener(this));
        billingProcessor.initialize();
        // The result of the fine location check is delivered to MainScreenPermissionListener,
        // which receives this screen.
        Dexter.withContext(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new MainScreenPermissionListener(this))
                .check();

        // Each tile gets its own listener instance bound to one target activity class.
        findViewById(R.id.selectDestination).setOnClickListener(new MainScreenOpenListener(this, SelectDestinationScreen.class));
        findViewById(R.id.startTrip).setOnClickListener(new MainScreenOpenListener(this, StartTripScreen.class));
        findViewById(R.id.analogSpeedMeter).setOnClickListener(new MainScreenOpenListener(this, AnalogSpeedMeterScreen.class));
        findViewById(R.id.speedMeterHistory).setOnClickListener(new MainScreenOpenListener(this, SpeedMeterHistoryScreen.class));
        findViewById(R.id.travelLog).setOnClickListener(new MainScreenOpenListener(this, TravelLogScreen.class));
        findViewById(R.id.statistics).setOnClickListener(new MainScreenOpenListener(this, StatisticsScreen.class));
        findViewById(R.id.trafficStatus).setOnClickListener(new MainScreenOpenListener(this, TrafficStatusScreen.class));
        findViewById(R.id.speedoMeter).setOnClickListener(new MainScreenOpenListener(this, SpeedoMeter.class));
        // Unlike the tiles above, the map tile is not opened directly but routed through the
        // interstitial listener.
        findViewById(R.id.speedCameraMap).setOnClickListener(new MainScreenInterstitialMapListener(this));
        findViewById(R.id.removeAds).setOnClickListener(new MainScreenRemoveAdsListener(this));

        // Six seconds after creation a runnable holding the screen is posted on the main thread.
        new Handler().postDelayed(new MainScreenRunnable(this), 6000);
    }

    /**
     * Creates one Facebook and one AdMob interstitial with the given context and stores them on
     * the screen, replacing any earlier ones.
     */
    public static void initAdsFor(MainScreen mainScreen, Context context) {
        mainScreen.fbInterstitialAd = mainScreen.adHelper.createFacebookInterstitial(context);
        mainScreen.adMobInterstitialAd = mainScreen.adHelper.createAdMobInterstitial(context);
    }

    public void showGpsSettingsDialog() {
        new AlertDialog.Builder(this)
                .setTitle("GPS Settings")
                .setMessage("Location permission is off. Open the settings to turn it on?")
                .setPositiveButton("Settings", new MainScreenLocationSettingsListener(this))
                .setNegativeButton("Cancel", new MainScreenCancelListener(this))
                .show();
    }

    @Override
    public void onBackPressed() {
        // The back key does not leave at once: Yes and No are each handled by a listener that
        // receives the screen.
        new AlertDialog.Builder(this)
                .setMessage("Do you want to exit?")
                .setPositiveButton("Yes", new MainScreenConfirmListener(this))
                .setNegativeButton("No", new MainScreenAdSetupListener(this))
                .show();
    }

    /**
     * A super call can only be made from inside the subclass, so this static bridge lets a
     * listener run the default back action that onBackPressed overrides.
     */
    public static void invokeSuperOnBackPressed(MainScreen mainScreen) {
        mainScreen.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handleActivityResult returns true when the result belonged to a billing request; only
        // other results reach the default handling.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
