/*
 * Records a drive from fused location updates, which are requested once a second on the main
 * looper and removed in onDestroy. updateDistance adds the straight-line distance from the
 * previous fix to a running total, updateSpeed converts the fix speed to km/h and tracks the
 * maximum, and a chronometer shows the elapsed time. Start and end dates, times and millisecond
 * stamps are stored through static setters. saveTrip then writes one row to the "history" table
 * with rounded distance, duration in minutes, maximum and average speed and, when a fix arrived,
 * start and end coordinates. The static helpers all read and write the same screen fields, so the
 * trip state lives on the activity.
 */
package com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdLoader;
import app.ads2.AdConfig;
import app.db.TripDatabaseHelper;
import app.listeners.AnalogSpeedMeterCancelListener;
import app.listeners.AnalogSpeedMeterLocationCallback;
import app.listeners.AnalogSpeedMeterSettingsListener;
import app.listeners.AnalogSpeedMeterToggleListener;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.R;

import java.util.Calendar;

/**
 * Records one drive: distance in km and speeds in km/h (as the app's other speed views), time to
 * drive in minutes.
 */
public class AnalogSpeedMeterScreen extends AppCompatActivity {
    public Button toggleButton;
    public TextView speedView;
    public TextView distanceView;
    public Chronometer timer;
    public TripDatabaseHelper historyDb;
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * Created once in onCreate; the same instance is passed to both requestLocationUpdates and
     * removeLocationUpdates, since removal matches the registered callback object.
     */
    public AnalogSpeedMeterLocationCallback locationCallback;
    public Calendar calendar;
    /**
     * Stored in the history row exactly as set through the static setters.
     */
    public String startDate, startTime, endDate, endTime;
    /**
     * Millisecond stamps whose difference is the drive's duration in saveTrip.
     */
    public long startMillis, endMillis;
    /**
     * firstLocation marks where the drive began; lastLocation is the previous fix, the reference
     * point for the next distance step and the end point that saveTrip stores.
     */
    public Location firstLocation, lastLocation;
    /**
     * Running totals for the current drive, in km and km/h; resetTrip sets both back to zero.
     */
    public double distance, maxSpeed;
    public com.google.android.gms.ads.AdView bannerAd;
    /**
     * Facebook banner slot handed to AdLoader together with the AdMob view; being static it is
     * shared by every instance of this screen.
     */
    public static AdView bannerAdView;

    /**
     * Initialises the mobile ads SDK with the app id, then lets AdLoader fill the banner area
     * using the AdMob view and the Facebook wrapper from the layout.
     */
    public void loadBannerAd() {
        MobileAds.initialize(this, AdConfig.admobAppId, null);
        bannerAd = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        LinearLayout bannerWrapper = (LinearLayout) findViewById(R.id.bannerFb);
        AdLoader.loadFacebookBanner(bannerAdView, this, bannerWrapper, bannerAd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, including the ones inside
        // loadBannerAd.
        setContentView(R.layout.activity_analog_speed_meter_screen);
        getSupportActionBar().setTitle("Analog Speed Meter");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadBannerAd();
        speedView = (TextView) findViewById(R.id.speed);
        distanceView = (TextView) findViewById(R.id.distance);
        timer = (Chronometer) findViewById(R.id.timer);
        toggleButton = (Button) findViewById(R.id.toggleBtn);
        toggleButton.setOnClickListener(new AnalogSpeedMeterToggleListener(this));
        historyDb = new TripDatabaseHelper(this);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The callback holds the screen so it can update views and trip state; it receives nothing
        // until startLocationUpdates registers it.
        locationCallback = new AnalogSpeedMeterLocationCallback(this);
    }

    /**
     * True when either the GPS or the network provider is on, so a device with only network
     * location still counts as enabled.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Offers to open the system location settings or to cancel; both buttons are handled by
     * listeners that receive this screen.
     */
    public void showLocationSettingsDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Location is off")
                .setMessage("Turn on location to record a drive.")
                .setPositiveButton("Settings", new AnalogSpeedMeterSettingsListener(this))
                .setNegativeButton("Cancel", new AnalogSpeedMeterCancelListener(this))
                .show();
    }

    /**
     * Clears the route and totals so nothing carries over into the next drive; the labels and
     * chronometer are reset separately by clearTripViews.
     */
    public static void resetTrip(AnalogSpeedMeterScreen screen) {
        screen.firstLocation = null;
        screen.lastLocation = null;
        screen.distance = 0;
        screen.maxSpeed = 0;
    }

    public static void startLocationUpdates(AnalogSpeedMeterScreen screen) {
        // High accuracy fixes about once a second; setting the fastest interval equal to the
        // interval keeps updates from arriving more often than that.
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(1000)
                .setFastestInterval(1000);
        // Results are delivered on the main looper, so the callback can touch views directly.
        screen.fusedLocationClient.requestLocationUpdates(locationRequest, screen.locationCallback, Looper.getMainLooper());
    }

    public static void stopLocationUpdates(AnalogSpeedMeterScreen screen) {
        screen.fusedLocationClient.removeLocationUpdates(screen.locationCallback);
    }

    public static void startTimer(AnalogSpeedMeterScreen screen) {
        // Setting the base to the current elapsed time makes the chronometer count from 00:00.
        screen.timer.setBase(SystemClock.elapsedRealtime());
        screen.timer.start();
    }

    public static void stopTimer(AnalogSpeedMeterScreen screen) {
        screen.timer.stop();
    }

    /**
     * The first fix only sets the reference point; each later fix adds its distance from the
     * previous one. Example: fixes 250 m apart add 250 / 1000 = 0.25 km, shown as "0.25 km".
     */
    public static void updateDistance(AnalogSpeedMeterScreen screen, Location location) {
        if (screen.lastLocation != null) {
            // metres to km
            screen.distance += screen.lastLocation.distanceTo(location) / 1000d;
        }
        // Each fix becomes the reference for the next step, so the total is the sum of the
        // segments between consecutive fixes.
        screen.lastLocation = location;
        screen.distanceView.setText(round(screen.distance) + " km");
    }

    /**
     * Location speed is in metres per second: 10 m/s × 3.6 = 36.0 km/h. A fix without a speed
     * reports 0, which shows as 0.0 and never raises the maximum.
     */
    public static void updateSpeed(AnalogSpeedMeterScreen screen, Location location) {
        // m/s to km/h
        double speed = location.getSpeed() * 3.6;
        // maxSpeed only grows during a drive; resetTrip is the only place here that lowers it.
        screen.maxSpeed = Math.max(screen.maxSpeed, speed);
        screen.speedView.setText(round(speed) + " km/h");
    }

    /**
     * Writes one row to the history table with every number stored as a rounded string. Example:
     * 15 km over 1,800,000 ms gives timeToDrive 1,800,000 / 60,000 = 30.0 minutes.
     */
    public static void saveTrip(AnalogSpeedMeterScreen screen) {
        long millis = screen.endMillis - screen.startMillis;
        ContentValues values = new ContentValues();
        values.put("startTime", screen.startTime);
        values.put("startDate", screen.startDate);
        values.put("endTime", screen.endTime);
        values.put("endDate", screen.endDate);
        values.put("distance", String.valueOf(round(screen.distance)));
        values.put("timeToDrive", String.valueOf(round(millis / 60000d)));
        values.put("maxSpeed", String.valueOf(round(screen.maxSpeed)));
        // Average speed is km divided by hours; with the same example, 1,800,000 / 3,600,000 = 0.5
        // h, so 15 / 0.5 = 30.0 km/h.
        values.put("avgSpeed", String.valueOf(round(screen.distance / (millis / 3600000d))));
        // A drive ended before any fix has no coordinates.
        if (screen.firstLocation != null) {
            // lastLocation is read as the end point here, so it must have been set whenever
            // firstLocation was.
            values.put("startLat", String.valueOf(screen.firstLocation.getLatitude()));
            values.put("startLng", String.valueOf(screen.firstLocation.getLongitude()));
            values.put("endLat", String.valueOf(screen.lastLocation.getLatitude()));
            values.put("endLng", String.valueOf(screen.lastLocation.getLongitude()));
        }
        screen.historyDb.getWritableDatabase().insert("history", null, values);
    }

    public static void clearTripViews(AnalogSpeedMeterScreen screen) {
        // Resets the labels to zero and the chronometer base to now; it neither stops the timer
        // nor clears the trip fields.
        screen.speedView.setText("0.0 km/h");
        screen.distanceView.setText("0.0 km");
        screen.timer.setBase(SystemClock.elapsedRealtime());
    }

    public static void showTripEnded(AnalogSpeedMeterScreen screen) {
        Toast.makeText(screen, "Drive saved to history", Toast.LENGTH_SHORT).show();
    }

    // Two decimals, as the app's other speed views.
    public static double round(double value) {
        // Rounds half up to two places: 3.14159 × 100 = 314.159, rounded to 314, divided back to
        // 3.14.
        return Math.round(value * 100d) / 100d;
    }

    /**
     * Static accessors let code that holds only the screen read and set its trip state.
     */
    public static Button getToggleButton(AnalogSpeedMeterScreen screen) {
        return screen.toggleButton;
    }

    /**
     * Returns the screen itself as a Context.
     */
    public static Context getHostContext(AnalogSpeedMeterScreen screen) {
        return screen;
    }

    public static Calendar getCalendar(AnalogSpeedMeterScreen screen) {
        return screen.calendar;
    }

    /**
     * The calendar is stored as given; getCalendar returns null until it is set.
     */
    public static void setCalendar(AnalogSpeedMeterScreen screen, Calendar calendar) {
        screen.calendar = calendar;
    }

    public static void setStartDate(AnalogSpeedMeterScreen screen, String startDate) {
        screen.startDate = startDate;
    }

    public static void setStartTime(AnalogSpeedMeterScreen screen, String startTime) {
        screen.startTime = startTime;
    }

    public static void setStartMillis(AnalogSpeedMeterScreen screen, long startMillis) {
        screen.startMillis = startMillis;
    }

    public static void setEndDate(AnalogSpeedMeterScreen screen, String endDate) {
        screen.endDate = endDate;
    }

    public static void setEndTime(AnalogSpeedMeterScreen screen, String endTime) {
        screen.endTime = endTime;
    }

    public static void setEndMillis(AnalogSpeedMeterScreen screen, long endMillis) {
        screen.endMillis = endMillis;
    }

    public static Location getFirstLocation(AnalogSpeedMeterScreen screen) {
        return screen.firstLocation;
    }

    public static void setFirstLocation(AnalogSpeedMeterScreen screen, Location location) {
        screen.firstLocation = location;
    }

    @Override
    public void onDestroy() {
        // Updates are removed before the activity is torn down so the callback stops receiving
        // fixes for this screen.
        stopLocationUpdates(this);
        super.onDestroy();
    }

    @Override public boolean onSupportNavigateUp() {
        // Up navigation behaves like the back key.
        onBackPressed();
        return true;
    }
}
