/*
 * Delete button handler for a history row: reports the list index it stores, with the action
 * "delete item", to the adapter's OnResultCallback.
 */
package app.ui.adapters;

import android.view.View;

public class HistoryDeleteClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final int position;

    public HistoryDeleteClickListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onResult(this.position, "delete item");
    }
}
