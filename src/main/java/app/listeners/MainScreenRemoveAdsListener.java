/*
 * Click listener that starts the billing flow for the "remove_ads" product through the main
 * screen's billing processor, which must already exist, as MainScreen.onCreate creates it before
 * wiring this listener.
 */
package app.listeners;

import android.view.View;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.MainScreen;

/**
 * Starts the purchase that removes the ads.
 */
public class MainScreenRemoveAdsListener implements View.OnClickListener {
    public final MainScreen mainScreen;

    public MainScreenRemoveAdsListener(final MainScreen mainScreen) {
        this.mainScreen = mainScreen;
    }

    @Override
    public void onClick(View v) {
        mainScreen.billingProcessor.purchase(mainScreen, "remove_ads");
    }
}
