/*
 * Stand-in for Facebook Audience Network's InterstitialAdListener: a banner's callbacks plus the
 * interstitial's own.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDismissed(Ad ad);

    void onInterstitialDisplayed(Ad ad);
}
