/*
 * Dialog button handler that closes its dialog and then builds fresh interstitial ads through the
 * main screen's ad helper, storing them in the screen's two public ad fields.
 */
package app.listeners;

import android.content.DialogInterface;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.MainScreen;

public class MainScreenAdSetupListener implements DialogInterface.OnClickListener{
    public final MainScreen mainScreen;

    public MainScreenAdSetupListener(final MainScreen mainScreen){
        this.mainScreen = mainScreen;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        mainScreen.fbInterstitialAd = mainScreen.adHelper.createFacebookInterstitial(mainScreen);
        mainScreen.adMobInterstitialAd = mainScreen.adHelper.createAdMobInterstitial(mainScreen);
    }
}
