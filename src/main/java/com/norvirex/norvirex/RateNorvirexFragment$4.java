/*
 * Dismisses the dialog when the positive (-1) or negative (-2) button is pressed; any other button
 * value leaves it open.
 */
package com.norvirex.norvirex;

import android.content.DialogInterface;

class RateNorvirexFragment$4 implements DialogInterface.OnClickListener {
  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (which) {
      default:
        return;
      case -1:
        dialog.dismiss();
        return;
      case -2:
        break;
    } 
    dialog.dismiss();
  }
}
