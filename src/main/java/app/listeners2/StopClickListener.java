/*
 * A click stops the floating service's location updates, then stops the service itself.
 */
package app.listeners2;

import android.view.View;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Services.FloatingViewService;

public class StopClickListener
        implements View.OnClickListener {
    public final FloatingViewService service;

    public StopClickListener(FloatingViewService forService) {
        service = forService;
    }

    @Override
    public void onClick(View view) {
        FloatingViewService.removeLocationUpdates(service);
        service.stopSelf();
    }
}
