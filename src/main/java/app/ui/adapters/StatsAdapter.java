/*
 * RecyclerView adapter that lists camera statistics by country, with native ad rows mixed in. The
 * row count equals the list size, and each position is the list index of the same number.
 * getItemViewType turns positions 4, 8, 12 and so on into ad rows, and onBindViewHolder skips
 * those rows, so they show an ad in place of the entry at that index.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.StatsItem;
import app.util.Utils;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.R;

import java.util.ArrayList;

public class StatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    public static int TYPE_ITEM = 0;
    public static int TYPE_ADD = 1;
    public Context context;
    public ArrayList<StatsItem> items;

    public StatsAdapter(Context context, ArrayList<StatsItem> items, Activity activity) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Example: 9 items give 9 rows at positions 0 to 8; 4 and 8 are ad rows, and 0-3 and 5-7
        // show entries.
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is excluded, so the list starts with an entry even though 0 % 4 is 0.
        if (position % 4 == 0 && position != 0) {
            return TYPE_ADD;
        }

        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView;

        if (viewType == TYPE_ADD) {
            itemView = LayoutInflater.from(context).inflate(R.layout.rv_advanced_native_add_item, viewGroup, false);

            // The ad loads once, when the holder is inflated; RecyclerView can reuse that holder
            // for a later ad position, and the same ad view then reappears there.
            Utils.loadNativeAd(context, (FrameLayout) itemView);

        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.stats_item, viewGroup, false);
        }

        return new StatsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Calling getItemViewType makes binding use exactly the ad rule that chose the holder's
        // layout.
        int viewType = getItemViewType(position);

        // Ad slots return early and keep the native ad loaded into them at creation.
        if (viewType == TYPE_ADD) {
            return;
        }

        StatsViewHolder holder = (StatsViewHolder) viewHolder;

        // Every field is turned into text with toString, so all seven fields of a non-null item
        // must be non-null.
        if (this.items.get(position) != null) {
            StatsViewHolder.getTotal(holder).setText(this.items.get(position).total.toString());
            StatsViewHolder.getSection(holder).setText(this.items.get(position).section.toString());
            StatsViewHolder.getRedLightCamera(holder).setText(this.items.get(position).redLightCamera.toString());
            StatsViewHolder.getDualCamera(holder).setText(this.items.get(position).dualCamera.toString());
            StatsViewHolder.getOther(holder).setText(this.items.get(position).other.toString());
            StatsViewHolder.getSpeedCamera(holder).setText(this.items.get(position).speedCamera.toString());
            StatsViewHolder.getCountry(holder).setText(this.items.get(position).country.toString());
        }
    }

    /**
     * Holder for stat rows and ad rows alike; the getters give the binding code each of its seven
     * text views.
     */
    public static class StatsViewHolder extends RecyclerView.ViewHolder {
        public TextView countryView,
                redLightCameraView,
                dualCameraView,
                totalView,
                otherView,
                sectionView,
                speedCameraView;


        public static TextView getTotal(StatsViewHolder holder) {
            return holder.totalView;
        }

        public static TextView getSection(StatsViewHolder holder) {
            return holder.sectionView;
        }

        public static TextView getRedLightCamera(StatsViewHolder holder) {
            return holder.redLightCameraView;
        }

        public static TextView getDualCamera(StatsViewHolder holder) {
            return holder.dualCameraView;
        }

        public static TextView getOther(StatsViewHolder holder) {
            return holder.otherView;
        }

        public static TextView getSpeedCamera(StatsViewHolder holder) {
            return holder.speedCameraView;
        }

        public static TextView getCountry(StatsViewHolder holder) {
            return holder.countryView;
        }

        /**
         * Views are found by id in the inflated layout; ad rows are never bound, so whatever these
         * lookups give for an ad layout is never read.
         */
        public StatsViewHolder(View view) {
            super(view);

            countryView = (TextView) view.findViewById(R.id.country);
            redLightCameraView = (TextView) view.findViewById(R.id.red_light_camera);
            dualCameraView = (TextView) view.findViewById(R.id.dual_camera);
            totalView = (TextView) view.findViewById(R.id.total);
            otherView = (TextView) view.findViewById(R.id.other);
            sectionView = (TextView) view.findViewById(R.id.section);
            speedCameraView = (TextView) view.findViewById(R.id.speed_camera);
        }
    }
}
