/*
 * When the wrapped dialog is shown, sets some of its buttons to size 18, and the mode chooses
 * which. Modes 1, 2, 3 and 5 change only the neutral button, and mode 4 only the positive one.
 * Modes 0, 6, 7 and every other value change both the positive and the negative button.
 */
package app.bridator.listeners;

import android.content.DialogInterface;

import h.e_2;

public final class DialogShowListener implements DialogInterface.OnShowListener {
  public final e_2 dialog;

  public final int mode;

  public DialogShowListener(e_2 dialog, int mode) {
    this.mode = mode;
    this.dialog = dialog;
  }

  /**
   * Sizes are in sp.
   */
  @Override
  public final void onShow(DialogInterface dialogInterface) {
    // The dialog comes from the constructor, not from the dialogInterface argument, so this
    // listener has to be set on that same dialog.
    e_2 dialog = this.dialog;
    switch (this.mode) {
      default:
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(18.0F);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(18.0F);
        return;
      case 7:
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(18.0F);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(18.0F);
        return;
      case 6:
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(18.0F);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(18.0F);
        return;
      case 5:
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextSize(18.0F);
        return;
      case 4:
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(18.0F);
        return;
      case 3:
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextSize(18.0F);
        return;
      case 2:
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextSize(18.0F);
        return;
      case 1:
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextSize(18.0F);
        return;
      case 0:
        break;
    }
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(18.0F);
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(18.0F);
  }
}
