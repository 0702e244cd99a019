/*
 * Ties a view's enabled state to an animation's run, chosen by mode. In mode 0, the
 * InterstitialCloseView and its close button are disabled when the fade starts and enabled again
 * when it ends or is cancelled, so a cancelled fade does not leave the button unusable. Other
 * modes set the overlay layout's M to null and z to false on end or cancel, and leave start to the
 * adapter's default.
 */
package app.ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionBarOverlayLayout;

// Mode 0 drives an InterstitialCloseView; any other mode an ActionBarOverlayLayout.
public final class OverlayAnimatorListener extends AnimatorListenerAdapter {
  public final int mode;
  public final ViewGroup target;

  public OverlayAnimatorListener(ViewGroup target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void onAnimationCancel(Animator animator) {
    int i = this.mode;
    ViewGroup viewGroup = this.target;
    switch (i) {
      case 0:
        viewGroup.setEnabled(true);
        ((InterstitialCloseView)this.target).closeButton.setEnabled(true);
        return;
    } 
    ((ActionBarOverlayLayout)viewGroup).M = null;
    ((ActionBarOverlayLayout)this.target).z = false;
  }
  
  @Override
  public final void onAnimationEnd(Animator animator) {
    int i = this.mode;
    ViewGroup viewGroup = this.target;
    switch (i) {
      case 0:
        viewGroup.setEnabled(true);
        ((InterstitialCloseView)this.target).closeButton.setEnabled(true);
        return;
    } 
    ((ActionBarOverlayLayout)viewGroup).M = null;
    ((ActionBarOverlayLayout)this.target).z = false;
  }
  
  @Override
  public void onAnimationStart(Animator animator) {
    int i = this.mode;
    ViewGroup viewGroup = this.target;
    switch (i) {
      case 0:
        // Both the container and the button are disabled, because InterstitialCloseView listens
        // for clicks on each.
        viewGroup.setEnabled(false);
        ((InterstitialCloseView)this.target).closeButton.setEnabled(false);
        return;
    } 
    super.onAnimationStart(animator);
  }
}
