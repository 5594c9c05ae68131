/*
 * Carries out pending navigation once the AdMob interstitial it is attached to is closed. It
 * follows the same rules as the no-ad path in AdLoader: start the intent if there is one, then
 * finish the activity if there is one.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;

public class AdDismissedLaunchListener extends AdListener {
    public final Intent intent;
    public final Activity activity;
    public final Context context;

    public AdDismissedLaunchListener(final AdLoader adLoader, final Intent intent, final Activity activity, final Context context) {
        this.intent = intent;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onAdClicked() {
        // Loaded ad has been clicked
    }

    @Override
    public void onAdClosed() {
        if (this.intent == null && this.activity != null) {
            this.activity.finish();
        }
        // Example: an intent with a null activity starts the new screen and finishes nothing; an
        // intent with an activity does both.
        if (this.intent != null) {
            this.context.startActivity(this.intent);
            if (this.activity != null) {
                this.activity.finish();
            }
        }
    }
}
