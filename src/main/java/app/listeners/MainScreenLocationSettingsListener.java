/*
 * Dialog button handler that opens the system location source settings page, started from the main
 * screen's appContext field.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.MainScreen;

public class MainScreenLocationSettingsListener implements DialogInterface.OnClickListener {
    public final MainScreen mainScreen;

    public MainScreenLocationSettingsListener(final MainScreen mainScreen){
        this.mainScreen = mainScreen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is left open; the click only launches the settings activity.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        mainScreen.appContext.startActivity(intent);
    }
}
