/*
 * Receives billing callbacks for an AdRemovalManager. A completed purchase writes the stored
 * remove-ads flag, and errors, initialization and history restore are ignored.
 */
package app.billing;

import com.anjlab.android.iab.v3.BillingProcessor;

import com.anjlab.android.iab.v3.TransactionDetails;

public class PurchaseListener implements BillingProcessor.IBillingHandler
{
    public final AdRemovalManager manager;

    public PurchaseListener(AdRemovalManager manager) {
        this.manager = manager;
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // Once the flag is saved, later shouldShowAds calls return false without consulting
        // billing.
        this.manager.removeAds();
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    @Override
    public void onBillingInitialized() {}

    @Override
    public void onPurchaseHistoryRestored() {}
}
