package material.transform;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.FabTransformationBehavior;

/**
 * Resets the reveal info's c field after the animation ends.
 */
public class FabRevealInfoResetListener extends AnimatorListenerAdapter {
  public final c.e.b.a.g.e_2 circularRevealView;

  public FabRevealInfoResetListener(
      FabTransformationBehavior behavior, c.e.b.a.g.e_2 circularRevealView) {
    this.circularRevealView = circularRevealView;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // Fetched, changed and set back, so the view receives the new value through its setter.
    c.e.b.a.g.e_2.d_2 revealInfo = circularRevealView.getRevealInfo();
    // Float.MAX_VALUE is written into c once the animation is over.
    revealInfo.c = Float.MAX_VALUE;
    circularRevealView.setRevealInfo(revealInfo);
  }
}
