/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the Test argument given
 * to its constructor is not kept.
 */
package app.listeners;

import android.content.DialogInterface;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.Test;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(Test test) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
