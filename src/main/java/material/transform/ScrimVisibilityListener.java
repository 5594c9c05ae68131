/*
 * Shows or hides a scrim view around one animation, in the direction fixed at construction. A
 * scrim that should be visible appears as the animation starts, so it is seen the whole time. A
 * scrim that should be hidden stays until the end and then becomes INVISIBLE, which keeps its
 * layout space.
 */
package material.transform;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.transformation.FabTransformationScrimBehavior;

public class ScrimVisibilityListener extends AnimatorListenerAdapter {
  public final boolean scrimVisible;
  public final View scrimView;

  public ScrimVisibilityListener(
      FabTransformationScrimBehavior behavior, boolean scrimVisible, View scrimView) {
    this.scrimVisible = scrimVisible;
    this.scrimView = scrimView;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    if (scrimVisible) {
      scrimView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (!scrimVisible) {
      scrimView.setVisibility(View.INVISIBLE);
    }
  }
}
