/*
 * Drives the app under Robolectric from its main screen: recording a drive, listing, sharing,
 * opening and deleting history rows, and showing one record in detail. open clicks a main-screen
 * button and builds whichever started activity targets the wanted class. openHistory first fills
 * the history table with four rows whose values are the column name plus the row index, so each
 * assertion can name the exact record it expects. Speeds go in through Location.setSpeed in metres
 * per second and come out in km/h.
 */
package com.melnovio.camera.traffic.alert.trap.radar.detector.map;

import static org.junit.Assert.*;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.FeatureFlags;
import app.db.TripDatabaseHelper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationResult;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.*;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Models.SpeedoMeterHistory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

// app.listeners instrumented: the toggle listener's System.currentTimeMillis() then follows the looper clock.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp", instrumentedPackages = "app.listeners")
public class DriveHistoryTest {

    /**
     * FeatureFlags.enabled is static, so a test that turns it on would otherwise leave it on for
     * the next test.
     */
    @After
    public void resetFlag() {
        FeatureFlags.enabled = false;
    }

    /**
     * Skips started intents for other classes; if none matches, getNextStartedActivity returns
     * null and the loop fails with a NullPointerException.
     */
    private static <T> T open(int button, Class<T> screen) {
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        main.findViewById(button).performClick();
        Intent intent;
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().equals(screen.getName()));
        return (T) Robolectric.buildActivity((Class) screen, intent).setup().get();
    }

    /**
     * Longitude is fixed, so distance comes from latitude alone, with each 0.01 degree step about
     * 1.1 km; speed is in m/s, and times 3.6 gives km/h.
     */
    private static Location fix(double lat, float speed) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(13.0);
        location.setSpeed(speed);
        return location;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void recordsADriveFromFixes() {
        AnalogSpeedMeterScreen screen = open(R.id.analogSpeedMeter, AnalogSpeedMeterScreen.class);
        LocationManager locationManager = screen.getSystemService(LocationManager.class);
        // Without the permission flag Start does nothing; with it and location off, the dialog.
        screen.toggleButton.performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        FeatureFlags.enabled = true;
        // With location reported as off, Start shows the dialog instead of starting, and the
        // button keeps its Start label.
        shadowOf(locationManager).setLocationEnabled(false);
        screen.toggleButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Start", screen.toggleButton.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the click before the started activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());

        shadowOf(locationManager).setLocationEnabled(true);
        screen.toggleButton.performClick();
        assertEquals("End", screen.toggleButton.getText().toString());
        Location a = fix(52.50, 10), b = fix(52.51, 20), c = fix(52.52, 15);
        // Two results, the first holding two fixes: distance should add a to b and b to c, about
        // 2.2 km, while the shown speed follows the last fix.
        screen.locationCallback.onLocationResult(LocationResult.create(Arrays.asList(a, b)));
        screen.locationCallback.onLocationResult(LocationResult.create(Arrays.asList(c)));
        double km = (a.distanceTo(b) + b.distanceTo(c)) / 1000;
        // c's 15 m/s × 3.6 = 54.0 km/h.
        assertEquals("54.0 km/h", text(screen, R.id.speed));
        // Shown at two decimals, so for example 2.2261 km would read "2.23 km".
        assertEquals(Math.round(km * 100) / 100d + " km", text(screen, R.id.distance));
        // 90 s is 1.5 minutes and 0.025 hours, the values behind the duration and average-speed
        // columns below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        screen.toggleButton.performClick();

        assertEquals("Start", screen.toggleButton.getText().toString());
        assertEquals("0.0 km/h", text(screen, R.id.speed));
        assertEquals("0.0 km", text(screen, R.id.distance));
        assertEquals("00:00", text(screen, R.id.timer));
        assertEquals("Drive saved to history", ShadowToast.getTextOfLatestToast());
        Cursor row = db().rawQuery("SELECT * FROM history", null);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        // Columns follow the table order: 5 distance, 6 minutes driven, 7 top speed, 8 average,
        // and 9 to 12 the start and end coordinates.
        assertEquals(km, Double.parseDouble(row.getString(5)), 0.005);
        assertEquals("1.5", row.getString(6));
        // b's 20 m/s × 3.6 = 72.0 km/h, the highest of the three fixes.
        assertEquals("72.0", row.getString(7));
        // The average is distance over 0.025 h, so about 2.2 km gives roughly 89 km/h.
        assertEquals(km / 0.025, Double.parseDouble(row.getString(8)), 0.005);
        // The start is a's 52.50, stored as "52.5"; the end is c's 52.52.
        assertEquals(Arrays.asList("52.5", "13.0", "52.52", "13.0"),
                Arrays.asList(row.getString(9), row.getString(10), row.getString(11), row.getString(12)));

        // The next drive starts from nothing: its own first fix, no earlier distance or top speed.
        screen.toggleButton.performClick();
        // One fix at 5 m/s, which is 18.0 km/h, so the top speed is 18.0, the distance stays 0.0,
        // and 60 s gives 1.0 minute and a 0.0 km/h average.
        screen.locationCallback.onLocationResult(LocationResult.create(Arrays.asList(fix(1.0, 5))));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        screen.toggleButton.performClick();
        // The second saved drive gets id 2.
        row = db().rawQuery("SELECT distance, timeToDrive, maxSpeed, avgSpeed, startLat FROM history WHERE id=2", null);
        row.moveToFirst();
        assertEquals(Arrays.asList("0.0", "1.0", "18.0", "0.0", "1.0"), Arrays.asList(row.getString(0),
                row.getString(1), row.getString(2), row.getString(3), row.getString(4)));

        // Leaving the screen mid-drive ends its location updates.
        ActivityController<AnalogSpeedMeterScreen> left = Robolectric.buildActivity(AnalogSpeedMeterScreen.class).setup();
        // Swapped in after setup but before Start, so the mock is the client the screen uses for
        // the drive and on destroy.
        FusedLocationProviderClient client = left.get().fusedLocationClient = mock(FusedLocationProviderClient.class);
        left.get().toggleButton.performClick();
        left.destroy();
        verify(client).removeLocationUpdates(left.get().locationCallback);
    }

    private static SQLiteDatabase db() {
        // Each call opens the app's own history database through a new helper on the application
        // context.
        return new TripDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    private static SpeedMeterHistoryScreen openHistory() {
        for (int i = 0; i < 4; i++) {
            ContentValues values = new ContentValues();
            for (String column : new String[]{"startTime", "startDate", "endTime", "endDate", "distance",
                    "timeToDrive", "maxSpeed", "avgSpeed", "startLat", "startLng", "endLat", "endLng"}) {
                values.put(column, column + i);
            }
            db().insert("history", null, values);
        }
        return open(R.id.speedMeterHistory, SpeedMeterHistoryScreen.class);
    }

    private static View row(RecyclerView rv, int position) {
        rv.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured as drawn
    public void historyListsSharesOpensAndDeletes() {
        SpeedMeterHistoryScreen screen = openHistory();
        RecyclerView rv = screen.recyclerView;
        // ad, 0, 1, 2, ad, 3
        assertEquals(6, rv.getAdapter().getItemCount());
        assertTrue(row(rv, 0) instanceof FrameLayout);
        assertTrue(row(rv, 4) instanceof FrameLayout);
        // Position 5 is record 3 and position 2 is record 1, counting around the ad rows.
        assertEquals("startDate3", text(row(rv, 5), R.id.startDate));
        assertEquals("endTime1", text(row(rv, 2), R.id.endTime));
        // At 360 dp each date and time shows in full, none cut off by the buttons.
        for (int id : new int[]{R.id.startDate, R.id.startTime, R.id.endDate, R.id.endTime}) {
            TextView field = row(rv, 2).findViewById(id);
            Rect shown = new Rect();
            assertTrue(field.getGlobalVisibleRect(shown));
            // The visible width must hold the left padding plus the text's measured width; native
            // graphics gives real measurements.
            assertTrue(shown.width() >= field.getTotalPaddingLeft() + field.getPaint().measureText(field.getText().toString()));
        }

        row(rv, 2).findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Start: startDate1 startTime1\nEnd: endDate1 endTime1\nDistance: distance1 km"
                + "\nMax speed: maxSpeed1 km/h\nAverage speed: avgSpeed1 km/h", send.getStringExtra(Intent.EXTRA_TEXT));

        // The gobtn on position 5 opens the details with record 3 as the "historyObject" extra.
        row(rv, 5).findViewById(R.id.gobtn).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(HistoryItemInformationScreen.class.getName(), details.getComponent().getClassName());
        assertEquals("distance3", ((SpeedoMeterHistory) details.getParcelableExtra("historyObject")).distance);

        // Position 1 is record 0: the adapter drops from 6 to 5 items, the table from 4 to 3 rows,
        // and record 1 moves up to position 1.
        row(rv, 1).findViewById(R.id.del_btn).performClick();
        assertEquals(5, rv.getAdapter().getItemCount());
        assertEquals("startDate1", text(row(rv, 1), R.id.startDate));
        assertEquals(3, db().rawQuery("SELECT * FROM history", null).getCount());
        assertEquals(0, db().rawQuery("SELECT * FROM history WHERE startDate = 'startDate0'", null).getCount());
    }

    @Test
    public void detailsShowEveryFieldOfTheRecord() {
        SpeedMeterHistoryScreen history = openHistory();
        // Position 3 is record 2, whose row id is 3.
        row(history.recyclerView, 3).findViewById(R.id.itemCard).performClick();
        // Through a Parcel, as the system hands the extra over.
        Parcel parcel = Parcel.obtain();
        shadowOf(history).getNextStartedActivity().writeToParcel(parcel, 0);
        // Rewinds so the read sees the bytes just written.
        parcel.setDataPosition(0);
        HistoryItemInformationScreen screen = Robolectric.buildActivity(HistoryItemInformationScreen.class,
                Intent.CREATOR.createFromParcel(parcel)).setup().get();
        assertEquals("3", text(screen, R.id.historyId));
        int[] ids = {R.id.startTime, R.id.startDate, R.id.endTime, R.id.endDate, R.id.distance, R.id.timeToDrive,
                R.id.maxSpeed, R.id.avgSpeed, R.id.startLat, R.id.startLng, R.id.endLat, R.id.endLng};
        String[] columns = {"startTime", "startDate", "endTime", "endDate", "distance", "timeToDrive", "maxSpeed",
                "avgSpeed", "startLat", "startLng", "endLat", "endLng"};
        for (int i = 0; i < 12; i++) {
            // Each field shows its column name plus 2, the index of the record opened.
            assertEquals(columns[i] + "2", text(screen, ids[i]));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNotNull(screen.interstitialAd);
        // Up navigation finishes the details screen.
        screen.onSupportNavigateUp();
        assertTrue(screen.isFinishing());
    }
}
