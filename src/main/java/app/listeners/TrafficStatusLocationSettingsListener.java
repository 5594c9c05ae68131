/*
 * Dialog button handler that opens the system location settings page, started through the traffic
 * status screen's host context.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.TrafficStatusScreen;

public class TrafficStatusLocationSettingsListener implements DialogInterface.OnClickListener{
    public final TrafficStatusScreen screen;

    public TrafficStatusLocationSettingsListener(final TrafficStatusScreen screen){
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is not dismissed here; the click only starts the settings activity.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        TrafficStatusScreen.getHostContext(screen).startActivity(intent);
    }
}
