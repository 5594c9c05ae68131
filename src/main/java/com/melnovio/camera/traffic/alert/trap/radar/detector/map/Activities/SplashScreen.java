/*
 * First screen of the app. It hides the action bar, creates an AdMob interstitial, and hands
 * control to SplashRunnable after TripState.timeoutMillis milliseconds. Back presses are ignored
 * while it shows. readOnboardingFlag reads the boolean stored under AdConfig.privacyKey in default
 * shared preferences, and checkOnboarded exposes that result statically.
 */
package com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import app.ads.AdLoader;
import app.ads2.AdConfig;
import app.listeners.SplashRunnable;
import app.trips.TripState;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.R;

import e.a.a.a.f;

public class SplashScreen extends AppCompatActivity {
    public AdLoader adHelper;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        f.a(this, new c.c.a.a_2());
        setContentView(R.layout.activity_splash_screen);
        getSupportActionBar().hide();
        MobileAds.initialize(this, AdConfig.admobAppId, null);
        adHelper = new AdLoader();
        interstitialAd = adHelper.createAdMobInterstitialOther(this);
        // The delay is read from the shared TripState field, not a constant in this class.
        new Handler().postDelayed(new SplashRunnable(this), TripState.timeoutMillis);
    }

    @Override public void onBackPressed() {
        // prevent going back on splash screen
    }

    public static boolean checkOnboarded(SplashScreen activity) {
        return activity.readOnboardingFlag();
    }

    public final boolean readOnboardingFlag() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Returns false when the key has never been written.
        return prefs.getBoolean(AdConfig.privacyKey, false);
    }
}
