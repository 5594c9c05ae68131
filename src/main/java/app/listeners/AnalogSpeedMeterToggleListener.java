/*
 * Drives the start and end of a trip on the analog speed meter from one button whose label holds
 * the state. On "Start", when the feature flag is set and location is on, it resets the trip,
 * starts location updates and the timer, stamps the start date, time and millis, then relabels the
 * button "End"; with location off it shows the settings dialog instead. On "End" it stamps the end
 * values, relabels the button "Start", stops updates and the timer, then saves, clears and
 * announces the trip.
 */
package app.listeners;

import android.view.View;

import app.config.FeatureFlags;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.AnalogSpeedMeterScreen;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AnalogSpeedMeterToggleListener implements View.OnClickListener {

    public final AnalogSpeedMeterScreen screen;

    public AnalogSpeedMeterToggleListener(final AnalogSpeedMeterScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // The label comparison ignores case, so "START" and "start" both count; a label that is
        // neither start nor end makes the click do nothing.
        if (AnalogSpeedMeterScreen.getToggleButton(screen).getText().toString().equalsIgnoreCase("start")) {
            // While FeatureFlags.enabled is false, which the permission listener changes only on a
            // grant, a start click is ignored with no dialog or message.
            if (FeatureFlags.enabled) {
                if (AnalogSpeedMeterScreen.isLocationEnabled(AnalogSpeedMeterScreen.getHostContext(screen))) {
                    AnalogSpeedMeterScreen.resetTrip(screen);
                    AnalogSpeedMeterScreen.startLocationUpdates(screen);
                    AnalogSpeedMeterScreen.startTimer(screen);
                    // One Calendar snapshot feeds both formatted strings, so the start date and
                    // start time describe the same instant; the millis value is read separately
                    // just after.
                    AnalogSpeedMeterScreen.setCalendar(screen, Calendar.getInstance());
                    SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("HH:mm:ss");
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
                    AnalogSpeedMeterScreen.setStartDate(screen, simpleDateFormat.format(AnalogSpeedMeterScreen.getCalendar(screen).getTime()));
                    AnalogSpeedMeterScreen.setStartTime(screen, simpleTimeFormat.format(AnalogSpeedMeterScreen.getCalendar(screen).getTime()));
                    AnalogSpeedMeterScreen.setStartMillis(screen, System.currentTimeMillis());
                    AnalogSpeedMeterScreen.getToggleButton(screen).setText("End");
                } else {
                    screen.showLocationSettingsDialog();
                }
            }
        } else {
            if (AnalogSpeedMeterScreen.getToggleButton(screen).getText().toString().equalsIgnoreCase("end")) {
                AnalogSpeedMeterScreen.setCalendar(screen, Calendar.getInstance());
                SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("HH:mm:ss");
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
                AnalogSpeedMeterScreen.setEndDate(screen, simpleDateFormat.format(AnalogSpeedMeterScreen.getCalendar(screen).getTime()));
                AnalogSpeedMeterScreen.setEndTime(screen, simpleTimeFormat.format(AnalogSpeedMeterScreen.getCalendar(screen).getTime()));
                // All end stamps are set before saveTrip runs, so the save step can read them, and
                // clearTripViews comes after the save.
                AnalogSpeedMeterScreen.setEndMillis(screen, System.currentTimeMillis());
                AnalogSpeedMeterScreen.getToggleButton(screen).setText("Start");
                AnalogSpeedMeterScreen.stopLocationUpdates(screen);
                AnalogSpeedMeterScreen.stopTimer(screen);
                AnalogSpeedMeterScreen.saveTrip(screen);
                AnalogSpeedMeterScreen.clearTripViews(screen);
                AnalogSpeedMeterScreen.showTripEnded(screen);
            }
        }
    }
}
