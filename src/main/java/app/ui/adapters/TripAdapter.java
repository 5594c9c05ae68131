/*
 * RecyclerView adapter that lists saved trips, showing the destination and speed limit of each,
 * with a native ad at positions 0, 4, 8 and so on. The row count and the mapping from position to
 * list index use the same arithmetic, and each entry's delete button reports its list index to the
 * OnIntCallback given at construction.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.OnIntCallback;
import app.model.TripEntry;
import app.util.Utils;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.R;

import java.util.ArrayList;

public class TripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static int TYPE_ITEM = 0;
    public static int TYPE_ADD = 1;
    public ArrayList<TripEntry> items;
    public Context context;
    public OnIntCallback listener;

    public TripAdapter(ArrayList<TripEntry> items, Context context, OnIntCallback l) {
        this.items = items;
        this.context = context;
        this.listener = l;
    }

    @Override
    public int getItemCount() {
        // Entries plus one ad for each started group of three. Example: 4 trips give 4 + 4/3 + 1 =
        // 6 rows, with ads at 0 and 4 and entries at 1, 2, 3 and 5.
        return items.size() + items.size() / 3 + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position % 4 == 0) {
            return TYPE_ADD;
        }

        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);

        if (viewType == TYPE_ADD) {
            return;
        }

        TripViewHolder holder = (TripViewHolder) viewHolder;

        // Removes the ads up to this position. Example: position 5 gives 5 - (5/4 + 1) = 3, the
        // fourth trip.
        int actualPos = position - (position / 4 + 1);

        // A null entry keeps the holder's previous texts, but the delete listener is still
        // replaced below.
        if (this.items.get(actualPos) != null) {
            TripViewHolder.getDestination(holder).setText(this.items.get(actualPos).destination);
            TripViewHolder.getSpeedLimit(holder).setText(this.items.get(actualPos).speedLimit);
        }

        // A new listener on each bind carries this row's list index; the callback receives that
        // index, not the adapter position.
        TripViewHolder.getDeleteButton(holder).setOnClickListener(new TripDeleteClickListener(this, actualPos));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView;

        if (viewType == TYPE_ADD) {
            itemView = LayoutInflater.from(context).inflate(R.layout.rv_advanced_native_add_item, viewGroup, false);

            // The ad loads once, at creation, and stays in the holder when RecyclerView reuses it
            // for another ad row.
            Utils.loadNativeAd(context, (FrameLayout) itemView);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.trip_item, viewGroup, false);
        }

        return new TripViewHolder(itemView);
    }

    public static class TripViewHolder extends RecyclerView.ViewHolder {
        public ImageButton deleteButton;
        public TextView speedLimitView, destinationView;

        public TripViewHolder(View view) {
            super(view);
            deleteButton = (ImageButton) view.findViewById(R.id.del_btn);
            destinationView = (TextView) view.findViewById(R.id.destination);
            speedLimitView = (TextView) view.findViewById(R.id.speedLimit);
        }

        public static TextView getDestination(TripViewHolder holder) {
            return holder.destinationView;
        }

        public static TextView getSpeedLimit(TripViewHolder holder) {
            return holder.speedLimitView;
        }

        public static ImageButton getDeleteButton(TripViewHolder holder) {
            return holder.deleteButton;
        }
    }
}
