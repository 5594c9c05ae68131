/*
 * Dialog button handler that opens the system location settings page through the screen's host
 * context, so the user can turn location on.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.AnalogSpeedMeterScreen;

public class AnalogSpeedMeterSettingsListener implements DialogInterface.OnClickListener{

    public final AnalogSpeedMeterScreen screen;

    public AnalogSpeedMeterSettingsListener(final AnalogSpeedMeterScreen screen){
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is not dismissed here; the click only starts the settings activity.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        AnalogSpeedMeterScreen.getHostContext(screen).startActivity(intent);
    }
}
