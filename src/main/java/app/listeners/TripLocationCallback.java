/*
 * Handles location fixes for the trip map screen. Each non-null fix becomes the screen's current
 * position. The first fix while the screen is inactive drops a start marker, moves the camera
 * there and marks the screen active. When a fix carries a speed, the speed is converted to km/h,
 * shown rounded to two decimals, and compared with the screen's limit text, with a sound and a
 * vibration when it is over.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Vibrator;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.TripActivity;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.R;

public class TripLocationCallback extends LocationCallback {
    public final TripActivity activity;

    public TripLocationCallback(final TripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        if (locationResult != null) {
            for (Location location : locationResult.getLocations()) {
                if (location != null) {
                    TripActivity.setCurrentLatLng(activity, new LatLng(location.getLatitude(), location.getLongitude()));

                    // Only the first fix while the screen is inactive enters this block, because
                    // the block sets the active flag to true at its end.
                    if (TripActivity.getCurrentLatLng(activity) != null && !TripActivity.isActive(activity)) {
                        Bitmap mDotMarkerBitmap = TripActivity.drawableToBitmap(activity, R.drawable.ic_placeholder);
                        BitmapDescriptor mMarkerIcon = BitmapDescriptorFactory.fromBitmap(mDotMarkerBitmap);

                        MarkerOptions markerOptions = new MarkerOptions()
                                .position(TripActivity.getCurrentLatLng(activity))
                                .title("start")
                                .icon(mMarkerIcon);

                        // A second animation, to zoom level 10, is issued straight after this
                        // plain pan and replaces it.
                        TripActivity.getMap(activity).animateCamera(CameraUpdateFactory.newLatLng(TripActivity.getCurrentLatLng(activity)));

                        TripActivity.getMap(activity).animateCamera(CameraUpdateFactory.newLatLngZoom(TripActivity.getCurrentLatLng(activity), 10f));
                        TripActivity.getMap(activity).addMarker(markerOptions);

                        TripActivity.setActive(activity, true);
                    }
                    if (location.hasSpeed()) {
                        // m/s to km/h
                        TripActivity.setSpeed(activity, location.getSpeed() * 3.6);
                        // Worked example: 7.716 m/s times 3.6 is 27.7776 km/h; times 100 is
                        // 2777.76, which rounds to 2778, and dividing by 100 shows 27.78.
                        TripActivity.getCurrentSpeedView(activity).setText("Speed: " + Math.round(TripActivity.getSpeed(activity) * 100d) / 100d + " km/h");
                        // The limit is kept as text and parsed on every fix, so a non-numeric
                        // value makes parseDouble throw NumberFormatException.
                        if (TripActivity.getSpeed(activity) > Double.parseDouble(TripActivity.getMaxSpeed(activity))) {
                            // When there is no sound pool, neither the sound nor the vibration
                            // fires, even above the limit.
                            if (TripActivity.getSoundPool(activity) != null) {
                                TripActivity.getSoundPool(activity).play(TripActivity.getSoundId(activity), 1f, 1f, 0, 0, 1f);
                                // The vibrator is fetched again on each over-limit fix and
                                // vibrates for 1000 ms each time.
                                TripActivity.setVibrator(activity, (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
                                TripActivity.getVibrator(activity).vibrate(1000);
                            }
                        }
                    }
                }
            }
        }
    }
}
