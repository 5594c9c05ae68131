package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public final class AdMobBannerVisibilityListener extends AdListener
{
    public final AdView adView;

    public AdMobBannerVisibilityListener(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdClicked()
    {
        // Loaded ad has been clicked
    }

    @Override
    public void onAdClosed()
    {
        // Loaded ad has been closed
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        this.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLeftApplication()
    {
        // Loaded ad has left the application
    }

    @Override
    public void onAdLoaded()
    {
        // Loaded ad is ready to present
        this.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened()
    {
        // Loaded ad is visible
    }

}
