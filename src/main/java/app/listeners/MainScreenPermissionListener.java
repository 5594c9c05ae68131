/*
 * Reacts to the result of a single runtime permission request for the main screen. A grant sets
 * the shared FeatureFlags.enabled switch that the analog speed meter toggle checks before starting
 * a trip, and a denial shows the screen's GPS settings dialog.
 */
package app.listeners;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.MainScreen;

import app.config.FeatureFlags;

public class MainScreenPermissionListener implements PermissionListener{
    public final MainScreen mainScreen;

    public MainScreenPermissionListener(final MainScreen mainScreen){
        this.mainScreen = mainScreen;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        mainScreen.showGpsSettingsDialog();
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        FeatureFlags.enabled = true;
    }

    /**
     * No rationale is shown, and the token is neither continued nor cancelled.
     */
    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {

    }
}
