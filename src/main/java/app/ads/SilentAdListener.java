/*
 * An AdMob listener that ignores load failures and keeps every other default callback.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;

public final class SilentAdListener extends AdListener
{
    @Override public void onAdFailedToLoad(int i)
    {
    }

}
