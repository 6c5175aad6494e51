/*
 * Binds the views of a TournamentTeamFragment's layout to the fragment's fields and later releases
 * them. The constructor looks up each view in the source tree by id and assigns it to a field on
 * the target. It also attaches a debounced click listener to the action button that calls
 * addTeams. unbind then nulls every field it set and detaches that listener. The constructor must
 * run first, and unbind may run only once, because it clears the target reference and a second
 * call throws.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class TournamentTeamFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  public TournamentTeamFragment target;

  /**
   * Kept apart from target.btnAction because unbind nulls that field but must still remove the
   * listener from this same view.
   */
  public View btnActionView;

  /**
   * Each quoted string names the field, and the method where one applies, in the error raised when
   * a required id is missing from source or its view is not of the requested type.
   */
  public TournamentTeamFragment_ViewBinding(final TournamentTeamFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvTournamentTeams, "field 'recyclerView'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
    target.viewSharePin = Utils.findRequiredView(source, R.id.viewSharePin, "field 'viewSharePin'");
    target.tvSwitchStatus = Utils.findRequiredViewAsType(source, R.id.tvSwitchStatus, "field 'tvSwitchStatus'", TextView.class);
    target.switchSharePin = Utils.findRequiredViewAsType(source, R.id.switchSharePin, "field 'switchSharePin'", SwitchCompat.class);
    target.tvSharePinMsg = Utils.findRequiredViewAsType(source, R.id.tvSharePinMsg, "field 'tvSharePinMsg'", TextView.class);
    target.tvSharePinNote = Utils.findRequiredViewAsType(source, R.id.tvSharePinNote, "field 'tvSharePinNote'", TextView.class);
    target.tvSharePin = Utils.findRequiredViewAsType(source, R.id.tvSharePin, "field 'tvSharePin'", TextView.class);
    target.btnSharePin = Utils.findRequiredViewAsType(source, R.id.btnSharePin, "field 'btnSharePin'", Button.class);
    target.lnrMessageView = Utils.findRequiredViewAsType(source, R.id.lnrMessageView, "field 'lnrMessageView'", LinearLayout.class);
    // Found as a plain View first so that one reference is both cast for the field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'addTeams'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", Button.class);
    btnActionView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a rapid double tap calls addTeams only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTeams();
      }
    });
    target.lnrBottomNudge = Utils.findRequiredViewAsType(source, R.id.lnrBottomNudge, "field 'lnrBottomNudge'", LinearLayout.class);
    target.viewSearch = Utils.findRequiredViewAsType(source, R.id.viewSearch, "field 'viewSearch'", CardView.class);
    target.lnrTop = Utils.findRequiredViewAsType(source, R.id.lnrTop, "field 'lnrTop'", LinearLayout.class);
    // Views are matched by layout id, not by field name, so edt_search fills edSearch and
    // imgToolCross fills ivCross.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edSearch'", EditText.class);
    target.ivCross = Utils.findRequiredViewAsType(source, R.id.imgToolCross, "field 'ivCross'", ImageView.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", FrameLayout.class);
    target.tvTeamCount = Utils.findRequiredViewAsType(source, R.id.tvTeamCount, "field 'tvTeamCount'", TextView.class);
    target.tvBottomNudgeMessage = Utils.findRequiredViewAsType(source, R.id.tvBottomNudgeMessage, "field 'tvBottomNudgeMessage'", TextView.class);
    target.fabText = Utils.findRequiredViewAsType(source, R.id.fabText, "field 'fabText'", TextView.class);
    target.fabAddTeam = Utils.findRequiredViewAsType(source, R.id.fabAddTeam, "field 'fabAddTeam'", FloatingActionButton.class);
    target.layFabContainer = Utils.findRequiredViewAsType(source, R.id.layFabContainer, "field 'layFabContainer'", LinearLayout.class);
    target.consLayoutEmptyView = Utils.findRequiredViewAsType(source, R.id.consLayoutEmptyView, "field 'consLayoutEmptyView'", ConstraintLayout.class);
    target.btnActionPrimary = Utils.findRequiredViewAsType(source, R.id.btnActionPrimary, "field 'btnActionPrimary'", Button.class);
    // The layout id btnActionSecondary2 fills btnActionSecondary, and renaming either side means
    // updating this line.
    target.btnActionSecondary = Utils.findRequiredViewAsType(source, R.id.btnActionSecondary2, "field 'btnActionSecondary'", Button.class);
    target.lnrOrPart = Utils.findRequiredViewAsType(source, R.id.lnrOrPart, "field 'lnrOrPart'", LinearLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvTitleBlankState = Utils.findRequiredViewAsType(source, R.id.tvTitleBlankState, "field 'tvTitleBlankState'", TextView.class);
    target.tvDetailBlankState = Utils.findRequiredViewAsType(source, R.id.tvDetailBlankState, "field 'tvDetailBlankState'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for the nulling below after this.target is
    // cleared; the check makes a second unbind throw instead of silently doing nothing.
    TournamentTeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding views after its view tree is gone.
    target.recyclerView = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.progressBar = null;
    target.btnDone = null;
    target.viewSharePin = null;
    target.tvSwitchStatus = null;
    target.switchSharePin = null;
    target.tvSharePinMsg = null;
    target.tvSharePinNote = null;
    target.tvSharePin = null;
    target.btnSharePin = null;
    target.lnrMessageView = null;
    target.btnAction = null;
    target.lnrBottomNudge = null;
    target.viewSearch = null;
    target.lnrTop = null;
    target.edSearch = null;
    target.ivCross = null;
    target.layContainer = null;
    target.tvTeamCount = null;
    target.tvBottomNudgeMessage = null;
    target.fabText = null;
    target.fabAddTeam = null;
    target.layFabContainer = null;
    target.consLayoutEmptyView = null;
    target.btnActionPrimary = null;
    target.btnActionSecondary = null;
    target.lnrOrPart = null;
    target.ivArrow = null;
    target.tvTitleBlankState = null;
    target.tvDetailBlankState = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // target.
    btnActionView.setOnClickListener(null);
    btnActionView = null;
  }
}
