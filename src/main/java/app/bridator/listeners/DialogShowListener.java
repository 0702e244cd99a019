package app.bridator.listeners;

import android.content.DialogInterface;

import h.e_2;

import com.quarelia.bridator.game.Level;
import com.quarelia.bridator.game.Play;
import com.quarelia.bridator.principal.MainPage;
import com.quarelia.bridator.principal.Options;

public final class DialogShowListener implements DialogInterface.OnShowListener {
  public final e_2 dialog;

  public final int mode;

  public DialogShowListener(e_2 dialog, int paramInt) {
    this.mode = paramInt;
    this.dialog = dialog;
  }

  /**
   * Button codes are DialogInterface constants: -1 positive, -2 negative, -3 neutral. Sizes are in
   * sp.
   */
  @Override
  public final void onShow(DialogInterface paramDialogInterface) {
    int mode = this.mode;
    e_2 alertDialog2 = this.dialog;
    // Modes 1, 2, 3 and 5 resize only the neutral button, mode 4 only the positive one, and all
    // others both. Each mode must be paired with a dialog that has those buttons.
    switch (mode) {
      default:
        int zeroIndex = Options.ZERO_INDEX;
        alertDialog2.getButton(-2).setTextSize(18.0F);
        alertDialog2.getButton(-1).setTextSize(18.0F);
        return;
      case 7:
        int zeroIndex7 = Options.ZERO_INDEX;
        alertDialog2.getButton(-1).setTextSize(18.0F);
        alertDialog2.getButton(-2).setTextSize(18.0F);
        return;
      case 6:
        int zeroIndex6 = Options.ZERO_INDEX;
        alertDialog2.getButton(-1).setTextSize(18.0F);
        alertDialog2.getButton(-2).setTextSize(18.0F);
        return;
      case 5:
        int timeLimit5 = MainPage.timeLimit;
        alertDialog2.getButton(-3).setTextSize(18.0F);
        return;
      case 4:
        int timeLimit4 = MainPage.timeLimit;
        alertDialog2.getButton(-1).setTextSize(18.0F);
        return;
      case 3:
        int timeLimit3 = MainPage.timeLimit;
        alertDialog2.getButton(-3).setTextSize(18.0F);
        return;
      case 2:
        int scaleHeight2 = Play.scaleHeight;
        alertDialog2.getButton(-3).setTextSize(18.0F);
        return;
      case 1:
        int scaleHeight1 = Play.scaleHeight;
        alertDialog2.getButton(-3).setTextSize(18.0F);
        return;
      case 0:
        break;
    }
    int value = Level.defaultValue;
    alertDialog2.getButton(-1).setTextSize(18.0F);
    alertDialog2.getButton(-2).setTextSize(18.0F);
  }
}
