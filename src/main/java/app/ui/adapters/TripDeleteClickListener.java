/*
 * Delete button handler for a trip row: passes the list index it was built with to the adapter's
 * OnIntCallback.
 */
package app.ui.adapters;

import android.view.View;

public class TripDeleteClickListener implements View.OnClickListener {
    public final TripAdapter adapter;
    public final int position;

    public TripDeleteClickListener(TripAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onValue(position);
    }
}
