/*
 * Opens the map type chooser on the trip screen. It inflates the map types layout, wraps it in a
 * full-screen popup window kept on the activity, and then hides the map type button and shows the
 * map types card.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.TripActivity;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.R;

public class TripMapTypesClickListener implements View.OnClickListener {
    public final TripActivity activity;

    public TripMapTypesClickListener(final TripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LayoutInflater layoutInflater = (LayoutInflater)
                activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        TripActivity.setHostView(activity, layoutInflater.inflate(R.layout.map_types, null));

        // The popup is created and stored but not shown here; what the user sees is the card made
        // visible below.
        TripActivity.keepPopupWindow(activity, new PopupWindow(
                TripActivity.getHostView(activity), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        TripActivity.getMapTypeButton(activity).setVisibility(View.GONE);
        TripActivity.getMapTypesCard(activity).setVisibility(View.VISIBLE);
    }
}
