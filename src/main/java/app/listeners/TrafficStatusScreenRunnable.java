/*
 * Deferred task that, when run, asks the traffic status screen to set up ads, passing the same
 * screen as both arguments.
 */
package app.listeners;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.TrafficStatusScreen;

public class TrafficStatusScreenRunnable implements Runnable{
    public final TrafficStatusScreen screen;

    public TrafficStatusScreenRunnable(final TrafficStatusScreen screen){
        this.screen = screen;
    }

    public void run() {
        TrafficStatusScreen.initAds(screen, screen);
    }
}
