package app.listeners;

import android.content.Intent;
import android.view.View;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.MainScreen;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.SpeedCameraMapScreen;

/**
 * Opens the speed camera map through an interstitial ad.
 */
public class MainScreenInterstitialMapListener implements View.OnClickListener {

    public final MainScreen mainScreen;

    public MainScreenInterstitialMapListener(final MainScreen mainScreen) {
        this.mainScreen = mainScreen;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mainScreen, SpeedCameraMapScreen.class);

        // If either ad is null the click does nothing, and the map is not opened.
        if (mainScreen.adMobInterstitialAd != null && mainScreen.fbInterstitialAd != null) {
            // The map intent is given to the ad helper, which alone starts it.
            mainScreen.adHelper.showOrLaunchInterstitial(mainScreen, null, mainScreen.fbInterstitialAd, intent, mainScreen.adMobInterstitialAd);
        }
    }
}
