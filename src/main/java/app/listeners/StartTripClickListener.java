/*
 * Start trip handler that reads the max speed and destination fields of StartTripScreen and copies
 * them into the screen's state. It saves them as a row of the trip table, then launches the
 * floating speed service and a maps view. The global TripState.tracking flag decides between
 * starting the trip and asking for overlay permission. The row is written before the service and
 * maps start, and a thrown SQLException is swallowed so that the trip still starts.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Intent;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.trips.TripState;
import app.util.Utils;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.StartTripScreen;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Services.FloatingViewService;

/**
 * Listener for the start trip button.
 * Only if both fields are not empty: stores the trip in the database, starts the overlay service
 * and opens Google Maps with the destination. Calls {@link StartTripScreen#requestOverlayPermission()}
 * instead when the trip state flag is not set.
 */
public class StartTripClickListener implements View.OnClickListener {
    public final StartTripScreen activity;

    public StartTripClickListener(StartTripScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both raw inputs must be non-empty, else a toast shows and nothing is stored or started.
        if (Utils.isNotEmpty(StartTripScreen.getMaxSpeedInput(activity).getText().toString())
                && Utils.isNotEmpty(StartTripScreen.getDestinationInput(activity).getText().toString())) {
            // When the flag is not set, the overlay permission request replaces the whole trip
            // start; nothing is stored, and the fields are read again on the next click.
            if (TripState.tracking) {
                // Inputs are stored on the screen first and then read back through its getters, so
                // the values saved, sent to the service and put in the maps link are all the
                // screen's stored copies.
                StartTripScreen.setDestination(activity, StartTripScreen.getDestinationInput(activity).getText().toString());
                if (Utils.isNotEmpty(StartTripScreen.getDestination(activity))) {
                    StartTripScreen.setMaxSpeed(activity, StartTripScreen.getMaxSpeedInput(activity).getText().toString());
                    if (Utils.isNotEmpty(StartTripScreen.getMaxSpeed(activity))) {

                        String maxSpeed = StartTripScreen.getMaxSpeed(activity);
                        String destination = StartTripScreen.getDestination(activity);
                        SQLiteOpenHelper tripsDbHelper = StartTripScreen.getHistoryDb(activity);
                        SQLiteDatabase db = tripsDbHelper.getWritableDatabase();

                        ContentValues values = new ContentValues();
                        values.put("speedLimit", maxSpeed);
                        values.put("destination", destination);

                        try {
                            db.insert("trip", null, values);
                            db.close();
                        } catch (SQLException ignored) {
                        }

                        String maps = "http://maps.google.com/maps?daddr=" + StartTripScreen.getDestination(activity);


                        Intent mapsLaunch = new Intent(Intent.ACTION_VIEW, Uri.parse(maps));

                        Intent serviceIntent = new Intent(activity, FloatingViewService.class);

                        // The max speed string travels to FloatingViewService under the
                        // "inputExtra" key, so the service has to read that same key.
                        serviceIntent.putExtra("inputExtra", StartTripScreen.getMaxSpeed(activity));
                        // On newer Android versions, a service started this way must call
                        // startForeground soon after it starts, or the system stops it.
                        ContextCompat.startForegroundService(activity, serviceIntent);

                        // Maps opens only after the service start call, so the overlay service has
                        // already been requested when navigation appears.
                        activity.startActivity(mapsLaunch);
                    }
                }
            } else {
                activity.requestOverlayPermission();
            }
        } else {
            Toast.makeText(StartTripScreen.getContext(activity), "Invalid Input ...!!", Toast.LENGTH_SHORT).show();
        }
    }
}
