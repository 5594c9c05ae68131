/*
 * Drives the map and location screens under Robolectric with mocked Google Play services, checking
 * what reaches the map and what gets broadcast. The traffic test reaches its screen through the
 * main screen's click and verifies the traffic layer through a mocked map delegate. The trip test
 * swaps in a mocked fused location client while the activity is built, then feeds it fixes by
 * calling the activity's own location callback. The service test starts one LocationService per
 * input mode and reads the last broadcast the application received.
 */
package com.melnovio.camera.traffic.alert.trap.radar.detector.map;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Switch;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.MainScreen;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.TrafficStatusScreen;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.TripActivity;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Services.LocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapLocationTest {
    /**
     * Robolectric's application for the current test; its shadow is where the sent broadcasts are
     * read back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a fix whose latitude tells fixes apart while longitude stays 2, so the start marker
     * is expected at (lat, 2); speed is in metres per second, as Location stores it.
     */
    private static Location fix(double lat, float speed) {
        Location l = new Location("fused");
        l.setLatitude(lat);
        l.setLongitude(2);
        l.setSpeed(speed);
        return l;
    }

    @Test
    public void trafficSwitchDrivesTrafficLayer() throws Exception {
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        // Drops any activity started during setup, so the next read returns the one the traffic
        // click starts.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.trafficStatus).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The screen is built from the very intent the click produced, so any extras MainScreen
        // passes reach it.
        TrafficStatusScreen screen = Robolectric.buildActivity(TrafficStatusScreen.class, next).setup().get();
        // GoogleMap forwards its calls to this delegate, which lets the test verify them without a
        // real map.
        IGoogleMapDelegate delegate = mock(IGoogleMapDelegate.class);
        screen.onMapReady(new GoogleMap(delegate));
        Switch s = screen.findViewById(R.id.trafficSwitch);
        // The first click turns the switch on and must enable traffic; the second turns it off and
        // must disable it.
        s.performClick();
        verify(delegate).setTrafficEnabled(true);
        s.performClick();
        verify(delegate).setTrafficEnabled(false);
    }

    @Test
    public void trafficLocationOffOpensSettings() {
        // With GPS reported off, the screen shows a dialog as soon as it is set up.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        TrafficStatusScreen screen = Robolectric.buildActivity(TrafficStatusScreen.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the main-looper work the click posts, so the settings activity is started before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void tripMarksStartShowsSpeedAlertsAndSwitchesMapType() throws Exception {
        // The limit travels as a string extra; 50 km/h is the threshold the later fixes are
        // measured against.
        Intent intent = new Intent(app, TripActivity.class).putExtra("maxSpeed", "50");
        FusedLocationProviderClient client = mock(FusedLocationProviderClient.class);
        TripActivity trip;
        // The static mock is live only while the activity is built, so TripActivity has to fetch
        // its client during setup; afterwards it keeps the captured mock.
        try (MockedStatic<LocationServices> l = mockStatic(LocationServices.class)) {
            l.when(() -> LocationServices.getFusedLocationProviderClient(any(Activity.class))).thenReturn(client);
            trip = Robolectric.buildActivity(TripActivity.class, intent).setup().get();
        }
        // A fix draws on the map, so the updates are asked for only once it is ready.
        verifyNoInteractions(client);
        // RETURNS_MOCKS makes calls such as addMarker return mocks instead of null, so the
        // activity can keep using what they return.
        IGoogleMapDelegate delegate = mock(IGoogleMapDelegate.class, RETURNS_MOCKS);
        trip.onMapReady(new GoogleMap(delegate));
        // Updates must be delivered to the activity's own callback, which the test then calls
        // directly.
        verify(client).requestLocationUpdates(any(LocationRequest.class), eq(trip.locationCallback), any(Looper.class));
        // Both factories are static and need an initialized maps SDK, so they are mocked while the
        // fixes are handled.
        try (MockedStatic<CameraUpdateFactory> c = mockStatic(CameraUpdateFactory.class, RETURNS_MOCKS);
             MockedStatic<BitmapDescriptorFactory> b = mockStatic(BitmapDescriptorFactory.class)) {
            // 10 m/s times 3.6 gives 36.0 km/h, under the 50 limit: no alert sound, and no
            // vibrator has been created yet.
            trip.locationCallback.onLocationResult(LocationResult.create(Arrays.asList(fix(1, 10))));
            assertEquals("Speed: 36.0 km/h", trip.currentSpeedView.getText().toString());
            assertFalse(shadowOf(trip.soundPool).wasResourcePlayed(R.raw.alert));
            assertNull(trip.vibrator);
            // 20 m/s gives 72.0 km/h, over 50, which must play the alert and vibrate for 1000 ms.
            trip.locationCallback.onLocationResult(LocationResult.create(Arrays.asList(fix(3, 20))));
        }
        assertEquals("Speed: 72.0 km/h", trip.currentSpeedView.getText().toString());
        assertTrue(shadowOf(trip.soundPool).wasResourcePlayed(R.raw.alert));
        assertEquals(1000, shadowOf(trip.vibrator).getMilliseconds());
        // Only the first fix places a marker, at latitude 1 and the fixed longitude 2; the second
        // fix adds none.
        verify(delegate).addMarker(argThat(o -> o.getPosition().equals(new LatLng(1, 2))));
        verify(delegate, times(1)).addMarker(any());

        // Opening the picker swaps the button for the card of map types; closing swaps them back.
        trip.findViewById(R.id.mapTypeButton).performClick();
        assertEquals(View.VISIBLE, trip.mapTypesCard.getVisibility());
        assertEquals(View.GONE, trip.mapTypeButton.getVisibility());
        // Each button at index i must set the map type at the same index.
        int[] buttons = {R.id.satelliteMap, R.id.terrainMap, R.id.normalMap};
        int[] types = {GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_TERRAIN, GoogleMap.MAP_TYPE_NORMAL};
        for (int i = 0; i < 3; i++) {
            trip.findViewById(buttons[i]).performClick();
            verify(delegate).setMapType(types[i]);
        }
        trip.findViewById(R.id.closeMapTypes).performClick();
        assertEquals(View.GONE, trip.mapTypesCard.getVisibility());
        assertEquals(View.VISIBLE, trip.mapTypeButton.getVisibility());
    }

    @Test
    public void locationServiceBroadcastsEachFixWithItsModeAction() {
        // Each pair holds the input extra value and the broadcast action that mode must use.
        String[][] modes = {{"ar", LocationService.ACTION_LOCATION_UPDATE},
                {"analog", LocationService.ACTION_LOCATION}, {"digital", LocationService.ACTION_LOCATION_FIX}};
        for (String[] mode : modes) {
            // A fresh service per mode, started with that mode's extra, so the modes share no
            // service state.
            LocationService service = Robolectric.buildService(LocationService.class,
                    new Intent(app, LocationService.class).putExtra("inputExtra", mode[0])).create().startCommand(0, 1).get();
            Location location = fix(5, 1);
            service.locationCallback.onLocationResult(LocationResult.create(Arrays.asList(location)));
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            // Broadcasts pile up across the loop, so only the last one belongs to the current
            // mode.
            Intent last = sent.get(sent.size() - 1);
            // The mode name is the failure message, so a mismatch says which mode broke.
            assertEquals(mode[0], mode[1], last.getAction());
            assertEquals(location, last.getParcelableExtra(LocationService.EXTRA_LOCATION));
        }
    }
}
