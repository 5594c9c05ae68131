package material.transform;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

/**
 * Resets the reveal info's radius after the animation ends.
 */
public class FabRevealInfoResetListener extends AnimatorListenerAdapter {
  public final CircularRevealWidget circularRevealView;

  public FabRevealInfoResetListener(
      FabTransformationBehavior behavior, CircularRevealWidget circularRevealView) {
    this.circularRevealView = circularRevealView;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // Fetched, changed and set back, so the view receives the new value through its setter.
    CircularRevealWidget.RevealInfo revealInfo = circularRevealView.getRevealInfo();
    // Float.MAX_VALUE is written into radius once the animation is over.
    revealInfo.radius = Float.MAX_VALUE;
    circularRevealView.setRevealInfo(revealInfo);
  }
}
