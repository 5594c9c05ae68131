/*
 * Dialog button handler that asks the system for the camera permission on behalf of the Test
 * activity, using the request code Test supplies so that the activity's permission result can be
 * matched to this request.
 */
package app.listeners;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.Test;

/**
 * Listener for camera permissions dialog.
 * Requests the camera permission.
 */
public class CameraPermissionListener implements DialogInterface.OnClickListener {

    public final Test activity;

    public CameraPermissionListener(Test activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, Test.getRequestCode(activity));
    }
}
