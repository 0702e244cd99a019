/*
 * Builds the close control for an interstitial ad: a container holding a centered ImageButton,
 * where a tap on the container or the button finishes the overlay activity through the supplied
 * listener. The constructor picks the button image from a string flag and sizes the button from
 * the spec's dp values. It can also fade the button in over a duration taken from a flag. When
 * another flag is set, OverlayAnimatorListener disables the container and the button for the whole
 * fade, so taps during it do not close the ad.
 */
package app.ads;

import adsclient.AdsClientHolder;
import adsclient.FlagStore;

import adsruntime.AdsRuntime;

import adsutil.AdLog;
import adsutil.DisplayUtil;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.L7;

public final class InterstitialCloseView extends FrameLayout implements View.OnClickListener {
  public final ImageButton closeButton;
  
  public final CloseButtonListener listener;
  
  public InterstitialCloseView(Context context, CloseButtonSpec spec, CloseButtonListener closeListener) {
    super(context);
    this.listener = closeListener;
    setOnClickListener(this);
    this.closeButton = new ImageButton(context);
    String style = (String)FlagStore.instance.reader.get(L7.Z0);
    // An empty flag or "default" keeps the stock btn_dialog image. "white" and "black" load app
    // drawables. Any other string, a missing resource or a null Resources object falls back to the
    // same stock image.
    if (TextUtils.isEmpty(style) || "default".equals(style)) {
      this.closeButton.setImageResource(android.R.drawable.btn_dialog);
    } else {
      Resources resources = AdsRuntime.instance.resourceLoader.getResources();
      if (resources != null) {
        Drawable drawable;
        try {
          if ("white".equals(style)) {
            drawable = resources.getDrawable(2131230801);
          } else if ("black".equals(style)) {
            drawable = resources.getDrawable(2131230800);
          } else {
            drawable = null;
          } 
        } catch (Resources.NotFoundException exception) {
          AdLog.log("Close button resource not found, falling back to default.");
          drawable = null;
        } 
        if (drawable == null) {
          this.closeButton.setImageResource(android.R.drawable.btn_dialog);
        } else {
          this.closeButton.setImageDrawable(drawable);
          // CENTER draws the custom drawable at its own size inside the padded button instead of
          // scaling it.
          this.closeButton.setScaleType(ImageView.ScaleType.CENTER);
        } 
      } else {
        this.closeButton.setImageResource(android.R.drawable.btn_dialog);
      } 
    } 
    // A color of 0 is fully transparent, so only the image shows.
    this.closeButton.setBackgroundColor(0);
    this.closeButton.setOnClickListener(this);
    DisplayUtil displayUtil = AdsClientHolder.instance.displayUtil;
    // Top padding is fixed at 0, which is why the height below adds only the bottom padding.
    this.closeButton.setPadding(DisplayUtil.dpToPx(context, spec.paddingLeft), DisplayUtil.dpToPxForMetrics(context.getResources().getDisplayMetrics(), 0), DisplayUtil.dpToPxForMetrics(context.getResources().getDisplayMetrics(), spec.paddingRight), DisplayUtil.dpToPxForMetrics(context.getResources().getDisplayMetrics(), spec.paddingBottom));
    this.closeButton.setContentDescription("Interstitial close button");
    // The button size includes its padding: with size 32 and left 8, right 8 and bottom 4 dp, the
    // button is 48 by 36 dp before conversion to pixels.
    int width = DisplayUtil.dpToPxForMetrics(context.getResources().getDisplayMetrics(), spec.size + spec.paddingLeft + spec.paddingRight);
    int height = DisplayUtil.dpToPxForMetrics(context.getResources().getDisplayMetrics(), spec.size + spec.paddingBottom);
    // Gravity 17 is Gravity.CENTER, so the button sits in the middle of the container.
    addView(this.closeButton, new FrameLayout.LayoutParams(width, height, 17));
    FlagStore flagStore = FlagStore.instance;
    long l = ((Long)flagStore.reader.get(L7.a1)).longValue();
    // A duration of 0 or less skips the fade, and the button is fully visible and enabled at once.
    if (l <= 0L)
      return; 
    OverlayAnimatorListener animatorListener = null;
    if (((Boolean)flagStore.reader.get(L7.b1)).booleanValue())
      animatorListener = new OverlayAnimatorListener(this, 0); 
    this.closeButton.setAlpha(0.0F);
    // Alpha goes from 0 to 1 over the flag's milliseconds, so 500 gives a half-second fade.
    this.closeButton.animate().alpha(1.0F).setDuration(l).setListener(animatorListener);
  }
  
  @Override
  public final void onClick(View view) {
    CloseButtonListener closeListener = this.listener;
    if (closeListener != null) {
      // The listener must be an AdOverlayController, or this cast throws. A null listener makes
      // the tap do nothing.
      AdOverlayController controller = (AdOverlayController)closeListener;
      controller.closeMode = 2;
      controller.activity.finish();
    } 
  }
}
