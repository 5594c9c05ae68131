/*
 * Listens to a Facebook interstitial and, when it is dismissed, performs the navigation held in
 * its fields: start the intent if there is one, then finish the activity if there is one. It keeps
 * a reference to the ad so it can show it when a load completes. Load errors are ignored, so
 * navigation through this listener happens only after the ad is dismissed.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FacebookInterstitialLaunchListener implements InterstitialAdListener {
    public final Intent intent;
    public final Activity activity;
    public final Context context;
    public final InterstitialAd interstitialAd;

    public FacebookInterstitialLaunchListener(final AdLoader adLoader, final Intent intent, final Activity activity, final Context context, final InterstitialAd interstitialAd) {
        this.intent = intent;
        this.activity = activity;
        this.context = context;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdClicked(final Ad ad) {
        // Interstitial ad clicked
    }

    /**
     * Because the ad is shown when loading finishes, a load that completes after this listener is
     * attached puts the ad on screen without another call.
     */
    @Override
    public void onAdLoaded(final Ad ad) {
        // Loaded ad is ready to present
        this.interstitialAd.show();
    }

    @Override
    public void onError(final Ad ad, final AdError adError) {
        // Interstitial ad failed to load
    }

    @Override
    public void onInterstitialDismissed(final Ad ad) {
        // Interstitial ad dismissed
        if (this.intent == null && this.activity != null) {
            this.activity.finish();
        }
        // Example: an intent with an activity starts the new screen and then finishes the old one;
        // an intent with no activity only starts it.
        if (this.intent != null) {
            this.context.startActivity(this.intent);
            if (this.activity != null) {
                this.activity.finish();
            }
        }
    }

    @Override
    public void onInterstitialDisplayed(final Ad ad) {
        // Interstitial displayed
    }

    @Override
    public void onLoggingImpression(final Ad ad) {
        // Ad impression logged
    }
}
