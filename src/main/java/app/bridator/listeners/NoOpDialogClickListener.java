package app.bridator.listeners;

import android.content.DialogInterface;

import com.quarelia.bridator.game.Level;
import com.quarelia.bridator.principal.MainPage;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
  public final int mode;

  public NoOpDialogClickListener(int mode) {
    this.mode = mode;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    // Both modes only read a static field; the click changes no state and does not touch the
    // dialog.
    switch (this.mode) {
      default:
        int timeLimit = MainPage.timeLimit;
        return;
      case 0:
        break;
    } 
    int value = Level.defaultValue;
  }
}
