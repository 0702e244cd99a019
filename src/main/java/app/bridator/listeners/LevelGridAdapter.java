/*
 * Feeds a Level screen's levels list to an AdapterView, one LevelCellView per level. Items are the
 * list entries and ids are their positions. getView reuses a passed-in cell or builds a new one,
 * then writes the level number and a background that depends on the lock state into its label.
 */
package app.bridator.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quarelia.bridator.game.Level;

import g3.LevelInfo;

public final class LevelGridAdapter extends BaseAdapter {
   public final Context context;
   public final Level level;

   public LevelGridAdapter(Level level, Context context) {
      this.level = level;
      this.context = context;
   }

   @Override
   public final int getCount() {
      return this.level.levels.size();
   }

   @Override
   public final Object getItem(int position) {
      return this.level.levels.get(position);
   }

   @Override
   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      LevelCellView cell;
      if (convertView == null) {
         cell = new LevelCellView(this.context);
      } else {
         // The cast requires convertView to be a view that this adapter created.
         cell = (LevelCellView)convertView;
      }

      LevelInfo info = (LevelInfo)this.level.levels.get(position);
      int levelNumber = info.number;
      // Lock state is read from the list on every bind, so notifyDataSetChanged after the list
      // changes is enough to refresh the backgrounds.
      boolean locked = !info.unlocked;
      String numberText = String.valueOf(levelNumber);

      TextView label = cell.label;
      label.setText(numberText);

      // Locked and unlocked levels use different backgrounds
      if (locked)
         label.setBackgroundResource(2131230901);
      else
         label.setBackgroundResource(2131230902);
      
      return cell;
   }
}
