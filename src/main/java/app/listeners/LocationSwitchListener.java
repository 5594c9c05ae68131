/*
 * Switch handler that copies the switch state onto the TrafficStatusScreen map's traffic layer and
 * into a global feature flag. When the screen has no map yet, the change is dropped, and neither
 * the layer nor the flag is updated.
 */
package app.listeners;

import android.widget.CompoundButton;

import app.config.FeatureFlags;
import com.google.android.gms.maps.GoogleMap;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.TrafficStatusScreen;

/**
 * Turns the map's traffic layer on or off and stores the setting.
 */
public class LocationSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final TrafficStatusScreen activity;

    public LocationSwitchListener(TrafficStatusScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        GoogleMap map;
        boolean enabled;
        if (isChecked) {
            if (TrafficStatusScreen.getMap(activity) == null) {
                return;
            }
            map = TrafficStatusScreen.getMap(activity);
            enabled = true;
        } else {
            if (TrafficStatusScreen.getMap(activity) == null) {
                return;
            }
            map = TrafficStatusScreen.getMap(activity);
            enabled = false;
        }
        map.setTrafficEnabled(enabled);
        // The flag is a static field, so any code that reads FeatureFlags.vibrateEnabled after
        // this click sees the same value as the traffic layer.
        FeatureFlags.vibrateEnabled = enabled;
    }
}
