/*
 * Stores driving history and planned trips in an SQLite file named tripDetails.db at schema
 * version 1. onCreate builds a thirteen-column history table and a three-column trip table. The
 * two load methods read every row of one table back into model objects by column position.
 * onUpgrade discards both tables and rebuilds them, so raising the version passed to the
 * constructor erases all saved rows.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.TripEntry;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Models.SpeedoMeterHistory;

import java.util.ArrayList;

public class TripDatabaseHelper
        extends SQLiteOpenHelper {

    public TripDatabaseHelper(Context forContext) {
        super(forContext, "tripDetails.db", null, 1);
    }

    /**
     * Columns are read by index, so positions 0 (id) and 1 (startTime) through 12 (endLng) must
     * follow the CREATE statement's order. An empty table gives an empty list because moveToFirst
     * returns false.
     */
    public ArrayList<SpeedoMeterHistory> loadHistory() {
        ArrayList<SpeedoMeterHistory> speedoMeterHistories = new ArrayList<>();
        SQLiteDatabase tripDb = getWritableDatabase();

        Cursor historyData = tripDb.rawQuery("SELECT  * FROM history", null);

        if (historyData.moveToFirst()) {
            do {
                SpeedoMeterHistory speedoMeterHistory = new SpeedoMeterHistory(historyData.getInt(0), historyData.getString(1),
                        historyData.getString(2), historyData.getString(3), historyData.getString(4),
                        historyData.getString(5), historyData.getString(6), historyData.getString(7),
                        historyData.getString(8), historyData.getString(9), historyData.getString(10),
                        historyData.getString(11), historyData.getString(12));
                speedoMeterHistories.add(speedoMeterHistory);
            } while (historyData.moveToNext());
        }
        historyData.close();
        return speedoMeterHistories;
    }

    /**
     * Trip rows map by position: 0 is tripID, 1 is speedLimit and 2 is destination. Only the id is
     * read as an int.
     */
    public ArrayList<TripEntry> loadTrips() {
        ArrayList<TripEntry> trips = new ArrayList<>();
        SQLiteDatabase tripDb = getWritableDatabase();
        Cursor tripData = tripDb.rawQuery("SELECT  * FROM trip", null);

        if (tripData.moveToFirst()) {
            do {
                TripEntry trip = new TripEntry(tripData.getInt(0), tripData.getString(1), tripData.getString(2));
                trips.add(trip);
            } while (tripData.moveToNext());
        }
        tripData.close();
        return trips;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Any SQLException here is swallowed, so a failed create leaves the helper without its
        // tables and no error reaches the caller.
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS history(id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "startTime TEXT, startDate TEXT, endTime TEXT, endDate TEXT, distance TEXT, timeToDrive TEXT, " +
                    "maxSpeed TEXT, avgSpeed TEXT, startLat TEXT, startLng TEXT, endLat TEXT, endLng TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS trip(tripID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "speedLimit TEXT, destination TEXT)");
        } catch (SQLException ignored) {
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The drops run outside the try, so a failure there propagates to the caller. The version
        // numbers are ignored, and every upgrade loses all history and trip rows.
        db.execSQL("DROP TABLE IF EXISTS history");
        db.execSQL("DROP TABLE IF EXISTS trip");
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS history(id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "startTime TEXT, startDate TEXT, endTime TEXT, endDate TEXT, distance TEXT, timeToDrive TEXT, " +
                    "maxSpeed TEXT, avgSpeed TEXT, startLat TEXT, startLng TEXT, endLat TEXT, endLng TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS trip(tripID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "speedLimit TEXT, destination TEXT)");
        } catch (SQLException ignored) {
        }
    }
}
