/*
 * Dialog button handler that passes the click to MainScreen.invokeSuperOnBackPressed with the
 * stored screen; the dialog itself is not cancelled here.
 */
package app.listeners;

import android.content.DialogInterface;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Activities.MainScreen;

public class MainScreenConfirmListener implements DialogInterface.OnClickListener{
    public final MainScreen mainScreen;

    public MainScreenConfirmListener(final MainScreen mainScreen){
        this.mainScreen = mainScreen;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainScreen.invokeSuperOnBackPressed(mainScreen);
    }
}
