/*
 * Button handler for the permissions screen. With the agree box ticked, it records acceptance,
 * opens MainScreen and finishes the permissions screen; with the box unticked, it shows a short
 * toast and the screen stays.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.MainScreen;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.PermissionsScreen;

/**
 * Listener for permissions agreement button.
 * Triggers {@link PermissionsScreen#acceptPermissions(PermissionsScreen)}, starts {@link MainScreen}.
 */
public class PermissionsAgreeListener implements View.OnClickListener {
    public final PermissionsScreen activity;

    public PermissionsAgreeListener(PermissionsScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.acceptCheckBox.isChecked()) {
            PermissionsScreen.acceptPermissions(activity);

            Intent mainIntent = new Intent(activity, MainScreen.class);
            activity.startActivity(mainIntent);
            // Finishing removes the permissions screen from the back stack, so pressing Back from
            // MainScreen does not return to it.
            activity.finish();
        } else {
            Toast.makeText(activity, "Please Check Agree Button", Toast.LENGTH_SHORT).show();
        }
    }
}
