/*
 * Runnable that starts ad setup for SelectDestinationScreen, passing the screen as both arguments
 * of initAds each time it runs.
 */
package app.listeners;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.SelectDestinationScreen;

public class SelectDestinationRunnable implements Runnable {

    public final SelectDestinationScreen activity;

    public SelectDestinationRunnable(SelectDestinationScreen activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SelectDestinationScreen.initAds(activity, activity);
    }
}
