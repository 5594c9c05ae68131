/*
 * Click handler with no checks of its own: every click on the view it is attached to goes straight
 * to the speed limit screen's validating trip start.
 */
package app.listeners;

import android.view.View;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.SpeedLimitScreen;

/**
 * Calls {@link SpeedLimitScreen#startTripWithValidation(SpeedLimitScreen)} on click.
 */
public class SpeedLimitClickListener implements View.OnClickListener {
    public final SpeedLimitScreen activity;

    public SpeedLimitClickListener(SpeedLimitScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SpeedLimitScreen.startTripWithValidation(activity);
    }
}
