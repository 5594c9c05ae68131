/*
 * Lets the user type a city, checks it against the camera table read from the raw data resource,
 * and opens SpeedLimitScreen with that city as the "destination" extra. The first time any
 * instance runs, onCreate fills the process-wide TripState.trips list. It then binds the input and
 * the Go button and schedules SelectDestinationRunnable for six seconds later.
 * filterCountriesByName is static and reads state through the activity it is given, so it needs
 * onCreate to have bound cityInput first. Leaving the screen offers an interstitial through
 * AdLoader, but only once loadInterstitialAds has created adHelper.
 */
package com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.ads.AdLoader;
import app.ads2.AdConfig;
import app.listeners.SelectDestinationClickListener;
import app.listeners.SelectDestinationRunnable;
import app.listeners2.ServiceCallbackMarker;
import app.listeners2.ServiceMarker;
import app.model.TripRecord;
import app.trips.TripState;

import androidx.appcompat.app.AppCompatActivity;
import app.util.Utils;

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

public class SelectDestinationScreen extends AppCompatActivity implements ServiceCallbackMarker, ServiceMarker {
    public EditText cityInput;
    public Button goButton;
    public String cityName;
    /**
     * Copies of the TripState.trips rows whose city equals the typed text. It is rebuilt on each
     * search, and only whether it is empty is used here.
     */
    public ArrayList<TripRecord> filteredCountries;
    /**
     * False while onCreate builds the list and true afterwards, even when reading the file failed.
     */
    public boolean isLoaded;
    public AdLoader adHelper;
    public InterstitialAd interstitialAd;
    public com.facebook.ads.InterstitialAd fbInterstitialAd;
    public com.google.android.gms.ads.AdView adMobBannerView;
    /**
     * Static, so one Facebook banner reference is shared by every instance. It is passed to
     * AdLoader.loadFacebookRectangle alongside the AdMob view.
     */
    public static AdView bannerAdView;

    @Override
    public void onBackPressed() {
        // super runs first, so the activity is already finishing when the interstitial is offered.
        // adHelper stays null until loadInterstitialAds runs, so no ad is offered before then. The
        // intent argument is passed as null.
        super.onBackPressed();
        if (adHelper != null) {
            adHelper.showOrLaunchInterstitial(this, null, fbInterstitialAd, null, interstitialAd);
        }
    }

    public void loadBannerAd() {
        // Initialises the AdMob SDK before the banner views are looked up. Both views come from
        // the content layout, so this must run after setContentView.
        MobileAds.initialize(this, AdConfig.admobAppId, null);
        adMobBannerView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        LinearLayout bannerWrapper = (LinearLayout) findViewById(R.id.bannerFb);
        AdLoader.loadFacebookRectangle(bannerAdView, this, bannerWrapper, adMobBannerView);
    }


    public final void loadInterstitialAds(Context context) {
        MobileAds.initialize(this, AdConfig.admobAppId, null);
        adHelper = new AdLoader();
        interstitialAd = adHelper.createAdMobInterstitial(context);
        fbInterstitialAd = adHelper.createFacebookInterstitial(context);
    }

    /**
     * Static entry point that forwards to loadInterstitialAds for the given activity.
     */
    public static void initAds(SelectDestinationScreen activity, Context context) {
        activity.loadInterstitialAds(context);
    }

    public static void filterCountriesByName(SelectDestinationScreen activity) {
        activity.cityName = activity.cityInput.getText().toString();
        // Empty input puts an error on the field instead of searching. If the trips list check
        // fails, nothing happens at all, not even a toast.
        if (Utils.isNotEmpty(activity.cityName)) {
            if (Utils.isNotEmpty(TripState.trips)) {
                activity.filteredCountries = new ArrayList<>();
                for (TripRecord country : TripState.trips) {
                    // The match is whole-string and case-insensitive: "paris" matches a row
                    // "Paris", but "Par" or "Paris " with a trailing space do not.
                    if (country.getCityName().equalsIgnoreCase(activity.cityName)) {
                        // Each match is copied field by field into a new TripRecord, so later
                        // edits to filteredCountries do not change the fields of the shared rows.
                        TripRecord parcelable = new TripRecord();
                        parcelable.speedCamera = country.speedCamera;
                        parcelable.redLightCamera = country.redLightCamera;
                        parcelable.dualCamera = country.dualCamera;
                        parcelable.section = country.section;
                        parcelable.cityName = country.getCityName();
                        parcelable.other = country.other;
                        parcelable.total = country.total;
                        activity.filteredCountries.add(parcelable);
                    }
                }
                if (Utils.isNotEmpty(activity.filteredCountries)) {
                    // Only the typed text is passed on, under the "destination" key that
                    // SpeedLimitScreen reads; the filtered records are not passed.
                    activity.startActivity(new Intent(activity, SpeedLimitScreen.class).putExtra("destination", activity.cityName));
                } else {
                    Toast.makeText(activity, "Please Correct City Name", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            activity.cityInput.setError("Not Valid Input");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_destination_screen);
        // getSupportActionBar is used without a null check, so the activity theme must supply an
        // action bar.
        getSupportActionBar().setTitle("Select Destination");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        isLoaded = false;
        // The place list is read once from the bundled data.csv; Go works from the end of onCreate.
        if (TripState.trips == null) {
            TripState.trips = new ArrayList<>();
            InputStream is = getResources().openRawResource(R.raw.data);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, Charset.forName("UTF-8")));
            String line = "";
            try {
                // skip the header row
                reader.readLine();
                while ((line = reader.readLine()) != null) {
                    // The first line read is the header. Every later line needs at least seven
                    // comma-separated fields, or tokens[6] throws. String.split drops trailing
                    // empty fields, so a row ending in a comma counts as short.
                    String[] tokens = line.split(",");
                    TripRecord record = new TripRecord();
                    record.speedCamera = tokens[0];
                    record.redLightCamera = tokens[1];
                    record.dualCamera = tokens[2];
                    record.section = tokens[3];
                    record.cityName = tokens[4];
                    record.other = tokens[5];
                    record.total = tokens[6];
                    TripState.trips.add(record);
                }
                // close sits inside the try, so it is skipped if readLine throws. In that case
                // line holds the last row read, and that row is added to the log message.
                reader.close();
            } catch (IOException e) {
                Log.wtf("error", "error reading data" + line, e);
            }
        }
        isLoaded = true;
        cityInput = (EditText) findViewById(R.id.selectDestination);
        goButton = (Button) findViewById(R.id.goToSpeedLimitScreen);
        loadBannerAd();
        // cityInput and goButton are bound before the listener is attached, so both exist when a
        // click arrives.
        goButton.setOnClickListener(new SelectDestinationClickListener(this));
        // The Handler uses the main thread's looper, so SelectDestinationRunnable runs on the UI
        // thread 6000 ms after creation.
        new Handler().postDelayed(new SelectDestinationRunnable(this), 6000);
    }



    /**
     * The toolbar Up arrow behaves exactly like the back button, including the interstitial offer.
     * Returning true marks the event as handled.
     */
    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
