/*
 * RecyclerView adapter that shows speedometer history entries, with a native ad slot at every
 * fourth position starting at position 0. getItemCount, getItemViewType and onBindViewHolder share
 * the same layout arithmetic: positions 0, 4, 8 and so on are ads, and the other positions map
 * back to list indexes by subtracting the ads before them. Each bound entry gets four click
 * listeners. Each listener reports its list index and an action string to the single
 * OnResultCallback given at construction.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.OnResultCallback;
import app.util.Utils;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Models.SpeedoMeterHistory;
import com.melnovio.camera.traffic.alert.trap.radar.detector.map.R;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes: getItemViewType returns TYPE_ADD for ad positions and TYPE_ITEM otherwise,
     * and onCreateViewHolder chooses the layout by comparing the type with TYPE_ADD.
     */
    public static int TYPE_ITEM = 0;
    public static int TYPE_ADD = 1;

    public Context context;
    /**
     * The list is held by reference, so after its owner changes it, the adapter must be notified
     * before counts and positions update.
     */
    public ArrayList<SpeedoMeterHistory> history;
    /**
     * Receives a list index and an action from every entry's buttons. The actions are "delete
     * item", "share" and "show details"; the card and the go button both send "show details".
     */
    public OnResultCallback listener;

    public HistoryAdapter(Context context, ArrayList<SpeedoMeterHistory> history, OnResultCallback l) {
        this.context = context;
        this.history = history;
        this.listener = l;

    }

    @Override
    public int getItemCount() {
        // One ad per started group of three entries, plus the entries. Example: 6 entries give
        // 6 / 3 + 1 = 3 ads and 9 positions; 0 entries give one lone ad.
        int actualItems = history.size();

        return actualItems / 3 + 1 + actualItems;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with nine rows: positions 0, 4 and 8 are ads, and 1-3 and 5-7 are entries.
        // onBindViewHolder repeats this same modulo test.
        if (position % 4 == 0) {
            return TYPE_ADD;
        }

        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView;

        if (viewType == TYPE_ADD) {
            itemView = LayoutInflater.from(context).inflate(R.layout.rv_advanced_native_add_item, viewGroup, false);

            // The native ad loads once, when the ad holder is created; ad positions are never bound
            // afterwards.
            Utils.loadNativeAd(context, (FrameLayout) itemView);

        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.history_item, viewGroup, false);
        }

        // Ad rows are wrapped in HistoryViewHolder as well, but binding returns early for ad
        // positions, so that holder's view fields are never read for them.
        return new HistoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (position % 4 == 0) {
            return;
        }

        // Subtracts the ads at or before this position. Example: position 5 has ads at 0 and 4
        // before it, so 5 - (5/4 + 1) = 5 - 2 = 3, the fourth entry; position 1 gives 1 - (0 + 1)
        // = 0.
        int actualPos = position - (position / 4 + 1);

        HistoryViewHolder holder = (HistoryViewHolder) viewHolder;

        // A null entry leaves the recycled holder's previous texts in place; the four listeners
        // below are still replaced.
        if (this.history.get(actualPos) != null) {
            // Each of the four text fields either shows the entry's value or is set to empty text,
            // so a recycled holder does not keep another entry's value in that field.
            if (this.history.get(actualPos).startDate != null && this.history.get(actualPos).startDate != "") {
                HistoryViewHolder.getStartDate(holder).setText(this.history.get(actualPos).startDate);
            } else {
                HistoryViewHolder.getStartDate(holder).setText("");
            }
            if (this.history.get(actualPos).startTime != null && this.history.get(actualPos).startTime != "") {
                HistoryViewHolder.getStartTime(holder).setText(this.history.get(actualPos).startTime);
            } else {
                HistoryViewHolder.getStartTime(holder).setText("");
            }

            if (this.history.get(actualPos).endDate != null && this.history.get(actualPos).endDate != "") {
                HistoryViewHolder.getEndDate(holder).setText(this.history.get(actualPos).endDate);
            } else {
                HistoryViewHolder.getEndDate(holder).setText("");
            }
            if (this.history.get(actualPos).endTime != null && this.history.get(actualPos).endTime != "") {
                HistoryViewHolder.getEndTime(holder).setText(this.history.get(actualPos).endTime);
            } else {
                HistoryViewHolder.getEndTime(holder).setText("");
            }
        }

        // Listeners are created anew on every bind so that they carry this row's list index;
        // reusing one from an earlier bind would report the index of another entry.
        HistoryViewHolder.getItemCard(holder).setOnClickListener(new HistoryDetailsClickListener(this, actualPos));
        HistoryViewHolder.getDeleteButton(holder).setOnClickListener(new HistoryDeleteClickListener(this, actualPos));
        HistoryViewHolder.getShareButton(holder).setOnClickListener(new HistoryShareClickListener(this, actualPos));
        HistoryViewHolder.getGoButton(holder).setOnClickListener(new HistoryInfoClickListener(this, actualPos));
    }

    /**
     * Holder used for both history rows and ad rows; its static getters hand its view fields to
     * the adapter's binding code.
     */
    public static class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView startDateView, startTimeView, endDateView, endTimeView;
        public ImageButton shareButton, deleteButton, goButton;
        public CardView itemCard;

        public HistoryViewHolder(View view) {
            super(view);

            startTimeView = view.findViewById(R.id.startTime);
            startDateView = view.findViewById(R.id.startDate);
            endTimeView = view.findViewById(R.id.endTime);
            endDateView = view.findViewById(R.id.endDate);
            shareButton = view.findViewById(R.id.share_btn);
            deleteButton = view.findViewById(R.id.del_btn);
            itemCard = view.findViewById(R.id.itemCard);
            goButton = view.findViewById(R.id.gobtn);
        }

        public static TextView getStartDate(HistoryViewHolder holder) {
            return holder.startDateView;
        }

        public static TextView getStartTime(HistoryViewHolder holder) {
            return holder.startTimeView;
        }

        public static TextView getEndDate(HistoryViewHolder holder) {
            return holder.endDateView;
        }

        public static TextView getEndTime(HistoryViewHolder holder) {
            return holder.endTimeView;
        }

        public static CardView getItemCard(HistoryViewHolder holder) {
            return holder.itemCard;
        }

        public static ImageButton getDeleteButton(HistoryViewHolder holder) {
            return holder.deleteButton;
        }

        public static ImageButton getShareButton(HistoryViewHolder holder) {
            return holder.shareButton;
        }

        public static ImageButton getGoButton(HistoryViewHolder holder) {
            return holder.goButton;
        }

        /**
         * The constructor does not register the holder as a click listener, so clicks reach only
         * the per-button listeners set in onBindViewHolder.
         */
        @Override
        public void onClick(View v) {

        }
    }
}
