/*
 * Holds the ad network placement and unit identifiers and a preference key name as mutable public
 * statics, so any class can read or replace them at runtime without an instance.
 */
package app.ads2;

public class AdConfig {

    public static String privacyKey = "showPrivacy";

    public static String facebookBannerId = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static String facebookInterstitialId = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    public static String facebookNativeId = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";

    public static String admobAppId = "YOUR_ADMOB_APP_ID";
    public static String adMobAdUnit1 = "YOUR_ADMOB_AD_UNIT_ID_1";
    public static String adMobAdUnit2 = "YOUR_ADMOB_AD_UNIT_ID_2";
    public static String adMobAdUnit3 = "YOUR_ADMOB_AD_UNIT_ID_3";
    public static String adMobAdUnit4 = "YOUR_ADMOB_AD_UNIT_ID_4";

}
