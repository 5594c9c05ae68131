/*
 * Its two constructors pass their arguments straight to the parent, covering a view built in code
 * and a view built with attributes, such as from a layout.
 */
package material.transform;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;

/**
 * Empty subclass of CircularRevealFrameLayout; adds no behavior of its own.
 */
public class FabTransformationScrimBehaviorBase extends CircularRevealFrameLayout {
    public FabTransformationScrimBehaviorBase(Context context) {
        super(context);
    }

    public FabTransformationScrimBehaviorBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
