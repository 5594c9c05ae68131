package material.transform;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

/**
 * Empty subclass of CircularRevealCardView; adds no behavior of its own.
 */
public class FabTransformationBehaviorBase extends CircularRevealCardView {
    public FabTransformationBehaviorBase(Context context) {
        super(context);
    }

    public FabTransformationBehaviorBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
