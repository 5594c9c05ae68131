/*
 * Routes each fix from a fused location result to the location service by its mode string. The
 * values "ar", "analog" and "digital" each select a different broadcast method on the service.
 * Null results and null locations are skipped, and any other mode value drops the location. The
 * mode is read again for every location, so a change takes effect on the next fix.
 */
package app.listeners2;

import android.location.Location;

import app.util.Utils;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Services.LocationService;

public class DisplayModeLocationCallback
        extends LocationCallback {

    public final LocationService locationService;

    public DisplayModeLocationCallback(LocationService locationService) {
        this.locationService = locationService;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        if (locationResult != null) {
            for (Location location : locationResult.getLocations()) {
                if (null != location) {
                    // The mode string is only switched on when it is not empty.
                    if (Utils.isNotEmpty(LocationService.getInputExtra(locationService))) {
                        // A String switch compares with equals, so mode matching is case-sensitive
                        // and exact.
                        switch (LocationService.getInputExtra(locationService)) {
                            case "ar":
                                locationService.broadcastLocationUpdate(location);
                                break;

                            case "analog":
                                locationService.broadcastLocation(location);
                                break;

                            case "digital":
                                locationService.broadcastLocationFix(location);
                                break;
                        }
                    }
                }
            }
        }
    }
}
