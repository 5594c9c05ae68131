package material.transform;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.transformation.ExpandableBehavior;

/**
 * One-shot pre-draw hook that re-applies the expanded component's state to the anchor before its
 * first frame.
 */
public class ExpandableBehaviorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final ExpandableBehavior behavior;
  public final View anchorView;

  public final int expandedComponentId;
  public final c.e.b.a.h.b_2 expandedComponent;

  public ExpandableBehaviorPreDrawListener(
      ExpandableBehavior behavior,
      View anchorView,
      int expandedComponentId,
      c.e.b.a.h.b_2 expandedComponent) {
    this.behavior = behavior;
    this.anchorView = anchorView;
    this.expandedComponentId = expandedComponentId;
    this.expandedComponent = expandedComponent;
  }

  @Override
  public boolean onPreDraw() {
    // Removed before doing any work so this runs only once, even if the condition below fails.
    anchorView.getViewTreeObserver().removeOnPreDrawListener(this);
    // Only acts while the behavior still holds the same id captured at registration; a changed id
    // means the request is stale.
    if (behavior.a == expandedComponentId) {
      behavior.a(
          (View) expandedComponent,
          anchorView,
          expandedComponent.a(),
          false);
    }
    // Returning false cancels the current draw pass so the next frame shows the updated layout.
    return false;
  }
}
