package app.bridator.listeners;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
  public final int mode;

  public NoOpDialogClickListener(int mode) {
    this.mode = mode;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    // The click changes no state and does not touch the dialog.
    switch (this.mode) {
      default:
        return;
      case 0:
        break;
    } 
  }
}
