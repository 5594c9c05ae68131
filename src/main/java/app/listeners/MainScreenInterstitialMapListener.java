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

        // The map intent is given to the ad helper, which starts it after a loaded ad, or at once.
        mainScreen.adHelper.showOrLaunchInterstitial(mainScreen, null, mainScreen.fbInterstitialAd, intent, mainScreen.adMobInterstitialAd);
    }
}
