/*
 * Watches a Facebook banner's load and, on error, hides the layout that holds it and asks AdLoader
 * to load the given AdMob banner instead, so the slot falls back to AdMob. A successful load
 * changes nothing here, so the layout keeps whatever visibility it already had.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdView;

public final class FacebookBannerFallbackListener implements AdListener {
    public final LinearLayout layout;
    public final Context context;
    public final AdView adView;

    public FacebookBannerFallbackListener(final LinearLayout layout, final Context context, final AdView adView) {
        this.layout = layout;
        this.context = context;
        this.adView = adView;
    }

    @Override
    public void onAdClicked(final Ad ad) {
        // Ad clicked
    }

    @Override
    public void onAdLoaded(final Ad ad) {
        // Ad loaded
    }

    @Override
    public void onError(final Ad ad, final AdError adError) {
        this.layout.setVisibility(View.GONE);
        // This load runs the ad-removal check again before requesting anything.
        AdLoader.loadAdMobBanner(this.context, this.adView);
    }

    @Override
    public void onLoggingImpression(final Ad ad) {
        // Ad impression logged
    }
}
