/*
 * Handles the buttons of a confirmation dialog about a tournament favourite. The positive button
 * dismisses the dialog and asks the fragment to remove the favourite at the stored positions. The
 * negative button only dismisses it.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.DialogInterface;

import com.norvirex.norvirex.model.TournamentModel;

class NewsFeedFragment$25 implements DialogInterface.OnClickListener
{
  public NewsFeedFragment newsFeedFragment;
  public int parentPosition;
  public int position;
  public TournamentModel tournamentModel;

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // Any other button value, such as neutral, matches no case and does nothing here.
    switch (which)
    {
        case DialogInterface.BUTTON_POSITIVE:
            dialog.dismiss();
            NewsFeedFragment.removeTournamentFavourite(newsFeedFragment, tournamentModel, parentPosition, position);
            break;
        case DialogInterface.BUTTON_NEGATIVE:
            dialog.dismiss();
            break;
    }
  }
}
