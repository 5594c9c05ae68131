/*
 * Share button handler for a history row: gives its list index and the action "share" to the
 * adapter's callback.
 */
package app.ui.adapters;

import android.view.View;

public class HistoryShareClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final int position;

    public HistoryShareClickListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onResult(this.position, "share");
    }
}
