/*
 * Final screen before a trip. It shows the destination and maximum speed passed from
 * SpeedLimitScreen, registers for location updates when allowed, and records in TripState.tracking
 * whether the app may draw overlays. The start button is handled by StartTripClickListener, which
 * receives this activity. The static getters and setters expose its destination, speed, inputs,
 * database helper and context to code outside the class. requestOverlayPermission opens the system
 * settings page, and onActivityResult rereads that permission and rebinds the button. onDestroy
 * removes the location updates that onCreate registered.
 */
package com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.ads.AdLoader;
import app.ads2.AdConfig;
import app.config.FeatureFlags;
import app.db.TripDatabaseHelper;
import app.listeners.StartTripClickListener;
import app.trips.TripState;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import app.util.Utils;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.R;

public class StartTripScreen extends AppCompatActivity implements LocationListener {

    /**
     * Links the overlay settings result back to onActivityResult; results with any other code are
     * ignored there.
     */
    public static int REQUEST_CODE = 5469;
    public EditText destinationInput;
    public EditText maxSpeedInput;
    public Button startTripButton;
    /**
     * Assigned only when the location branch in onCreate runs; otherwise it stays null, which
     * onDestroy checks.
     */
    public LocationManager locationManager;
    public String destination, maxSpeed;
    public TripDatabaseHelper historyDb;
    public static AdView adView;
    public Location lastLocation;
    public com.google.android.gms.ads.AdView bannerAdView;

    public void loadBannerAd() {
        MobileAds.initialize(this, AdConfig.admobAppId, null);
        bannerAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        LinearLayout bannerWrapper = (LinearLayout) findViewById(R.id.bannerFb);
        // adView is static, so one Facebook banner reference is shared by every instance.
        AdLoader.loadFacebookRectangle(adView, this, bannerWrapper, bannerAdView);
    }

    // flag for GPS Status
    public boolean gpsEnabled = false;

    // flag for network status
    public boolean networkEnabled = false;

    /**
     * Set to this in onCreate and used for system services and permission checks.
     */
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_trip_screen);
        getSupportActionBar().setTitle("Start Trip");
        destinationInput = (EditText) findViewById(R.id.destination);
        maxSpeedInput = (EditText) findViewById(R.id.maxSpeed);
        startTripButton = (Button) findViewById(R.id.startTrip);
        historyDb = new TripDatabaseHelper(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadBannerAd();
        Intent intent = getIntent();
        destination = intent.getStringExtra("destination");
        maxSpeed = intent.getStringExtra("maxSpeed");
        // Both extras must be non-empty for either field to be filled. If only one arrives, both
        // inputs keep their layout contents.
        if (Utils.isNotEmpty(destination) && Utils.isNotEmpty(maxSpeed)) {
            destinationInput.setText(destination);
            maxSpeedInput.setText(maxSpeed);
        }
        context = this;
        // Location setup needs FeatureFlags.enabled and the GPS provider switched on. When GPS is
        // off, network updates are not requested either.
        if (FeatureFlags.enabled && isGpsEnabled(context)) {
            // Below Android 6 this check passes without asking. From Android 6 on, either the fine
            // or the coarse location permission is enough.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") ==
                    PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") ==
                            PackageManager.PERMISSION_GRANTED) {
                // Location manager instance to get location
                locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);

                // getting GPS provider status
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                // getting network status
                networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                // If network is enabled, fetch location from the network
                if (networkEnabled) {
                    // minTime 0 and minDistance 0 ask for every fix the provider produces. The
                    // fixes arrive through this activity's LocationListener methods.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
                }
                // If gps is enabled and location not already updated from the network, get from gps
                if (gpsEnabled && lastLocation == null) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
                }
            }
        }
        // The overlay flag is recorded before the button listener is attached, so it is current
        // when the listener is created.
        TripState.tracking = canDrawOverlays();
        setupStartTripButton();
    }

    public static EditText getMaxSpeedInput(StartTripScreen screen) {
        return screen.maxSpeedInput;
    }

    public static EditText getDestinationInput(StartTripScreen screen) {
        return screen.destinationInput;
    }

    public static String getDestination(StartTripScreen screen) {
        return screen.destination;
    }

    public static void setDestination(StartTripScreen screen, String destination) {
        screen.destination = destination;
    }

    public static String getMaxSpeed(StartTripScreen screen) {
        return screen.maxSpeed;
    }

    public static void setMaxSpeed(StartTripScreen screen, String maxSpeed) {
        screen.maxSpeed = maxSpeed;
    }

    public static TripDatabaseHelper getHistoryDb(StartTripScreen screen) {
        return screen.historyDb;
    }

    public static Context getContext(StartTripScreen screen) {
        return screen.context;
    }

    public final void setupStartTripButton() {
        startTripButton.setOnClickListener(new StartTripClickListener(this));
    }


    /**
     * Checks only the GPS provider, so a device with only network location enabled counts as off
     * here.
     */
    public boolean isGpsEnabled(final Context context) {
        LocationManager gpsLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return gpsLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onLocationChanged(final Location location) {

    }

    @Override
    public void onStatusChanged(final String provider, final int status, final Bundle extras) {}

    @Override
    public void onProviderEnabled(final String provider) {}

    @Override
    public void onProviderDisabled(final String provider) {}

    @Override
    public void onDestroy() {
        if (locationManager != null) {
            // Unregisters this listener so the LocationManager no longer holds the activity after
            // it is destroyed.
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    /**
     * On Android 6 and later, opens this package's overlay permission page when permission is
     * missing; otherwise it sets TripState.tracking to true at once. Below Android 6 it does
     * nothing.
     */
    public void requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));

                startActivityForResult(intent, REQUEST_CODE);
            } else {
                TripState.tracking = true;

            }

        }
    }

    /**
     * Returns true only on Android 6 or later with overlay permission granted; older versions
     * always get false.
     */
    public boolean canDrawOverlays() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_CODE results are handled. The permission is read again from Settings rather
        // than taken from resultCode.
        if (requestCode == REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                TripState.tracking = Settings.canDrawOverlays(this);
                // Rebinds the button with a new StartTripClickListener after TripState.tracking
                // has been updated.
                setupStartTripButton();
            }
        }
    }

}
