/*
 * Switches the trip screen's map to the terrain type; the null check ignores clicks made before
 * the map is available.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.TripActivity;

public class TripTerrainMapListener implements View.OnClickListener {
    public final TripActivity activity;

    public TripTerrainMapListener(final TripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (TripActivity.getMap(activity) != null) {
            TripActivity.getMap(activity).setMapType(GoogleMap.MAP_TYPE_TERRAIN);
        }
    }
}
