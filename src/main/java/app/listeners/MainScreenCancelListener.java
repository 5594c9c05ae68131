/*
 * Dialog button handler that only cancels its dialog; the main screen handed to the constructor is
 * ignored.
 */
package app.listeners;

import android.content.DialogInterface;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.MainScreen;

public class MainScreenCancelListener implements DialogInterface.OnClickListener{

    public MainScreenCancelListener(final MainScreen mainScreen){

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
