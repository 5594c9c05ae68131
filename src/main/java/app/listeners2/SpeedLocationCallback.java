/*
 * Turns each location's speed into km/h, stores it on the floating service and shows it in the
 * service's speed view. When a limit string is set and the speed exceeds it, the callback plays
 * the service's sound once and vibrates for one second. The alert repeats on every update while
 * the speed stays above the limit.
 */
package app.listeners2;

import android.content.Context;
import android.location.Location;
import android.os.Vibrator;

import app.util.Utils;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Services.FloatingViewService;

public class SpeedLocationCallback
        extends LocationCallback {

    public final FloatingViewService service;

    public SpeedLocationCallback(FloatingViewService service) {
        this.service = service;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        if (locationResult != null) {
            for (Location location : locationResult.getLocations()) {
                if (null != location) {
                    // Locations without a speed value are skipped, so the last shown speed stays
                    // on screen.
                    if (location.hasSpeed()) {
                        // Convert M/S to KM/H
                        FloatingViewService.setSpeed(service, location.getSpeed() * 3.6);

                        // Speed in KM/H, rounded to two decimals
                        service.speedView.setText(String.valueOf((double) Math.round(FloatingViewService.getSpeed(service) * 100) / 100));

                        // The limit string is only parsed when it is not empty, and play is skipped
                        // when no sound pool exists.
                        if (Utils.isNotEmpty(FloatingViewService.getMaxSpeed(service)) &&
                                (FloatingViewService.getSpeed(service) > Double.parseDouble(FloatingViewService.getMaxSpeed(service))) &&
                                FloatingViewService.getSoundPool(service) != null) {
                            // Plays at volume 1 on both channels, with priority 0, no loop and
                            // normal rate.
                            FloatingViewService.getSoundPool(service).play(FloatingViewService.getSoundId(service), 1, 1, 0, 0, 1);
                            FloatingViewService.setVibrator(service, (Vibrator) service.getSystemService(Context.VIBRATOR_SERVICE));
                            FloatingViewService.getVibrator(service).vibrate(1000);
                        }
                    }
                }
            }
        }
    }

}
