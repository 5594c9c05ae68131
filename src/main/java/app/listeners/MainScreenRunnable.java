/*
 * Deferred task that, when run, sets up the main screen's ads with the screen and its appContext
 * field.
 */
package app.listeners;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.MainScreen;

public class MainScreenRunnable implements Runnable{
    public final MainScreen mainScreen;

    public MainScreenRunnable(final MainScreen mainScreen){
        this.mainScreen = mainScreen;
    }

    public void run() {
        MainScreen.initAdsFor(mainScreen, mainScreen.appContext);
    }
}
