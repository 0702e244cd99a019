/*
 * Routes a click by mode and casts the target to the matching activity: 0 is Lost, 1 NextLevel, 2
 * HowToPlay, 3 Privacy and any other value SemInternet. Lost starts MainPage directly. The other
 * four build g_2 objects at the tapped view and post an ActionRunnable with a code for that mode
 * on a new Handler, so the next step runs after a delay. Every branch except SemInternet first
 * calls MainPage.playEffect with the same resource.
 */
package app.bridator.listeners;

import h.h_2;

import h3.g_2;

import modifiers.RotationRange;

import app.tasks.ActionRunnable;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.quarelia.bridator.game.Lost;
import com.quarelia.bridator.game.NextLevel;
import com.quarelia.bridator.info.HowToPlay;
import com.quarelia.bridator.info.Privacy;
import com.quarelia.bridator.principal.MainPage;
import com.quarelia.bridator.utility.SemInternet;

import java.util.ArrayList;

public final class NavigationClickListener implements View.OnClickListener {
  public final h_2 target;
  
  public final int mode;
  
  public NavigationClickListener(h_2 activity, int mode) {
    this.mode = mode;
    this.target = activity;
  }
  
  @Override
  public final void onClick(View view) {
    g_2 slideAnimator;
    ArrayList modifiers;
    RotationRange rotationRange;
    // If the mode does not match the target's class, the cast throws ClassCastException.
    switch (this.mode) {
      default:
        SemInternet internet = (SemInternet)this.target;
        // Two g_2 objects are built with the same count, duration and call sequence; they differ
        // only in drawable id, and each ends with f(view, 80).
        slideAnimator = new g_2(internet, 100, 2131230925, 1000L);
        slideAnimator.i();
        slideAnimator.j();
        slideAnimator.h();
        slideAnimator.g(new AccelerateInterpolator());
        slideAnimator.f(view, 80);
        slideAnimator = new g_2(internet, 100, 2131230926, 1000L);
        slideAnimator.i();
        slideAnimator.j();
        slideAnimator.h();
        slideAnimator.g(new AccelerateInterpolator());
        slideAnimator.f(view, 80);
        // Handler() binds to the calling thread's looper, which for a click is the UI thread, so
        // the runnable runs there 800 ms later. Each tap queues its own runnable, and nothing
        // removes earlier ones.
        Handler handler = new Handler();
        handler.postDelayed(new ActionRunnable(15, internet), 800L);
        return;
      case 3:
        Privacy privacy = (Privacy)this.target;
        MainPage.playEffect(privacy, 2131689473);
        slideAnimator = new g_2(privacy, 100, 2131230925, 1000L);
        slideAnimator.i();
        slideAnimator.j();
        slideAnimator.h();
        slideAnimator.g(new AccelerateInterpolator());
        slideAnimator.f(view, 80);
        slideAnimator = new g_2(privacy, 100, 2131230926, 1000L);
        slideAnimator.i();
        slideAnimator.j();
        slideAnimator.h();
        slideAnimator.g(new AccelerateInterpolator());
        slideAnimator.f(view, 80);
        (new Handler()).postDelayed(new ActionRunnable(13, privacy), 1000L);
        return;
      case 2:
        HowToPlay howToPlay = (HowToPlay)this.target;
        MainPage.playEffect(howToPlay, 2131689473);
        slideAnimator = new g_2(howToPlay, 100, 2131230925, 1000L);
        slideAnimator.i();
        slideAnimator.j();
        slideAnimator.h();
        slideAnimator.g(new AccelerateInterpolator());
        slideAnimator.f(view, 80);
        slideAnimator = new g_2(howToPlay, 100, 2131230926, 1000L);
        slideAnimator.i();
        slideAnimator.j();
        slideAnimator.h();
        slideAnimator.g(new AccelerateInterpolator());
        slideAnimator.f(view, 80);
        (new Handler()).postDelayed(new ActionRunnable(12, howToPlay), 1000L);
        return;
      case 1:
        NextLevel nextLevel = (NextLevel)this.target;
        MainPage.playEffect(nextLevel, 2131689473);
        // NextLevel builds a single g_2 with a 4000 ms duration and adds a RotationRange from 0 to
        // 360 to its list m.
        slideAnimator = new g_2(nextLevel, 100, 2131230803, 4000L);
        slideAnimator.j();
        slideAnimator.h();
        modifiers = slideAnimator.m;
        rotationRange = new RotationRange();
        rotationRange.minAngle = 0;
        rotationRange.maxAngle = 360;
        modifiers.add(rotationRange);
        // After f(view, 100), ActionRunnable(8) waits 1200 ms, against 1000 ms for HowToPlay and
        // Privacy and 800 ms for SemInternet.
        slideAnimator.f(view, 100);
        (new Handler()).postDelayed(new ActionRunnable(8, nextLevel), 1200L);
        return;
      case 0:
        break;
    } 
    Lost lost = (Lost)this.target;
    MainPage.playEffect(lost, 2131689473);
    // Lost is not finished here; FLAG_ACTIVITY_CLEAR_TOP removes it only if MainPage is
    // already below it in the task.
    MainPage.homeIntent = new Intent(lost, MainPage.class);
    MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    lost.startActivity(MainPage.homeIntent);
  }
}
