/*
 * Dialog button handler that only cancels the dialog it belongs to; the screen passed to the
 * constructor is neither stored nor used.
 */
package app.listeners;

import android.content.DialogInterface;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.AnalogSpeedMeterScreen;

public class AnalogSpeedMeterCancelListener implements DialogInterface.OnClickListener{

    public AnalogSpeedMeterCancelListener(final AnalogSpeedMeterScreen screen){
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
