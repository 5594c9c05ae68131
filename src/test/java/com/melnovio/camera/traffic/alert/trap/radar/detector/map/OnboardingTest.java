/*
 * Walks the first-run path from SplashScreen through the privacy policy and permissions screens to
 * MainScreen, and the later-run path that skips both. Each next screen is built from the intent
 * the previous one started. The privacy flag stored in default shared preferences decides which
 * path the splash takes.
 */
package com.melnovio.camera.traffic.alert.trap.radar.detector.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.ads2.AdConfig;
import app.trips.TripState;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.MainScreen;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.PermissionsScreen;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.PrivacyPolicyScreen;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Reads the next started activity, asserts it targets the given screen, and returns the intent
     * so the test can build that screen from it.
     */
    private static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void firstRunGoesThroughPolicyAndPermissionsToMainScreen() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The splash waits TripState.timeoutMillis on the main looper before moving on, so nothing
        // starts until the clock is advanced by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TripState.timeoutMillis));
        assertTrue(splash.isFinishing());

        PrivacyPolicyScreen policy = Robolectric.buildActivity(PrivacyPolicyScreen.class,
                started(splash, PrivacyPolicyScreen.class)).setup().get();
        // With the box unchecked, agreeing only shows a toast and the screen stays open.
        policy.findViewById(R.id.agreeButton).performClick();
        assertEquals("Please Check Agree Button", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(policy).getNextStartedActivity());
        assertFalse(policy.isFinishing());
        policy.policyCheckBox.setChecked(true);
        policy.findViewById(R.id.agreeButton).performClick();
        assertTrue(policy.isFinishing());

        PermissionsScreen permissions = Robolectric.buildActivity(PermissionsScreen.class,
                started(policy, PermissionsScreen.class)).setup().get();
        permissions.findViewById(R.id.agreeButton).performClick();
        // Two toasts in all: the policy screen's earlier one plus this unchecked attempt, since
        // the shadow counts toasts for the whole test.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(permissions).getNextStartedActivity());
        // The privacy flag is written only once the accept box is checked and agree is clicked.
        assertFalse(prefs.getBoolean(AdConfig.privacyKey, false));
        permissions.acceptCheckBox.setChecked(true);
        permissions.findViewById(R.id.agreeButton).performClick();
        assertTrue(prefs.getBoolean(AdConfig.privacyKey, false));
        started(permissions, MainScreen.class);
        assertTrue(permissions.isFinishing());
    }

    @Test
    public void laterRunGoesStraightToMainScreen() {
        // With the flag already stored, the splash skips policy and permissions.
        prefs.edit().putBoolean(AdConfig.privacyKey, true).commit();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TripState.timeoutMillis));
        started(splash, MainScreen.class);
        assertTrue(splash.isFinishing());
    }
}
