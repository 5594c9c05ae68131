package app.util;

import android.content.Context;
import android.widget.FrameLayout;

import app.ads2.AdConfig;
import app.billing.AdRemovalManager;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.List;

/**
 * Small checks shared by the screens, and the native ad slot of the lists.
 */
public final class Utils {

    /**
     * True for a string that holds at least one character.
     */
    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    /**
     * True for a list that holds at least one item.
     */
    public static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * Puts a Facebook rectangle into a list's ad slot and loads it, unless ads were removed.
     */
    public static void loadNativeAd(Context context, FrameLayout adSlot) {
        if (new AdRemovalManager(context).shouldShowAds()) {
            AdView adView = new AdView(context, AdConfig.facebookNativeId, AdSize.RECTANGLE_HEIGHT_250);
            adSlot.addView(adView);
            adView.loadAd();
        }
    }
}
