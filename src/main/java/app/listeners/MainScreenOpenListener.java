/*
 * Click listener that starts the activity class it was built with, using the main screen as the
 * context of an explicit intent. The target must be an activity registered in the manifest, or
 * startActivity throws.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.MainScreen;

/**
 * Opens the given screen from the main screen.
 */
public class MainScreenOpenListener implements View.OnClickListener {
    public final MainScreen mainScreen;
    public final Class<?> screen;

    public MainScreenOpenListener(final MainScreen mainScreen, final Class<?> screen) {
        this.mainScreen = mainScreen;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        mainScreen.startActivity(new Intent(mainScreen, screen));
    }
}
