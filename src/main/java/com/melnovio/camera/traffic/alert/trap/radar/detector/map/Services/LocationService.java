/*
 * Runs a started service that receives one-second, high-accuracy fixes through a
 * DisplayModeLocationCallback on the main thread, from creation until destruction. Each start
 * stores the "inputExtra" string, overwriting the previous one. Three public methods each send a
 * given Location as a broadcast under their own action, with the fix in the "location" extra, and
 * onDestroy removes the updates.
 */
package com.melnovio.camera.traffic.alert.trap.radar.detector.map.Services;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;
import android.os.Looper;

import app.listeners2.DisplayModeLocationCallback;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class LocationService extends Service {
    /**
     * Three distinct actions let each receiver pick one stream of fixes through its intent filter,
     * although all of them carry the same extra.
     */
    public static final String ACTION_LOCATION_UPDATE = "com.melnovio.camera.traffic.alert.trap.radar.detector.map.LOCATION_UPDATE";
    public static final String ACTION_LOCATION = "com.melnovio.camera.traffic.alert.trap.radar.detector.map.LOCATION";
    public static final String ACTION_LOCATION_FIX = "com.melnovio.camera.traffic.alert.trap.radar.detector.map.LOCATION_FIX";
    public static final String EXTRA_LOCATION = "location";

    public String inputExtra;
    public FusedLocationProviderClient fusedLocationClient;
    public DisplayModeLocationCallback locationCallback;

    @Override
    public void onCreate() {
        super.onCreate();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationCallback = new DisplayModeLocationCallback(this);
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(1000)
                .setFastestInterval(1000);
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Null if the start intent has no such extra.
        inputExtra = intent.getStringExtra("inputExtra");
        return START_NOT_STICKY;
    }

    public static String getInputExtra(LocationService service) {
        return service.inputExtra;
    }

    // "ar" mode
    public void broadcastLocationUpdate(Location location) {
        sendLocation(ACTION_LOCATION_UPDATE, location);
    }

    // "analog" mode
    public void broadcastLocation(Location location) {
        sendLocation(ACTION_LOCATION, location);
    }

    // "digital" mode
    public void broadcastLocationFix(Location location) {
        sendLocation(ACTION_LOCATION_FIX, location);
    }

    /**
     * Location is Parcelable, so the whole fix rides in the extra; the intent names only an
     * action, so it reaches whichever registered receivers filter for that action.
     */
    public void sendLocation(String action, Location location) {
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_LOCATION, location);
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        fusedLocationClient.removeLocationUpdates(locationCallback);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service is only started, never bound.
        return null;
    }
}
