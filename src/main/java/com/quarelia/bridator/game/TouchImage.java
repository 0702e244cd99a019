/*
 * A board image view that claims every touch event, returning true for all actions so it receives
 * the whole gesture, and on each press calls invalidate to schedule a redraw while drawing stays
 * with the parent class. Its final TouchState is created once in the constructor with the argument
 * 18.
 */
package com.quarelia.bridator.game;

import touch.TouchState;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import widget.BaseImageView;

public class TouchImage extends BaseImageView {

    public final TouchState touchState;

    public TouchImage(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        Paint paint = new Paint();
        touchState = new TouchState(18);
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            event.getX();
            event.getY();
            invalidate();
        }

        return true;
    }
}
