/*
 * Hosts a trip map screen. onCreate reads the max speed from the starting intent, binds the speed
 * label and the map-type button and card, and gives each map-type control its own listener object
 * built around this activity. It also loads an alert sound and asks for the map asynchronously.
 * When onMapReady delivers the map, it starts one-second, high-accuracy location updates to a
 * TripLocationCallback on the main thread, and onDestroy stops them and releases the sound pool.
 * onCreate leaves the position, active flag, speed, vibrator, host view and popup at their
 * defaults; the static setters that take the activity as their first argument are what fill them.
 */
package com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.listeners.TripLocationCallback;
import app.listeners.TripMapTypesClickListener;
import app.listeners.TripMapTypesCloseListener;
import app.listeners.TripNormalMapListener;
import app.listeners.TripSatelliteMapListener;
import app.listeners.TripTerrainMapListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.R;

public class TripActivity extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Null until onMapReady stores it, so getMap returns null before the map is ready.
     */
    public GoogleMap map;
    public SupportMapFragment mapFragment;
    /**
     * Starts null; onCreate does not set a position.
     */
    public LatLng currentLatLng;
    public boolean active;
    public double speed;
    /**
     * Kept as the raw text of the "maxSpeed" extra, not parsed here; null if the starting intent
     * lacks it.
     */
    public String maxSpeed;
    public TextView currentSpeedView;
    public Button mapTypeButton;
    public CardView mapTypesCard;
    public View hostView;
    public PopupWindow popupWindow;
    public SoundPool soundPool;
    /**
     * SoundPool.load returns this id at once while the sample loads in the background, so a play
     * before loading finishes may be silent.
     */
    public int soundId;
    /**
     * Null unless setVibrator stores one; onCreate does not fetch a vibrator.
     */
    public Vibrator vibrator;
    public FusedLocationProviderClient fusedLocationClient;
    public TripLocationCallback locationCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip);
        // Both calls need a theme that provides an action bar; the up arrow enabled here is
        // handled by onSupportNavigateUp.
        getSupportActionBar().setTitle("Trip");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        maxSpeed = getIntent().getStringExtra("maxSpeed");
        currentSpeedView = (TextView) findViewById(R.id.currentSpeed);
        mapTypeButton = (Button) findViewById(R.id.mapTypeButton);
        mapTypesCard = (CardView) findViewById(R.id.mapTypesCard);
        mapTypeButton.setOnClickListener(new TripMapTypesClickListener(this));
        findViewById(R.id.normalMap).setOnClickListener(new TripNormalMapListener(this));
        findViewById(R.id.satelliteMap).setOnClickListener(new TripSatelliteMapListener(this));
        findViewById(R.id.terrainMap).setOnClickListener(new TripTerrainMapListener(this));
        findViewById(R.id.closeMapTypes).setOnClickListener(new TripMapTypesCloseListener(this));
        // With a single stream, at most one alert sound plays at a time.
        soundPool = new SoundPool.Builder().setMaxStreams(1).build();
        soundId = soundPool.load(this, R.raw.alert, 1);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // getMapAsync returns at once; onMapReady runs later on the main thread, and that is what
        // starts the location updates.
        mapFragment.getMapAsync(this);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationCallback = new TripLocationCallback(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Each fix draws on the map, so the updates start once it is there.
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(1000)
                .setFastestInterval(1000);
        // The main looper delivers each fix on the UI thread, at most about once per second given
        // the 1000 ms fastest interval.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    @Override
    public void onDestroy() {
        // Pairs with the request in onMapReady so fixes stop once the screen is gone; release then
        // frees the loaded sample, after which soundId no longer plays.
        fusedLocationClient.removeLocationUpdates(locationCallback);
        soundPool.release();
        super.onDestroy();
    }

    @Override public boolean onSupportNavigateUp() {
        // The action-bar up arrow acts like the back button; returning true marks the event as
        // handled.
        onBackPressed();
        return true;
    }

    /**
     * Renders a drawable resource at its intrinsic size into a new ARGB_8888 bitmap, so a 48×48
     * drawable gives a 48×48 bitmap. A drawable with no intrinsic size reports -1, and
     * createBitmap then throws.
     */
    public static Bitmap drawableToBitmap(TripActivity activity, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(activity, drawableId);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable's bounds start empty, and drawing with empty bounds puts nothing on the
        // bitmap, so they are set to cover the whole canvas.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The static accessors from here on take the activity explicitly and read or write its fields
     * directly, with no checks.
     */
    public static GoogleMap getMap(TripActivity activity) {
        return activity.map;
    }

    public static LatLng getCurrentLatLng(TripActivity activity) {
        return activity.currentLatLng;
    }

    public static void setCurrentLatLng(TripActivity activity, LatLng latLng) {
        activity.currentLatLng = latLng;
    }

    public static boolean isActive(TripActivity activity) {
        return activity.active;
    }

    public static void setActive(TripActivity activity, boolean active) {
        activity.active = active;
    }

    public static double getSpeed(TripActivity activity) {
        return activity.speed;
    }

    public static void setSpeed(TripActivity activity, double speed) {
        activity.speed = speed;
    }

    public static TextView getCurrentSpeedView(TripActivity activity) {
        return activity.currentSpeedView;
    }

    public static String getMaxSpeed(TripActivity activity) {
        return activity.maxSpeed;
    }

    public static SoundPool getSoundPool(TripActivity activity) {
        return activity.soundPool;
    }

    public static int getSoundId(TripActivity activity) {
        return activity.soundId;
    }

    public static Vibrator getVibrator(TripActivity activity) {
        return activity.vibrator;
    }

    public static void setVibrator(TripActivity activity, Vibrator vibrator) {
        activity.vibrator = vibrator;
    }

    public static View getHostView(TripActivity activity) {
        return activity.hostView;
    }

    public static void setHostView(TripActivity activity, View view) {
        activity.hostView = view;
    }

    public static void keepPopupWindow(TripActivity activity, PopupWindow popupWindow) {
        activity.popupWindow = popupWindow;
    }

    public static Button getMapTypeButton(TripActivity activity) {
        return activity.mapTypeButton;
    }

    public static CardView getMapTypesCard(TripActivity activity) {
        return activity.mapTypesCard;
    }
}
