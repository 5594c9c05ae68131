/*
 * Receives batches of location fixes for the analog speed meter screen. Each non-null fix is fed
 * to the screen's static distance and speed helpers, and the first fix of a trip is recorded
 * before either helper runs on it.
 */
package app.listeners;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.AnalogSpeedMeterScreen;

public class AnalogSpeedMeterLocationCallback extends LocationCallback {

    public final AnalogSpeedMeterScreen screen;

    public AnalogSpeedMeterLocationCallback(final AnalogSpeedMeterScreen screen){
        this.screen = screen;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        if (locationResult != null) {
            for (Location location : locationResult.getLocations()) {
                if (location != null) {
                    // A fix is stored as the first location only while none is held; later fixes
                    // leave the stored one unchanged.
                    if (AnalogSpeedMeterScreen.getFirstLocation(screen) == null)
                    {
                        AnalogSpeedMeterScreen.setFirstLocation(screen, location);
                    }
                    AnalogSpeedMeterScreen.updateDistance(screen, location);
                    AnalogSpeedMeterScreen.updateSpeed(screen, location);
                }
            }
        }
    }
}
