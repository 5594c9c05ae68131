/*
 * Card click handler for a history row: reports the list index it stores, with the action "show
 * details", to the adapter's OnResultCallback.
 */
package app.ui.adapters;

import android.view.View;

public class HistoryDetailsClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final int position;

    public HistoryDetailsClickListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onResult(this.position, "show details");
    }
}
