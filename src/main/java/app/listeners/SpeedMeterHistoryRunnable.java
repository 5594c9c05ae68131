/*
 * Runnable that starts ad setup for SpeedMeterHistoryScreen, passing the screen as both arguments
 * of initAds each time it runs.
 */
package app.listeners;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.SpeedMeterHistoryScreen;

public class SpeedMeterHistoryRunnable implements Runnable {

    public final SpeedMeterHistoryScreen activity;

    public SpeedMeterHistoryRunnable(SpeedMeterHistoryScreen activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SpeedMeterHistoryScreen.initAds(activity, activity);
    }
}
