/*
 * Shows the permissions notice with an accept checkbox and an agree button; acceptPermissions
 * records consent as true under AdConfig.privacyKey in the default shared preferences.
 */
package com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.CheckBox;

import app.ads2.AdConfig;
import app.listeners.PermissionsAgreeListener;

import androidx.appcompat.app.AppCompatActivity;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.R;

public class PermissionsScreen extends AppCompatActivity {
    public CheckBox acceptCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permissions_screen);
        getSupportActionBar().setTitle("Permissions");
        acceptCheckBox = (CheckBox) findViewById(R.id.acceptCheckBox);
        Button agreeButton = (Button) findViewById(R.id.agreeButton);
        agreeButton.setOnClickListener(new PermissionsAgreeListener(this));
    }

    public static void acceptPermissions(PermissionsScreen activity) {
        // apply writes asynchronously: later reads in this process see the value at once, but it
        // may reach disk later.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(AdConfig.privacyKey, true).apply();
    }
}
