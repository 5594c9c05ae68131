/*
 * Decides whether ads may appear by combining a local preference flag with the billing library's
 * purchase record for remove_ads. The purchase listener it registers sets that flag after a
 * purchase.
 */
package app.billing;

import android.content.Context;
import android.preference.PreferenceManager;

import com.anjlab.android.iab.v3.BillingProcessor;

public class AdRemovalManager  {
    public Context context = null;
    public BillingProcessor billingProcessor = null;

    public AdRemovalManager(Context context) {
        this.context = context;
        PurchaseListener purchaseListener = new PurchaseListener(this);

        this.billingProcessor = BillingProcessor.newBillingProcessor(context, "YOUR_LICENSE_KEY", null, purchaseListener);
    }

    public boolean shouldShowAds() {
        // Ads show only when the flag is false or absent and no billing processor reports
        // remove_ads as purchased; a null processor counts as not purchased.
        return !PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean(
                "remove_ads", false) && !(this.billingProcessor != null && this.billingProcessor.isPurchased("remove_ads"));
    }

    public void removeAds() {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putBoolean("remove_ads", true).apply();
    }
}
