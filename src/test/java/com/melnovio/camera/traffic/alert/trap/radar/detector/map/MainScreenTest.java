/*
 * Checks MainScreen under Robolectric: the location permission it requests through Dexter on
 * opening, the exit dialog on back, the remove-ads purchase path, the map screen, where each menu
 * button leads, and how ad views are created and hidden. open answers the permission request and
 * returns the dialog it left, if any. Most tests begin with a granted request so that no dialog is
 * in the way, and ad timing is checked by advancing the main looper six seconds.
 */
package com.melnovio.camera.traffic.alert.trap.radar.detector.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mockConstruction;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import app.ads2.AdConfig;
import app.config.FeatureFlags;
import app.listeners.MainScreenPurchaseListener;

import com.karumi.dexter.DexterActivity;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedConstruction;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainScreen main;

    /** Opens MainScreen and answers the location request it makes through Dexter (which ends that request). */
    private AlertDialog open(boolean grant) {
        // MainScreen's first started activity is Dexter's, built here from that intent so its
        // permission result can be fed in by hand.
        main = Robolectric.buildActivity(MainScreen.class).setup().get();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(dexter).getNextStartedActivity(); // the system's permission request
        // 0 and -1 are PackageManager's PERMISSION_GRANTED and PERMISSION_DENIED.
        dexter.onRequestPermissionsResult(42, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{grant ? 0 : -1});
        // Null when the answer led to no dialog.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idles so work posted by the click has run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void idle6s() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    @Test
    public void locationGrantSetsFlagAndDenialOffersSettings() {
        FeatureFlags.enabled = false;
        // A grant shows no dialog and turns the flag on; the flag is then reset so the denial
        // below starts from off.
        assertNull(open(true));
        assertTrue(FeatureFlags.enabled);
        FeatureFlags.enabled = false;
        AlertDialog dialog = open(false);
        assertFalse(FeatureFlags.enabled);
        // The denial's dialog sends the user to location settings on its positive button.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void backAsksNoRebuildsInterstitialsYesLeaves() {
        open(true);
        main.onBackPressed();
        // Before the exit dialog is answered, fbInterstitialAd is still null.
        assertNull(main.fbInterstitialAd);
        // Answering no dismisses the dialog, keeps the screen open, and leaves both interstitials
        // built.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(main.isFinishing());
        assertNotNull(main.fbInterstitialAd);
        assertNotNull(main.adMobInterstitialAd);
        main.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void removeAdsStaysUnpaidUntilAPurchaseCompletes() {
        open(true);
        main.findViewById(R.id.removeAds).performClick();
        // The click alone changes nothing; only a completed purchase of "remove_ads" through the
        // listener turns ads off.
        assertTrue(main.purchaseManager.shouldShowAds());
        new MainScreenPurchaseListener(main).onProductPurchased("remove_ads", null);
        assertFalse(main.purchaseManager.shouldShowAds());
        // Running the ad setup again after the purchase creates neither interstitial, and the map
        // button still opens its screen directly.
        MainScreen.initAdsFor(main, main);
        assertNull(main.fbInterstitialAd);
        assertNull(main.adMobInterstitialAd);
        main.findViewById(R.id.speedCameraMap).performClick();
        assertEquals(SpeedCameraMapScreen.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mapOpensBeforeTheAdsAndLoadsBundledPage() {
        open(true);
        main.findViewById(R.id.speedCameraMap).performClick();
        SpeedCameraMapScreen screen = Robolectric.buildActivity(SpeedCameraMapScreen.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("file:///android_asset/index.html", shadowOf(screen.mapView).getLastLoadedUrl());
        idle6s();
        assertNotNull(screen.interstitialAd);
    }

    @Test
    public void everyButtonOpensItsScreen() {
        open(true);
        // The id and class arrays are parallel: the i-th button must start the i-th screen,
        // checked in order.
        int[] ids = {R.id.selectDestination, R.id.startTrip, R.id.analogSpeedMeter, R.id.speedMeterHistory,
                R.id.travelLog, R.id.statistics, R.id.trafficStatus, R.id.speedoMeter};
        Class<?>[] screens = {SelectDestinationScreen.class, StartTripScreen.class, AnalogSpeedMeterScreen.class,
                SpeedMeterHistoryScreen.class, TravelLogScreen.class, StatisticsScreen.class,
                TrafficStatusScreen.class, SpeedoMeter.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void bannerFallsBackToAdMobAndEveryAdStopsOnceRemoved() {
        // Built directly, without MainScreen or a permission answer.
        StatisticsScreen screen = Robolectric.buildActivity(StatisticsScreen.class).setup().get();
        LinearLayout fb = screen.findViewById(R.id.bannerFb);
        idle6s();
        // Without the remove_ads preference, the bannerFb container holds one view yet stays
        // hidden, bannerAd is hidden too, and an interstitial exists.
        assertEquals(1, fb.getChildCount());
        assertEquals(View.GONE, fb.getVisibility());
        assertEquals(View.GONE, screen.bannerAd.getVisibility());
        assertNotNull(screen.interstitialAd);

        // commit writes synchronously, so the screen built next reads remove_ads as true.
        PreferenceManager.getDefaultSharedPreferences(screen).edit().putBoolean("remove_ads", true).commit();
        screen = Robolectric.buildActivity(StatisticsScreen.class).setup().get();
        idle6s();
        assertEquals(0, ((LinearLayout) screen.findViewById(R.id.bannerFb)).getChildCount());
        assertEquals(View.VISIBLE, screen.bannerAd.getVisibility());
        assertNull(screen.interstitialAd);
    }

    @Test
    public void facebookBannerAndInterstitialAskForTheirOwnPlacements() {
        open(true);
        List<Object> placements = new ArrayList<>();
        // mockConstruction intercepts each AdView and InterstitialAd constructor call inside the
        // try and records its second argument, the placement id; constructions after the try are
        // not mocked.
        try (MockedConstruction<com.facebook.ads.AdView> banner = mockConstruction(com.facebook.ads.AdView.class,
                (ad, c) -> placements.add(c.arguments().get(1)));
             MockedConstruction<com.facebook.ads.InterstitialAd> interstitial = mockConstruction(
                     com.facebook.ads.InterstitialAd.class, (ad, c) -> placements.add(c.arguments().get(1)))) {
            Robolectric.buildActivity(StatisticsScreen.class).create();
            MainScreen.initAdsFor(main, main);
        }
        // Exactly two constructions are expected, in order: the banner from creating
        // StatisticsScreen, then the interstitial from initAdsFor.
        assertEquals(Arrays.asList(AdConfig.facebookBannerId, AdConfig.facebookInterstitialId), placements);
    }
}
