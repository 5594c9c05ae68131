/*
 * Animator listener that keeps an overlay drawable on a circular reveal widget for the length of
 * one animation: it sets the drawable when the animation starts and clears it to null when the
 * animation ends. The behavior argument is accepted but not kept.
 */
package material.transform;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class FabOverlayDrawableListener extends AnimatorListenerAdapter {
  public final CircularRevealWidget circularRevealView;
  public final Drawable overlayDrawable;

  public FabOverlayDrawableListener(
      FabTransformationBehavior behavior, CircularRevealWidget circularRevealView, Drawable overlayDrawable) {
    this.circularRevealView = circularRevealView;
    this.overlayDrawable = overlayDrawable;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    circularRevealView.setCircularRevealOverlayDrawable(overlayDrawable);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    circularRevealView.setCircularRevealOverlayDrawable(null);
  }
}
