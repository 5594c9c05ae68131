/*
 * Checks the camera permission when the screen opens and, only if it is not granted, shows a
 * dialog whose Allow and Cancel buttons are handled by listeners that receive this screen.
 */
package com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.listeners.CameraPermissionListener;
import app.listeners.DialogDismissListener;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.R;

public class Test extends AppCompatActivity {
    /**
     * Code used with the permission request; getRequestCode exposes it to code that holds only the
     * screen.
     */
    public int requestCode = 100;

    public static int getRequestCode(Test test) {
        return test.requestCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // When the permission is already granted, only the layout is shown.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this)
                    .setTitle("Camera Permission")
                    .setMessage("This screen needs the camera.")
                    .setPositiveButton("Allow", new CameraPermissionListener(this))
                    .setNegativeButton("Cancel", new DialogDismissListener(this))
                    .show();
        }
    }
}
