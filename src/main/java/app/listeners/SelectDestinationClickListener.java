/*
 * Click handler that runs the destination screen's filter by country name, but only once the
 * screen's isLoaded flag is set; clicks before that are ignored.
 */
package app.listeners;

import android.view.View;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.SelectDestinationScreen;

public class SelectDestinationClickListener implements View.OnClickListener {

    public final SelectDestinationScreen activity;

    public SelectDestinationClickListener(SelectDestinationScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isLoaded) {
            SelectDestinationScreen.filterCountriesByName(activity);
        }
    }
}
