/*
 * Deferred task that, when run, asks the history item information screen to set up its ads,
 * passing the screen and the activity context obtained from it.
 */
package app.listeners;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.HistoryItemInformationScreen;

public class HistoryItemInformationRunnable implements Runnable{
    public final HistoryItemInformationScreen screen;

    public HistoryItemInformationRunnable(final HistoryItemInformationScreen screen){
        this.screen = screen;
    }

    public void run() {
        HistoryItemInformationScreen.initAdsFor(
                screen,
                HistoryItemInformationScreen.getActivityContext(
                        screen
                )
        );
    }
}
