package app.billing;

import android.content.Context;
import android.preference.PreferenceManager;

import c.b.a.a.a.d_2;

public class AdRemovalManager  {
    public Context context = null;
    public d_2 billingProcessor = null;

    public AdRemovalManager(Context context) {
        this.context = context;
        PurchaseListener purchaseListener = new PurchaseListener(this);

        this.billingProcessor = new d_2(context, "YOUR_LICENSE_KEY", null, purchaseListener, false);
    }

    public boolean shouldShowAds() {
        return !PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean(
                "remove_ads", false) && !(this.billingProcessor != null && this.billingProcessor.a("remove_ads"));
    }

    public void removeAds() {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putBoolean("remove_ads", true).apply();
    }
}
