/*
 * Handles taps on a Play board image. On a press it looks up a target point at the touch
 * coordinates in play.leftBitmap. A hit records the point id, adds Play.stageLimit to the total
 * score and shows the point. A miss takes one from Play.errorCount and moves the markers to the
 * touch spot. Both type branches run identical code.
 */
package app.bridator.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.quarelia.bridator.game.Play;

import level.TargetPoint;

public final class BoardTouchListener implements View.OnTouchListener {
    public final int type;
    public final Play play;

    public BoardTouchListener(Play play, int type) {
        this.type = type;
        this.play = play;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        Play play = this.play;
        switch (this.type) {
            case 0:
                // Only ACTION_DOWN is handled, but every event is reported as consumed.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Both branches test against leftBitmap, so the lookup is the same whichever
                    // type or view received the touch.
                    TargetPoint point = play.findPointAt(play.leftBitmap, (int) event.getX(), (int) event.getY());
                    play.currentPoint = point;
                    if (point != null) {
                        // AnimationEndListener compares the size of solvedPoints with
                        // pointsPerLevel to detect a finished level.
                        play.solvedPoints.add(point.id);
                        Play.totalScore += Play.stageLimit;
                        play.showFoundPoint(play.currentPoint, true);
                    } else {
                        // When this count drops below 1, AnimationEndListener type 0 ends the
                        // round.
                        Play.errorCount--;
                        play.moveMarkers((int) event.getX(), (int) event.getY());
                    }
                    // Passing the event to the view's own onTouchEvent keeps the view's default
                    // handling of the press.
                    view.onTouchEvent(event);
                }
                return true;
            default:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    TargetPoint point = play.findPointAt(play.leftBitmap, (int) event.getX(), (int) event.getY());
                    play.currentPoint = point;
                    if (point != null) {
                        play.solvedPoints.add(point.id);
                        Play.totalScore += Play.stageLimit;
                        play.showFoundPoint(play.currentPoint, true);
                    } else {
                        Play.errorCount--;
                        play.moveMarkers((int) event.getX(), (int) event.getY());
                    }
                    view.onTouchEvent(event);
                }
                return true;
        }
    }
}
