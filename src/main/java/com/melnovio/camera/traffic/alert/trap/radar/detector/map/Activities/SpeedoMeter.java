/*
 * Shows the activity_speedo_meter layout full-screen by hiding the action bar and adds no logic of
 * its own.
 */
package com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.R;

public class SpeedoMeter extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speedo_meter);
        getSupportActionBar().hide();
    }
}
