/*
 * Checks the travel log and statistics lists against their data sources, the camera permission
 * dialog of the Test activity, and that SpeedoMeter hides its action bar. Trips are written
 * straight into the trip table and the log's RecyclerView rows are compared with them. Statistics
 * rows are compared column by column with the bundled data csv. Both lists interleave ad slots,
 * which show up as FrameLayout rows.
 */
package com.melnovio.camera.traffic.alert.trap.radar.detector.map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.db.TripDatabaseHelper;
import app.model.TripEntry;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.*;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;

/**
 * A 2000dp tall screen lets each list lay out all its rows, because
 * findViewHolderForAdapterPosition returns null for rows that aren't laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TravelLogStatisticsTest {

    /**
     * Requests a layout and drains the main looper so pending adapter changes are bound before the
     * row's view holder is looked up.
     */
    private static View row(RecyclerView rv, int position) {
        rv.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @org.junit.Test
    public void travelLogListsTripsWithAdsAndDeletesOne() {
        // Rows go in through the helper's own database, so the screen loads them like any stored
        // trips; only the speed limit and destination columns are set.
        SQLiteDatabase db = new TripDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        for (int i = 0; i < 6; i++) {
            ContentValues values = new ContentValues();
            values.put("speedLimit", "" + (50 + i));
            values.put("destination", "City" + i);
            db.insert("trip", null, values);
        }
        TravelLogScreen screen = Robolectric.buildActivity(TravelLogScreen.class).setup().get();
        RecyclerView rv = screen.recyclerView;
        // Six trips plus three ad slots: ads sit at positions 0, 4 and 8, and tripAt maps every
        // other position to its trip index, with -1 marking an ad.
        assertEquals(9, rv.getAdapter().getItemCount());
        int[] tripAt = {-1, 0, 1, 2, -1, 3, 4, 5, -1};
        for (int p = 0; p < 9; p++) {
            View row = row(rv, p);
            if (tripAt[p] < 0) {
                assertTrue(row instanceof FrameLayout);
            } else {
                assertEquals("City" + tripAt[p], text(row, R.id.destination));
                assertEquals("" + (50 + tripAt[p]), text(row, R.id.speedLimit));
            }
        }

        // Position 5 holds City3; deleting it shifts City4 into position 5 and leaves five trips
        // and two ads, 7 items, with the row also gone from the database.
        row(rv, 5).findViewById(R.id.del_btn).performClick();
        assertEquals("City4", text(row(rv, 5), R.id.destination));
        assertEquals(7, rv.getAdapter().getItemCount());
        ArrayList<String> stored = new ArrayList<>();
        for (TripEntry trip : new TripDatabaseHelper(screen).loadTrips()) {
            stored.add(trip.destination);
        }
        assertEquals(5, stored.size());
        assertFalse(stored.contains("City3"));

        // Advancing the main looper six seconds must leave the screen's interstitial field set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNotNull(screen.interstitialAd);
        screen.onSupportNavigateUp();
        assertTrue(screen.isFinishing());
    }

    @org.junit.Test
    public void statisticsListsTheCsvRowsInTheirViews() throws Exception {
        StatisticsScreen screen = Robolectric.buildActivity(StatisticsScreen.class).setup().get();
        BufferedReader csv = new BufferedReader(new InputStreamReader(screen.getResources().openRawResource(R.raw.data)));
        // Skips the csv header, so data line p pairs with adapter position p.
        csv.readLine();
        int[] ids = {R.id.speed_camera, R.id.red_light_camera, R.id.dual_camera, R.id.section, R.id.country,
                R.id.other, R.id.total};
        int p = 0;
        for (String line; (line = csv.readLine()) != null; p++) {
            View row = row(screen.statsList, p);
            // StatsAdapter puts its ad slot in place of the rows at 4, 8, ...
            if (p % 4 == 0 && p != 0) {
                assertTrue(row instanceof FrameLayout);
                continue;
            }
            // At the other positions the first seven comma-separated columns must appear in the
            // seven views, in order.
            String[] cols = line.split(",");
            for (int c = 0; c < 7; c++) {
                assertEquals(cols[c], text(row, ids[c]));
            }
        }
        // The adapter must hold exactly one item per csv data line, with the ad slots taking some
        // of those positions.
        assertEquals(p, screen.statsList.getAdapter().getItemCount());
    }

    @org.junit.Test
    public void speedoMeterHidesItsActionBar() {
        assertFalse(Robolectric.buildActivity(SpeedoMeter.class).setup().get().getSupportActionBar().isShowing());
    }

    @org.junit.Test
    public void cameraDialogOnlyWithoutPermissionAndItsButtons() {
        // With the camera permission granted, the Test activity shows no dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Robolectric.buildActivity(Test.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Test test = Robolectric.buildActivity(Test.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button dismisses the dialog without requesting any permission.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(test).getLastRequestedPermission());

        test = Robolectric.buildActivity(Test.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button requests only the camera permission, with the code
        // Test.getRequestCode reports.
        assertEquals(Test.getRequestCode(test), shadowOf(test).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(test).getLastRequestedPermission().requestedPermissions);
    }
}
