/*
 * Wraps one inflated level row and keeps its label TextView, so LevelGridAdapter can set text and
 * background on recycled cells without another lookup.
 */
package app.bridator.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LevelCellView extends LinearLayout {

   public final TextView label;

   public LevelCellView(Context context) {
      super(context);
      // Inflating with a null parent drops the row root's XML layout params, so they are set in
      // code below.
      LinearLayout layout = (LinearLayout)LayoutInflater.from(context).inflate(2131558447, null);
      // The row fills the width and wraps its content.
      layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
      this.addView(layout);
      this.label = (TextView)layout.findViewById(2131362248);
   }
}
