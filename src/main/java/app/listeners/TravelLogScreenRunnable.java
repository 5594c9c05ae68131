/*
 * Deferred task that, when run, asks the travel log screen to set up ads, passing the same screen
 * as both arguments.
 */
package app.listeners;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.TravelLogScreen;

public class TravelLogScreenRunnable implements Runnable{
    public final TravelLogScreen screen;

    public TravelLogScreenRunnable(final TravelLogScreen screen){
        this.screen = screen;
    }

    public void run() {
        TravelLogScreen.initAds(screen, screen);
    }
}
