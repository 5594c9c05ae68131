/*
 * Process-wide statics: a tracking flag, a trip list that stays null until assigned, and
 * timeoutMillis defaulting to 4000.
 */
package app.trips;

import java.util.ArrayList;

import app.model.TripRecord;

public class TripState {

    public static boolean tracking;
    public static ArrayList<TripRecord> trips;
    public static int timeoutMillis = 4000;

}
