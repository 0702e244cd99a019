/*
 * Copies the size of a TouchImage's drawable bounds into Play's static scaleWidth and scaleHeight
 * just before the image is drawn, then unregisters itself so this happens only once.
 */
package app.bridator.listeners;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.quarelia.bridator.game.Play;
import com.quarelia.bridator.game.TouchImage;

public final class ImageSizeListener implements ViewTreeObserver.OnPreDrawListener {
    public final TouchImage image;

    public ImageSizeListener(TouchImage touchImage) {
        this.image = touchImage;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        TouchImage touchImage = this.image;
        Rect bounds = touchImage.getDrawable().getBounds();
        Play.scaleHeight = bounds.height();
        Play.scaleWidth = bounds.width();
        touchImage.getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
