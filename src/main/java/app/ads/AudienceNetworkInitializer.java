/*
 * Initializes the Audience Network SDK only when the SDK reports that it is not yet initialized,
 * so repeated calls do no work. An instance of this class is registered as the init listener, and
 * its callback ignores the result.
 */
package app.ads;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

public class AudienceNetworkInitializer implements com.facebook.ads.AudienceNetworkAds.InitListener{
    public static void initializeAudienceNetwork(Context context) {
        if (!com.facebook.ads.AudienceNetworkAds.isInitialized(context)) {
            com.facebook.ads.AudienceNetworkAds
                    .buildInitSettings(context)
                    .withInitListener(new AudienceNetworkInitializer())
                    .initialize();
        }
    }

    @Override
    public void onInitialized(com.facebook.ads.AudienceNetworkAds.InitResult result) {
    }
}
