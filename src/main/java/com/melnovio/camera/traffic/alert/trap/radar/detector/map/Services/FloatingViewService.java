/*
 * Runs a started service that puts a small speed window over other apps. onCreate inflates the
 * layout and adds it to the window manager at the top-left corner. It hands the same layout params
 * to a drag listener and the service to a stop listener, loads an alert sound, and starts
 * one-second, high-accuracy location updates to a SpeedLocationCallback on the main thread.
 * onStartCommand then stores the max speed from the start intent and promotes the service to the
 * foreground with a notification. Static accessors that take the service let outside classes read
 * and write its fields, and onDestroy removes the overlay.
 */
package com.melnovio.camera.traffic.alert.trap.radar.detector.map.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.SoundPool;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import app.listeners2.DragTouchListener;
import app.listeners2.SpeedLocationCallback;
import app.listeners2.StopClickListener;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.R;

/**
 * Floating window over other apps that shows the speed of each fix and alerts above the max speed.
 */
public class FloatingViewService extends Service {

    /**
     * The same id names the channel created on Android O and later and the notification built for
     * it; they must match for the notification to post on those versions.
     */
    public static final String CHANNEL_ID = "FloatingViewServiceChannel";
    public WindowManager windowManager;
    public View rootView;
    public TextView speedView;
    public double speed;
    /**
     * Null until onStartCommand reads it; onCreate runs first, so the overlay and the location
     * request are set up before it is known.
     */
    public String maxSpeed;
    public SoundPool soundPool;
    public int soundId;
    /**
     * Null unless setVibrator stores one.
     */
    public Vibrator vibrator;
    public FusedLocationProviderClient locationClient;
    public SpeedLocationCallback locationCallback;

    public static WindowManager getWindowManager(FloatingViewService service) {
        return service.windowManager;
    }

    public static View getRootView(FloatingViewService service) {
        return service.rootView;
    }

    public static double getSpeed(FloatingViewService service) {
        return service.speed;
    }

    public static void setSpeed(FloatingViewService service, double speed) {
        service.speed = speed;
    }

    public static String getMaxSpeed(FloatingViewService service) {
        return service.maxSpeed;
    }

    public static SoundPool getSoundPool(FloatingViewService service) {
        return service.soundPool;
    }

    public static int getSoundId(FloatingViewService service) {
        return service.soundId;
    }

    public static Vibrator getVibrator(FloatingViewService service) {
        return service.vibrator;
    }

    public static void setVibrator(FloatingViewService service, Vibrator vibrator) {
        service.vibrator = vibrator;
    }

    /**
     * Uses the client and callback stored in onCreate, so it only works once onCreate has run.
     */
    public static void removeLocationUpdates(FloatingViewService service) {
        service.locationClient.removeLocationUpdates(service.locationCallback);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Inflated with no parent, so the root's XML layout params are dropped and the
        // WindowManager params below size and place it instead.
        rootView = LayoutInflater.from(this).inflate(R.layout.layout_floating_speed, null);
        speedView = (TextView) rootView.findViewById(R.id.floatingSpeed);
        // Overlays need TYPE_APPLICATION_OVERLAY from Android O on and TYPE_PHONE before it;
        // addView fails unless the app has been allowed to draw over other apps.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // With TOP|LEFT gravity, x and y are pixel offsets from the top-left corner, so the window
        // starts flush left and 100 px down.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = 0;
        params.y = 100;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(rootView, params);
        // The drag listener gets the very params object passed to addView.
        rootView.setOnTouchListener(new DragTouchListener(this, params));
        rootView.findViewById(R.id.floatingStop).setOnClickListener(new StopClickListener(this));

        soundPool = new SoundPool.Builder().setMaxStreams(1).build();
        soundId = soundPool.load(this, R.raw.alert, 1);

        LocationRequest locationRequest = LocationRequest.create()
                .setInterval(1000)
                .setFastestInterval(1000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        locationCallback = new SpeedLocationCallback(this);
        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The max speed arrives as the "inputExtra" string; if it is missing, the notification
        // below reads "Max speed null km/h".
        maxSpeed = intent.getStringExtra("inputExtra");

        // Started with startForegroundService, so it must go to the foreground at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists leaves the existing one in place, so
            // repeating this on each start keeps a single channel.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Speed Alert",
                    NotificationManager.IMPORTANCE_DEFAULT);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Speed Alert")
                .setContentText("Max speed " + maxSpeed + " km/h")
                .setSmallIcon(R.drawable.ic_placeholder)
                .build();
        // Id 1 is non-zero, as startForeground requires, and reusing it on each start replaces the
        // notification text with the newest max speed.
        startForeground(1, notification);
        // If the system kills the service, it is not recreated until something starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        windowManager.removeView(rootView);
    }
}
