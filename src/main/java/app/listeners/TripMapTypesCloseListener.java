/*
 * Closes the map type chooser by reversing the open handler: the map type button becomes visible
 * again and the map types card is set to GONE.
 */
package app.listeners;

import android.view.View;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.TripActivity;

public class TripMapTypesCloseListener implements View.OnClickListener {
    public final TripActivity activity;

    public TripMapTypesCloseListener(final TripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TripActivity.getMapTypeButton(activity).setVisibility(View.VISIBLE);
        TripActivity.getMapTypesCard(activity).setVisibility(View.GONE);
    }
}
