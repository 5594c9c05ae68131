/*
 * Shows the privacy policy with a consent checkbox and hands the agree button to
 * PrivacyAgreeListener, which receives this screen.
 */
package com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;

import app.listeners.PrivacyAgreeListener;

import androidx.appcompat.app.AppCompatActivity;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.R;

public class PrivacyPolicyScreen extends AppCompatActivity {
    public CheckBox policyCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy_screen);
        getSupportActionBar().setTitle("Privacy Policy");
        // Kept in a public field so code holding the screen can read whether the box is ticked.
        policyCheckBox = (CheckBox) findViewById(R.id.policyCheckBox);
        Button agreeButton = (Button) findViewById(R.id.agreeButton);
        agreeButton.setOnClickListener(new PrivacyAgreeListener(this));
    }
}
