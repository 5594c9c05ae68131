/*
 * Runnable that builds an interstitial ad with the screen's ad helper and stores it in the
 * screen's interstitialAd field, replacing whatever was there.
 */
package app.listeners;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.SpeedCameraMapScreen;

/**
 * Loads the screen's interstitial ad through its ad helper.
 */
public class SpeedCameraMapRunnable implements Runnable {

    public final SpeedCameraMapScreen activity;

    public SpeedCameraMapRunnable(SpeedCameraMapScreen activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        activity.interstitialAd = activity.adHelper.createAdMobInterstitialAlt(activity);
    }
}
