/*
 * Lets the user drag the floating window by moving its layout position with the finger. A down
 * event records the window's start position and the raw screen touch point. Each move sets the
 * position to that start plus the finger's offset and pushes the updated params through the
 * service's window manager.
 */
package app.listeners2;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Services.FloatingViewService;

public class DragTouchListener
        implements View.OnTouchListener {
    public final WindowManager.LayoutParams params;
    public final FloatingViewService service;
    public int initialX;
    public int initialY;
    public float initialTouchX;
    public float initialTouchY;

    public DragTouchListener(FloatingViewService forService, WindowManager.LayoutParams withParams) {
        service = forService;
        params = withParams;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //remember the initial position.
                initialX = params.x;
                initialY = params.y;

                //get the touch location
                initialTouchX = event.getRawX();
                initialTouchY = event.getRawY();
                // Returning true claims the gesture, which Android requires before later move and
                // up events reach this listener.
                return true;

            case MotionEvent.ACTION_UP:
                return true;

            case MotionEvent.ACTION_MOVE:
                //Calculate the X and Y coordinates of the view.
                params.x = initialX + (int) (event.getRawX() - initialTouchX);
                params.y = initialY + (int) (event.getRawY() - initialTouchY);

                //Update the layout with new X & Y coordinate
                FloatingViewService.getWindowManager(service).updateViewLayout(FloatingViewService.getRootView(service), params);
                return true;
        }
        // Other actions, such as cancel, are not consumed.
        return false;
    }

}
