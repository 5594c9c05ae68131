package app.listeners;

import android.content.Intent;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.MainScreen;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.PrivacyPolicyScreen;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.SplashScreen;

/**
 * Decides what screen to show after the splash screen, depending on if the onboarding flow was already finished.
 * {@link MainScreen} is opened through the screen's ad helper, otherwise {@link PrivacyPolicyScreen} is started.
 */
public class SplashRunnable implements Runnable {
    public final SplashScreen activity;

    public SplashRunnable(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Order of onboarding is splash, PrivacyPolicyScreen, PermissionsScreen, then MainScreen.
        if (SplashScreen.checkOnboarded(activity)) {
            Intent mainScreen = new Intent(activity, MainScreen.class);
            // Here the splash is not finished; leaving it is up to the ad helper call.
            activity.adHelper.showOrLaunchAdMob(activity, activity, mainScreen, activity.interstitialAd);
        } else {
            Intent intent = new Intent(activity, PrivacyPolicyScreen.class);

            activity.startActivity(intent);
            // Finishing keeps back from PrivacyPolicyScreen returning to the splash.
            activity.finish();
        }
    }

}
