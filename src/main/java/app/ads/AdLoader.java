/*
 * Loads and shows AdMob and Audience Network ads, and every loader first checks AdRemovalManager
 * so that nothing loads once ads are removed. Banner loaders attach listeners that switch the
 * container's visibility. A Facebook banner or rectangle that fails falls back to the AdMob view
 * passed in. The create methods build an interstitial, start loading it and return it, or return
 * null. Callers keep that result and later pass it to a showOrLaunch method. That method shows
 * whichever ad is ready and leaves navigation to the ad's close listener, or navigates at once
 * when no ad is ready.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.util.Utils;

import app.ads2.AdConfig;
import app.billing.AdRemovalManager;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdLoader
{
    public static void loadAdMobBanner(Context context,  AdView adView)
    {
        // ADMOB BANNER
        AdRemovalManager adRemovalManager = new AdRemovalManager(context);
        // A new AdRemovalManager is built on each call, so the check reads the stored preference
        // as it is at call time.
        if (adRemovalManager.shouldShowAds())
        {
            adView.loadAd(new AdRequest.Builder().build());
            // The listener hides this view if loading fails and shows it once an ad loads.
            adView.setAdListener(new AdMobBannerVisibilityListener(adView));
        }
    }

    public static void loadFacebookBanner(com.facebook.ads.AdView adView,
                                          Context context, LinearLayout layout, AdView adViewOthers)
    {
        AdRemovalManager adRemovalManager = new AdRemovalManager(context);
        if (adRemovalManager.shouldShowAds())
        {
            // FACEBOOK BANNER
            adView = new com.facebook.ads.AdView(context, AdConfig.facebookBannerId, AdSize.BANNER_HEIGHT_50);
            // The view is added before loading so it can fill when the ad arrives. Here the
            // layout's visibility is left as it is, unlike in the rectangle loader.
            layout.addView(adView);
            adView.loadAd();
            // Falls back to the AdMob banner on error
            adView.setAdListener(new FacebookBannerFallbackListener(layout, context, adViewOthers));
        }
    }

    public static void loadFacebookRectangle(com.facebook.ads.AdView adView,
                                             Context context, LinearLayout layout, AdView adViewOthers)
    {
        AdRemovalManager adRemovalManager = new AdRemovalManager(context);
        if (adRemovalManager.shouldShowAds())
        {
            // FACEBOOK RECTANGLE
            adView = new com.facebook.ads.AdView(context, AdConfig.facebookNativeId, AdSize.RECTANGLE_HEIGHT_250);
            // The container is shown before the load, and the listener hides it again on error,
            // then loads the AdMob banner instead.
            layout.setVisibility(View.VISIBLE);
            layout.addView(adView);
            adView.loadAd();
            adView.setAdListener(new FacebookBannerVisibilityListener(layout, context, adViewOthers));
        }
    }

    /**
     * Returns null when ads are removed or adMobAdUnit3 is empty. Otherwise the ad is usually
     * still loading when it is returned, so callers must rely on the isLoaded check in
     * showOrLaunch before showing it.
     */
    public InterstitialAd createAdMobInterstitial(Context context) {
        InterstitialAd interstitialAd = null;
        // AdMob-Interstitial
        AdRemovalManager adRemovalManager = new AdRemovalManager(context);
        if (adRemovalManager.shouldShowAds())
        {
            if (Utils.isNotEmpty(AdConfig.adMobAdUnit3))
            {
                try
                {
                    interstitialAd = new InterstitialAd(context);
                    interstitialAd.setAdUnitId(AdConfig.adMobAdUnit3);
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
                catch (Exception ignored){
                    // the ad is returned as far as it was created
                }
            }
        }
        return interstitialAd;
    }

    /**
     * Shows the ad only if it has finished loading, otherwise navigates at once. If intent is null
     * and activity is set, the activity finishes. If intent is set, it starts, then any activity
     * finishes. If both are null, nothing happens.
     */
    public void showOrLaunchAdMob(Context context, final Activity activity, final Intent intent, InterstitialAd interstitialAd) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            // Starts the intent once the ad is closed
            interstitialAd.setAdListener(new AdClosedLaunchListener(this, intent, activity, context));
        } else {
            if (intent == null && activity != null) {
                activity.finish();
            }
            if (intent != null) {
                context.startActivity(intent);
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Tries AdMob first, then Facebook, then direct navigation. A Facebook ad counts as ready only
     * if it is loaded and not invalidated. Each ad path gives its listener the same intent,
     * activity and context, so navigation happens after the ad is dismissed instead of now.
     */
    public void showOrLaunchInterstitial(Context context, final Activity activity, com.facebook.ads.InterstitialAd interstitialAdFacebook, final Intent intent, InterstitialAd interstitialAdMob)
    {
        if ((interstitialAdMob != null) && interstitialAdMob.isLoaded())
        {
            interstitialAdMob.show();
            // Starts the intent once the ad is closed
            interstitialAdMob.setAdListener(new AdDismissedLaunchListener(this, intent, activity, context));
        }
        else if((interstitialAdFacebook != null) && (interstitialAdFacebook.isAdLoaded() && !interstitialAdFacebook.isAdInvalidated()))
        {
            interstitialAdFacebook.show();
            interstitialAdFacebook.setAdListener(new FacebookInterstitialLaunchListener( this,intent, activity,context, interstitialAdFacebook));
        }
        else
        {
            if (intent == null && activity != null)
            {
                activity.finish();
            }
            if (intent != null)
            {
                context.startActivity(intent);
                if (activity != null)
                {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Works like createAdMobInterstitial but uses adMobAdUnit2; createAdMobInterstitialOther below
     * uses adMobAdUnit1.
     */
    public InterstitialAd createAdMobInterstitialAlt(Context context) {
        InterstitialAd interstitialAd = null;
        // AdMob-Interstitial
        AdRemovalManager adRemovalManager = new AdRemovalManager(context);
        if (adRemovalManager.shouldShowAds())
        {
            if (Utils.isNotEmpty(AdConfig.adMobAdUnit2))
            {
                try
                {
                    interstitialAd = new InterstitialAd(context);
                    interstitialAd.setAdUnitId(AdConfig.adMobAdUnit2);
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
                catch (Exception ignored){
                    // the ad is returned as far as it was created
                }
            }
        }
        return interstitialAd;
    }
    public InterstitialAd createAdMobInterstitialOther(Context context) {
        InterstitialAd interstitialAd = null;
        // AdMob-Interstitial
        AdRemovalManager adRemovalManager = new AdRemovalManager(context);
        if (adRemovalManager.shouldShowAds())
        {
            if (Utils.isNotEmpty(AdConfig.adMobAdUnit1))
            {
                try
                {
                    interstitialAd = new InterstitialAd(context);
                    interstitialAd.setAdUnitId(AdConfig.adMobAdUnit1);
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
                catch (Exception ignored){
                    // the ad is returned as far as it was created
                }
            }
        }
        return interstitialAd;
    }
    /**
     * Returns null when ads are removed or the Facebook placement id is empty. Here the id goes to
     * the constructor instead of a setter.
     */
    public com.facebook.ads.InterstitialAd createFacebookInterstitial(Context context)
    {
        com.facebook.ads.InterstitialAd interstitialAd = null;
        // facebook-Interstitial
        AdRemovalManager adRemovalManager = new AdRemovalManager(context);
        if (adRemovalManager.shouldShowAds())
        {
            if (Utils.isNotEmpty(AdConfig.facebookInterstitialId))
            {
                try {
                    interstitialAd = new com.facebook.ads.InterstitialAd(context, AdConfig.facebookInterstitialId);
                    interstitialAd.loadAd();
                }
                catch (Exception ignored)
                {
                    // the ad is returned as far as it was created
                }
            }
        }
        return interstitialAd;
    }

}
