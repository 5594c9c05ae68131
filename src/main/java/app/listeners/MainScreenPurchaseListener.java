/*
 * Billing handler for the main screen that acts only on a completed purchase: any product ID makes
 * the screen's purchase manager remove ads.
 */
package app.listeners;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.MainScreen;

public class MainScreenPurchaseListener implements BillingProcessor.IBillingHandler{
    public final MainScreen mainScreen;

    public MainScreenPurchaseListener(final MainScreen mainScreen){
        this.mainScreen = mainScreen;
    }

    /**
     * Initialization, billing errors and restored purchase history are all ignored.
     */
    @Override
    public void onBillingInitialized() {

    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        mainScreen.purchaseManager.removeAds();
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }
}
