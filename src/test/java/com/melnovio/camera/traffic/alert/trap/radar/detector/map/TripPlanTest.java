/*
 * Runs the trip planning chain: destination, then speed limit, then trip start, plus the floating
 * speed overlay service that a started trip launches. Screens are driven through the go helper.
 * Each step's started intent is checked and, where needed, fed to the next screen so its extras
 * carry over. The overlay test builds the service with a mocked fused location client, then feeds
 * speeds through its callback and touches through its root view.
 */
package com.melnovio.camera.traffic.alert.trap.radar.detector.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import app.config.FeatureFlags;
import app.db.TripDatabaseHelper;
import app.model.TripEntry;
import app.trips.TripState;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.SelectDestinationScreen;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.SpeedLimitScreen;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.StartTripScreen;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Services.FloatingViewService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Collections;

/** Plan a route, speed limit, start a trip, floating speed overlay. */
@RunWith(RobolectricTestRunner.class)
public class TripPlanTest {

    /** Types text into a field, clicks a button and returns the activity that was started, if any. */
    private static Intent go(Activity a, int field, String text, int button) {
        ((EditText) a.findViewById(field)).setText(text);
        // The click happens with the typed text already in place; a null return means the screen
        // refused to move on.
        a.findViewById(button).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void planRoute() {
        TripState.trips = null; // first visit: the screen reads data.csv itself
        SelectDestinationScreen s = Robolectric.buildActivity(SelectDestinationScreen.class).setup().get();
        // An empty destination sets the field's error instead of starting anything.
        assertNull(go(s, R.id.selectDestination, "", R.id.goToSpeedLimitScreen));
        assertEquals("Not Valid Input", ((EditText) s.findViewById(R.id.selectDestination)).getError().toString());
        // "Country" is the csv header, so it must not be a place
        assertNull(go(s, R.id.selectDestination, "Country", R.id.goToSpeedLimitScreen));
        assertEquals("Please Correct City Name", ShadowToast.getTextOfLatestToast());
        // Mixed case still matches a place, and the text is passed on exactly as typed.
        Intent next = go(s, R.id.selectDestination, "gERMANY", R.id.goToSpeedLimitScreen);
        assertEquals(SpeedLimitScreen.class.getName(), next.getComponent().getClassName());
        assertEquals("gERMANY", next.getStringExtra("destination"));
        s.onBackPressed(); // before the delayed task has made the interstitials
        assertTrue(s.isFinishing());
    }

    @Test
    public void speedLimit() {
        // Goes through SelectDestinationScreen so the intent for SpeedLimitScreen carries a real
        // destination extra.
        Activity s = Robolectric.buildActivity(SelectDestinationScreen.class).setup().get();
        Intent in = go(s, R.id.selectDestination, "France", R.id.goToSpeedLimitScreen);
        // with ads removed there is no interstitial, and Next must still go on
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("remove_ads", true).commit();
        SpeedLimitScreen l = Robolectric.buildActivity(SpeedLimitScreen.class, in).setup().get();
        // An empty limit only shows a toast; 80 moves on with both the destination and the limit
        // as string extras.
        assertNull(go(l, R.id.maxSpeed, "", R.id.goToStartTripScreen));
        assertEquals("Something Went Wrong ", ShadowToast.getTextOfLatestToast());
        Intent next = go(l, R.id.maxSpeed, "80", R.id.goToStartTripScreen);
        assertEquals(StartTripScreen.class.getName(), next.getComponent().getClassName());
        assertEquals("France", next.getStringExtra("destination"));
        assertEquals("80", next.getStringExtra("maxSpeed"));
    }

    @Test
    public void startTrip() {
        // The global flag is set before the screen is built, so setup sees it.
        FeatureFlags.enabled = true;
        // Location permission is granted up front so setup can register its GPS updates, which are
        // checked at the end.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<StartTripScreen> screen = Robolectric.buildActivity(StartTripScreen.class).setup();
        StartTripScreen t = screen.get();
        ((EditText) t.findViewById(R.id.maxSpeed)).setText("50");
        // The limit is already filled in, so only the empty destination is rejected.
        assertNull(go(t, R.id.destination, "", R.id.startTrip));
        assertEquals("Invalid Input ...!!", ShadowToast.getTextOfLatestToast());
        // Without overlay permission, the first valid start only asks for it, and no trip is saved
        // yet.
        Intent ask = go(t, R.id.destination, "Berlin", R.id.startTrip);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        assertTrue(new TripDatabaseHelper(t).loadTrips().isEmpty());
        // the user grants the permission and comes back
        ShadowSettings.setCanDrawOverlays(true);
        // Returning the settings result with overlays now allowed lets the next click start the
        // trip.
        shadowOf(t).receiveResult(ask, Activity.RESULT_OK, null);
        // A started trip opens Google Maps directions to the typed destination, starts the
        // floating service with the limit as inputExtra, and stores the trip row.
        Intent maps = go(t, R.id.destination, "Berlin", R.id.startTrip);
        assertEquals("http://maps.google.com/maps?daddr=Berlin", maps.getDataString());
        Intent service = shadowOf(t.getApplication()).getNextStartedService();
        assertEquals(FloatingViewService.class.getName(), service.getComponent().getClassName());
        assertEquals("50", service.getStringExtra("inputExtra"));
        TripEntry row = new TripDatabaseHelper(t).loadTrips().get(0);
        assertEquals("50 Berlin", row.speedLimit + " " + row.destination);
        // leaving the screen ends its location updates
        ShadowLocationManager gps = shadowOf(t.locationManager);
        // Setup registered exactly one GPS request; destroying the activity must remove it.
        assertEquals(1, gps.getLegacyLocationRequests(LocationManager.GPS_PROVIDER).size());
        screen.destroy();
        assertTrue(gps.getLegacyLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void floatingOverlay() {
        // A second trip starts the running service again, with its own max speed.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FloatingViewService.class);
        // The service fetches this mocked client during create, while the static mock is open;
        // later calls go to the mock.
        FusedLocationProviderClient client = mock(FusedLocationProviderClient.class);
        ServiceController<FloatingViewService> c;
        try (MockedStatic<LocationServices> l = mockStatic(LocationServices.class)) {
            l.when(() -> LocationServices.getFusedLocationProviderClient(any(Context.class))).thenReturn(client);
            // The first start uses a copy carrying 60; the second reuses start, now carrying 40,
            // as a repeated start command on the same service.
            c = Robolectric.buildService(FloatingViewService.class, new Intent(start).putExtra("inputExtra", "60"))
                    .create().startCommand(0, 1).withIntent(start.putExtra("inputExtra", "40")).startCommand(0, 2);
        }
        FloatingViewService s = c.get();
        // The foreground notification reflects the latest start, 40.
        assertEquals("Max speed 40 km/h", shadowOf(shadowOf(s).getLastForegroundNotification()).getContentText());
        View root = FloatingViewService.getRootView(s);
        ShadowWindowManagerImpl windows = Shadow.extract(s.windowManager);
        // Two starts must still leave a single overlay view in the window manager.
        assertEquals(Collections.singletonList(root), windows.getViews());
        // verify defaults to once, so the second start must not request updates again.
        verify(client).requestLocationUpdates(any(LocationRequest.class), any(LocationCallback.class), any(Looper.class));

        // 10 m/s is 36.0 km/h, under 40, so no alert plays.
        s.locationCallback.onLocationResult(LocationResult.create(Collections.singletonList(fix(10f))));
        assertEquals("36.0", s.speedView.getText().toString());
        assertFalse(shadowOf(s.soundPool).wasResourcePlayed(R.raw.alert));
        // 13.9 m/s times 3.6 is 50.04 km/h, over 40: the alert sound plays and the vibrator runs
        // for 1000 ms.
        s.locationCallback.onLocationResult(LocationResult.create(Collections.singletonList(fix(13.9f))));
        assertEquals("50.04", s.speedView.getText().toString());
        assertTrue(shadowOf(s.soundPool).wasResourcePlayed(R.raw.alert));
        assertEquals(1000, shadowOf(s.vibrator).getMilliseconds());

        // Dragging from (10, 10) to (40, 70) moves the finger by 30 and 60; the asserted 30 and
        // 160 match a start at x 0, y 100 shifted by that delta.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 40, 70, 0));
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) root.getLayoutParams();
        assertEquals(30, p.x);
        assertEquals(160, p.y);

        // The stop button removes the location updates and stops the service itself; destroying it
        // then takes the overlay off the window.
        root.findViewById(R.id.floatingStop).performClick();
        verify(client).removeLocationUpdates(s.locationCallback);
        assertTrue(shadowOf(s).isStoppedBySelf());
        c.destroy();
        assertTrue(windows.getViews().isEmpty());
    }

    /**
     * Only speed matters to the overlay, so the fix carries nothing else.
     */
    private static Location fix(float metersPerSecond) {
        Location l = new Location("gps");
        l.setSpeed(metersPerSecond);
        return l;
    }
}
