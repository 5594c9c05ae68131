/*
 * Button handler for the privacy policy screen that moves onboarding on to PermissionsScreen only
 * when the policy box is ticked; an unticked box gives a toast and no navigation.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.PermissionsScreen;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.PrivacyPolicyScreen;

/**
 * Listener for privacy agreement button.
 * Starts {@link PermissionsScreen}.
 */
public class PrivacyAgreeListener implements View.OnClickListener {
    public final PrivacyPolicyScreen activity;

    public PrivacyAgreeListener(PrivacyPolicyScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.policyCheckBox.isChecked()) {
            Intent intent = new Intent(activity, PermissionsScreen.class);
            activity.startActivity(intent);
            // Finishing keeps the policy screen off the back stack, so pressing Back from the
            // permissions screen does not return here.
            activity.finish();
        } else {
            Toast.makeText(activity, "Please Check Agree Button", Toast.LENGTH_SHORT).show();
        }
    }
}
