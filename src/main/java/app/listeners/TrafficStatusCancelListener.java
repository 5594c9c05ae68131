/*
 * Dialog button handler that only cancels its dialog; the traffic status screen handed to the
 * constructor is ignored.
 */
package app.listeners;

import android.content.DialogInterface;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.TrafficStatusScreen;

public class TrafficStatusCancelListener implements DialogInterface.OnClickListener{

    public TrafficStatusCancelListener(final TrafficStatusScreen screen){

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
