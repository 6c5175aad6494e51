/*
 * Connects the end-of-match dialog's views to the fields of an EndMatchDialogFragment: buttons, a
 * result image and text, and name, run, wicket and over labels for the batting team, the bowling
 * team and numbered third and fourth rows. It also binds the third and fourth row containers, a
 * result-selection area with a two-option radio group, and positive and negative buttons. The
 * constructor fills every field from the given root view, and unbind clears them all. No listeners
 * are attached here, so click handling for these buttons must be set up elsewhere, and unbind has
 * nothing else to undo.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import kotlin.reflect.constants.SharedStrings;

/**
 * Only this reference ties the binding to its fragment, and setting it to null in unbind marks the
 * binding as spent.
 */
public class EndMatchDialogFragment_ViewBinding implements Unbinder {
  public EndMatchDialogFragment target;

  /**
   * Each lookup is required and checks the view's type, so a missing id or a view of another class
   * stops construction with an exception that names the field. No partly bound fragment is
   * produced.
   */
  public EndMatchDialogFragment_ViewBinding(EndMatchDialogFragment target, View source) {
    this.target = target;

    target.btnEndMatch = Utils.findRequiredViewAsType(source, R.id.btnEndMatch, "field 'btnEndMatch'", Button.class);
    target.btnLastOver = Utils.findRequiredViewAsType(source, R.id.btnLastOver, "field 'btnLastOver'", Button.class);
    target.img_won = Utils.findRequiredViewAsType(source, R.id.img_won, "field 'img_won'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvBatTeamName = Utils.findRequiredViewAsType(source, R.id.tvBatTeamName, "field 'tvBatTeamName'", TextView.class);
    target.tvBatTeamRun = Utils.findRequiredViewAsType(source, R.id.tvBatTeamRun, "field 'tvBatTeamRun'", TextView.class);
    target.tvBatTeamWickets = Utils.findRequiredViewAsType(source, R.id.tvBatTeamWickets, "field 'tvBatTeamWickets'", TextView.class);
    target.tvBatTeamOvers = Utils.findRequiredViewAsType(source, R.id.tvBatTeamOvers, "field 'tvBatTeamOvers'", TextView.class);
    target.tvBatTeamName3 = Utils.findRequiredViewAsType(source, R.id.tvBatTeamName3, "field 'tvBatTeamName3'", TextView.class);
    target.tvBatTeamRun3 = Utils.findRequiredViewAsType(source, R.id.tvBatTeamRun3, "field 'tvBatTeamRun3'", TextView.class);
    target.tvBatTeamWickets3 = Utils.findRequiredViewAsType(source, R.id.tvBatTeamWickets3, "field 'tvBatTeamWickets3'", TextView.class);
    target.tvBatTeamOvers3 = Utils.findRequiredViewAsType(source, R.id.tvBatTeamOvers3, "field 'tvBatTeamOvers3'", TextView.class);
    target.tvBatTeamName4 = Utils.findRequiredViewAsType(source, R.id.tvBatTeamName4, "field 'tvBatTeamName4'", TextView.class);
    target.tvBatTeamRun4 = Utils.findRequiredViewAsType(source, R.id.tvBatTeamRun4, "field 'tvBatTeamRun4'", TextView.class);
    target.tvBatTeamWickets4 = Utils.findRequiredViewAsType(source, R.id.tvBatTeamWickets4, "field 'tvBatTeamWickets4'", TextView.class);
    target.tvBatTeamOvers4 = Utils.findRequiredViewAsType(source, R.id.tvBatTeamOvers4, "field 'tvBatTeamOvers4'", TextView.class);
    target.tvBowlTeamName = Utils.findRequiredViewAsType(source, R.id.tvBowlTeamName, "field 'tvBowlTeamName'", TextView.class);
    target.tvBowlTeamRun = Utils.findRequiredViewAsType(source, R.id.tvBowlTeamRun, "field 'tvBowlTeamRun'", TextView.class);
    target.tvBowlTeamWickets = Utils.findRequiredViewAsType(source, R.id.tvBowlTeamWickets, "field 'tvBowlTeamWickets'", TextView.class);
    target.tvBowlTeamOvers = Utils.findRequiredViewAsType(source, R.id.tvBowlTeamOvers, "field 'tvBowlTeamOvers'", TextView.class);
    // layInn3 and layInn4 wrap the third and fourth score rows, while layMain and layResultSelect
    // hold the summary and result-choice sections. Only their references are stored here; their
    // visibility is left to the fragment.
    target.layInn3 = Utils.findRequiredViewAsType(source, R.id.layInn3, "field 'layInn3'", LinearLayout.class);
    target.layInn4 = Utils.findRequiredViewAsType(source, R.id.layInn4, "field 'layInn4'", LinearLayout.class);
    target.layMain = Utils.findRequiredViewAsType(source, R.id.layMain, "field 'layMain'", LinearLayout.class);
    target.layResultSelect = Utils.findRequiredViewAsType(source, R.id.layResultSelect, "field 'layResultSelect'", RelativeLayout.class);
    // Unlike the other lookups, the label for a failed radioGroup lookup comes from a shared
    // constant instead of an inline literal. It is still used only in the error message.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, SharedStrings.radioGroupFieldLabel, RadioGroup.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.btnPositive = Utils.findRequiredViewAsType(source, R.id.btnPositive, "field 'btnPositive'", Button.class);
    target.btnNegative = Utils.findRequiredViewAsType(source, R.id.btnNegative, "field 'btnNegative'", Button.class);
    target.tvOverTitle = Utils.findRequiredViewAsType(source, R.id.tvOverTitle, "field 'tvOverTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    EndMatchDialogFragment target = this.target;
    // A second unbind call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set to null here, so the fragment holds no view
    // references once its view is gone. A field added to the constructor needs a matching line in
    // this list.
    target.btnEndMatch = null;
    target.btnLastOver = null;
    target.img_won = null;
    target.tvResult = null;
    target.tvBatTeamName = null;
    target.tvBatTeamRun = null;
    target.tvBatTeamWickets = null;
    target.tvBatTeamOvers = null;
    target.tvBatTeamName3 = null;
    target.tvBatTeamRun3 = null;
    target.tvBatTeamWickets3 = null;
    target.tvBatTeamOvers3 = null;
    target.tvBatTeamName4 = null;
    target.tvBatTeamRun4 = null;
    target.tvBatTeamWickets4 = null;
    target.tvBatTeamOvers4 = null;
    target.tvBowlTeamName = null;
    target.tvBowlTeamRun = null;
    target.tvBowlTeamWickets = null;
    target.tvBowlTeamOvers = null;
    target.layInn3 = null;
    target.layInn4 = null;
    target.layMain = null;
    target.layResultSelect = null;
    target.radioGroup = null;
    target.radio1 = null;
    target.radio2 = null;
    target.btnPositive = null;
    target.btnNegative = null;
    target.tvOverTitle = null;
  }
}
