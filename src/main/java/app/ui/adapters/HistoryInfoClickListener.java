/*
 * Go button handler for a history row; it sends "show details" with its list index, the same
 * message that a card click sends.
 */
package app.ui.adapters;

import android.view.View;

public class HistoryInfoClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final int position;

    public HistoryInfoClickListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onResult(this.position, "show details");
    }
}
