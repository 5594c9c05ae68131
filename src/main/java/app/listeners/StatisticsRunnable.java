/*
 * Runnable that starts ad setup for StatisticsScreen, passing the screen as both arguments of
 * initAds each time it runs.
 */
package app.listeners;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.StatisticsScreen;

public class StatisticsRunnable implements Runnable {

    public final StatisticsScreen activity;

    public StatisticsRunnable(StatisticsScreen activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        StatisticsScreen.initAds(activity, activity);
    }
}
