/*
 * Redraws the given view on every animation frame by invalidating it; the behavior argument is not
 * stored.
 */
package material.transform;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.transformation.FabTransformationBehavior;

public class FabRevealUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final View view;

  public FabRevealUpdateListener(FabTransformationBehavior behavior, View view) {
    this.view = view;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    view.invalidate();
  }
}
